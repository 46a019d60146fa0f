package welvavex.jssi.interfaces;

/**
 * <p>The Exception that is thrown if an interface method is not supported.</p>
 */
public class OperationNotSupportedException extends SsiException
{
	private static final long serialVersionUID = 1L;

    /**
     * Creates a new instance that includes the reference code.
     *
     * @param message A message that describes the error. This message is intended to be understandable to a human operator.
     * @param hResult An error code. If the value is 0, the <code>message</code> is returned unchanged.
     */
	public OperationNotSupportedException(String message, int hResult)
	{
		super(message, hResult);
	}

	/**
	 * Creates a new instance that includes a reference to the inner exception and an error message.
	 * @param message A message describing the error.
	 * @param hResult An integer identifying the error.
	 * @param e An inner exception that threw the current exception.
	 */
	public OperationNotSupportedException(String message, int hResult, Exception e)
    {
        super(message, hResult, e);
    }

	public OperationNotSupportedException(String message)
	{
		super(message, -1);
	}

	public OperationNotSupportedException(String operationDescription, String message, int hResult)
	{
		super(operationDescription, message, hResult);
	}
}
