package app.locationprofile;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Produces the items that pass the filter text. The view model's list itself is left unchanged.
 */
@sd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.TransformationPickerViewModel$filteredListItems$1$filterListItems$2", f = "TransformationPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterListItemsCoroutine extends sd.i_2 implements yd.p_2 {
   public final TransformationPickerViewModel viewModel;
   public final String filter;

   public FilterListItemsCoroutine(TransformationPickerViewModel viewModel, String filter, qd.d_2<? super FilterListItemsCoroutine> completion) {
      super(2, (qd.d_2) completion);
      this.viewModel = viewModel;
      this.filter = filter;
   }

   @Override
   public final Object p(Object scope, Object completion) {
      return ((FilterListItemsCoroutine) (Object) u((CoroutineScope) scope, (qd.d_2) completion)).y(od.q_2.a);
   }

   @Override
   public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> completion) {
      return (qd.d_2<od.q_2>) (qd.d_2) new FilterListItemsCoroutine(this.viewModel, this.filter, (qd.d_2) completion);
   }

   @Override
   public final Object y(Object result) {
      rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
      androidx.activity.k_2.N(result);
      // A null item list gives a null result, not an empty list.
      List items = (List) this.viewModel.items.d();
      ArrayList destination;
      if (items != null) {
         Iterable iterable = (Iterable) items;
         destination = new ArrayList<>();
         for (Object element : iterable) {
            DatumTransformationItem item = (DatumTransformationItem) element;
            boolean matches = false;
            String filter = this.filter;
            // An item is kept when the filter is null or empty or the name check succeeds. Failing
            // both, the status message check decides.
            if (filter != null && filter.length() != 0 && !he.q_2.l0(item.name, filter, true)) {
               String statusMessage = item.statusMessage.d();
               // A null status message counts as no match.
               if (statusMessage != null ? he.q_2.l0(statusMessage, filter, true) : false) {
                  matches = true;
               }
            } else {
               matches = true;
            }
            if (matches) {
               // Kept items stay in their original order.
               destination.add(element);
            }
         }
      } else {
         destination = null;
      }
      return destination;
   }
}
