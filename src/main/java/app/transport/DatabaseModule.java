package app.transport;

import android.content.Context;

import jobscheduling.JobInfoScheduler;
import jobscheduling.SchedulerConfig;
import jobscheduling.WorkScheduler;

import persistence.EventStore;

import time.Clock;

/** Builds the work scheduler that runs stored events through Android's JobScheduler. */
public final class DatabaseModule {
  private DatabaseModule() {}

  public static WorkScheduler provideWorkScheduler(
      Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Clock clock) {
    return new JobInfoScheduler(context, schedulerConfig);
  }
}
