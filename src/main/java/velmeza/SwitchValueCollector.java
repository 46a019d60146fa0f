/*
 * Handles each Boolean emitted from a switch item's requiredState and turns it into a new field
 * value, posted as an event on the view model's valueChanges. invoke builds a fresh instance
 * through create, which stores the emission in value, and runs invokeSuspend at once; the body
 * calls no suspending function. The first emission is dropped, and nothing is posted unless both
 * options exist. With a coded value domain the chosen option's text is posted, converted to the
 * field's numeric or date type when needed. Otherwise a matching feature template is posted, or
 * null if none matches.
 */
package velmeza;

import app.dialog.host.EventKt;
import app.velmeza.VelmeZaValue;
import app.utils.MapUtils;

import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.esri.fieldmaps.editing.velmeza.SwitchListItem$1",
   f = "SwitchListItem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SwitchValueCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   // Set by create to the emission this instance handles.
   public Object value;
   public final kotlin.jvm.internal.Ref.BooleanRef skipNext;
   public final SwitchListItemViewModel viewModel;
   public final AttributePopupField item;

   public SwitchValueCollector(kotlin.jvm.internal.Ref.BooleanRef skipNext, SwitchListItemViewModel viewModel, AttributePopupField item, kotlin.coroutines.Continuation<? super SwitchValueCollector> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.skipNext = skipNext;
      this.viewModel = viewModel;
      this.item = item;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      Boolean checked = (Boolean) this.value;
      kotlin.jvm.internal.Ref.BooleanRef skipNext = this.skipNext;
      // The first emission only reflects the initial state and is ignored.
      if (skipNext.element) {
         skipNext.element = false;
         return kotlin.Unit.INSTANCE;
      }
      SwitchListItemViewModel viewModel = this.viewModel;
      // Both options must exist; if either is null the emission is consumed without posting
      // anything.
      if (viewModel.onOption != null) {
         VelmeZaValue offOption = viewModel.offOption;
         if (offOption != null) {
            boolean coded = this.item.getDomain() instanceof CodedValueDomain;
            AttributePopupField attributeField = viewModel.item;
            VelmeZaValue onOption = viewModel.onOption;
            Object newValue;
            if (coded) {
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checked, "it");
               // TRUE picks the on option and FALSE the off option; a null emission throws at the
               // check above.
               String text = (checked.booleanValue() ? onOption : offOption).getValue();
               newValue = text;
               // Conversion happens only when the on option is a number value. Otherwise, and for
               // field types not listed below, the option's text is posted unchanged.
               if (onOption instanceof VelmeZaValue.NumberValue) {
                  FieldBinding binding = attributeField.provider;
                  Field.Type fieldType = binding.editor.getFieldType(binding.popupField);
                  switch (fieldType) {
                     // Throws NumberFormatException on text that is not a number.
                     case FLOAT:
                        newValue = Float.parseFloat(text);
                        break;
                     // Whole-number text parses directly, and anything else goes through double
                     // and truncates: "12" gives 12, and "12.7" also gives 12.
                     case INTEGER: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValue, "<this>");
                        Integer number = kotlin.text.StringsKt.toIntOrNull(text);
                        newValue = number != null ? number.intValue() : (int) Double.parseDouble(text);
                        break;
                     }
                     // Like INTEGER but narrowed through int, so out-of-range text wraps. "3.9"
                     // gives 3, while "40000" fails toShortOrNull, parses as 40000.0 and becomes
                     // -25536.
                     case SHORT: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValue, "<this>");
                        Short number = kotlin.text.StringsKt.toShortOrNull(text);
                        newValue = number != null ? number.shortValue() : (short) (int) Double.parseDouble(text);
                        break;
                     }
                     case DOUBLE:
                        newValue = Double.parseDouble(text);
                        break;
                     // The date is rebuilt as a Calendar in the default time zone from the
                     // millisecond value parsed out of the text.
                     case DATE: {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(MapUtils.parseDateMillis(text));
                        newValue = calendar;
                        break;
                     }
                     default:
                        break;
                  }
               }
            } else {
               // Without a coded domain the switch selects the first template whose prototype value matches.
               List<FeatureType> featureTypes = attributeField.provider.editor.feature.getFeatureTable().getFeatureTypes();
               // With no feature types the search is skipped and null is posted.
               if (featureTypes != null) {
                  for (FeatureType featureType : featureTypes) {
                     List<FeatureTemplate> templates = featureType.getTemplates();
                     kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(templates, "featureType.templates");
                     // Scans this type's templates in order. The loop stops at the first template
                     // whose prototype attribute matches the selected option, or sets candidate to
                     // null when the templates run out.
                     Iterator iterator = ((Iterable) templates).iterator();
                     Object candidate;
                     Object attribute;
                     VelmeZaValue selected;
                     do {
                        if (!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }
                        candidate = iterator.next();
                        // The prototype value is looked up by the field's name. A missing
                        // value falls back to the feature type id, and then to FALSE.
                        attribute = ((FeatureTemplate) candidate).getPrototypeAttributes().get(attributeField.getFieldCode());
                        if (attribute == null) {
                           attribute = featureType.getId();
                        }
                        if (attribute == null) {
                           attribute = Boolean.FALSE;
                        }
                        // The option compared against the template comes from the emitted flag,
                        // and it is the same on every pass of the loop.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(checked, Boolean.TRUE)) {
                           selected = onOption;
                        } else {
                           selected = offOption;
                        }
                     } while (!(selected != null && selected.matchesValue(attribute)));
                     FeatureTemplate template = (FeatureTemplate) candidate;
                     // The first match wins across all feature types in list order and is posted
                     // at once. A type with no match moves the search on to the next type.
                     if (template != null) {
                        newValue = template;
                        EventKt.postEvent(viewModel.valueChanges, newValue);
                        return kotlin.Unit.INSTANCE;
                     }
                  }
               }
               // No template in any type matched, so null is posted.
               newValue = null;
            }
            EventKt.postEvent(viewModel.valueChanges, newValue);
            return kotlin.Unit.INSTANCE;
         }
      }
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      SwitchValueCollector collector = new SwitchValueCollector(this.skipNext, this.viewModel, this.item, (kotlin.coroutines.Continuation) continuation);
      collector.value = value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Casts the emission to Boolean, so any other type fails here with ClassCastException.
      return ((SwitchValueCollector) (Object) this.create((Boolean) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
