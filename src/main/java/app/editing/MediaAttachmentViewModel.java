/*
 * A ViewModel for media attachment recording. It holds its collaborators, an isRecording flag, and
 * LiveData that publishes MediaEvent values wrapped in Event.
 */
package app.editing;

import app.dialog.host.Event;
import app.map.MapViewModel;
import popupui.PopupHistory;

public final class MediaAttachmentViewModel extends androidx.lifecycle.ViewModel {
    public SectionLoader recorder;
    public MapViewModel mediaStore;
    public PopupHistory attachmentHandler;
    public boolean isRecording;
    public final androidx.lifecycle.MutableLiveData<Event<MediaEvent>> recordingState = new androidx.lifecycle.MutableLiveData<>();
}
