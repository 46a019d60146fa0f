/*
 * The result of choosing a popup value. It is either the NoneSelection singleton for no choice, or
 * SelectedValue wrapping the chosen value. That value may itself be null and is still distinct
 * from NoneSelection.
 */
package velmeza;

public abstract class PopupValueSelection {

   public static final class NoneSelection extends PopupValueSelection {
      public static final PopupValueSelection.NoneSelection INSTANCE = new PopupValueSelection.NoneSelection();
   }

   public static final class SelectedValue extends PopupValueSelection {
      public final Object value;

      public SelectedValue(Object value) {
         this.value = value;
      }

      /**
       * Equality and hash use only the wrapped value, so two SelectedValue(null) are equal and
       * both hash to 0.
       */
      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PopupValueSelection.SelectedValue)) {
            return false;
         } else {
            PopupValueSelection.SelectedValue selection = (PopupValueSelection.SelectedValue) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.value, selection.value);
         }
      }

      @Override
      public final int hashCode() {
         Object value = this.value;
         return value == null ? 0 : value.hashCode();
      }

      @Override
      public final String toString() {
         return "SelectedValue(value=" + this.value + ")";
      }
   }
}
