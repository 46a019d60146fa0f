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
 * Binding of layout/download_basemap_fragment.xml: the views the screen uses (toolbar), found by id, and its
 * view model. The layout binds no expressions.
 */
public class DownloadBasemapFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
    }

    public final androidx.appcompat.widget.Toolbar toolbar;
    @Nullable
    public app.basemap.DownloadBasemapViewModel2 viewModel;

    public DownloadBasemapFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected DownloadBasemapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static DownloadBasemapFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DownloadBasemapFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_basemap_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.basemap.DownloadBasemapViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof app.basemap.DownloadBasemapViewModel2) {
            setViewModel((app.basemap.DownloadBasemapViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
