package runtime;

/** The transport runtime; its class name names the logger that schedulers write to. */
public final class TransportRuntime {
  private TransportRuntime() {}
}
