package app.transport;

import jobscheduling.SchedulerConfig;

import time.Clock;

/** Builds the scheduling config. */
public final class SchedulingModule {
  /** Delay before the first attempt; later attempts wait this once more each. */
  static final long DELAY_MILLIS = 30_000L;

  private SchedulingModule() {}

  public static SchedulerConfig provideSchedulerConfig(Clock clock) {
    return new SchedulerConfig(DELAY_MILLIS);
  }
}
