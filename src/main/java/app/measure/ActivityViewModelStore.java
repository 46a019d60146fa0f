/*
 * Lazy supplier that returns the hosting activity's default CreationExtras, for view models
 * created against the activity. requireActivity throws IllegalStateException if the fragment is
 * unattached when the supplier is invoked.
 */
package app.measure;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.measure.MeasureFragment;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStore extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityViewModelStore(MeasureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
