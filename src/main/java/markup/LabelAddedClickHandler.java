/*
 * Click handler that applies a preset label to the element being edited: it writes the label into
 * the view model's label LiveData, then tracks a LabelAdded event.
 */
package markup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.MarkupEvent;
import app.markup2.MarkupLabel;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabelAddedClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsFragment fragment;
    public final MarkupLabel label;

    public LabelAddedClickHandler(MarkupElementEditDetailsFragment fragment, MarkupLabel label) {
        super(1);
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public final Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");

        int initMarker=MarkupElementEditDetailsFragment.initMarker;

        // Both writes below go to this one LiveData, so only the second one decides the final
        // value.
        MutableLiveData<String> mutableLiveData=this.fragment.getViewModel().getLabel();

        mutableLiveData.setValue(label.text);


        // label.value is used when non-null, otherwise label.text; for example, text "Gate" with a
        // null value leaves "Gate".
        mutableLiveData.setValue(this.label.value != null ? this.label.value : label.text);
        MarkupEvent.LabelAdded.track();
        return Unit.INSTANCE;
    }
}
