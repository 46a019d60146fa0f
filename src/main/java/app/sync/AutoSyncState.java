/*
 * Builds auto-sync state once, from the current user and an AutoSyncManager. autoSyncEnabled
 * copies the manager's value at construction and is not tied to the manager afterwards. The other
 * holders start with no error summary, not syncing, an empty status message and the localized
 * auto-sync-off text.
 */
package app.sync;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import app.offline.AutoSyncManager;
import app.offline.SyncErrorSummary;
import app.session2.SessionManager;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;

import kotlin.Unit;

public final class AutoSyncState {
    public final MutableLiveData<Boolean> autoSyncEnabled;

    public final MutableLiveData<SyncErrorSummary> syncErrorSummary;

    public final MutableLiveData<Boolean> syncing;

    public final MutableLiveData<String> statusMessage;

    public final MutableLiveData<String> autoSyncOffText;

    public final MutableLiveData<Event<Unit>> syncEvent;

    public final boolean autoSyncAllowed;

    public AutoSyncState(AutoSyncManager autoSyncManager, Resources res) {
        super();
        // A signed-in user is required; without one the constructor throws
        // IllegalArgumentException.
        User currentUser = SessionManager.getCurrentUser();
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            // Auto sync counts as allowed only when the user's settings do not mark it as managed.
            this.autoSyncAllowed = !currentUser.getUserSettings().autoSyncManaged;
            this.autoSyncEnabled = new MutableLiveData<>(autoSyncManager.isAutoSyncEnabled.getValue());
            this.syncErrorSummary = new MutableLiveData<>(null);
            this.syncing = new MutableLiveData<>(false);
            this.statusMessage = new MutableLiveData<>("");
            this.autoSyncOffText = new MutableLiveData<>(res.getString(R.string.auto_sync_off));
            this.syncEvent = new MutableLiveData<>();
        }
    }
}
