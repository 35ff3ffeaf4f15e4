package backends;

import runtime.EventPayload;

/** A destination for events; it turns each event into the form it wants stored. */
public interface TransportBackend {
  EventPayload transform(EventPayload payload);
}
