/*
 * Decodes an integer into the single notification-info kind; only code 0 is accepted.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRaldetorNotificationInfoType {
  FENCEGEOTRIGGERNOTIFICATIONINFO(0);

  private final int mValue;

  CoreRaldetorNotificationInfoType(int value) {
    this.mValue = value;
  }

  /**
   * With one constant the loop runs once: fromValue(0) returns FENCEGEOTRIGGERNOTIFICATIONINFO,
   * and every other code, negative or positive, throws UnsupportedOperationException.
   */
  public static CoreRaldetorNotificationInfoType fromValue(int value) {
    CoreRaldetorNotificationInfoType[] entries = values();
    int length = entries.length;

    CoreRaldetorNotificationInfoType entry;
    for(int index = 0; index < length; ++index) {
      entry = entries[index];
      if (value == entry.mValue) {
        return entry;
      }
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreRaldetorNotificationInfoType.values()");
  }
}
