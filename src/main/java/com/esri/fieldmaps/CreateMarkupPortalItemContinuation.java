/*
 * Keeps the progress of a suspended MainViewModel.createMarkupPortalItem call, including the
 * portal item held across the suspension. It resumes the call by invoking the function again with
 * this continuation.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.portal.PortalItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {2776}, m = "createMarkupPortalItem")
public final class CreateMarkupPortalItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PortalItem portalItem;
    public final MainViewModel viewModel;

    public CreateMarkupPortalItemContinuation(MainViewModel mainViewModel, Continuation<? super CreateMarkupPortalItemContinuation> continuation) {
        super((Continuation) continuation);
        viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of label marks a resumed call, letting createMarkupPortalItem recognise its
        // own continuation instead of treating it as a fresh caller.
        label |= Integer.MIN_VALUE;
        return MainViewModel.createMarkupPortalItem(viewModel, null, null, this);
    }
}
