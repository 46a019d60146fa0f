/*
 * Handles a details event for one attachment. Only an Open event has any effect: it launches a
 * coroutine in the view model scope on the view model's own dispatcher and passes it the event,
 * the field name, the view model, the attachment item and the quick look callback. Every other
 * event type is ignored, and the handler always returns Unit.
 */
package app.editing;

import app.attachments.AttachmentItem;
import app.dialog.DetailsEvent;
import app.quicklook.QuickLookLauncher;
import app.util.AppUtils;

import com.esri.utilities.attachments.QuickLookItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("Convert2Lambda")
public final class TypeSelectionHandler extends Lambda
    implements Function1 {

    public final EditFeatureViewModel viewModel;
    public final String fieldName;
    public final AttachmentItem item;
    /**
     * A QuickLookLauncher is stored here as a plain Function1 from QuickLookItem to Unit.
     */
    public final Function1<QuickLookItem, Unit> onSelect;

    public TypeSelectionHandler(
        EditFeatureViewModel viewModel,
        String fieldName,
        AttachmentItem item,
        QuickLookLauncher onSelect
    ) {
        super(1);
        this.viewModel = viewModel;
        this.fieldName = fieldName;
        this.item = item;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object p1) {
        DetailsEvent type = (DetailsEvent) p1;
        Intrinsics.checkNotNullParameter(type, "type");
        // instanceof also matches any subclass of DetailsEvent.Open.
        if (type instanceof DetailsEvent.Open) {
            String fieldName = this.fieldName;
            EditFeatureViewModel viewModel = this.viewModel;
            AttachmentItem item = this.item;
            Function1<QuickLookItem, Unit> onSelect =
                this.onSelect;
            // viewModel.dispatcher replaces the scope's default dispatcher for this coroutine.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new RenameAttachmentContinuation(
                    type, fieldName, viewModel, item, onSelect, null
                ));
        }
        return Unit.INSTANCE;
    }
}
