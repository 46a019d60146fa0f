/*
 * Handles each scroll-to-item event by posting a ScrollToItemRunnable to the recycler view rather
 * than scrolling at once. The runnable receives the adapter, the item and the view, so it can find
 * where the item sits in the adapter's list when it runs.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.locationprofile.DatumTransformationItem;
import app.locationprofile.ScrollToItemRunnable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a scroll to the given transformation item on the recycler view.
 */
public final class TransformationPickerFragment$ListItemObserver extends Lambda implements Function1 {
    public final RecyclerView $view;
    public final TransformationPickerFragment.TransformationAdapter $adapter;

    public TransformationPickerFragment$ListItemObserver(RecyclerView recyclerView, TransformationPickerFragment.TransformationAdapter transformationAdapter) {
        super(1);
        this.$view = recyclerView;
        this.$adapter = transformationAdapter;
    }

    @Override
    public final Object invoke(Object o) {
        DatumTransformationItem listItem = (DatumTransformationItem) o;
        // A null item throws before anything is posted.
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        TransformationPickerFragment.TransformationAdapter transformationAdapter = this.$adapter;
        RecyclerView recyclerView = this.$view;
        // Posting defers the scroll until the view's queued work has run, so a list update
        // submitted just before can be applied first.
        recyclerView.post(new ScrollToItemRunnable(transformationAdapter, listItem, recyclerView));
        return Unit.INSTANCE;
    }
}
