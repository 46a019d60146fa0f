package app.editing;

/** A change of the media recording the attachment screens react to once (see MediaAttachmentViewModel.recordingState). */
public interface MediaEvent {
}
