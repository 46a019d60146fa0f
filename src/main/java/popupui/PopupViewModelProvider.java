/*
 * Returns the host activity's default creation extras, used alongside the activity-scoped store
 * and factory. requireActivity throws if the fragment is not attached to an activity.
 */
package popupui;

import androidx.fragment.app.Fragment;

import com.esri.popupui.PopupContainerFragment;

public final class PopupViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public PopupViewModelProvider(PopupContainerFragment popupContainerFragment) {
        super(0);
        this.fragment = popupContainerFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
