package runtime;

/** An event handed in by the library's caller; backends transform it and the store keeps it. */
public interface EventPayload {}
