package velmeza;

/**
 * Holds an attribute field and a selection callback; both start null.
 */
public final class PopupSelectionViewModel extends androidx.lifecycle.ViewModel {
   public AttributePopupField item;
   public kotlin.jvm.functions.Function1<? super PopupValueSelection, kotlin.Unit> onSelect;
}
