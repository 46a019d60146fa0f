/*
 * Adapter for a mixed feature form list. It picks each row's layout from the runtime class of the
 * item at that position. When a row is recycled, it removes the input filters from a text field,
 * so the next item bound to that row starts without them. Binding and the rest of the list
 * behaviour come from the shared base list adapter.
 */
package app.editing;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.host.BaseListAdapter;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputLayout;

import velmeza.VelmeZaGroupListItem;
import velmeza.RadioButtonsViewModel;
import velmeza.ReadOnlyListItem;
import velmeza.SwitchListItemViewModel;
import velmeza.TextBoxListItemViewModel;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("NullableProblems")
public final class VelmeZaAdapter extends BaseListAdapter<Object> {

    public VelmeZaAdapter(LifecycleOwner fragmentManager) {
        super(fragmentManager, 2);
    }

    @Override
    public int getItemLayoutId(int position) {
        int layoutId;
        // The type checks run in order, so an item that matches more than one type gets the first
        // layout listed.
        Object item = getItem(position);
        if (item instanceof VelmeZaGroupListItem) {
            layoutId = R.layout.feature_form_group_item;
        } else if (item instanceof ReadOnlyListItem) {
            layoutId = R.layout.edit_feature_readonly_item;
        } else if (item instanceof TextBoxListItemViewModel) {
            layoutId = R.layout.edit_feature_text_box_item;
        } else if (item instanceof RadioButtonsViewModel) {
            layoutId = R.layout.edit_feature_radio_buttons_item;
        } else if (item instanceof EditFeatureAttachmentsItem) {
            layoutId = R.layout.edit_feature_attachments_item;
        } else if (item instanceof SwitchListItemViewModel) {
            layoutId = R.layout.edit_feature_switch_item;
        } else {
            // Any item outside the six handled types throws InvalidParameterException, so every
            // submitted item must be one of them.
            throw new InvalidParameterException();
        }
        return layoutId;
    }

    @Override
    public void onViewRecycled(BaseListAdapter.BindingViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base recycling runs first, and the text field cleanup follows.
        super.onViewRecycled(holder);
        View view = holder.itemView;
        // Only rows whose root view is a TextInputLayout are touched. Other row types are left as
        // they are.
        TextInputLayout layout =
            view instanceof TextInputLayout ? (TextInputLayout) view : null;
        // Clear any input filters left on the recycled text field
        if (layout != null) {
            EditText editText = layout.getEditText();
            if (editText != null) {
                // An empty array removes every filter, such as a length limit set while the row
                // showed another field.
                InputFilter[] filters = new InputFilter[0];
                editText.setFilters(filters);
            }
        }
    }
}
