/*
 * Supplies a WorkScheduler by delegating to DatabaseModule.provideWorkScheduler with an Android
 * Context, the event store, a SchedulerConfig and a Clock. create stores the four providers
 * without calling them. Each get call fetches all four afresh and builds through the module again,
 * so any caching lives in the providers. The static provideWorkScheduler lets callers that already
 * hold the dependencies skip the providers.
 */
package app.transport;

import android.content.Context;

import di.Factory;
import di.Preconditions;

import javax.inject.Provider;

import jobscheduling.SchedulerConfig;
import jobscheduling.WorkScheduler;

import persistence.EventStore;

import time.Clock;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<SchedulerConfig> schedulerConfigProvider;

  private final Provider<Clock> clockProvider;

  public WorkSchedulerFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerConfigProvider = schedulerConfigProvider;
    this.clockProvider = clockProvider;
  }

  public static WorkSchedulerFactory create(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> clockProvider) {
    return new WorkSchedulerFactory(
        contextProvider, eventStoreProvider, schedulerConfigProvider, clockProvider);
  }

  /**
   * As in SchedulerConfigFactory, the module result goes through Preconditions.checkNotNull with a
   * message that this provider must not return null.
   */
  public static WorkScheduler provideWorkScheduler(
      Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Clock clock) {
    return Preconditions.checkNotNull(
        DatabaseModule.provideWorkScheduler(context, eventStore, schedulerConfig, clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkScheduler get() {
    return provideWorkScheduler(
        contextProvider.get(),
        eventStoreProvider.get(),
        schedulerConfigProvider.get(),
        clockProvider.get());
  }
}
