package callbacks;

/** Told once how scheduling an event went. */
public interface TransportCallback {
  /** Called with null on success, otherwise with the exception that stopped it. */
  void onResult(Exception error);
}
