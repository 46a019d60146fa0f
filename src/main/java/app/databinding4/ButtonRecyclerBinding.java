/*
 * Abstract base binding for a layout with an action button, a recycler list, content and empty
 * containers and a footer view. Subclasses supply setViewModel, and inflate builds the concrete
 * binding registered for the favorites layout.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.favorites.FavoritesViewModel;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final View footerView;

    @androidx.annotation.Nullable
    public FavoritesViewModel viewModel;
    public ButtonRecyclerBinding(Object bindingComponent,
                                    View root,
                                    MaterialButton actionButton,
                                    RecyclerView RecyclerView,
                                    ConstraintLayout contentLayout,
                                    ConstraintLayout emptyLayout,
                                    View footerView) {
        // The views arrive already looked up and are kept in final public fields, so callers use
        // them directly after construction.
        super(1, root,bindingComponent);
        this.actionButton = actionButton;
        this.recyclerView = RecyclerView;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.footerView = footerView;
    }

    public static final int layoutIndex = 0;

    /** Inflates favorites_fragment.xml and binds it. */
    public static ButtonRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout under parent, attaching it only when attachToParent
        // is true, and returns the binding registered for that layout with no binding component.
        // The cast holds only if that binding extends this class.
        return (ButtonRecyclerBinding) ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.beta.R.layout.favorites_fragment, parent, attachToParent, null);
    }

    public abstract void setViewModel(
            @androidx.annotation.Nullable
            FavoritesViewModel ViewModel
    );

}
