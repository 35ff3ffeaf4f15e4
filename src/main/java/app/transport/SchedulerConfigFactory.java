package app.transport;

import di.Factory;
import di.Preconditions;

import javax.inject.Provider;

import jobscheduling.SchedulerConfig;

import time.Clock;

/**
 * Supplies the SchedulerConfig that SchedulingModule builds from the Clock given by
 * moduleProvider.
 */
public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
  private final Provider<Clock> moduleProvider;

  public SchedulerConfigFactory(Provider<Clock> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public SchedulerConfig get() {
    return provideSchedulerConfig(moduleProvider.get());
  }

  public static SchedulerConfigFactory create(Provider<Clock> moduleProvider) {
    return new SchedulerConfigFactory(moduleProvider);
  }

  /**
   * checkNotNull guards against a null config coming back from the module.
   */
  public static SchedulerConfig provideSchedulerConfig(Clock clock) {
    return Preconditions.checkNotNull(
        SchedulingModule.provideSchedulerConfig(clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
