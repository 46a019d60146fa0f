/*
 * Holds one attribute field reference, which stays null until assigned.
 */
package velmeza;

public final class FormItemViewModel extends androidx.lifecycle.ViewModel {
   public AttributePopupField item;
}
