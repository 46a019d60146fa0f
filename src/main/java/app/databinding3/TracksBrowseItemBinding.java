package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/tracks_browse_item.xml: the row of the user's tracks (its title and sharing
 * status are the item's title and subtitle); it binds as the browse row does.
 */
public class TracksBrowseItemBinding extends BrowseItemBinding {

    public TracksBrowseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    protected TracksBrowseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }

    public static TracksBrowseItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (TracksBrowseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tracks_browse_item, parent, attachToParent, null);
    }
}
