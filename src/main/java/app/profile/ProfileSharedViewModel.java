/*
 * An AndroidViewModel holding one mutable settings reference, which is null until it is assigned
 * from outside.
 */
package app.profile;

import android.app.Application;

public final class ProfileSharedViewModel extends androidx.lifecycle.AndroidViewModel {
    public app.map.AudioStorage settings;

    public ProfileSharedViewModel(Application application) {
        super(application);
    }
}
