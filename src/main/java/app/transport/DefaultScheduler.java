/*
 * Accepts events for a transport backend and hands them off asynchronously. schedule queues
 * dispatch on the injected executor, so the caller returns at once and learns the outcome only
 * through the callback. dispatch looks up the backend by the context's backend name and lets it
 * transform the payload. Inside the synchronization guard, it then persists the transformed
 * payload and asks the work scheduler to schedule work for the context. The callback receives null
 * on success, or the exception when the backend is unknown or any step throws.
 */
package app.transport;

import runtime.EventPayload;
import runtime.TransportContext;
import runtime.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import callbacks.TransportCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

import jobscheduling.WorkScheduler;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

/** Default scheduler implementation backed by persistence and a work scheduler. */
public class DefaultScheduler implements Scheduler {
  private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
  private final Executor executor;
  private final BackendRegistry backendRegistry;
  private final WorkScheduler workScheduler;
  private final EventStore eventStore;
  private final SynchronizationGuard guard;

  @Inject
  public DefaultScheduler(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  /**
   * Persisting comes first, so the event is already in the store when work for its context is
   * scheduled. The null return exists only because the lambda passed to guard.execute returns a
   * value.
   */
  private Object storeAndSchedule(TransportContext context, EventPayload payload) {
    this.eventStore.persist(context, payload);
    this.workScheduler.schedule(context, 1);
    return null;
  }

  private void dispatch(
      final TransportContext context,
      final TransportCallback transportCallback,
      final EventPayload eventPayload) {
    try {
      TransportBackend backend = this.backendRegistry.get(context.getBackendName());
      // An unregistered backend name is reported to the callback as an IllegalArgumentException
      // rather than thrown, and nothing is transformed, stored or scheduled.
      if (backend == null) {
        String message = String.format("Transport backend '%s' is not registered", context.getBackendName());
        logger.warning(message);
        transportCallback.onResult(new IllegalArgumentException(message));
        return;
      }
      final EventPayload transformedPayload = backend.transform(eventPayload);
      guard.execute(
          () -> storeAndSchedule(context, transformedPayload));

      transportCallback.onResult(null);
    } catch (Exception e) {
      logger.warning("Error scheduling event " + e.getMessage());
      transportCallback.onResult(e);
    }
  }

  @Override
  public void schedule(
      final TransportContext context,
      final EventPayload eventPayload,
      final TransportCallback transportCallback) {
    this.executor.execute(
        () -> {
          dispatch(context, transportCallback, eventPayload);
        });
  }
}
