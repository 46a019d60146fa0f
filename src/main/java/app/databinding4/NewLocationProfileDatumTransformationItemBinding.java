/*
 * Keeps a datum transformation row in step with its item. Four live data values (status message,
 * icon resource, progress percent and downloading flag) are registered in slots 0 to 3, and any
 * change to them rebinds the row. A tap on the row posts a Unit Event to pendingAction, and
 * whoever observes it decides what the tap does.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/new_location_profile_datum_transformation_item.xml: a datum transformation row,
 * its name (or download progress text), the icon of its status and the download's progress bar.
 * Tapping the row hands the tap to the item (pick, download or stop).
 */
public class NewLocationProfileDatumTransformationItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.transformationName, 1);
        VIEW_IDS.put(R.id.transformationIcon, 2);
        VIEW_IDS.put(R.id.transformationProgress, 3);
    }
    public final android.widget.TextView transformationName;
    public final android.widget.ImageView transformationIcon;
    public final android.widget.ProgressBar transformationProgress;
    @Nullable
    public app.locationprofile.DatumTransformationItem item;

    public NewLocationProfileDatumTransformationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected NewLocationProfileDatumTransformationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots, matching the four registrations in executeBindings.
        super(4, root, bindingComponent);
        this.transformationName = (android.widget.TextView) bindings[1];
        this.transformationIcon = (android.widget.ImageView) bindings[2];
        this.transformationProgress = (android.widget.ProgressBar) bindings[3];
        root.setOnClickListener(view -> {
            if (item != null) {
                // The event carries no data beyond the fact that a tap happened; with no item set,
                // the tap is ignored.
                item.pendingAction.setValue(new app.dialog.host.Event<>(kotlin.Unit.INSTANCE));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static NewLocationProfileDatumTransformationItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (NewLocationProfileDatumTransformationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_location_profile_datum_transformation_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.locationprofile.DatumTransformationItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 sets the item; other ids return false.
        if (2 == variableId) {
            setItem((app.locationprofile.DatumTransformationItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Any change in one of the four registered values schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The registration order fixes the slots: 0 message, 1 icon, 2 progress, 3 downloading;
        // each index must stay below the 4 given to the base constructor.
        updateLiveDataRegistration(0, item != null ? item.statusMessage : null);
        updateLiveDataRegistration(1, item != null ? item.iconRes : null);
        updateLiveDataRegistration(2, item != null ? item.progressPercent : null);
        updateLiveDataRegistration(3, item != null ? item.isDownloading : null);
        transformationName.setText(item != null ? item.statusMessage.getValue() : null);
        // The icon value is cast to Integer; a missing item or value gives 0, and
        // setImageResource(0) leaves the view with no image.
        Integer icon = item != null ? (Integer) item.iconRes.getValue() : null;
        transformationIcon.setImageResource(icon != null ? icon : 0);
        Integer progress = item != null ? item.progressPercent.getValue() : null;
        // A null percent, for example before the first progress value arrives, shows the bar at 0.
        transformationProgress.setProgress(progress != null ? progress : 0);
        // The bar shows only when isDownloading is exactly TRUE; null or false makes it GONE, so
        // it takes no space in the row.
        transformationProgress.setVisibility(item != null && Boolean.TRUE.equals(item.isDownloading.getValue()) ? View.VISIBLE : View.GONE);
    }
}
