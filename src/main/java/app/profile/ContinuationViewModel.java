/*
 * Holds a ready flag that starts true and a CompletableDeferred that can be completed with a
 * HandlerResult.
 */
package app.profile;

import androidx.lifecycle.ViewModel;
import app.map.support.HandlerResult;

public final class ContinuationViewModel extends ViewModel {
    public boolean ready = true;

    public kotlinx.coroutines.CompletableDeferred<HandlerResult> continuation;
}
