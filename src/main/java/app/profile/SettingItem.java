/*
 * A clickable settings row made of a title string resource id, an optional live subtitle and a
 * click callback. equals, hashCode and toString cover all three fields, so two rows are equal only
 * when their subtitles and callbacks are equal by their own equals.
 */
package app.profile;

import androidx.lifecycle.LiveData;

public final class SettingItem extends SettingItemBase {
   /**
    * A string resource id, not the text itself.
    */
   public final int title;
   public final LiveData<String> subtitle;
   public final kotlin.jvm.functions.Function0 onClick;

   public SettingItem(int title, LiveData<String> subtitle, kotlin.jvm.functions.Function0 onClick) {
      super();
      this.title = title;
      this.subtitle = subtitle;
      this.onClick = onClick;
   }

    @Override
    public final int hashCode() {
      int result = Integer.hashCode(title) * 31;
      // A null subtitle counts as 0, but onClick must not be null. For title 5 and a null subtitle
      // the hash is (5*31 + 0)*31 = 4805, plus onClick's hash.
      result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
      return onClick.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
      if(this == other) {
        return true;
      } else if (!(other instanceof SettingItem)) {
        return false;
      } else {
        SettingItem settingItem = (SettingItem) other;
        if (title != settingItem.title) {
          return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(subtitle, settingItem.subtitle)) {
          return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(onClick, settingItem.onClick)) {
          return false;
        }
      }
      return true;
   }

   @Override
   public final String toString() {
      String read =
              "SettingItem(title="
              + title
              + ", subtitle="
              + subtitle
              + ", onClick="
              + onClick
              + ")";
      return read;
   }
}
