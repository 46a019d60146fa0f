package app.editing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qd.d_2;
import sd.c_2;
import sd.e_2;

/**
 * Holds the state of confirmRecordAudioPermissions across a suspension. The owner is the item the
 * call resumes on.
 */
@e_2(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem", f = "EditFeatureAttachmentsItem.kt", l = {423}, m = "confirmRecordAudioPermissions")
public final class ConfirmRecordAudioPermissionsContinuation extends c_2 {
    public final EditFeatureAttachmentsItem owner;
    public EditFeatureAttachmentsItem item;
    public Object result;
    public int label;

    public ConfirmRecordAudioPermissionsContinuation(EditFeatureAttachmentsItem item, d_2<? super ConfirmRecordAudioPermissionsContinuation> completion) {
        super((d_2<Object>) completion);
        owner = item;
    }

    @Override
    @Nullable
    public final Object y(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks that the suspend function is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes itself back in, so the call continues from its stored label.
        return EditFeatureAttachmentsItem.confirmRecordAudioPermissions(owner, this);
    }
}
