package clientlog;

/**
 * Configuration an encoder is built with.
 */
public enum LogSourceType {
    CONFIG
}
