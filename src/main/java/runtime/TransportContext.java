package runtime;

/** Names the backend that events scheduled for this context go to. */
public final class TransportContext {
  private final String backendName;

  public TransportContext(String backendName) {
    this.backendName = backendName;
  }

  public String getBackendName() {
    return backendName;
  }
}
