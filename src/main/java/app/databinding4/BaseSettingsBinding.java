/*
 * Holds the views of a settings row for subclasses to bind: a root ConstraintLayout plus title,
 * subtitle and value text views, all handed in by a subclass constructor. It also holds a
 * FavoriteItem view model that subclasses set through setViewModel().
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.FavoriteItem;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    /**
     * Assigned from the baseValue constructor argument.
     */
    public final MaterialTextView tcpIpView;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    public FavoriteItem viewModel;

    public BaseSettingsBinding(View view, ConstraintLayout baseLayout, MaterialTextView baseTitle,
     MaterialTextView baseSubtitle, MaterialTextView baseValue, Object bindingComponent) {
       super(3, view, bindingComponent);
        this.titleView = baseTitle;

       this.rootLayout = baseLayout;

        this.subtitleView = baseSubtitle;

        this.tcpIpView = baseValue;
    }

    public abstract void setViewModel(FavoriteItem item);
}
