/*
 * Reads a ViewModelStore from an owner that is resolved lazily.
 */
package app.browse;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreHelper {

    public static ViewModelStore viewModelStoreOf(Lazy lazy, String property) {
        // getValue forces the lazy to initialise; a null store makes checkNotNullExpressionValue
        // throw, with property in its message.
        ViewModelStore store = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, property);
        return store;
    }
}
