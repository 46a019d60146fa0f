/*
 * Popup action for a utility operation, shaped by whether it is a UtilityFeatureOperation: such
 * operations get "view contents" strings and icon, and any other operation gets "view container"
 * ones. The constructor precomputes a feature count label and a description from the feature list.
 * getTitle returns the description instead of the title given to the superclass, and clicks run
 * the supplied action.
 */
package soldania;

import android.app.Application;
import android.view.View;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.beta.R;

import defaults.ActionDefaults;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.popup.coroutines.PopupActionItem;

import app.search2.OverflowPolicy;

import app.soldania.UtilityFeatureOperation;
import app.soldania.UtilityOperation;

public final class SoldaNiaViewAction extends PopupActionItem {
    public final Function0<Unit> onAction;
    public final int layoutResId;
    public final String featureCount;
    public final String description;

    public SoldaNiaViewAction(UtilityOperation utilityOperation, Application application, Function0 action) {
        super(title(utilityOperation, application), ActionDefaults.ActionIcons.getIcon(application, icon(utilityOperation)), OverflowPolicy.Always, "Utility Network", NoOpContentsAction.INSTANCE);
        Object obj = ActionDefaults.INSTANCE;
        this.onAction = action;
        this.layoutResId = R.layout.popup_details_utility_network_action_item;
        List<ArcGISFeature> features = utilityOperation.features;
        // Only more than one feature gets a count label; with 3 features it is formatted for 3,
        // and with 0 or 1 it stays null.
        this.featureCount = features.size() > 1
                ? application.getResources().getQuantityString(R.plurals.related_record_feature_count, features.size(), Integer.valueOf(features.size()))
                : null;
        // Both the plural form and the number shown follow the feature count; 2 features selects
        // the form for 2 and inserts 2.
        String quantityString = application.getResources().getQuantityString(utilityOperation instanceof UtilityFeatureOperation ? R.plurals.action_view_contents_format : R.plurals.action_view_containers_format, features.size(), Integer.valueOf(features.size()));
        this.description = quantityString;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final void onClick(View view) {
        this.onAction.invoke();
    }

    @Override
    public final String getTitle() {
        return this.description;
    }

    /**
     * Static because it must run before any field is set, to supply the superclass title; it
     * relies only on its arguments.
     */
    private static String title(UtilityOperation utilityOperation, Application application) {
        return utilityOperation instanceof UtilityFeatureOperation
                ? application.getResources().getQuantityString(R.plurals.action_view_contents_title, utilityOperation.features.size())
                : application.getString(R.string.action_view_container);
    }

    private static int icon(UtilityOperation utilityOperation) {
        return utilityOperation instanceof UtilityFeatureOperation ? R.drawable.ic_outline_view_contents : R.drawable.ic_outline_view_container;
    }
}
