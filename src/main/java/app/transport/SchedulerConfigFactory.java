/*
 * Adapts SchedulingModule.provideSchedulerConfig to the Factory interface: get fetches a Clock
 * from its provider on every call and builds a fresh config from it.
 */
package app.transport;

import di.Factory;
import di.Preconditions;

import javax.inject.Provider;

import jobscheduling.SchedulerConfig;

import time.Clock;

/**
 * Supplies the SchedulerConfig that SchedulingModule builds from the Clock given by
 * clockProvider.
 */
public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
  private final Provider<Clock> clockProvider;

  public SchedulerConfigFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public SchedulerConfig get() {
    return provideSchedulerConfig(clockProvider.get());
  }

  public static SchedulerConfigFactory create(Provider<Clock> clockProvider) {
    return new SchedulerConfigFactory(clockProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull with a message stating that this
   * provider must not return null.
   */
  public static SchedulerConfig provideSchedulerConfig(Clock clock) {
    return Preconditions.checkNotNull(
        SchedulingModule.provideSchedulerConfig(clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
