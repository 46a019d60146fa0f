/*
 * List adapter for profile and settings rows that chooses a layout for each item class.
 */
package app.profile;

import app.dialog.host.BaseListAdapter;

import com.esri.fieldmaps.beta.R;

public final class ProfileItemAdapter extends BaseListAdapter<SettingItemBase> {
    
    public ProfileItemAdapter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, 2);
    }
    
    @Override
    public final int getItemViewType(int position) {
        final SettingItemBase item = getItem(position);
        if (item instanceof ProfileItem) {
            return R.layout.profile_item;
        } else if (item instanceof SettingItem) {
            return R.layout.profile_setting_item;
        } else if (item instanceof SettingSectionItem) {
            return R.layout.profile_setting_section;
        } else if (item instanceof DefaultSimulationState) {
            // DefaultSimulationState items render with the separator layout.
            return R.layout.profile_separator;
        } else if (item instanceof SettingSwitchItem) {
            return R.layout.profile_item_switch;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
    
}
