/*
 * Zero-argument callback that runs the given action and then navigates from the main fragment to
 * the cellular data settings dialog through the activity's nav host. Because the action is a
 * ClearSyncFragmentRef, it clears the sync fragment's dialog reference.
 */
package app.sync;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.sync.SyncFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CellularSettingsNavigator extends Lambda<Object> implements Function0<Object> {
    public final Function0<Unit> action;

    public final SyncFragment fragment;

    public CellularSettingsNavigator(final ClearSyncFragmentRef action, final SyncFragment fragment) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The action runs before navigation, so the fragment's syncDialog is already null when the
        // settings dialog opens. requireActivity throws if the fragment is detached.
        this.action.invoke();
        NavController nav = Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment);
        nav.navigate(new ActionOnlyNavDirections(R.id.action_mainFragment_to_cellularDataSettingsDialogFragment));
        return Unit.INSTANCE;
    }
}
