/*
 * Two-method callback: onResult receives the result as a plain Object, onCancelled takes no
 * argument.
 */
package app.imageoptions;

public interface ResourceCallback<R> {
    void onResult(Object result);

    void onCancelled();
}
