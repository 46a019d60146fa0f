/*
 * Renders one floor label and handles taps on it. executeBindings reads three things from a
 * FloorViewModel: an Integer LiveData (floorVisibility) that names a font-family string resource,
 * a Boolean LiveData (floorLabel) that picks the selected colours, and the floor's short name.
 * Dirty bits 1 and 2 track those two LiveData objects, bit 4 a new view model and bit 8 a full
 * invalidate. Masks decide which parts are recomputed. A tap on the root runs onClick, which makes
 * this floor current when the label is not already selected.
 */
package app.databinding4;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.analytics2.IndoorsEvent;
import app.floors.FloorViewModel;
import callback.ClickListener;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.beta.R;
import kotlin.jvm.internal.Intrinsics;

public final class FloorLabelBinding extends FloorLabelBindingBase implements ClickListener.ClickCallback {
   public long dirtyFlags = -1L;
   public final ConstraintLayout root;
   public final ClickListener clickHandler;

   public FloorLabelBinding(DataBindingComponent component, View rootView) {
      this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
   }

   private FloorLabelBinding(DataBindingComponent component, View rootView, Object[] views) {
      super(component, rootView, 2, (TextView)views[1]);
      ((TextView)this.textView).setTag(null);
      this.root = (ConstraintLayout)views[0];
      this.root.setTag(null);
      rootView.setTag(R.id.dataBinding, this);
      // Source id 1 is passed back to onClick as sourceId. A single click source exists, so
      // onClick ignores the id.
      this.clickHandler = new ClickListener(this, 1);
      this.invalidateAll();
   }

   private boolean onChangeViewModelFloor(LiveData floorVisibility, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeViewModelLabel(LiveData floorLabel, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void onClick(View view, int sourceId) {
      FloorViewModel model = (FloorViewModel)this.viewModel;
      // The tap only acts when floorLabel holds exactly FALSE. A null value fails areEqual, so a
      // label with no value ignores taps, just like a selected one. On a tap it sets this floor as
      // current, reloads data and records the analytics event.
      if(model != null && Intrinsics.areEqual(model.floorLabel.getValue(), Boolean.FALSE)) {
         model.currentFloor.setValue(model.floor);
         model.dataLoader.invoke();
         IndoorsEvent.ManualFloorChanged.track();
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      FloorViewModel model = (FloorViewModel)this.viewModel;
      Number fontRes;
      int backgroundColor;
      int textColor;
      String shortName;
      // 0xf is bits 1, 2, 4 and 8, so any pending change enters this block.
      if((0xfL & dirty) != 0L) {
         // 0xd is bits 1, 4 and 8. The font is reread when its LiveData changes, the model is
         // replaced, or everything is invalidated, but not for a floorLabel-only change.
         if((dirty & 0xdL) != 0L) {
            LiveData fontData;
            if(model != null) {
               fontData = model.floorVisibility;
            } else {
               fontData = null;
            }

            this.updateLiveDataRegistration(0, fontData);
            if(fontData != null) {
               fontRes = (Integer)fontData.getValue();
            } else {
               fontRes = null;
            }
         } else {
            fontRes = null;
         }

         // 0xe is bits 2, 4 and 8, the cases where the selected state must be reread.
         long labelDirty = dirty & 0xeL;
         if(labelDirty != 0L) {
            LiveData labelData;
            if(model != null) {
               labelData = model.floorLabel;
            } else {
               labelData = null;
            }

            this.updateLiveDataRegistration(1, labelData);
            // safeUnbox turns a null Boolean into false, so a missing value draws the unselected
            // colours.
            boolean selected = ViewDataBinding.safeUnbox(labelData != null ? (Boolean)labelData.getValue() : null);
            if(labelDirty != 0L) {
               if(selected) {
                  // Bits 16 to 128 only record which branch was taken. No later mask (14, 12, 13,
                  // 8) tests them.
                  dirty |= 32L;
                  dirty |= 128L;
               } else {
                  dirty |= 16L;
                  dirty |= 64L;
               }
            }

            // Highlight the label of the selected floor
            backgroundColor = ViewDataBinding.getColorFromResource((TextView)this.textView,
                  selected ? R.color.ripple_color_on_light_background_app : R.color.color_background);
            TextView label;
            int colorRes;
            if(selected) {
               label = (TextView)this.textView;
               colorRes = R.color.color_primary;
            } else {
               label = (TextView)this.textView;
               colorRes = R.color.color_on_surface;
            }
            textColor = ViewDataBinding.getColorFromResource(label, colorRes);
         } else {
            textColor = 0;
            backgroundColor = 0;
         }

         // 0xc is bits 4 and 8. floor is a plain field, not LiveData, so its short name is read
         // again only when the model is replaced or everything is invalidated.
         if((dirty & 0xcL) != 0L) {
            FloorLevel floor;
            if(model != null) {
               floor = model.floor;
            } else {
               floor = null;
            }

            if(floor != null) {
               shortName = floor.getShortName();
            } else {
               shortName = null;
            }
         } else {
            shortName = null;
         }
      } else {
         shortName = null;
         fontRes = null;
         textColor = 0;
         backgroundColor = 0;
      }

      // Mask 14 matches the bits that computed the colours above. Otherwise backgroundColor and
      // textColor are 0 and must not be applied.
      if((14L & dirty) != 0L) {
         ((TextView)this.textView).setBackground(new ColorDrawable(backgroundColor));
         ((TextView)this.textView).setTextColor(textColor);
      }

      if((12L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.textView, shortName);
      }

      if((dirty & 13L) != 0L) {
         TextView label = (TextView)this.textView;
         // The value is a string resource holding the font family name
         if(fontRes != null) {
            int fontId = fontRes.intValue();
            // The font resource id is resolved to a family name and given to Typeface.create with
            // style 0, which is normal.
            label.setTypeface(Typeface.create(label.getContext().getString(fontId), 0));
         }
      }

      // Bit 8 comes only from invalidateAll, so the click listener is attached once per full
      // invalidate.
      if((dirty & 8L) != 0L) {
         this.root.setOnClickListener(this.clickHandler);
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
         // Setting exactly 8 clears bits 1, 2 and 4. Every mask above includes 8, so the next pass
         // still refreshes everything.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Variable id 2 is the view model. Bit 4 makes the next pass register both LiveData objects
      // again for the new model.
      if(2 == variableId) {
         this.viewModel = (FloorViewModel)variable;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(2);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      boolean changed;
      // The local ids match the updateLiveDataRegistration slots: 0 is floorVisibility and 1 is
      // floorLabel.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeViewModelFloor((LiveData)object, fieldId);
         break;
      case 1:
         changed = this.onChangeViewModelLabel((LiveData)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }
}
