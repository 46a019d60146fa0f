/*
 * Observer that, depending on kind, sets a new value on a MediatorLiveData from an owner object
 * held in context. Kind 4 sets a field's placeholder text, kind 5 hands off to
 * SwitchListItemViewModel.resolveTitle, and kind 6 publishes a datum transformation item's status
 * text. Any other kind does nothing, since the switch has no default. In every handled case the
 * emitted value is not read and serves only as a signal to recompute.
 */
package app.browse2;

import android.text.SpannableString;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;


import velmeza.AttributePopupField;
import velmeza.SwitchListItemViewModel;

import app.locationprofile.DatumTransformationItem;


/**
 * Observer whose {@code kind} selects which owner and live value it updates.
 */
public final class ListenerAction implements Observer {
    public final int kind;
    public final Object target;
    public final Object context;

    /**
     * This form takes the owner before the target, the reverse of the other constructor, so obj
     * becomes context and obj2 becomes target.
     */
    public ListenerAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.target = obj2;
    }

    public ListenerAction(MediatorLiveData target, Object context, int i) {
        this.kind = i;
        this.target = target;
        this.context = context;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        boolean z = true;
        Object obj2 = this.target;
        Object obj3 = this.context;
        switch (i) {
            case 4:
                MutableLiveData this_apply4 = (MediatorLiveData) obj2;
                AttributePopupField attributePopupField = (AttributePopupField) obj3;
                Boolean bool2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply4, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                // The placeholder text is wrapped in a new SpannableString on each change, and
                // setValue dispatches even when the text is unchanged, so observers are notified
                // every time.
                this_apply4.setValue(new SpannableString(attributePopupField.getPlaceholderText()));
                return;
            case 5:
                MediatorLiveData this_apply5 = (MediatorLiveData) obj2;
                SwitchListItemViewModel this$04 = (SwitchListItemViewModel) obj3;
                Boolean bool3 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply5, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Unlike the other cases, nothing is set here; the mediator is passed to
                // resolveTitle along with the view model.
                SwitchListItemViewModel.resolveTitle(this_apply5, this$04);
                return;
            case 6:
                MutableLiveData this_apply6 = (MediatorLiveData) obj2;
                DatumTransformationItem this$05 = (DatumTransformationItem) obj3;
                Integer num2 = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply6, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                this_apply6.setValue(DatumTransformationItem.getStatusText(this$05));
                return;
        }
    }
}
