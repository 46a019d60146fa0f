/*
 * One focus listener class serves two screens, chosen by kind. Kind 0 drives host validation on
 * the TCP/IP device details screen, and any other value expands the bottom sheet of the place
 * search screen. The fragment passed in must be of the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.map.MapUtils;
import app.placesearch.PlaceSearchFragmentShowKeyboard;

import kotlinx.coroutines.BuildersKt;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    
    public final int kind;
    public final Fragment fragment;
    
    public FocusChangeHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                TcpIpGpsDeviceDetailsFragment detailsFragment = (TcpIpGpsDeviceDetailsFragment) fragment;
                if (hasFocus) {
                    // Validation runs only when focus leaves the field; while the field is being
                    // edited, the flag is reset to false.
                    detailsFragment.getViewModel().hostValid.setValue(Boolean.FALSE);
                } else {
                    detailsFragment.getViewModel().hostValid.setValue(!detailsFragment.getViewModel().validateHost());
                }
                break;
            }
            default: {
                PlaceSearchFragment searchFragment = (PlaceSearchFragment) fragment;
                
                // restoreFocus suppresses exactly one focus change: the first change after it is
                // set is consumed and the flag reset, with no change to the sheet.
                if (searchFragment.restoreFocus) {
                    searchFragment.restoreFocus = false;
                } else {
                    BottomSheetHelper holder = searchFragment.bottomSheetHelper;
                    if (holder != null) {
                        BottomSheetFragment.BottomSheetController controller = holder.controller;
                        if (controller != null) {
                            // A focus loss while the sheet reports state 3 leaves the sheet alone;
                            // every other case that reaches this point expands it.
                            if (controller.getSheetState() == 3 && !hasFocus) {
                                break;
                            }
                            
                            // The pending request is cleared before launching, so the keyboard
                            // coroutine runs at most once per request, in the fragment's lifecycle
                            // scope.
                            if (hasFocus && searchFragment.pendingSearchFocus) {
                                searchFragment.pendingSearchFocus = false;
                                
                                coroutines.CoroutineLauncher.launch(
                                        MapUtils.getLifecycleScope(searchFragment),
                                        null,
                                        null,
                                        new PlaceSearchFragmentShowKeyboard(searchFragment, null),
                                        3);
                            }
                            
                            controller.expandSheet();
                        }
                    }
                }
                break;
            }
        }
    }
    
}
