/*
 * Builds and posts the rename dialog for one markup layer. It reads the title and hint strings,
 * prefills the entry with the layer's current name, attaches a RenameLayerCallback that applies
 * the entered text, and posts the DialogRequest as an event on the view model's mutableDialog.
 */
package markup;

import android.content.res.Resources;

import app.dialog.DialogRequest;
import app.dialog.host.EventKt;
import com.esri.fieldmaps.beta.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenamePromptSupplier extends Lambda<Unit> implements Function0<Unit> {
    public final Resources resources;
    public final MarkupLayerItem item;
    public final MarkupLayersViewModel owner;

    public RenamePromptSupplier(Resources resources, MarkupLayerItem markupLayerItem, MarkupLayersViewModel owner) {
        super(0);
        this.resources = resources;
        this.item = markupLayerItem;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        Resources resources = this.resources;

        String title = resources.getString(R.string.rename_markup_layer_prompt_title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…arkup_layer_prompt_title)");

        MarkupLayerItem markupLayerItem = this.item;
        String layerName = markupLayerItem.markupLayer.name;
        // A null name prefills an empty entry, so the dialog never gets null as its text.
        if (layerName == null) {
            layerName = "";
        }

        String hint = resources.getString(R.string.rename_markup_layer_prompt_hint);
        Intrinsics.checkNotNullExpressionValue(hint, "resources.getString(R.st…markup_layer_prompt_hint)");
        // The callback holds the same item and view model, so the rename applies to the layer this
        // prompt was opened for.
        DialogRequest dialogRequest =
                new DialogRequest(title, "", null,
                        layerName, hint, null,
                        false, null, null,
                        null, null, new RenameLayerCallback(this.owner, markupLayerItem),
                        2016);

        EventKt.postEvent(this.owner.mutableDialog, dialogRequest);
        return Unit.INSTANCE;
    }
}
