/*
 * Supplies, on each invoke, the view model provider factory for the host activity of the stored
 * fragment by passing the fragment and a label string to a helper.
 */
package app.editing;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import app.viewmodel.ViewModelFactoryHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("Convert2Lambda")
public final class DefaultViewModelFactoryProvider extends Lambda
    implements Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public DefaultViewModelFactoryProvider(
        FeatureTemplatePickerFragment fragment
    ) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public java.lang.Object invoke() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        // The factory is fetched anew on every call and never cached here, so each invoke goes
        // through the helper again.
        java.lang.Object factory =
            ViewModelFactoryHelper.requireActivityFactory(
                fragment,
                "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
