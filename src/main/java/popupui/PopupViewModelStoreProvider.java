/*
 * Returns the host activity's view model store, so a popup view model obtained through it is
 * shared by every fragment of that activity and outlives this fragment.
 */
package popupui;

import androidx.fragment.app.Fragment;

import com.esri.popupui.PopupContainerFragment;


public final class PopupViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PopupViewModelStoreProvider(PopupContainerFragment popupContainerFragment) {
        super(0);
        this.fragment = popupContainerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
