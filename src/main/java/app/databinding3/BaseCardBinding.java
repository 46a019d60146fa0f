package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of an expandable form group card (header, title, icon, group name, message, expand icon, item list); ExpandableCardBinding binds them to its group item.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    public final android.widget.TextView groupNameView;
    public final android.widget.ImageView expandIcon;
    public final View itemsView;
    public final View headerView;
    public final android.widget.TextView messageView;
    public final View titleView;
    public final View iconView;

    /** The group item the card shows (set through setVariable). */
    public Object mViewModel;

    public BaseCardBinding(DataBindingComponent bindingComponent, View root, android.widget.TextView groupNameView, android.widget.ImageView expandIcon, View itemsView, View headerView, android.widget.TextView messageView, View titleView, View iconView) {
        super(5, root, bindingComponent);
        this.groupNameView = groupNameView;
        this.expandIcon = expandIcon;
        this.itemsView = itemsView;
        this.headerView = headerView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
