/*
 * Backs a radio-button form field whose options come from the field's coded-value domain. The
 * constructor wires the LiveData: expressions tracks the item's busy state, and titleResult
 * recomputes an error text from the valid flag, the busy state and each new selection.
 * validationMessage is derived from expressions and titleResult. The constructor then launches a
 * coroutine that loads the option rows. Each row is built by createListItem, which records whether
 * the row matches the current value and observes its clicks through SelectionResetHandler. A click
 * clears the other rows and posts a SelectedValue to popupValues, which refreshes titleResult.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;

import app.basemaps.AttributePopupObserver;
import app.browse.ChangeObserver2;
import app.browse2.BrowseObserver;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/* compiled from: RadioButtonsViewModel.kt */
public final class RadioButtonsViewModel extends AttributeListItem {
    /**
     * Mirrors the item's busy-state flow as LiveData. updateRequiredError and updateTitle act only
     * when its value is exactly TRUE.
     */
    public final androidx.lifecycle.LiveData expressions;
    public final MutableLiveData<Event<SelectedValue>> popupValues;
    public final MutableLiveData popupValuesView;
    /**
     * Error text for the field, returned by getErrorText. It is recomputed by the three observers
     * registered in the constructor.
     */
    public final MediatorLiveData<String> titleResult;
    /**
     * Option rows, empty until the loader fills them. visibleListItems is the same object.
     */
    public final MutableLiveData<List<RelatedFeatureViewModel>> listItems;
    public final MutableLiveData requiredError;
    public final MediatorLiveData labelText;
    public final String title;
    public final VelmeZaField formField;
    public final MutableLiveData visibleListItems;
    /**
     * Recomputed through ChangeObserver2 and BrowseObserver whenever expressions or titleResult
     * changes.
     */
    public final MediatorLiveData<String> validationMessage;
    /** The application the option rows' texts come from. */
    public final Application application;

    public RadioButtonsViewModel(
            CoroutineScope scope,
            Application application,
            AttributePopupField item,
            PopupTextAreaField binding,
            Object host
    ) {
        super(scope, application, item, host);
        this.application = application;
        this.expressions = androidx.lifecycle.FlowLiveDataConversions.asLiveData(item.getBusyState());
        MutableLiveData<Event<SelectedValue>> mutableLiveData = new MutableLiveData<Event<SelectedValue>>();
        this.popupValues = mutableLiveData;
        // Same object as popupValues. A selection posted to popupValues reaches the
        // RequiredErrorObserver registered on popupValuesView.
        this.popupValuesView = mutableLiveData;
        final MediatorLiveData<String> mediatorLiveData = new MediatorLiveData<String>();
        // validFlagSource and requiredFlagSource come from AttributeListItem. A change of the
        // valid flag refreshes the error text through AttributePopupObserver.
        mediatorLiveData.addSource(this.validFlagSource, new AttributePopupObserver(item, this, application, mediatorLiveData, 1));
        mediatorLiveData.addSource(this.expressions, new SwitchObserver(item, this, application, mediatorLiveData));
        // Each selection event on popupValuesView reruns updateRequiredError through
        // RequiredErrorObserver, so choosing a value updates the required error.
        mediatorLiveData.addSource(this.popupValuesView, new RequiredErrorObserver(item, this, application, mediatorLiveData));
        this.titleResult = mediatorLiveData;
        this.requiredError = new MutableLiveData();
        this.title = item.getInputLabel();
        this.formField = binding.formField;
        // The label follows requiredFlagSource through FormTitleMapper.
        this.labelText = (MediatorLiveData) androidx.lifecycle.Transformations.map(this.requiredFlagSource, new FormTitleMapper<>(application, item)::apply);
        final MediatorLiveData<String> mediatorLiveData4 = new MediatorLiveData<String>();
        // titleResult must already be assigned above, because it is added as a source here.
        mediatorLiveData4.addSource(this.expressions, new ChangeObserver2(11, mediatorLiveData4,this));
        mediatorLiveData4.addSource(this.titleResult, new BrowseObserver(6, mediatorLiveData4,this));
        this.validationMessage = mediatorLiveData4;
        // Starts as an empty list rather than null, so resetDisplayText and SelectionResetHandler
        // iterate over nothing until the options load.
        this.listItems  = new MutableLiveData<List<RelatedFeatureViewModel>>(EmptyList.INSTANCE);
        this.visibleListItems = this.listItems;
        // Launched last so that every LiveData the rows and their handlers read already exists.
        // The loader runs in the view model's scope and is cancelled with it.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new RadioButtonsOptionsLoader(this, item).load(c));
    }

    /**
     * Uses the provider's label whenever it is non-null. Otherwise the required error is shown
     * only when expressions is TRUE, the field is editable, required and the current value is null. In
     * every other case null is set, which clears the text.
     */
    public static final void updateRequiredError(AttributePopupField attributePopupField, RadioButtonsViewModel this$0, Context context, MediatorLiveData<String> mediatorLiveData) {
        String string = attributePopupField.provider.getLabel();
        // Example: with a null provider label, expressions TRUE, an editable required field and a
        // null current value, the result is the required-error string. A provider label such as
        // "Too long" wins regardless of the other checks.
        String errorText = string == null && Intrinsics.areEqual(this$0.expressions.getValue(), Boolean.TRUE) && !attributePopupField.isReadOnly() && attributePopupField.isRequired() &&
                attributePopupField.getCurrentValue() == null
                ? context.getString(R.string.feature_form_required_error)
                : string;
        mediatorLiveData.setValue(errorText);
    }

