package di;

/** Checks on values that factories hand out. */
public final class Preconditions {
  private Preconditions() {}

  /** Returns {@code value}, or throws a NullPointerException with {@code message} if it is null. */
  public static <T> T checkNotNull(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }
}
