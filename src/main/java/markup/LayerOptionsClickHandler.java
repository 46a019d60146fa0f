/*
 * Click handler that opens the options popup menu for one markup layer, anchored to the clicked
 * view. It always offers Rename, and offers Delete only when the repository holds more than one
 * layer, so the last layer cannot be deleted from this menu. Each menu item carries a supplier
 * that posts its prompt, and the menu is posted as an event on the view model's mutableOpenLayer.
 */
package markup;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.browse.PopupMenuDefinition;
import app.dialog.host.EventKt;
import com.esri.fieldmaps.beta.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayerOptionsClickHandler extends Lambda implements Function1 {
    public final MarkupLayersViewModel owner;
    public final MarkupLayerItem item;

    public LayerOptionsClickHandler(MarkupLayersViewModel owner, MarkupLayerItem markupLayerItem) {
        super(1);
        this.owner = owner;
        this.item = markupLayerItem;
    }

    @Override
    public final Object invoke(Object v) {
        // The argument is cast to View; a non-View argument throws ClassCastException and a null
        // one fails the check.
        Intrinsics.checkNotNullParameter((View) v, "it");
        Resources resources = this.owner.getApplication().getResources();

        // Two fixed slots: rename at index 0 and delete at index 1, which stays null when delete
        // is not offered.
        PopupMenuDefinition.Item2[] items=new PopupMenuDefinition.Item2[2];

        String nameRename=resources.getString(R.string.rename_markup_layer_title);
        Intrinsics.checkNotNullExpressionValue(nameRename, "resources.getString(R.st…ename_markup_layer_title)");
        PopupMenuDefinition.Item2 renameItem=new PopupMenuDefinition.Item2(nameRename, new RenamePromptSupplier(resources,this.item,this.owner));

        items[0]=(renameItem);


        PopupMenuDefinition.Item2 deleteItem=null;
        // With layers [A] the size is 1 and delete is left out; with [A, B] it is offered.
        if (((List) this.owner.repository.layers.getValue()).size() > 1) {

            String nameDelete=resources.getString(R.string.delete_markup_layer_title);
            Intrinsics.checkNotNullExpressionValue(nameDelete, "resources.getString(R.st…elete_markup_layer_title)");

            deleteItem=new PopupMenuDefinition.Item2(nameDelete, new DeletePromptSupplier(resources,this.item,this.owner));

        }
        items[1]=(deleteItem);


        // filterNotNull drops an empty delete slot, so the menu gets one or two items, rename
        // first.
        List list = kotlin.collections.ArraysKt.filterNotNull(items);
        PopupMenuDefinition popupMenu = new PopupMenuDefinition((View) v, list);
        EventKt.postEvent(this.owner.mutableOpenLayer, popupMenu);
        return Unit.INSTANCE;
    }
}
