/*
 * Takes the index of a selected media item and posts the element's current media list, together
 * with that index, as PopupMediaArgs to the view model's attachmentResult event.
 */
package app.popup.coroutines;

import app.dialog.host.EventKt;
import app.detail.PopupElementBase;
import app.detail.PopupElementItem;
import app.detail.PopupMediaArgs;
import app.detail.MediaPopupItem;

import com.esri.arcgisruntime.mapping.popup.PopupElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the media items of the popup element together with the selected
 * index to the view model's attachment result.
 *
 */
public final class ExpressionSelectionHandler extends Lambda implements Function1 {

    public final PopupElementItem<PopupElement> elements;
    public final PopupDetailsViewModel viewModel;

    public ExpressionSelectionHandler(PopupElementItem<? extends PopupElement> popupElementItem, PopupDetailsViewModel popupDetailsViewModel) {
        super(1);
        this.elements = (PopupElementItem<PopupElement>) popupElementItem;
        this.viewModel = popupDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; it is narrowed with intValue, and the index is not
        // checked against the list size.
        int selectedIndex = ((Number) obj).intValue();
        List<MediaPopupItem> mediaPopupItems = ((PopupElementBase) (Object) this.elements).items.getValue();
        // If the element's item list has no value yet, nothing is posted.
        if (mediaPopupItems != null) {
            EventKt.postEvent(this.viewModel.attachmentResult, new PopupMediaArgs(mediaPopupItems, selectedIndex));
        }
        return Unit.INSTANCE;
    }
}
