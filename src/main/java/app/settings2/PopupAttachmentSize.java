/*
 * Lists the sizes a popup attachment image can be scaled to, each with a stored string id, a
 * target size and a localized title. Actual has no target size. The nested converter maps a stored
 * id back to a constant.
 */
package app.settings2;

import android.content.res.Resources;
import android.util.Size;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public enum PopupAttachmentSize implements ConvertibleItem<PopupAttachmentSize> {
    Actual("popup_attachment_id_actual"),
    Small("popup_attachment_id_small"),
    Medium("popup_attachment_id_medium"),
    Large("popup_attachment_id_large"),
    ExtraLarge("popup_attachment_id_extra_large");
    
    /**
     * Shared converter returned by each constant's getConverter.
     */
    public static final PopupAttachmentSizeConverter Companion = new PopupAttachmentSizeConverter();
    private final String id;

    public static final class PopupAttachmentSizeConverter implements Converter {
        @Override
        public final Object convert(String id) {
            // An unknown or null id returns null rather than a default size.
            for (PopupAttachmentSize popupAttachmentSize : PopupAttachmentSize.values()) {
                if (Intrinsics.areEqual(id, popupAttachmentSize.getId())) {
                    return popupAttachmentSize;
                }
            }
            return null;
        }
    }

    private PopupAttachmentSize(String id) {
        this.id = id;
    }

    @Override
    public Converter<PopupAttachmentSize> getConverter() {
        return Companion;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final Size getScaledSize() {
        // Switches on ordinal, so the cases must follow the declaration order; Small, Medium and
        // Large each double the one before (240x320, 480x640, 960x1280), as width by height.
        switch (ordinal()) {
            case 0:
                // Actual returns null, so callers must handle a size-less option.
                return null;
            case 1:
                return new Size(240, 320);
            case 2:
                return new Size(480, 640);
            case 3:
                return new Size(960, 1280);
            case 4:
                return new Size(1126, 1500);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The titles reuse the profile photo upload size strings.
     */
    public final String getTitle(Resources resources) {
        String string;
        Intrinsics.checkNotNullParameter(resources, "resources");
        switch (ordinal()) {
            case 0:
                string = resources.getString(R.string.profile_photo_upload_size_actual);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026photo_upload_size_actual)");
                break;
            case 1:
                string = resources.getString(R.string.profile_photo_upload_size_small);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026_photo_upload_size_small)");
                break;
            case 2:
                string = resources.getString(R.string.profile_photo_upload_size_medium);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026photo_upload_size_medium)");
                break;
            case 3:
                string = resources.getString(R.string.profile_photo_upload_size_large);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026_photo_upload_size_large)");
                break;
            case 4:
                string = resources.getString(R.string.profile_photo_upload_size_extra_large);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026_upload_size_extra_large)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
