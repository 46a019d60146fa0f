package welvavex.jssi.interfaces;

/**
 * The return value of an asynchronous operation.
 *
 * <p>This class provides access to the status of the asynchronous operation, and any returned
 * values.
 *
 * @param <TResult> The type of data that will be returned by the accompanying method.
 */
public class AsyncResult<TResult>
{

	private RuntimeException exception;

	private TResult result;



	/**
	 * <p>Returns the result of the accompanying asynchronous operation, or throws the associated
	 * exception.</p>
	 *
	 * @return The result of the accompanying asynchronous operation.
	 *
	 * @throws RuntimeException
	 *             The exception raised by the asynchronous operation.
	 */
	public TResult getResult()
	{
		if (exception != null)
		{
			throw exception;
		}
		return result;
	}

	public void setException(RuntimeException exception)
	{
		this.exception = exception;
	}

	public void setResult(TResult result)
	{
		this.result = result;
	}
}
