/*
 * Handles two UI callbacks for the edit-feature screen. When the popup menu closes, it clears the
 * fragment's reference to that menu. When a picker activity returns, it turns the result into
 * attachments on the view model's attachments item. A single chosen file arrives as the intent's
 * data URI. Several files arrive as clip data, and each URI is attached in turn.
 */
package app.editing;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class AttachmentResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, androidx.appcompat.widget.PopupMenu.OnDismissListener {
    public final EditFeatureFragment fragment;

    public AttachmentResultHandler(EditFeatureFragment editFeatureFragment) {
        this.fragment = editFeatureFragment;
    }

    @Override
    public final void onDismiss(androidx.appcompat.widget.PopupMenu menu) {
        EditFeatureFragment editFeatureFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editFeatureFragment, "this$0");
        // Once the menu closes, the reference is cleared so the fragment no longer holds a
        // dismissed menu.
        editFeatureFragment.popupMenu = null;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        EditFeatureFragment editFeatureFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editFeatureFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityResult, "result");
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick adds nothing.
        if (activityResult.getResultCode() != -1) {
            return;
        }
        Intent intent = activityResult.getData();
        Uri data = intent != null ? intent.getData() : null;
        // When a single data URI is present, it is attached and the method returns without reading
        // the clip data.
        if (data != null) {
            EditFeatureAttachmentsItem editFeatureAttachmentsItem = editFeatureFragment.getViewModel().attachmentsItem;
            // If the view model has no attachments item, the file is dropped silently.
            if (editFeatureAttachmentsItem != null) {
                editFeatureAttachmentsItem.attachFile(data);
            }
            return;
        }
        if (intent != null) {
            // Multiple selected files arrive as clip data instead of a single data URI
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    // Clip items with no URI, such as plain text entries, are skipped.
                    if (uri != null) {
                        // The attachments item is read again for every URI rather than once before
                        // the loop.
                        EditFeatureAttachmentsItem editFeatureAttachmentsItem2 = editFeatureFragment.getViewModel().attachmentsItem;
                        if (editFeatureAttachmentsItem2 != null) {
                            editFeatureAttachmentsItem2.attachFile(uri);
                        }
                    }
                }
            }
        }
    }
}
