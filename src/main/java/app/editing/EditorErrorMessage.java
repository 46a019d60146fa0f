/*
 * Error entries that can stand in a template section in place of its templates, each carrying the
 * string resource of its message; each of the two subclasses fixes which resource it uses.
 */
package app.editing;

import com.esri.fieldmaps.beta.R;

public abstract class EditorErrorMessage {



    /**
     * Android string resource id of the message shown for this error.
     */
    public final int messageResId;

    public EditorErrorMessage(int i) {
        this.messageResId = i;
    }

    public static final class SubtypeGroupLayerError extends EditorErrorMessage {
        public SubtypeGroupLayerError() {
            super(R.string.subtype_group_layer_error_message);
        }
    }

    public static final class UnsupportedFormError extends EditorErrorMessage {
        public UnsupportedFormError() {
            super(R.string.unsupported_form_data_error_message);
        }
    }
}
