/*
 * Binds one action-sheet item to a row made of an image, a text label and a clickable root layout.
 * setVariable stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings takes the pending bits under the lock and writes the item's
 * icon, title and click handler into the views. One ItemClickListener is created on the first bind
 * that has an item, and later binds reuse it and only change the item it points at.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.beta.R;

import app.search2.ActionSheetItem;

public final class ItemImageBinding extends BaseItemBinding {
  /**
   * Created on the first bind with a non-null item and reused after that, so later binds only swap
   * its target item.
   */
  public ItemClickListener clickHandler;

  /**
   * Pending-work bit set, guarded by this object's lock. It starts at -1 so every bit counts as
   * pending until invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  @SuppressWarnings({"unchecked", "UnnecessaryBoxing"})
  public ItemImageBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings collects 3 views from the layout: index 0 is the root layout, 1 the image and 2
    // the label, as the private constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemImageBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2]);
    ((ImageView) mFirstView).setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    ((TextView) mThirdView).setTag(null);
    // Stores this binding on the root view under the data-binding tag, so the binding can be
    // looked up from the view later.
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full bind, so the views are filled even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int id, final int field, final Object value) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only variable id 4 is accepted. Any other id returns false, which tells the caller that this
    // layout has no such variable.
    if (4 == variableId) {
      mSecondView = (ActionSheetItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      requestRebind();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared in one locked step. A change that arrives during the bind
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionSheetItem data = (ActionSheetItem) mSecondView;
    Drawable icon = null;
    int visibility = 0;
    ItemClickListener handler;
    String label;

    // Mask 0x3 covers a new item (0x1) and a full invalidate (0x2). Either one recomputes every
    // value.
    if ((dirtyFlags & 0x3L) != 0) {
      if (data != null) {
        label = data.title;

        handler = clickHandler;
        if (handler == null) {
          handler = new ItemClickListener();
          clickHandler = handler;
        }
        // The listener's item is replaced on every bind, so a click always reaches the item bound
        // most recently.
        handler.item = data;

        icon = data.icon;
      } else {
        // With no item, the label and handler are null and the icon stays null, so the image is
        // hidden and the row has no click listener.
        label = null;
        handler = null;
      }

      boolean noIcon = icon == null;
      if((dirtyFlags&0x3L)!= 0) {
                if(noIcon) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
      // the icon is hidden when the item has none
      if (noIcon) {
        visibility = View.GONE;
      }
    } else {
      label = null;
      handler = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ((ImageView) mFirstView).setImageDrawable(icon);
      ((ImageView) mFirstView).setVisibility(visibility);
      // A null handler removes any listener attached by an earlier bind.
      rootLayout.setOnClickListener(handler);
      TextViewBindingAdapter.setText((TextView) mThirdView, label);
      // Content description mirrors the label only on API level 4 and above, where the call
      // exists.
      if(ViewDataBinding.SDK_INT >= 4) {
        ((TextView) mThirdView).setContentDescription(label);
      }
    }
  }

  public static final class ItemClickListener implements View.OnClickListener {
    public ActionSheetItem item;

    @Override
    public final void onClick(View arg0) {
      // executeBindings sets item before it attaches this listener to the root, so item is already
      // set when a click arrives.
      this.item.onClick(arg0);
    }
  }
}
