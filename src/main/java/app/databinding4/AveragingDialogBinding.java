/*
 * Binds the averaging dialog's text field to the view model's countText LiveData in both
 * directions: executeBindings pushes the current value into the field, and TextChangeListener
 * writes user edits back. Dirty bits record what must be refreshed: 1 means countText changed, 2
 * means the view model was replaced, and 4 is set only by invalidateAll for a full first bind.
 * Each setter or change callback ORs in a bit and requests a rebind. executeBindings later takes a
 * snapshot of the flags and clears them under the lock, so a change that arrives mid-bind is kept
 * for the next pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.AveragingViewModel;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;

public final class AveragingDialogBinding extends DialogInputBinding {
   /**
    * Gives the views that have no binding expressions slots 2 to 8 in the array that mapBindings
    * fills. Slots 0 and 1 are the root layout and the text field.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public final TextChangeListener textListener = new TextChangeListener();
   /**
    * The -1 start value is replaced straight away, because the constructor's invalidateAll sets
    * the flags to exactly 4.
    */
   public long dirtyFlags = -1L;

   static {
      viewIds.put(R.id.body_content, 2);
      viewIds.put(R.id.averagingTitle, 3);
      viewIds.put(R.id.averagingMessage, 4);
      viewIds.put(R.id.minimumPointsMessage, 5);
      viewIds.put(R.id.buttons, 6);
      viewIds.put(R.id.okButton, 7);
      viewIds.put(R.id.cancelButton, 8);
   }

   public AveragingDialogBinding(DataBindingComponent component, View root) {
      // 9 is the length of the view array and must cover the highest slot in viewIds (8) plus one.
      this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIds));
   }

   private AveragingDialogBinding(DataBindingComponent component, View root, Object[] views) {
      // Slot 8 is the cancel button, slot 7 the OK button and slot 1 the text field, passed in the
      // base constructor's parameter order.
      super(component, root, (Button)views[8], (Button)views[7], (TextInputEditText)views[1]);
      ((ConstraintLayout)views[0]).setTag(null);
      this.textField.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Only fieldId 0, meaning the LiveData value itself, counts as a change. It sets bit 1 so the
    * next pass reads the new text. Any other id returns false and nothing is rebound.
    */
   private boolean onChangeViewModelText(MutableLiveData<String> text, int fieldId) {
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
      AveragingViewModel model = this.viewModel;
      // Mask 7 covers bits 1, 2 and 4, so the text is reread after a value change, a new view
      // model or a full invalidate. For example, dirty = 2 after setViewModel gives textDirty = 2.
      long textDirty = 7L & dirty;
      String text = null;
      if(textDirty != 0L) {
         LiveData textData;
         if(model != null) {
            textData = model.countText;
         } else {
            textData = null;
         }

         // Registering at local slot 0 moves observation to the current view model's LiveData, or
         // drops it when that is null. This is why onFieldChange treats localFieldId 0 as
         // countText.
         this.updateLiveDataRegistration(0, textData);
         if(textData != null) {
            text = (String)textData.getValue();
         }
      }

      if(textDirty != 0L) {
         TextViewBindingAdapter.setText(this.textField, text);
      }

      // Bit 4 comes only from invalidateAll, so focus is requested and the watcher attached once
      // per full invalidate, not after every edit.
      if((dirty & 4L) != 0L) {
         this.textField.requestFocus();
         TextViewBindingAdapter.setTextWatcher(this.textField, this.textListener);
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
         // This assigns rather than ORs, which clears bits 1 and 2. That loses nothing, because
         // bit 4 already makes executeBindings reread everything.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Variable id 4 is the view model. Any other id is left to the caller as unhandled.
      if(4 == variableId) {
         this.setViewModel((AveragingViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         return false;
      }
      return this.onChangeViewModelText((MutableLiveData<String>)object, fieldId);
   }

   @Override
   public final void setViewModel(AveragingViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Bit 2 forces the LiveData to be registered again for the new model, and
      // notifyPropertyChanged(4) tells observers of this binding about the swap.
      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   // Writes the edited text back into the view model
   final class TextChangeListener implements InverseBindingListener {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getText(AveragingDialogBinding.this.textField);
         AveragingViewModel model = AveragingDialogBinding.this.viewModel;
         if(model != null) {
            MutableLiveData<String> textData = model.countText;
            if(textData != null) {
               textData.setValue(text);
            }
         }
      }
   }
}
