/*
 * Small helpers: one returns the hosting activity's ViewModelStore, and the other appends an int
 * and a suffix to a builder and returns the text.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentUtilsKt {
    public static ViewModelStore requireViewModelStore(Fragment fragment, String expression) {
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // expression string only labels a null-check failure.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // For a builder holding "fragmentId=", value 7 and suffix ")" give "fragmentId=7)"; the
        // builder keeps the appended text.
        return builder.toString();
    }
}
