/*
 * Turns the next non-null LiveData value into the result of a suspended coroutine. Null values are
 * skipped; the first non-null value unregisters this observer and resumes the continuation.
 */
package app.ui.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public final class OneShotObserver implements Observer<Object> {
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;
    public final LiveData<Object> liveData;

    public OneShotObserver(MutableLiveData mutableLiveData, kotlinx.coroutines.CancellableContinuation continuation) {
        this.liveData = mutableLiveData;
        this.continuation = continuation;
    }

    @Override
    public final void onChanged(Object obj) {
        if (obj == null) {
            return;
        }
        this.liveData.removeObserver(this);
        kotlinx.coroutines.CancellableContinuation<Object> cancellableContinuation = this.continuation;
        // A continuation that is already cancelled or resumed is skipped rather than resumed a
        // second time.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(obj);
        }
    }
}
