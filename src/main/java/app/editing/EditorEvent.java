package app.editing;

/** Something that happened in the feature editor that its screen reacts to once (see EditorStateViewModel.pendingEvents). */
public interface EditorEvent {
}
