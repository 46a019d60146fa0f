package welvavex.jssi.interfaces;

/**
 * A parameter passed to the driver interfaces is not valid.
 */
public class InvalidParameterException extends SsiException {
    private static final long serialVersionUID = 1L;

    public InvalidParameterException(String message, int hResult) {
        super(message, hResult);
    }
}
