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
 * Binding of layout-w601dp/download_map_area.xml: its root view (the layout names no other view). The layout binds no expressions.
 */
public final class DownloadMapAreaLandBinding extends app.databinding3.DownloadMapAreaBinding {

    public DownloadMapAreaLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
}
