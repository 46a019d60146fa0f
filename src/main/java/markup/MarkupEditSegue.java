package markup;

import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;
import details.state.BaseDetailsViewModel;

/**
 * A viewModel that is used as a message store for passing markup data between fragments.
 */
public final class MarkupEditSegue extends BaseDetailsViewModel {
    public MarkupLayer layer;
    public MarkupElement element;
    public boolean isEditing;

    @Override
    public final void clearState() {
        this.state = null;
        this.layer = null;
        this.element = null;
        this.isEditing = false;
    }
}
