/*
 * Holds the current preview item and turns it into what the fragment displays. Setting
 * quickLookItem through its delegate either publishes the video Uri or decodes, scales and rotates
 * the image into a drawable. The fragment observes imageDrawableLive and videoUriLive, and
 * previewLive carries play-toggle events. Reads and writes of the item both go through
 * quickLookItemDelegate, passing properties[0] as the property reference.
 */
package audioplayer;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import app.util.AppUtils;

import com.esri.utilities.attachments.QuickLookItem;

import java.io.File;

public final class MediaPreviewViewModel extends AndroidViewModel {

    public final QuickLookItem getQuickLookItem() {
        return (QuickLookItem) quickLookItemDelegate.getValue(this, properties[0]);
    }

    static {
        // Index 0 is the only entry and describes quickLookItem. Both getQuickLookItem and the
        // fragment's write must pass properties[0].
        properties = new kotlin.reflect.KProperty[]{
                new kotlin.jvm.internal.PropertyReference1Impl(MediaPreviewViewModel.class, "quickLookItem", "getQuickLookItem()Lcom/esri/utilities/attachments/QuickLookItem;", 0)
        };
    }

    public MediaPreviewViewModel(Application application) {
        super(application);
    }

    // Loads the video uri or the scaled, rotated image whenever a new item is set
    public final kotlin.properties.ObservableProperty<QuickLookItem> quickLookItemDelegate = new kotlin.properties.ObservableProperty<QuickLookItem>(null) {
        @Override
        protected final void afterChange(kotlin.reflect.KProperty<?> propertyReference, QuickLookItem obj, QuickLookItem obj2) {
            QuickLookItem item = (QuickLookItem) obj2;
            // A load happens only for a non-null item that differs from the current one by this
            // check, so setting the same item twice does no work.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((QuickLookItem) obj, item) && item != null) {
                AttachmentType type = item.getType();
                AttachmentType video = AttachmentType.Video;
                MediaPreviewViewModel mediaPreviewViewModel = MediaPreviewViewModel.this;
                if (type == video) {
                    // For video the file path is only parsed into a Uri. Nothing is opened until
                    // the VideoView loads it.
                    mediaPreviewViewModel.videoUriData.setValue(Uri.parse(item.getFilePath()));
                    return;
                }
                String filePath = item.getFilePath();
                Resources resources = mediaPreviewViewModel.getApplication().getResources();
                try {
                    int originalOrientation = AppUtils.getExifRotation(filePath);
                    File durFile = new File(filePath);
                    // If the file is missing, no drawable is published. Any exception from reading
                    // EXIF, decoding or rotating is logged and clears the drawable.
                    if (durFile.exists()) {
                        // The bitmap is decoded with 1126 and 1500 as the target size, then
                        // rotated by the EXIF rotation read earlier, so the drawable is upright.
                        mediaPreviewViewModel.imageDrawableData.setValue(new BitmapDrawable(resources, AppUtils.rotateBitmap(AppUtils.decodeScaledBitmap(durFile.getAbsolutePath(), 1126, 1500), originalOrientation)));
                    }
                } catch (Exception exc) {
                    Log.e("MediaPreviewViewModel", "Could not load preview image", exc);
                    mediaPreviewViewModel.imageDrawableData.setValue(null);
                }
            }
        }
    };
    public final MutableLiveData<Drawable> imageDrawableData = new MutableLiveData<>();
    /**
     * These aliases are the same LiveData objects, exposed raw-typed for the fragment and the
     * binding.
     */
    public final MutableLiveData imageDrawableLive = imageDrawableData;
    public final MutableLiveData<Uri> videoUriData = new MutableLiveData<>();
    public final MutableLiveData videoUriLive = videoUriData;
    /**
     * The fragment observes the events posted here to toggle play and pause.
     */
    public final MutableLiveData<Event<kotlin.Unit>> previewData = new MutableLiveData<>();
    public final MutableLiveData previewLive = previewData;
    /** The same LiveData objects under the names the video player binding reads. */
    public final MutableLiveData<Event<kotlin.Unit>> playEvent = previewData;
    public final MutableLiveData<Drawable> preview = imageDrawableData;
    public final MutableLiveData<Uri> uri = videoUriData;
    public static final kotlin.reflect.KProperty<Object>[] properties;
}
