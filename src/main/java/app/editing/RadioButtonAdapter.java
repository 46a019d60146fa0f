/*
 * Adapter for related feature view models that renders every row with the radio button item
 * layout, with binding handled by the shared base list adapter.
 */
package app.editing;

import androidx.lifecycle.LifecycleOwner;

import app.dialog.host.BaseListAdapter;

import com.esri.fieldmaps.beta.R;

import velmeza.RelatedFeatureViewModel;

@SuppressWarnings("NullableProblems")
public final class RadioButtonAdapter extends BaseListAdapter<RelatedFeatureViewModel> {

    public RadioButtonAdapter(LifecycleOwner fragmentManager) {
        super(fragmentManager, 2);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.edit_feature_radio_button_item;
    }
}
