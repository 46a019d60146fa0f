package app.search2;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Provides the default view model provider factory of the fragment's host activity.
 * @param fragment Fragment whose host activity provides the factory
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public DefaultFactoryProvider(ActionSheetFragment actionSheetFragment) {
        super(0);
        this.fragment = actionSheetFragment;
    }

    /**
     * When the activity store lacks a PendingActionSheet, the activity's default factory creates
     * one through its no-argument constructor.
     */
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
