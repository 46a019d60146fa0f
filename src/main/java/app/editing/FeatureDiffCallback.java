/*
 * Diff callback for list adapters: two items are the same only if they are one instance, and their
 * contents are compared with null-tolerant equals.
 */
package app.editing;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    @Override
    @SuppressLint({"DiffUtilEquals"})
    public final boolean areItemsTheSame(T obj, T obj2) {
        return obj == obj2;
    }

    @Override
    public final boolean areContentsTheSame(T obj, T obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }
}
