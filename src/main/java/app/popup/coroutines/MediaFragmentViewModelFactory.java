/*
 * Returns the default ViewModelProvider.Factory of the activity hosting the media fragment, looked
 * up again on each call, so view models are created the activity's way.
 */
package app.popup.coroutines;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.PopupMediaFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaFragmentViewModelFactory extends Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    public final Fragment fragment;

    public MediaFragmentViewModelFactory(PopupMediaFragment popupMediaFragment) {
        super(0);
        this.fragment = popupMediaFragment;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
