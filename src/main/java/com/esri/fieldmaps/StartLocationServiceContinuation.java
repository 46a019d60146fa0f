/*
 * Resumption state for the suspending MainViewModel.startLocationService. Its fields keep values
 * across suspension points, and invokeSuspend stores the resume result and re-enters that method
 * with this object.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {855, 856}, m = "startLocationService")
public final class StartLocationServiceContinuation extends ContinuationImpl {
    public boolean wasConnected;
    public MainViewModel savedViewModel;
    public Object result;
    public int labelBits;
    public final MainViewModel owner;

    public StartLocationServiceContinuation(MainViewModel viewmodel, Continuation<? super StartLocationServiceContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = viewmodel;
    }

    @Override // sd.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume rather than a first call.
        // startLocationService can then recognise its own continuation; the lower bits hold the
        // suspension label.
        this.labelBits |= Integer.MIN_VALUE;
        return MainViewModel.startLocationService(this.owner, this);
    }
}
