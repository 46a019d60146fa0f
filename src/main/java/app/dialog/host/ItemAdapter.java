/*
 * Supplies row views for a popup list of ListItems. Each SelectableItem row is bound through the
 * selectable row layout and each TitleItem row through the title layout, with the item set as the
 * binding's view model. A recycled row is reused when its binding has the needed type; otherwise a
 * fresh row is inflated. The list object passed in is kept as is, and getCount, getItem and
 * getView all read it directly.
 */
package app.dialog.host;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.TitleItemBinding;
import app.ui.binding.ThumbnailBaseBinding;

import com.esri.fieldmaps.beta.R;

import java.security.InvalidParameterException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends BaseAdapter {

    public final List<ListItem> items;

    public ItemAdapter(List<? extends ListItem> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        // The unchecked cast keeps the caller's list object, so SelectableListDialog and this
        // adapter read the same list.
        this.items = (List<ListItem>) items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Row ids are positions, so an id names a place in the list rather than a particular item.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        ListItem item = items.get(position);
        // Dispatches on item type; anything other than a SelectableItem or a TitleItem throws
        // InvalidParameterException.
        if (item instanceof SelectableItem) {
            ThumbnailBaseBinding binding = null;
            if (convertView != null) {
                // A recycled row inflated for a title item carries the other binding type; the
                // failing cast is caught and binding stays null, as it does for a row with no
                // binding, so a new row is inflated below.
                try {
                    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                    binding = (ThumbnailBaseBinding) ViewDataBinding.getBinding(convertView);
                } catch (Exception ignored) {
                }
            }

            if (binding == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;

                // attachToParent is false, so the row is returned unattached and the list adds it
                // to the parent.
                binding = (ThumbnailBaseBinding) ViewDataBinding.inflateInternal(inflater,
                        R.layout.selectable_list_item, parent, false, null);
            }

            Intrinsics.checkNotNullExpressionValue(
                    binding,
                    "convertView\n            \u2026  false\n                )"
            );
            binding.setViewModel((SelectableItem) item);
            // Bindings are applied now rather than on the next frame, so the returned row already
            // shows this item's text, icon and selection.
            binding.executePendingBindings();
            view = binding.mRoot;
            Intrinsics.checkNotNullExpressionValue(
                    view, "{\n                val bi\u2026inding.root\n            }"
            );

        } else {
            if (!(item instanceof TitleItem)) {
                throw new InvalidParameterException("Unknown item");
            }

            TitleItemBinding binding = null;
            if (convertView != null) {
                // Same reuse rule as the selectable branch, with the cast checked against the
                // title binding instead.
                try {
                    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                    binding = (TitleItemBinding) ViewDataBinding.getBinding(convertView);
                } catch (Exception ignored) {
                }
            }

            if (binding == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;

                binding = (TitleItemBinding) ViewDataBinding.inflateInternal(inflater,
                        R.layout.selectable_list_title_item, parent, false, null);
            }

            Intrinsics.checkNotNullExpressionValue(
                    binding,
                    "convertView\n            \u2026  false\n                )"
            );

            binding.setViewModel((TitleItem) item);
            binding.executePendingBindings();
            view = binding.mRoot;
            Intrinsics.checkNotNullExpressionValue(
                    view, "{\n                val bi\u2026inding.root\n            }"
            );
        }

        return view;
    }
}
