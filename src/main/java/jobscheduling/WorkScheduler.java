package jobscheduling;

import runtime.TransportContext;

/** Schedules the work that picks up a context's stored events. */
public interface WorkScheduler {
  /** Schedules work for {@code context}; {@code attempt} counts from 1. */
  void schedule(TransportContext context, int attempt);
}
