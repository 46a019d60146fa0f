/*
 * Runs doWork with the stored parameter on its own thread, stores the value or any
 * RuntimeException in an AsyncResult, then passes it to the callback.
 */
package welvavex.jssi.interfaces;

public abstract class AsyncTask<TParam, TResult> extends Thread
{
	private AsyncCallback<TResult> asyncCallback;
	private AsyncResult<TResult> asyncResult;
	private TParam parameter;

	public AsyncTask(AsyncCallback<TResult> asyncCallback, TParam parameter) {
		this.asyncCallback = asyncCallback;
		asyncResult = new AsyncResult<TResult>();
		this.parameter = parameter;
	}

	public abstract TResult doWork(TParam parameter);

	@Override
	public void run()
	{
		try
		{
			TResult result = doWork(parameter);
			asyncResult.setResult(result);
		}
		catch (RuntimeException runtimeException)
		{
			asyncResult.setException(runtimeException);
		}

		// Runs on this task's thread after success or a RuntimeException; an Error from doWork
		// skips the callback.
		asyncCallback.onResult(asyncResult);
	}

	@Override
	public synchronized void start()
	{
		super.start();
	}
}
