package jobscheduling;

/** How long scheduled work waits: the base delay once for each attempt. */
public final class SchedulerConfig {
  private final long delayMillis;

  public SchedulerConfig(long delayMillis) {
    this.delayMillis = delayMillis;
  }

  /** The delay in milliseconds before work for {@code attempt} (from 1) runs. */
  public long getScheduleDelay(int attempt) {
    return delayMillis * attempt;
  }
}
