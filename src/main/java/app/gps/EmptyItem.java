/*
 * A GpsDetailsItem with no data, shared through the static INSTANCE.
 */
package app.gps;

public final class EmptyItem extends GpsDetailsItem {
   public static final EmptyItem INSTANCE = new EmptyItem();
}
