/*
 * A GPS details row showing a single title, compared and hashed by that title alone.
 */
package app.gps;


import kotlin.jvm.internal.Intrinsics;

public final class LocationAlertsStatusItem extends GpsDetailsItem {
   public final String title;

   public LocationAlertsStatusItem(String title) {
      this.title = title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LocationAlertsStatusItem)) {
         return false;
      }
      LocationAlertsStatusItem item = (LocationAlertsStatusItem)other;
      return Intrinsics.areEqual(this.title, item.title);
   }

   @Override
   public int hashCode() {
      // Requires a non-null title.
      return this.title.hashCode();
   }

   @Override
   public String toString() {
      // Example: a title of "On" prints as LocationAlertsStatusItem(title=On).
      StringBuilder builder = new StringBuilder();
      builder.append("LocationAlertsStatusItem(title=");
      return builder.append(this.title).append(")").toString();
   }
}
