/*
 * Tests the default scheduler that its factory builds from fakes. The executor only queues tasks.
 * The registry and the store are chosen per test. The work scheduler and the store write to a
 * shared log. The guard logs braces around each block. Tasks run only in runTasks, so a test can
 * first check that schedule did nothing on its own thread, then read the log for the order of
 * store and work inside the guard, and see each outcome in the callback list.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import backends.BackendRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import persistence.EventStore;
import runtime.EventPayload;
import runtime.TransportContext;
import synchronization.SynchronizationGuard;

public class DefaultSchedulerTest {
  private final List<String> log = new ArrayList<>();
  private final List<Runnable> tasks = new ArrayList<>();
  private final List<Exception> results = new ArrayList<>();

  private static EventPayload payload(String name) {
    return new EventPayload() {
      @Override
      public String toString() {
        return name;
      }
    };
  }

  private Scheduler scheduler(BackendRegistry registry, EventStore store) {
    SynchronizationGuard guard =
        new SynchronizationGuard() {
          @Override
          public <T> T execute(CriticalSection<T> block) {
            log.add("{");
            T value = block.execute();
            log.add("}");
            return value;
          }
        };
    // Each dependency is passed as a provider; the executor provider returns tasks::add, so
    // execute only queues the task.
    return DefaultSchedulerFactory.create(
            () -> tasks::add,
            () -> registry,
            () -> (c, attempt) -> log.add("work " + c.getBackendName() + " " + attempt),
            () -> store,
            () -> guard)
        .get();
  }

  private void schedule(Scheduler scheduler, String backend, String event) {
    scheduler.schedule(new TransportContext(backend), payload(event), results::add);
  }

  private void runTasks() {
    // Nothing may be logged or reported before the queued tasks run, which shows that schedule
    // does no work itself.
    assertTrue(log.isEmpty() && results.isEmpty());
    tasks.forEach(Runnable::run);
  }

  @Test
  public void eventsAreTransformedStoredAndScheduledInTheGuard() {
    Scheduler scheduler =
        scheduler(
            name -> p -> payload(name + ":" + p),
            (c, p) -> log.add("store " + c.getBackendName() + " " + p));
    schedule(scheduler, "a", "e1");
    schedule(scheduler, "b", "e2");
    runTasks();
    assertEquals(
        List.of("{", "store a a:e1", "work a 1", "}", "{", "store b b:e2", "work b 1", "}"), log);
    assertEquals(2, results.size());
    assertEquals(null, results.get(0));
    assertEquals(null, results.get(1));
  }

  @Test
  public void failuresGoToTheCallback() {
    RuntimeException storeError = new RuntimeException("disk full");
    Scheduler scheduler =
        scheduler(
            name -> name.equals("a") ? p -> p : null,
            (c, p) -> {
              throw storeError;
            });
    schedule(scheduler, "missing", "e1");
    schedule(scheduler, "a", "e2");
    runTasks();
    // The unknown backend is reported as IllegalArgumentException without entering the guard,
    // since the log holds only one brace.
    assertTrue(results.get(0) instanceof IllegalArgumentException);
    assertSame(storeError, results.get(1));
    // One opening brace and no closing one: the second event entered the guard, the store threw,
    // and neither work nor the closing brace was logged.
    assertEquals(List.of("{"), log);
  }
}
