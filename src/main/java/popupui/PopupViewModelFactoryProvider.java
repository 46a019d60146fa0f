/*
 * Returns the host activity's default view model factory, so view models built with it are scoped
 * to the activity rather than to this fragment. requireActivity throws if the fragment is not
 * attached.
 */
package popupui;

import androidx.fragment.app.Fragment;

import com.esri.popupui.PopupContainerFragment;


public final class PopupViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PopupViewModelFactoryProvider(PopupContainerFragment popupContainerFragment) {
        super(0);
        this.fragment = popupContainerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
