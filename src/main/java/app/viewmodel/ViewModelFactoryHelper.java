package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view model factory a screen's activity-scoped view models use: the hosting activity's
 * default factory. The decompiled callers pass the text of the expression along (for its null
 * check); every name below is the same look-up.
 */
public class ViewModelFactoryHelper {
    public static ViewModelProvider.Factory factoryOf(Fragment fragment) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        if (factory == null) {
            throw new NullPointerException("requireActivity().defaultViewModelProviderFactory");
        }
        return factory;
    }

    public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String expression) {
        return factoryOf(fragment);
    }

    public static ViewModelProvider.Factory defaultFactory(Fragment fragment, String expression) {
        return factoryOf(fragment);
    }

    public static ViewModelProvider.Factory defaultFactoryOf(Fragment fragment, String expression) {
        return factoryOf(fragment);
    }

    public static ViewModelProvider.Factory getDefaultFactory(Fragment fragment, String expression) {
        return factoryOf(fragment);
    }

    public static ViewModelProvider.Factory requireActivityFactory(Fragment fragment, String expression) {
        return factoryOf(fragment);
    }
}
