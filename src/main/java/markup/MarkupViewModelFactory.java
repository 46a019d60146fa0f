/*
 * Holds one of two segue view models and a mode flag set by whichever constructor ran, and create
 * switches on that flag to build the target view model. Both branches check their required fields
 * with IllegalArgumentException, construct the view model, then reset the segue's fields. As a
 * result, one filled segue supports one successful create. The requested class argument is
 * ignored.
 */
package markup;

import android.app.Application;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;
import app.popup.coroutines.PopupGalleryViewModel;
import app.popup.coroutines.PopupSelectionViewModel;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the popup gallery view model from the popup selection (selected index and items),
 * or the markup element edit view model from the markup edit segue (layer, element and editing flag).
 * The segue is cleared once the view model has been created.
 */
public final class MarkupViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Typed as ViewModel because it holds either kind of segue; create casts it according to mode.
     */
    public final ViewModel segue;
    public final Application application;
    /**
     * 0 for a MarkupEditSegue and 1 for a PopupSelectionViewModel. create treats any value other
     * than 0 as the popup case.
     */
    public final int mode;

    public MarkupViewModelFactory(Application application, PopupSelectionViewModel popupSelectionViewModel) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(popupSelectionViewModel, "segue");
        this.application = application;
        this.segue = popupSelectionViewModel;
    }

    public MarkupViewModelFactory(Application application, MarkupEditSegue markupEditSegue) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(markupEditSegue, "segue");
        this.application = application;
        this.segue = markupEditSegue;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.mode) {
            case 0:
                MarkupEditSegue markupEditSegue = (MarkupEditSegue) this.segue;
                MarkupLayer markupLayer = (MarkupLayer) markupEditSegue.layer;
                // The layer is checked first, so a segue missing both layer and element reports
                // the layer.
                if (markupLayer == null) {
                    throw new IllegalArgumentException("No markup layer".toString());
                }
                MarkupElement markupElement = (MarkupElement) markupEditSegue.element;
                if (markupElement == null) {
                    throw new IllegalArgumentException("No markup element".toString());
                }
                // isEditing is read before clearState below resets it to false. Swapping these two
                // steps would always pass false.
                MarkupElementEditViewModel markupElementEditViewModel = new MarkupElementEditViewModel(this.application, markupEditSegue.getState(), markupLayer, markupElement, ((MarkupEditSegue) this.segue).isEditing);
                // Example: after one create, layer is null, so a second create on the same segue
                // throws "No markup layer".
                markupEditSegue.clearState();
                return markupElementEditViewModel;
            default:
                PopupSelectionViewModel popupSelectionViewModel = (PopupSelectionViewModel) this.segue;
                // An index of zero is valid; only null is rejected.
                Number number = (Number) popupSelectionViewModel.selectedIndex;
                if (number == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                int index = number.intValue();
                List list = (List) popupSelectionViewModel.items;
                if (list == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                PopupGalleryViewModel popupGalleryViewModel = new PopupGalleryViewModel(this.application, index, list);
                // Items become the empty list rather than null, but a second create still fails
                // because selectedIndex is now null.
                popupSelectionViewModel.selectedIndex = null;
                popupSelectionViewModel.items = EmptyList.INSTANCE;
                return popupGalleryViewModel;
        }
    }
}
