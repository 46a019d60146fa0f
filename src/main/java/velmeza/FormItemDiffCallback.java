/*
 * DiffUtil callback for list adapters. An item counts as the same only when it is the very same
 * instance, and its contents count as unchanged when equals holds, with nulls handled by
 * Intrinsics.areEqual.
 */
package velmeza;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FormItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    /**
     * Because of the identity check, an equal but newly built item is reported as removed and
     * inserted, not as changed.
     */
    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areItemsTheSame(final T oldItem, final T newItem) {
        // Compares by identity.
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(final T oldItem, final T newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
