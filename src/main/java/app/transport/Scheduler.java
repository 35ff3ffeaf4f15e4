package app.transport;

import callbacks.TransportCallback;

import runtime.EventPayload;
import runtime.TransportContext;

/** Schedules events for delivery to the backend their context names. */
public interface Scheduler {
  void schedule(TransportContext context, EventPayload payload, TransportCallback callback);
}
