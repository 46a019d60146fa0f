package app.editing;

import androidx.fragment.app.u0;

import app.dialog.host.ItemListAdapter;

import com.esri.fieldmaps.beta.R;

import velmeza.RelatedFeatureViewModel;

@SuppressWarnings("NullableProblems")
public final class RadioButtonAdapter extends ItemListAdapter<RelatedFeatureViewModel> {

    public RadioButtonAdapter(u0 fragmentManager) {
        super(fragmentManager, 2);
    }

    /**
     * All rows share the radio button layout, whatever the position.
     */
    @Override
    public int e(int position) {
        return R.layout.edit_feature_radio_button_item;
    }
}
