/*
 * Supplies the default ViewModel factory of the activity that hosts a BaseEditFragment, for view
 * models scoped to that activity. requireActivity throws if the fragment is not attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(BaseEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
