/*
 * An androidx Observer that recomputes its target MediatorLiveData whenever a source changes, with
 * classId choosing the computation and first and second holding its inputs. Case 0 turns the
 * item's action icon into a Drawable, or null when there is none. Case 3 passes the target, list
 * item and popup field to ReadOnlyListItem.applyDisplayText. Any other classId leaves the target
 * untouched.
 */
package app.browse2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.filter.LayerFilterValuePickerViewModel;


import velmeza.AttributePopupField;
import velmeza.ReadOnlyListItem;

import kotlin.jvm.internal.Ref;

// Shared observer whose behaviour is selected by classId; first and second hold the captured values.
public final class ItemUpdateObserver implements Observer {
   public final int classId;
   public final MediatorLiveData target;
   public final Object first;
   public final Object second;

   /**
    * Argument order is target, first, second, classId; for case 0 first must be a
    * MapAreaBrowseItem and second a Context, otherwise the casts throw ClassCastException.
    */
   public ItemUpdateObserver(MediatorLiveData target, Object first, Object second, int classId) {
      this.classId = classId;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   public ItemUpdateObserver(Ref.ObjectRef filterJob, LayerFilterValuePickerViewModel viewModel, MediatorLiveData target) {
      // Neither case handles 5, so onChanged makes no change to the target for observers built
      // here.
      this.classId = 5;
      this.first = filterJob;
      this.second = viewModel;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.classId) {
         case 0: {
            MapAreaBrowseItem item = (MapAreaBrowseItem)this.first;
            Context context = (Context)this.second;
            Integer actionIcon = item.getActionIcon();
            // A null action icon, for example while syncing, sets the target to null and so
            // removes the icon.
            Drawable drawable = null;
            if (actionIcon != null) {
               int iconRes = actionIcon;
               Resources resources = context.getResources();
               drawable = ResourcesCompat.getDrawable(resources, iconRes, null);
            }

            this.target.setValue(drawable);
            return;
         }
         case 3: {
            ReadOnlyListItem listItem = (ReadOnlyListItem)this.first;
            AttributePopupField attributePopupField = (AttributePopupField)this.second;
            // The target is handed over, so applyDisplayText sets the value itself rather than
            // returning one.
            ReadOnlyListItem.applyDisplayText(this.target, listItem, attributePopupField);
            return;
         }
      }
   }
}
