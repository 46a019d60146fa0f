package app.popup.coroutines;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.PopupMediaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaFragmentViewModelOwner extends Lambda implements Function0 {

    public final Fragment fragment;

    public MediaFragmentViewModelOwner(PopupMediaFragment popupMediaFragment) {
        super(0);
        this.fragment = popupMediaFragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached, so invoke only while it is
        // attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
