package clientlog;

/**
 * One log entry; BatchedLogRequest carries a list of these.
 */
public class LogRequest {
}
