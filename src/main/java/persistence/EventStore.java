package persistence;

import runtime.EventPayload;
import runtime.TransportContext;

/** Keeps events until the work scheduled for their context picks them up. */
public interface EventStore {
  void persist(TransportContext context, EventPayload payload);
}
