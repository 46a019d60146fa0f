/*
 * Builds the option rows for a radio-button field from its coded-value domain, running as a
 * coroutine body created for a RadioButtonsViewModel. invoke creates a fresh instance bound to the
 * given scope and runs it at once. invokeSuspend reads the field's domain, adds a no-value row
 * first when the field is nullable, and appends one row per coded value in domain order. Every row
 * is made by RadioButtonsViewModel.createListItem, so its selected flag and click handling come
 * from there. The body never suspends, so it returns the list directly.
 */
package velmeza;

import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Domain;
import com.esri.fieldmaps.beta.R;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@DebugMetadata(
    c = "com.esri.fieldmaps.editing.velmeza.RadioButtonsViewModel$findAllDomainItems$2",
    f = "RadioButtonsViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class FindAllDomainItemsContinuation
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final RadioButtonsViewModel viewModel;

  public Object scope;

  public FindAllDomainItemsContinuation(
      RadioButtonsViewModel viewModel, Continuation<? super FindAllDomainItemsContinuation> completion) {
    // The arity 2 matches the (scope, continuation) pair that invoke receives.
    super(2, (Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((FindAllDomainItemsContinuation) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    FindAllDomainItemsContinuation result = new FindAllDomainItemsContinuation(viewModel, (Continuation) completion);
    // The scope saved here is read back in invokeSuspend and becomes the owner of each coded-value
    // row's ListItemIdentity.
    result.scope = value;
    return (Continuation<Unit>) (Continuation) result;
  }

  @Override
  public final Object invokeSuspend(Object result) {


    List<RelatedFeatureViewModel> listItems ;
    String defaultValue ;

    CodedValueDomain codedValueDomain ;
    CoroutineScope coroutineScope;
    CoroutineSingletons blocReturn;
    blocReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any work is done.
    kotlin.ResultKt.throwOnFailure(result);
    coroutineScope = (CoroutineScope) this.scope;
    final RadioButtonsViewModel viewModel = this.viewModel;

    Domain domain = viewModel.item.getDomain();

    if (domain instanceof CodedValueDomain) {
      codedValueDomain = (CodedValueDomain) domain;
    } else {
      codedValueDomain = null;
    }
    // A field without a coded-value domain gets no options, and this includes a field with no
    // domain at all.
    if (codedValueDomain == null) {
      return EmptyList.INSTANCE;
    }
    listItems = new ArrayList();

    final AttributePopupField item = viewModel.item;
    // A nullable field gets a leading row whose value is null. Its label is the field's default
    // value, or the no-value string when the default value is null.
    if (item.provider.isNullable()) {
      String defaultLabel = item.getDefaultValue();
      if (defaultLabel != null) {
        defaultValue = defaultLabel;
      } else {
        defaultValue = viewModel.application.getString(R.string.popup_value_picker_no_value);
      }
      Intrinsics.checkNotNullExpressionValue(defaultValue, "context.getString(R.stri…up_value_picker_no_value)");

      // The no-value row's key is a random UUID string, not a ListItemIdentity, so isValueSelected
      // reads no key from it. The row therefore counts as selected exactly when the current value
      // is null.
      String nullGUID = UUID.randomUUID().toString();

      Intrinsics.checkNotNullExpressionValue(nullGUID, "randomUUID().toString()");

      listItems.add(viewModel.createListItem(null, nullGUID, defaultValue));
    }
    List<CodedValue> codeValues = codedValueDomain.getCodedValues();

    Intrinsics.checkNotNullExpressionValue(codeValues, "domain.codedValues");
    for (CodedValue codedValue : codeValues) {
      String name = codedValue.getName();
      Intrinsics.checkNotNullExpressionValue(name, "it.name");

      // The code is used twice: as the row's value, and inside a ListItemIdentity keyed on the
      // coroutine scope as the row's key. Two rows with the same code in the same scope therefore
      // get equal keys.
      Object code = codedValue.getCode();
      Object key = codedValue.getCode();
      Intrinsics.checkNotNullExpressionValue(key, "it.code");

      RadioButtonsViewModel.ListItemIdentity identity = new RadioButtonsViewModel.ListItemIdentity(coroutineScope, key);
      listItems.add(viewModel.createListItem(code, identity, name));
    }
    return listItems;
  }
}
