/*
 * Popup action item with a fixed title, the route icon and Always overflow in the "Utility
 * Network" group; tapping it runs the given trace configuration action.
 */
package soldania;

import android.app.Application;
import android.view.View;

import com.esri.fieldmaps.beta.R;

import defaults.ActionDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.popup.coroutines.PopupActionItem;
import popup.PopupActions;

import app.search2.OverflowPolicy;

public final class SoldaNiaAddAction extends PopupActionItem {
    public final Function0<Unit> onAction;
    public final int layoutResId;

    public SoldaNiaAddAction(String title, Application application, PopupActions.TraceConfigurationAction action) {
        // The icon is resolved from the application once, at construction.
        super(title, ActionDefaults.ActionIcons.getIcon(application, R.drawable.ic_route_black_24dp), OverflowPolicy.Always, "Utility Network", NoOpViewAction.INSTANCE);
        Object obj = ActionDefaults.INSTANCE;
        this.onAction = action;
        this.layoutResId = R.layout.popup_details_action_item;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final void onClick(View view) {
        // The click view is unused; only the stored action runs.
        this.onAction.invoke();
    }
}
