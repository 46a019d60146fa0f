package app.popup.coroutines;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.PopupMediaFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaFragmentViewModelStore extends Lambda<androidx.lifecycle.ViewModelStore> implements Function0<androidx.lifecycle.ViewModelStore> {

    public final Fragment fragment;

    public MediaFragmentViewModelStore(PopupMediaFragment popupMediaFragment) {
        super(0);
        this.fragment = popupMediaFragment;
    }

    @Override
    public androidx.lifecycle.ViewModelStore invoke() {
        // Resolved on each invoke from requireActivity() for the media fragment. The string is
        // the description passed along with the lookup.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
