/*
 * Holds the views of an info row (icon, label, divider and an optional value) for bindings that
 * extend it. Each of the four constructors takes a different set and order of view types and
 * passes its own count of observed local fields to ViewDataBinding. The fields are public and are
 * assigned once in the constructors.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class InfoItemBinding extends ViewDataBinding {

    public InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View iconView, MaterialTextView labelView, View valueView, View dividerView) {
        // The local field count comes from the caller here, while the other constructors use fixed
        // counts of 5, 2 and 4.
        super(_localFieldCount, _root, _bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dividerView = dividerView;
    }

    public InfoItemBinding(Object _bindingComponent, View _root, TextView iconView, TextView labelView, ImageView dividerView, TextView valueView) {
        // iconView is declared as View, so the TextView passed here is stored without its narrower
        // type.
        super(5, _root, _bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
        this.dividerView = dividerView;
        this.valueView = valueView;
    }

    public InfoItemBinding(Object _bindingComponent, View _root, ImageView dividerView, View valueView, TextView iconView, TextView labelView) {
        super(2, _root, _bindingComponent);
        this.dividerView = dividerView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * valueView is not assigned by this constructor and stays null.
     */
    public InfoItemBinding(Object _bindingComponent, View _root, ImageView dividerView, MaterialTextView iconView, MaterialTextView labelView) {
        super(4, _root, _bindingComponent);
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @NonNull
    public final View iconView;
    @NonNull
    public final TextView labelView;
    /**
     * Nothing in this class assigns pendingData, so it stays null unless a subclass or caller sets
     * it.
     */
    @Nullable
    public Object pendingData;
    @NonNull
    public final View dividerView;
    /**
     * Typed as Object and not final, so one constructor can store a View or a TextView here and
     * another can leave it null; callers must cast and check for null.
     */
    @Nullable
    public Object valueView;
}
