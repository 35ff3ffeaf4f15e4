package synchronization;

/** Runs a block so that no other guarded block runs at the same time. */
public interface SynchronizationGuard {
  /** A block run inside the guard. */
  interface CriticalSection<T> {
    T execute();
  }

  /** Runs {@code block} inside the guard and returns its value. */
  <T> T execute(CriticalSection<T> block);
}
