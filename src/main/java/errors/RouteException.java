package errors;

public final class RouteException extends Exception {
  /**
   * Creates an instance of {@code RouteException} with message {@code At least one stop is
   * required}.
   */
  public RouteException() {
    super("At least one stop is required");
  }

  /**
   * The code argument does not affect the message; every instance gets the same fixed text.
   */
  public RouteException(int code) {
    super("Parameter supplied to Base-N decode is not a byte[] or a String");
  }
}
