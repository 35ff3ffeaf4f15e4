package backends;

/** Looks up the backends registered by the library's caller. */
public interface BackendRegistry {
  /** Returns the backend registered under {@code name}, or null if there is none. */
  TransportBackend get(String name);
}
