/*
 * Declares an abstract binding for a list layout. It holds final references to twelve views, among
 * them a RecyclerView, an empty-state view and text, a header and a footer, plus an item variable
 * of type FavoriteDetailsViewModel. A concrete subclass implements setItem() and the binding work.
 * This class only stores the views passed to its constructor.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoriteDetailsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The bound variable, written through setItem(). It stays null until then.
     */
    public FavoriteDetailsViewModel item;
    public final RecyclerView itemList;
    public final View emptyView;
    public final ConstraintLayout container;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final ConstraintLayout footer;
    public final MaterialTextView subtitleText;
    public final MaterialTextView countText;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout headerLayout;
    public final View separator;
    public final MaterialTextView emptyText;
    public abstract void setItem(FavoriteDetailsViewModel item);

    public ItemListBinding(Object obj, View view, RecyclerView itemList, final View emptyView, final ConstraintLayout container, final MaterialTextView titleText,
                  final MaterialButton actionButton, final ConstraintLayout footer, final MaterialTextView subtitleText,
                  final MaterialTextView countText, final MaterialButton secondaryButton, final ConstraintLayout headerLayout, final View separator,
                  final MaterialTextView emptyText) {
        // The views arrive already located in the layout, so the constructor only assigns them.
        // Callers must pass them in exactly this parameter order, because each one lands in the
        // field of the same position.
        super(5, view, obj);
        this.itemList = itemList;
        this.emptyView = emptyView;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.separator = separator;
        this.emptyText = emptyText;
    }
}
