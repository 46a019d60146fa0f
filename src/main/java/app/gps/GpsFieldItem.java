/*
 * A fixed title and value pair in the GPS details list, with value equality over both fields.
 */
package app.gps;


import kotlin.jvm.internal.Intrinsics;

public final class GpsFieldItem extends GpsDetailsItem {
   public final String title;
   public final String value;

   public GpsFieldItem(String title, String value) {
      super();
      // Only value is checked for null; title may be null, which equals and hashCode both allow.
      Intrinsics.checkNotNullParameter(value, "value");
      this.title = title;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof GpsFieldItem)) {
         return false;
      }
      GpsFieldItem item = (GpsFieldItem)other;
      if (!Intrinsics.areEqual(this.title, item.title)) {
         return false;
      }
      return Intrinsics.areEqual(this.value, item.value);
   }

   @Override
   public int hashCode() {
      // Example: a null title and value "12" hash to "12".hashCode(), since the null title
      // contributes 0 before the multiply by 31.
      return (this.title == null ? 0 : this.title.hashCode()) * 31 + this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GpsFieldItem(title=");
      builder.append(this.title);
      builder.append(", value=");
      return builder.append(this.value).append(")").toString();
   }
}
