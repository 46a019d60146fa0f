/*
 * Binds one settings switch row to a SettingSwitchItem, stored in the mLifecycleOwner field. The
 * item supplies a title string-resource id, an optional subtitle and an isChecked LiveData.
 * executeBindings shows the switch state, title and subtitle, and hides the subtitle when it is
 * null. CheckedChangeListener writes toggles back into isChecked. Dirty bits 1, 2 and 4 mean
 * isChecked changed, item replaced and full invalidate.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.SettingSwitchItem;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.textview.MaterialTextView;

public final class SwitchItemBinding extends ControlBindingBase {
   public final CheckedChangeListener checkedListener = new CheckedChangeListener();
   public long dirtyFlags = -1L;

   public SwitchItemBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private SwitchItemBinding(DataBindingComponent component, View root, Object[] views) {
      // Slot 3 is the switch, slot 2 the subtitle view and slot 1 the title view. The 1 reserves
      // one observable local field, used for isChecked.
      super(component, root, 1, (SwitchCompat)views[3], (MaterialTextView)views[2], (MaterialTextView)views[1]);
      ((ConstraintLayout)views[0]).setTag(null);
      ((SwitchCompat)this.mFirstView).setTag(null);
      ((MaterialTextView)this.mSecondView).setTag(null);
      ((MaterialTextView)this.mThirdView).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   private boolean onChangeViewModelIsChecked(MutableLiveData<Boolean> isChecked, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // setVariable stores the SettingSwitchItem in this field, so that is where it is read back
      // from.
      SettingSwitchItem item = (SettingSwitchItem)this.mLifecycleOwner;
      boolean checked = false;
      int title;
      String subtitle;
      int subtitleVisibility;
      if((7L & dirty) != 0L) {
         // 6 is bits 2 and 4. Title and subtitle are plain fields, so they are reread only for a
         // new item or a full invalidate.
         long itemDirty = dirty & 6L;
         if(itemDirty != 0L) {
            if(item != null) {
               title = item.title;
               subtitle = item.subtitle;
            } else {
               subtitle = null;
               title = 0;
            }

            int subtitleMissing;
            if(subtitle == null) {
               subtitleMissing = 1;
            } else {
               subtitleMissing = 0;
            }

            if(itemDirty != 0L) {
               // Bits 16 and 8 only record the branch taken. The masks below test only bits 1, 2
               // and 4.
               dirty |= subtitleMissing != 0 ? 16L : 8L;
            }

            // Hide the subtitle when there is none
            subtitleVisibility = subtitleMissing != 0 ? View.GONE : View.VISIBLE;
         } else {
            subtitle = null;
            subtitleVisibility = 0;
            title = 0;
         }

         LiveData isChecked;
         if(item != null) {
            isChecked = item.isChecked;
         } else {
            isChecked = null;
         }

         // Registering on every pass through this block keeps observation on the current item's
         // isChecked, and drops it when the item is null.
         this.updateLiveDataRegistration(0, isChecked);
         // A null value unboxes to false, so the switch shows as off.
         checked = ViewDataBinding.safeUnbox(isChecked != null ? (Boolean)isChecked.getValue() : null);
      } else {
         subtitle = null;
         subtitleVisibility = 0;
         title = 0;
      }

      if((7L & dirty) != 0L) {
         CompoundButtonBindingAdapter.setChecked((SwitchCompat)this.mFirstView, checked);
      }

      if((4L & dirty) != 0L) {
         // Bit 4 comes only from invalidateAll, so the listener is attached once. No plain change
         // callback is given, only the inverse listener that updates isChecked.
         CompoundButtonBindingAdapter.setListeners((SwitchCompat)this.mFirstView, null, this.checkedListener);
      }

      if((6L & dirty) != 0L) {
         TextViewBindingAdapter.setText((MaterialTextView)this.mSecondView, subtitle);
         ((MaterialTextView)this.mSecondView).setVisibility(subtitleVisibility);
         ((MaterialTextView)this.mThirdView).setText(title);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         return false;
      }
      return this.onChangeViewModelIsChecked((MutableLiveData<Boolean>)object, fieldId);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Variable id 2 is the item. Bit 2 makes the next pass reread the title and subtitle and
      // register the new isChecked.
      if(2 == variableId) {
         this.mLifecycleOwner = (SettingSwitchItem)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(2);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   // Writes the switch state back into the view model
   final class CheckedChangeListener implements InverseBindingListener {
      @Override
      public final void onChange() {
         // The state is read from the switch itself, so the LiveData receives the value the user
         // just set. Setting it then triggers bit 1 and a rebind that echoes the same state.
         boolean checked = ((SwitchCompat)SwitchItemBinding.this.mFirstView).isChecked();
         SettingSwitchItem item = (SettingSwitchItem)SwitchItemBinding.this.mLifecycleOwner;
         if(item != null) {
            MutableLiveData<Boolean> isChecked = item.isChecked;
            if(isChecked != null) {
               isChecked.setValue(checked);
            }
         }
      }
   }
}
