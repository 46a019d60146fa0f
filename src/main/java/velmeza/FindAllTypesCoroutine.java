/*
 * Suspending body that turns the feature types of the field's feature table into picker items for
 * the view model it holds. For each feature type it walks every template and makes one item per
 * template through the view model's createItem. Items keep the order of the types, and within each
 * type the order of its templates. Each item's value is the template's prototype attribute for the
 * field, and its label is the field's coded value name for that value. create builds a fresh
 * instance bound to the same view model, and invoke runs it straight away, since the body has no
 * suspension point.
 */
package velmeza;

import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$findAllTypes$2", f = "PopupValuePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllTypesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopupValuePickerViewModel viewModel;

    public FindAllTypesCoroutine(PopupValuePickerViewModel popupValuePickerViewModel, Continuation<? super FindAllTypesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = popupValuePickerViewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((FindAllTypesCoroutine) (Object) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object arg1, Continuation<?> arg2) {
        return (Continuation<Unit>) (Continuation) new FindAllTypesCoroutine(viewModel, (Continuation) arg2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        PopupValuePickerViewModel popupValuePickerViewModel = viewModel;
        // A table without feature types yields an empty list rather than null.
        List<FeatureType> featureTypes = popupValuePickerViewModel.attributePopupField.provider.editor.feature.getFeatureTable().getFeatureTypes();
        if (featureTypes == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        Iterable<FeatureType> types = (Iterable) featureTypes;
        ArrayList arrayList = new ArrayList<>();
        for (FeatureType featureType : types) {
            List<FeatureTemplate> templates = featureType.getTemplates();
            Iterable<FeatureTemplate> templateIterable = (Iterable) templates;
            // Sized to the type's template count, or 10 when that count can't be read, and filled
            // before being appended to the overall result.
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(templateIterable, 10));
            for (FeatureTemplate featureTemplate : templateIterable) {
                Map<String, Object> prototypeAttributes = featureTemplate.getPrototypeAttributes();
                AttributePopupField attributePopupField = popupValuePickerViewModel.attributePopupField;
                // The value is the template's prototype value under this field's code; when the
                // template doesn't set the field, the feature type's id is used instead.
                Object identity = prototypeAttributes.get(attributePopupField.getFieldCode());
                if (identity == null) {
                    identity = featureType.getId();
                }
                // The label is the coded value name for that value, or the template's own name
                // when the domain has no name for it.
                String displayName = attributePopupField.findCodedValueName(identity);
                if (displayName == null) {
                    displayName = featureTemplate.getName();
                }
                list.add(popupValuePickerViewModel.createItem(displayName, featureTemplate, identity, null));
            }
            // Appends this type's items after those of the earlier types.
            kotlin.collections.CollectionsKt.toCollection(list, arrayList);
        }
        return arrayList;
    }
}
