package welvavex.jssi.interfaces;

/**
 * Receives the result of an asynchronous operation.
 */
public interface AsyncCallback<TResult> {

    void onResult(AsyncResult<TResult> result);
}
