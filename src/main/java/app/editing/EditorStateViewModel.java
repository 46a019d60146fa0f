/*
 * An Android ViewModel that keeps editor collaborators across configuration changes and publishes
 * editor events, each wrapped in Event, through LiveData.
 */
package app.editing;

import app.dialog.host.Event;
import popupui.PopupHistory;

public final class EditorStateViewModel extends androidx.lifecycle.ViewModel {
    public FeatureEditTask featureEditor;
    public InitialCollectData mapState;
    public PopupHistory attachmentHandler;
    public final androidx.lifecycle.MutableLiveData<Event<EditorEvent>> pendingEvents = new androidx.lifecycle.MutableLiveData<>();
}
