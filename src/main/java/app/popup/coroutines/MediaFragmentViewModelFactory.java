package app.popup.coroutines;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.PopupMediaFragment;

import viewmodel.ViewModelFactoryHelper;

import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

public final class MediaFragmentViewModelFactory extends Lambda implements ActionSupplier {

    public final Fragment fragment;

    public MediaFragmentViewModelFactory(PopupMediaFragment popupMediaFragment) {
        super(0);
        this.fragment = popupMediaFragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.requireFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
