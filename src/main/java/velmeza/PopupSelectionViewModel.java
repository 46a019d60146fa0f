package velmeza;

/**
 * onSelect receives the picker result. Both fields stay null until assigned.
 */
public final class PopupSelectionViewModel extends androidx.lifecycle.z0_2 {
   public AttributePopupField item;
   public yd.l_2<? super PopupValueSelection, od.q_2> onSelect;
}
