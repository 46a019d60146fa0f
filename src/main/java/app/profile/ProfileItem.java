package app.profile;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

/**
 * The header row of the profile screen: the user's name, username, initials and thumbnail, and
 * what a tap on it does.
 */
public final class ProfileItem extends SettingItemBase {
    public final String fullName;
    public final String username;
    public final String initials;
    public final LiveData<? extends Drawable> thumbnail;
    public final boolean isSignedOut;
    public final kotlin.jvm.functions.Function0 onClick;

    public ProfileItem(String fullName, String username, String initials, LiveData<? extends Drawable> thumbnail, boolean isSignedOut, kotlin.jvm.functions.Function0 onClick) {
        this.fullName = fullName;
        this.username = username;
        this.initials = initials;
        this.thumbnail = thumbnail;
        this.isSignedOut = isSignedOut;
        this.onClick = onClick;
    }
}
