/*
 * Abstract data-binding holder for the map details screen. It keeps final references to fourteen
 * views, from the toolbar and thumbnail to the description WebView. It also declares
 * setContentProvider, through which callers push a DetailsContentProvider whose values
 * MapDetailsContentBinding writes into those views during its binding pass.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.browse.DetailsContentProvider;

public abstract class MapDetailsBinding extends ViewDataBinding {
    /**
     * Assigned 0 once, in the static block at class load, and final after that.
     */
    public static final int DEFAULT_VALUE;
    public final MaterialTextView summaryText;
    public final MaterialTextView descriptionText;
    public final ConstraintLayout mapModeGroup;
    public final View descriptionSeparator;
    public final MaterialToolbar toolbar;
    public final ConstraintLayout createdGroup;
    public final MaterialTextView createdText;
    public final View separatorView;
    public final MaterialTextView ownerText;
    public final LinearLayout detailsLayout;
    public final ShapeableImageView thumbnailImage;
    public final MaterialTextView modifiedText;
    public final View toolbarSeparator;
    public final WebView descriptionWebView;
    /**
     * Holds the last provider handed over. The constructor does not write it, so it is null until
     * the first setContentProvider call stores one.
     */
    public DetailsContentProvider contentProvider;

    /**
     * Views are assigned by parameter position, and that order differs from the field
     * declarations. A caller must keep to this parameter order, or views land in the wrong fields
     * with no error, except where the types disagree.
     */
    public MapDetailsBinding(Object bindingComponent, View root, MaterialTextView summaryText, MaterialTextView descriptionText, ConstraintLayout mapModeGroup, View descriptionSeparator, MaterialToolbar toolbar, ConstraintLayout createdGroup, MaterialTextView createdText, View separatorView, MaterialTextView ownerText, LinearLayout detailsLayout, ShapeableImageView thumbnailImage, MaterialTextView modifiedText, View toolbarSeparator, WebView descriptionWebView) {
        super(1, root, bindingComponent);
        this.summaryText = summaryText;
        this.descriptionText = descriptionText;
        this.mapModeGroup = mapModeGroup;
        this.descriptionSeparator = descriptionSeparator;
        this.toolbar = toolbar;
        this.createdGroup = createdGroup;
        this.createdText = createdText;
        this.separatorView = separatorView;
        this.ownerText = ownerText;
        this.detailsLayout = detailsLayout;
        this.thumbnailImage = thumbnailImage;
        this.modifiedText = modifiedText;
        this.toolbarSeparator = toolbarSeparator;
        this.descriptionWebView = descriptionWebView;
    }

    /**
     * In MapDetailsContentBinding this stores the provider, raises a dirty bit and requests a
     * rebind. The views themselves change later, in executeBindings.
     */
    public abstract void setContentProvider(DetailsContentProvider detailsContentProvider);

    static {
        DEFAULT_VALUE = 0;
    }
}
