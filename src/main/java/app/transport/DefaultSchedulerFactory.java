/*
 * Builds DefaultScheduler instances for the dependency-injection graph from five providers, one
 * per constructor argument. create only wraps the providers, so no dependency is fetched until get
 * is called. Each get asks every provider anew and passes the results to newInstance, which calls
 * the constructor directly. Whether successive get calls share dependencies therefore depends on
 * the providers, not on this factory.
 */
package app.transport;

import di.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import jobscheduling.WorkScheduler;

import synchronization.SynchronizationGuard;

import persistence.EventStore;

import backends.BackendRegistry;

public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendRegistryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<SynchronizationGuard> guardProvider;

  public DefaultSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  public static DefaultSchedulerFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    return new DefaultSchedulerFactory(
        executorProvider,
        backendRegistryProvider,
        workSchedulerProvider,
        eventStoreProvider,
        guardProvider);
  }

  /**
   * Lets callers that already hold the five dependencies skip the providers; the argument order
   * must match the DefaultScheduler constructor.
   */
  public static DefaultScheduler newInstance(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard);
  }

  @Override
  public DefaultScheduler get() {
    // Providers are queried in constructor-argument order on every call; nothing is cached here.
    return newInstance(
        executorProvider.get(),
        backendRegistryProvider.get(),
        workSchedulerProvider.get(),
        eventStoreProvider.get(),
        guardProvider.get());
  }
}
