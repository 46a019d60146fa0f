package welvavex.jssi.interfaces;

/**
 * The Exception that is thrown for licensing errors.
 */
public class LicenseException extends SsiException
{
	private static final long serialVersionUID = 1L;

	/**
     * Creates a new instance that includes the reference code.
     *
     * @param message A message that describes the error. This message is intended to be understandable to a human operator.
     * @param hResult An error code. If the value is 0, the <code>message</code> is returned unchanged.
     */
	public LicenseException(String message, int hResult)
	{
		super(message, hResult);
	}

	/**
	 * Creates a new instance that includes a reference to the inner exception and an error message.
	 * @param message A message describing the error that caused the current exception.
	 * @param innerException The exception that threw the current exception.
	 */
	public LicenseException(String message, Exception innerException)
    {
        super(message, -1, innerException);
    }

	public LicenseException(String message)
	{
		super(message, -1);
	}

	public LicenseException(String message, int hResult, Exception innerException)
	{
		super(message, hResult, innerException);
	}

	public LicenseException(String operationDescription, String message, int hResult)
	{
		super(operationDescription, message, hResult);
	}
}
