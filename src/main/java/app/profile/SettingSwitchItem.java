/*
 * A settings row with an on/off switch. Its title is fixed to the auto-sync string and its
 * subtitle is always null, so only the checked-state live data differs between instances. Equality
 * therefore comes down to comparing isChecked.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;

public final class SettingSwitchItem extends SettingItemBase {
    public final int title;
    public final MutableLiveData<Boolean> isChecked;
    public final String subtitle;

    /**
     * The parameter is a raw MutableLiveData, so callers must pass one holding Boolean values.
     */
    public SettingSwitchItem(MutableLiveData isChecked) {
        super();
        this.title = R.string.auto_sync_title;
        this.isChecked = isChecked;
        this.subtitle = null;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof SettingSwitchItem)) {
        return false;
      } else {
        SettingSwitchItem settingSwitchItem = (SettingSwitchItem) other;
        if (this.title != settingSwitchItem.title) {
          return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(isChecked, settingSwitchItem.isChecked)) {
          return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(subtitle, settingSwitchItem.subtitle)) {
          return false;
        }
      }
      return true;
   }

    @Override
    public final int hashCode() {
      int result = Integer.hashCode(title) * 31;
      // isChecked is dereferenced with no null check, so it must not be null.
      result = (isChecked.hashCode() + result) * 31;
      return result + (subtitle == null ? 0 : subtitle.hashCode());
    }

    @Override
    public final String toString() {
      return "SettingSwitchItem(title=" + title + ", isChecked=" + isChecked + ", subtitle=" + subtitle + ')';
   }
}