    /**
     * Sets the target to titleResult's text when expressions is true and that text is non-empty.
     * Otherwise the field code is used, so a titleResult of "" also falls back to the field code.
     */
    public static final void updateTitle(MediatorLiveData<String> mediatorLiveData, RadioButtonsViewModel this$0) {
        String title;
        if (Intrinsics.areEqual(this$0.expressions.getValue(), true)
                && this$0.titleResult.getValue() != null
                && ((CharSequence)this$0.titleResult.getValue()).length()>0) {
            title = (String)this$0.titleResult.getValue();
        } else {
            title = this$0.item.getFieldCode();
        }
        mediatorLiveData.setValue(title);
    }

    /* compiled from: RadioButtonsViewModel.kt */
    public static final class ListItemIdentity {
        /**
         * Pairs an owner scope with a coded value, so row keys differ between loading scopes.
         * equals and hashCode both use both parts.
         */
        public final Object owner;
        public final Object key;

        public ListItemIdentity(CoroutineScope coroutineScope, Object object) {
            // Only owner is checked here, but key must be non-null too, because hashCode calls
            // key.hashCode().
            Intrinsics.checkNotNullParameter(coroutineScope, "owner");
            this.owner = coroutineScope;
            this.key = object;
        }

        public final boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ListItemIdentity)) return false;
            ListItemIdentity listItemIdentity = (ListItemIdentity)object;
            Object object2 = listItemIdentity.owner;
            if (!Intrinsics.areEqual(this.owner, object2)) return false;
            if (Intrinsics.areEqual(this.key, listItemIdentity.key)) return true;
            return false;
        }

        public final int hashCode() {
            // Combines the two hashes with the usual 31 multiplier, consistent with equals.
            return this.owner.hashCode() * 31 + this.key.hashCode();
        }

        public final String toString() {
            return "ListItemIdentity(owner=" + this.owner + ", key=" + this.key + ")";
        }
    }

    /* compiled from: RadioButtonsViewModel.kt */
    public static final class SelectedValue {
        /**
         * The value chosen in a row. It is null for the no-value row.
         */
        public final Object value;

        public SelectedValue(Object value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectedValue)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((SelectedValue) obj).value);
        }

        @Override
        public int hashCode() {
            Object obj = this.value;
            // A null value hashes to 0, which matches equals, where two null values compare equal.
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        @Override
        public String toString() {
            return "SelectedValue(value=" + this.value + ')';
        }
    }

    /**
     * Recomputes each row's selected flag, kept in the row's isRequired LiveData, from the field's
     * current value. A null list does nothing.
     */
    @Override
    public final void resetDisplayText() {
        List items;
        items = (List)this.visibleListItems.getValue();
        if (items==null) {
            return;
        }
        List<RelatedFeatureViewModel> displayItems = items;
        for (RelatedFeatureViewModel item : displayItems) {
            item.isRequired.setValue(isValueSelected(item.template, item.key));
        }
    }

    /**
     * Builds one option row: object is the value the row stands for, object2 is its key and string
     * is its label. The row starts selected when isValueSelected matches it. Each event from the
     * row's result LiveData runs SelectionResetHandler with this row's value, observed within the
     * view model's scope.
     */
    public final RelatedFeatureViewModel createListItem(Object object, Object object2, String string) {
        boolean bl = this.isValueSelected(object, object2);
        RelatedFeatureViewModel item = new RelatedFeatureViewModel(this.scope, this.context, string, object2, object, bl, (com.esri.arcgisruntime.data.ArcGISFeatureTable) this.item.getFeatureTable());
        MutableLiveData popupValues = item.result;
        Function1 function1 = new SelectionResetHandler(this, object);
        EventKt.observeEventIn(popupValues, this.scope, function1);

        return item;
    }

    /**
     * When template is a FeatureTemplate, the row is matched by its ListItemIdentity key against
     * the current value. In every other case the template argument itself is compared with the
     * current value. Coded rows pass their code here, so the row with code 3 is selected when the
     * current value equals 3.
     */
    public final boolean isValueSelected(Object template, Object object2) {
        ListItemIdentity object4;

        if (object2 instanceof ListItemIdentity) {
            object4 = (ListItemIdentity)object2;
        } else {
            object4 = null;
        }
        Object object6 = object4 != null ? object4.key : null;
        return template instanceof FeatureTemplate ?
                Intrinsics.areEqual(object6, this.item.getCurrentValue()) :
                Intrinsics.areEqual(this.item.getCurrentValue(), template);
    }

    @Override
    public final VelmeZaField getFormField() {
        return this.formField;
    }

    @Override
    public final String getLabel() {
        return this.title;
    }

    @Override
    public final MediatorLiveData getErrorText() {
        // Error text and hint come from titleResult and requiredError, not from labelText or
        // validationMessage.
        return this.titleResult;
    }

    @Override
    public final LiveData<String> getHintText() {
        return this.requiredError;
    }
}
