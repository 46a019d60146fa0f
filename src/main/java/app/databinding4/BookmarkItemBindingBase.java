/*
 * Holds the views of one bookmark row and the bookmark it shows. The class is abstract, so a
 * concrete subclass supplies setVariable and executeBindings.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bookmark row binding: flag icon, bookmark image and name views, and the BookmarkItem shown.
 */
public abstract class BookmarkItemBindingBase extends ViewDataBinding {
    public final android.view.View flagIcon;
    public final androidx.appcompat.widget.AppCompatImageView bookmarkImage;
    public final com.google.android.material.textview.MaterialTextView nameTextView;
    /**
     * Null means no bookmark is bound to the row.
     */
    @Nullable
    public app.bookmarks.BookmarkItem bookmark;

    public BookmarkItemBindingBase(Object bindingComponent, View root, android.view.View flagIcon, androidx.appcompat.widget.AppCompatImageView bookmarkImage, com.google.android.material.textview.MaterialTextView nameTextView) {
        // Declares zero observable slots, so this base registers no LiveData for the row.
        super(0, root, bindingComponent);
        this.flagIcon = flagIcon;
        this.bookmarkImage = bookmarkImage;
        this.nameTextView = nameTextView;
    }
}
