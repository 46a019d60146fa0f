package welvavex.jssi.interfaces;

import welvavex.jssi.internal.SharedCounter;

/**
 * <p>The <code>SsiException</code> class is used for all SSi interface library exceptions.</p>
 */

public class SsiException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	/** Encoded character table for {@link #decode(String, boolean, int[])}. */
	private static char[] encodedChars = {};

	private String operationDescription;

    /**
     * Gets the error code HRESULT of the error.
     *
     * @return The error code HRESULT of the error.
     */
	public int getErrorCode()
	{
		return errorCode;
	}

	private int errorCode;

    /**
     * Creates a new instance that includes the reference code.
     *
     * @param message A message that describes the error. This message is intended to be understandable to a human operator.
     * @param hResult An error code. If the value is 0, <code>getMessage</code> returns the <code>message</code> unchanged.
     */
	public SsiException(String message, int hResult)
	{
		super(message);
		this.errorCode = hResult;
	}

	/**
	 * Creates a new instance that includes a reference to the inner exception and an error message.
	 * @param message A message describing the error that caused the current exception.
	 * @param hResult An integer identifying the error.
	 * @param e The exception that threw the current exception.
	 */
	public SsiException(String message, int hResult, Exception e)
    {
        super(message, e);
		this.errorCode = hResult;
    }

	public SsiException(String aOperationDescription, String message, int hResult)
	{
		super(message);
		this.operationDescription = aOperationDescription;
		this.errorCode = hResult;
	}

	/**
	 * Decodes a string from the encoded character table.
	 * The parameters hold the offset, length, shift and rotation of the encoded slice.
	 */
	private static String decode(String bitText, boolean reverse, int[] parameters)
	{
		try
		{
			byte[] bits = bitText != null ? bitText.getBytes("ISO-8859-1") : null;
			String result;
			synchronized (SharedCounter.lock)
			{
				int offset = parameters[0];
				int length = parameters[1];
				int shift = parameters[2];
				int rotation = parameters[3];
				char[] chars = new char[length];
				System.arraycopy(encodedChars, offset, chars, 0, length);
				if (bits != null)
				{
					char[] decoded = new char[length];
					SharedCounter.count = 0;
					char previous = '\0';
					while (SharedCounter.count < length)
					{
						int i = SharedCounter.count;
						if (bits[i] == 1)
						{
							decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
						}
						else
						{
							decoded[i] = (char) ((chars[i] << 1) - previous);
						}
						previous = decoded[i];
						SharedCounter.count = i + 1;
					}
					chars = decoded;
				}
				if (rotation > 0)
				{
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				if (reverse)
				{
					char[] reversed = new char[length];
					SharedCounter.count = 0;
					while (SharedCounter.count < length)
					{
						int i = SharedCounter.count;
						reversed[i] = chars[length - i - 1];
						SharedCounter.count = i + 1;
					}
					chars = reversed;
				}
				if (shift > 0)
				{
					SharedCounter.count = 0;
					while (SharedCounter.count < length)
					{
						int i = SharedCounter.count;
						chars[i] = (char) (chars[i] - shift);
						SharedCounter.count = i + 1;
					}
				}
				result = new String(chars);
			}
			return result;
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	/**
	 * Creates and returns a string representation of the current exception.
	 * @return A string representation of the current exception.
	 */
	@Override
	public String getMessage() {
		if (errorCode == 0)
        {
            return super.getMessage();
        }
		String message = super.getMessage() == null ? "" : super.getMessage();
		if (operationDescription == null)
		{
			return String.format(decode("", false, new int[]{}).intern(), message, errorCode);
		}
		return String.format(decode("", false, new int[]{}).intern(), operationDescription, message, errorCode);
    }

	/** Rethrows any throwable, including checked ones, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
