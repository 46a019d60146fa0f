/*
 * Returns the default CreationExtras of the activity hosting the media fragment, on each call;
 * requireActivity throws if the fragment is not attached at that moment.
 */
package app.popup.coroutines;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.PopupMediaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaFragmentViewModelOwner extends Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements Function0<androidx.lifecycle.viewmodel.CreationExtras> {

    public final Fragment fragment;

    public MediaFragmentViewModelOwner(PopupMediaFragment popupMediaFragment) {
        super(0);
        this.fragment = popupMediaFragment;
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
