package app.editing;

import androidx.fragment.app.Fragment;

import app.fragment.ViewModelFactoryHelper;

import yd.a_2;
import zd.k_2;

public final class ViewModelFactoryProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(BaseEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        Fragment fragment = this.fragment;
        // Looks up the factory on each call to s instead of keeping it.
        return ViewModelFactoryHelper.getFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
