package welvavex.jssi.interfaces;

/**
 * <p>Exception that is thrown when a mode is not supported.</p>
 */
public class NotSupportedModeException extends SsiException
{

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance that includes the reference code.
	 *
	 * @param message A message that describes the error. This message is intended to be understandable to a human operator.
	 * @param hResult An error code. If the value is 0, the <code>message</code> is returned unchanged.
	 */
	public NotSupportedModeException(String message, int hResult)
	{
		super(message, hResult);
	}

	/**
	 * Creates a new instance that includes a reference to the inner exception and an error message.
	 * @param message A message describing the error.
	 * @param hResult An integer identifying the exception.
	 * @param e The exception that threw the current exception.
	 */
	public NotSupportedModeException(String message, int hResult, Exception e)
    {
        super(message, hResult, e);
    }

	public NotSupportedModeException(String message)
	{
		super(message, -1);
	}

	public NotSupportedModeException(String operationDescription, String message, int hResult)
	{
		super(operationDescription, message, hResult);
	}
}
