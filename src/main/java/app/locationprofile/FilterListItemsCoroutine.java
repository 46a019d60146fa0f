/*
 * Coroutine body that filters the picker's current transformation items by a search text. An item
 * is kept when the filter is null or empty, when its name contains the filter, or when its status
 * message does; both checks ignore case. It returns a new list in the original order, or null when
 * the view model holds no item list yet, and it does not suspend.
 */
package app.locationprofile;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.TransformationPickerViewModel$filteredListItems$1$filterListItems$2", f = "TransformationPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterListItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final TransformationPickerViewModel viewModel;
   public final String filter;

   public FilterListItemsCoroutine(TransformationPickerViewModel viewModel, String filter, kotlin.coroutines.Continuation<? super FilterListItemsCoroutine> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.viewModel = viewModel;
      this.filter = filter;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FilterListItemsCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FilterListItemsCoroutine(this.viewModel, this.filter, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // Reads the items value once, so later changes to it do not affect this pass.
      List items = (List) this.viewModel.getItems().getValue();
      ArrayList destination;
      if (items != null) {
         Iterable iterable = (Iterable) items;
         destination = new ArrayList<>();
         for (Object element : iterable) {
            DatumTransformationItem item = (DatumTransformationItem) element;
            boolean matches = false;
            String filter = this.filter;
            // This branch runs only for a non-empty filter that the name misses, and the status
            // message then decides; a null status message drops the item. For example, filter
            // "abc" keeps an item named "xABCy" directly, and keeps one named "other" only if its
            // status message contains abc in any case.
            if (filter != null && filter.length() != 0 && !kotlin.text.StringsKt.contains(item.name, filter, true)) {
               String statusMessage = item.statusMessage.getValue();
               if (statusMessage != null ? kotlin.text.StringsKt.contains(statusMessage, filter, true) : false) {
                  matches = true;
               }
            } else {
               matches = true;
            }
            if (matches) {
               destination.add(element);
            }
         }
      } else {
         destination = null;
      }
      return destination;
   }
}
