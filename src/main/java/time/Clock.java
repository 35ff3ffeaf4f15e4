package time;

/** The time source handed in by the library's caller. */
public interface Clock {}
