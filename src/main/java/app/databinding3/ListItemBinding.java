/*
 * Abstract data-binding holder for one list row. It keeps final, typed references to the row's ten
 * child views and one mutable viewModel slot, so code that holds the binding reaches each view
 * directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.browse2.BrowseItemBase;

public abstract class ListItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView arrowIcon;
    public final ImageView badgeIcon;
    public final TextView countText;
    public final TextView footerText;
    public final ImageView iconView;
    public final TextView statusText;
    public final ShapeableImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The constructor does not set this public, non-final field, so it stays null until code
     * outside assigns it.
     */
    public BrowseItemBase viewModel;

    /**
     * Each view arrives already resolved and is stored once. Because the fields are final, a
     * binding stays tied to one inflated row for its whole life.
     */
    public ListItemBinding(Object bindingComponent, View root, MaterialButton actionButton, ShapeableImageView thumbnail, ImageView iconView, TextView titleText, ImageView badgeIcon, TextView subtitleText, TextView countText, TextView statusText, ImageView arrowIcon, TextView footerText) {
        super(16, root, bindingComponent);
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.iconView = iconView;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.arrowIcon = arrowIcon;
        this.footerText = footerText;
    }
}
