/*
 * Function reference to MarkupLayersFragment.showPopupMenu that the fragment calls for each
 * openLayer event. It builds a PopupMenu anchored at the definition's anchor view and adds one
 * entry per definition item. Clicks go to a ListenerAdapter over the definition. The menu is
 * stored in fragment.popupMenu before it is shown, so onDestroyView can dismiss it.
 */
package com.esri.fieldmaps.markup;

import android.view.ContextThemeWrapper;

import android.view.Gravity;
import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import app.browse.PopupMenuDefinition;

import app.callbacks.ListenerAdapter;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ShowPopupMenuRef extends FunctionReferenceImpl implements Function1 {
   public ShowPopupMenuRef(Object receiver) {
      super(1, receiver, MarkupLayersFragment.class, "showPopupMenu", "showPopupMenu(Lcom/esri/browse/PopupMenuDefinition;)V", 0);
   }

   @Override
   public final Object invoke(Object obj) {
      PopupMenuDefinition definition = (PopupMenuDefinition) obj;
      Intrinsics.checkNotNullParameter(definition, "p0");
      MarkupLayersFragment fragment = (MarkupLayersFragment) this.receiver;
      // The ContextThemeWrapper applies popupMenuStyle_Offset_Right to the menu without changing
      // the fragment's own theme.
      PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(fragment.requireContext(), R.style.popupMenuStyle_Offset_Right), definition.anchor);
      Menu menu = popupMenu.getMenu();
      Intrinsics.checkNotNullExpressionValue(menu, "popupMenu.menu");
      List<PopupMenuDefinition.Item2> items = definition.items;
      for (PopupMenuDefinition.Item2 item : items) {
         // The item's list index becomes its menu ID, with group 0 and order 0. indexOf returns
         // the first equal element, so for items [A, B, A] the IDs are 0, 1, 0.
         menu.add(0, items.indexOf(item), 0, item.title);
      }
      ListenerAdapter listener = new ListenerAdapter(definition, 2);
      // Every menu click is forwarded to the ListenerAdapter built over this definition.
      popupMenu.setOnMenuItemClickListener(listener::onMenuItemClick);
      popupMenu.setGravity(Gravity.END);
      // Stored before show so the fragment can dismiss the menu later, including if show throws.
      fragment.popupMenu = popupMenu;

      // Without an anchor view the popup cannot show: show() throws IllegalStateException.
      popupMenu.show();
      return Unit.INSTANCE;
   }
}
