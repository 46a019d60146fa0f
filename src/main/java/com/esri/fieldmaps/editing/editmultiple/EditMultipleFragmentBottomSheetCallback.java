/*
 * Reacts to bottom-sheet state changes for an EditMultipleFragment. Entering the expanded state
 * sets the host's loadingState to true, and leaving it sets it to false. Every change is written
 * to the fragment's bottomSheetState so the next call can tell whether the sheet was expanded.
 * When the host is not a MainViewModel, loadingState is left alone, but the state is still
 * recorded.
 */
package com.esri.fieldmaps.editing.editmultiple;

import androidx.lifecycle.MutableLiveData;

import app.map.MapViewModel;

import com.esri.fieldmaps.MainViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EditMultipleFragmentBottomSheetCallback extends FunctionReferenceImpl implements Function1 {
    public EditMultipleFragmentBottomSheetCallback(Object editMultipleFragment) {
        // The fragment becomes the receiver. The name and signature describe
        // onBottomSheetStateChanged, taking one int.
        super(1, editMultipleFragment, EditMultipleFragment.class, "onBottomSheetStateChanged", "onBottomSheetStateChanged(I)V", 0);
    }

    @Override
    public Object invoke(Object state) {
        // Unboxes the boxed state; a null state throws NullPointerException.
        invoke(((Integer) state).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int state) {
        MainViewModel mainViewModel;
        MainViewModel mainViewModel2;
        EditMultipleFragment editMultipleFragment = (EditMultipleFragment) this.receiver;
        MutableLiveData<Boolean> liveData = null;
        // Example: EXPANDED to COLLAPSED sets false. HIDDEN to COLLAPSED changes nothing. Any
        // change into EXPANDED, even from EXPANDED, sets true.
        if (state != BottomSheetBehavior.STATE_EXPANDED && editMultipleFragment.bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
            MapViewModel host = editMultipleFragment.getViewModel().host;
            if (host instanceof MainViewModel) {
                mainViewModel2 = (MainViewModel) host;
            } else {
                mainViewModel2 = null;
            }
            if (mainViewModel2 != null) {
                liveData = mainViewModel2.loadingState;
            }
            if (liveData != null) {
                liveData.setValue(false);
            }
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            MapViewModel host2 = editMultipleFragment.getViewModel().host;
            if (host2 instanceof MainViewModel) {
                mainViewModel = (MainViewModel) host2;
            } else {
                mainViewModel = null;
            }
            if (mainViewModel != null) {
                liveData = mainViewModel.loadingState;
            }
            if (liveData != null) {
                liveData.setValue(true);
            }
        }
        // Stored after the checks, because the first branch compares against the previous state.
        editMultipleFragment.bottomSheetState = state;
    }
}
