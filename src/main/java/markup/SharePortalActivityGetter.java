/*
 * Zero-argument function object that, on each invoke, returns the default ViewModel creation
 * extras of the activity hosting the held share-portal fragment.
 */
package markup;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.markup.SharePortalItemFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of the fragment's activity.
 */
public final class SharePortalActivityGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public SharePortalActivityGetter(SharePortalItemFragment sharePortalItemFragment) {
        super(0);
        this.fragment = sharePortalItemFragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException through requireActivity when the fragment is not attached
        // to an activity.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
