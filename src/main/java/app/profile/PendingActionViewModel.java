/*
 * Keeps a no-argument callback in a ViewModel; it stays null until set.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingActionViewModel extends ViewModel {
    public Function0<Unit> callback;
}
