/*
 * Builds the picker rows for a field whose domain holds coded values, with recently used values
 * placed first. It reads the field's feature table and the recent codes from ContingentCache, then
 * splits the coded values into recent and remaining. When any recent code matches, the output
 * starts with a header, the recent rows and a second header. After that come an optional null row
 * and the remaining values. Each row is made by the view model's createItem, with the code passed
 * as both value arguments, and the work runs in one call without suspending.
 */
package velmeza;

import android.content.Context;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Domain;
import com.esri.fieldmaps.beta.R;

import app.dialog.host.TitledItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import editing.ContingentCache;

/* compiled from: PopupValuePickerViewModel.kt */
@DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$findAllDomainItems$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindDomainItemsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<?>>, Object> {
    public final PopupValuePickerViewModel viewModel;

    public FindDomainItemsCoroutine(PopupValuePickerViewModel popupValuePickerViewModel, Continuation<? super FindDomainItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = popupValuePickerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The application context is used only to load the two header strings.
        Context application = (Context) this.viewModel.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
        ArcGISFeatureTable featureTable = this.viewModel.attributePopupField.getFeatureTable();
        Integer num = null;
        // With no feature table there is nothing to look up, so an empty list is returned before
        // the domain is checked.
        if (featureTable == null) {
            return CollectionsKt.emptyList();
        }
        AttributePopupField attributePopupField = this.viewModel.attributePopupField;
        // The recent codes may be null, which leaves every coded value in the remaining section.
        List domainValues = ContingentCache.getRecentValues(attributePopupField.getFieldCode(), featureTable);
        Collection arrayList = new ArrayList();
        Domain domain = attributePopupField.getDomain();
        // Any domain that is not a CodedValueDomain reaches the IllegalStateException at the end.
        CodedValueDomain codedValueDomain = domain instanceof CodedValueDomain ? (CodedValueDomain) domain : null;
        if (codedValueDomain != null) {
            List<CodedValue> codedValues = codedValueDomain.getCodedValues();
            Intrinsics.checkNotNullExpressionValue(codedValues, "domain.codedValues");
            // Copied so that matches can be removed without touching the domain's own list.
            List mutableList = CollectionsKt.toMutableList(codedValues);
            // Moves the recently used coded values to the front section.
            if (domainValues != null) {
                for (Object initialCode : domainValues) {
                    Iterator it = mutableList.iterator();
                    // A linear search for the first coded value whose code equals the recent code,
                    // using null-safe equality.
                    int i = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (Intrinsics.areEqual(((CodedValue) it.next()).getCode(), initialCode)) {
                                num = Integer.valueOf(i);
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                    if (num != null) {
                        // Removing the match means a repeated recent code finds nothing the second
                        // time, so no value appears twice. The recent rows keep the order of the
                        // recent list.
                        CodedValue codedValue = (CodedValue) mutableList.remove(num.intValue());
                        Intrinsics.checkNotNullExpressionValue(codedValue, "codedValue");
                        arrayList.add(codedValue);
                    }
                    // Reset so that a recent code with no match cannot reuse the previous index.
                    num = null;
                }
            }
            Collection arrayList2 = new ArrayList();
            // Headers are added only when at least one recent code matched. Otherwise the list
            // starts at the null row or at the first coded value.
            if (!arrayList.isEmpty()) {
                String string = application.getString(R.string.popup_value_picker_recent);
                Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.…opup_value_picker_recent)");
                arrayList2.add(new TitledItem(string, false));
                Iterable<CodedValue> iterable = arrayList;
                Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CodedValue codedValue2 : iterable) {
                    String name = codedValue2.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    Object code = codedValue2.getCode();
                    Object code2 = codedValue2.getCode();
                    Intrinsics.checkNotNullExpressionValue(code2, "it.code");
                    arrayList3.add(this.viewModel.createItem(name, code, code2, null));
                }
                arrayList2.addAll(arrayList3);
                String string2 = application.getString(R.string.popup_value_picker_other);
                Intrinsics.checkNotNullExpressionValue(string2, "application.getString(R.…popup_value_picker_other)");
                arrayList2.add(new TitledItem(string2, true));
            }
            Collection obj2 = arrayList2;
            // The null row comes after the second header and before the remaining coded values.
            if (attributePopupField.provider.hasNullOption()) {
                obj2.add(PopupValuePickerViewModel.createNullItem(this.viewModel, null));
            }
            // Example: coded values A=1, B=2, C=3 with recent codes [3, 9, 1] give header, C, A,
            // header, optional null row, B.
            Iterable<CodedValue> iterable2 = mutableList;
            Collection arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (CodedValue codedValue3 : iterable2) {
                String name2 = codedValue3.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "it.name");
                Object code3 = codedValue3.getCode();
                Object code4 = codedValue3.getCode();
                Intrinsics.checkNotNullExpressionValue(code4, "it.code");
                arrayList4.add(this.viewModel.createItem(name2, code3, code4, null));
            }
            obj2.addAll(arrayList4);
            return obj2;
        }
        // Reached when the field's domain is missing or does not hold coded values.
        String obj3 = "Required value was null.".toString();
        throw new IllegalStateException(obj3);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FindDomainItemsCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<?>> continuation) {
        return ((FindDomainItemsCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
