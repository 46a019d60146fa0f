/*
 * Holds the download-map-area screen's five views, found once by id, and a
 * DownloadMapAreaViewModel for the screen's code to read; nothing is bound or observed, so the
 * views change only through direct calls on these fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/download_map_area.xml: the views the screen uses (mainToolbar, panZoomBanner, mapView, compassButton, actionsBottomNavigationView), found by id, and its
 * view model. The layout binds no expressions.
 */
public class DownloadMapAreaBinding extends ViewDataBinding {

    /**
     * The five views take slots 1 to 5, so mapBindings gets an array of six;
     * DownloadMapAreaLandBinding reads its layout with this same table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.mainToolbar, 1);
        VIEW_IDS.put(R.id.panZoomBanner, 2);
        VIEW_IDS.put(R.id.mapView, 3);
        VIEW_IDS.put(R.id.compassButton, 4);
        VIEW_IDS.put(R.id.actionsBottomNavigationView, 5);
    }

    public final androidx.appcompat.widget.Toolbar mainToolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout panZoomBanner;
    public final com.esri.arcgisruntime.mapping.view.MapView mapView;
    public final com.esri.mapping.tools.compass.MapViewCompassButton compassButton;
    public final com.google.android.material.bottomnavigation.BottomNavigationView actionsBottomNavigationView;
    @Nullable
    public app.mapdownload.DownloadMapAreaViewModel viewModel;

    public DownloadMapAreaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    protected DownloadMapAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes no live data or observable values.
        super(0, root, bindingComponent);
        this.mainToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.panZoomBanner = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mapView = (com.esri.arcgisruntime.mapping.view.MapView) bindings[3];
        this.compassButton = (com.esri.mapping.tools.compass.MapViewCompassButton) bindings[4];
        this.actionsBottomNavigationView = (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static DownloadMapAreaBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DownloadMapAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_map_area, parent, attachToParent, null);
    }

    /**
     * Only stores the model; no rebind is requested, since executeBindings reads nothing.
     */
    public void setViewModel(@Nullable app.mapdownload.DownloadMapAreaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches on type and ignores variableId; a null value or any other type returns false and
        // keeps the current model.
        if (variable instanceof app.mapdownload.DownloadMapAreaViewModel) {
            setViewModel((app.mapdownload.DownloadMapAreaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so there is never binding work to run here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
