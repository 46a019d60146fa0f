/*
 * Builds and posts the confirm-delete dialog for one markup layer. It reads the title, a message
 * formatted with the layer's name, and the positive button label from resources, packs them into
 * AlertDialogData with a DeleteLayerCallback, and posts it as an event on the view model's
 * mutableMessage for the host to show.
 */
package markup;

import android.content.res.Resources;

import app.dialog.AlertDialogData;
import app.dialog.host.EventKt;
import com.esri.fieldmaps.beta.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletePromptSupplier extends Lambda<Unit> implements Function0<Unit> {
    public final Resources resources;
    public final MarkupLayerItem item;
    public final MarkupLayersViewModel owner;

    public DeletePromptSupplier(Resources resources, MarkupLayerItem markupLayerItem, MarkupLayersViewModel owner) {
        super(0);
        this.resources = resources;
        this.item = markupLayerItem;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        Resources resources = this.resources;

        String title = resources.getString(R.string.delete_markup_layer_prompt_title);
        Object[] objArr = new Object[1];

        MarkupLayerItem markupLayerItem = this.item;
        String layerName = markupLayerItem.markupLayer.name;
        // A null layer name becomes an empty string, so the format argument is never null and an
        // unnamed layer gets the message with an empty name.
        if (layerName == null) {
            layerName = "";
        }
        objArr[0] = layerName;
        String message = resources.getString(R.string.delete_markup_layer_prompt_message, objArr);
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…rkupLayer.name.orEmpty())");
        // The button pressed is passed to DeleteLayerCallback, which deletes only on the positive
        // button.
        AlertDialogData alertDialogData =
                new AlertDialogData(
                        title,
                        message,
                        resources.getString(R.string.delete_markup_layer_prompt_positive_button),
                        null,
                        false,
                        false,
                        new DeleteLayerCallback(this.owner, markupLayerItem),
                        112);
        // Posted as an event on mutableMessage; the dialog appears only where that LiveData is
        // observed.
        EventKt.postEvent(this.owner.mutableMessage, alertDialogData);
        return Unit.INSTANCE;
    }
}
