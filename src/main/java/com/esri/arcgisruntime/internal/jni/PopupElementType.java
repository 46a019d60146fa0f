package com.esri.arcgisruntime.internal.jni;

/**
 * The type of a popup element used to display some type
 * of information to the user.
 */

public enum PopupElementType {

  /**
   * Unknown type of element.
   */
  UNKNOWN(-1),

  /**
   * A generic text element of a PopupElement.
   */
  TEXTPOPUPELEMENT(0),

  /**
   * A specialized composite PopupElement that is used to display
   * a list of Popup fields.
   */
  FIELDSPOPUPELEMENT(1),

  /**
   * A composite popup element that is used to display a group of media data.
   */
  MEDIAPOPUPELEMENT(2),

  /**
   * A composite popup element that is used to display a group of
   * attachments for a feature.
   */
  ATTACHMENTSPOPUPELEMENT(3),

  /**
   * A composite popup element that is used to display a read-only
   * expression displayed to the users when interacting with the map.
   */
  EXPRESSIONPOPUPELEMENT(4)

  ;

  /**
   * Codes run from -1 (UNKNOWN) to 4 (EXPRESSIONPOPUPELEMENT). A zero code means TEXTPOPUPELEMENT,
   * not UNKNOWN.
   */
  private final int mValue;

  /**
   * Enum constructor
   */
  PopupElementType(int i) {
    mValue = i;
  }

  /**
   * Returns the corresponding {@link PopupElementType} value
   *
   * @param value the ordinal value of a {@link PopupElementType}
   * @return the {@link PopupElementType} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static PopupElementType fromValue(int value) {
    // Matching is on the stored code, not ordinal(). Here every code is one less than its ordinal;
    // for example, MEDIAPOPUPELEMENT has ordinal 3 and code 2.
    for (PopupElementType e : PopupElementType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // Codes below -1 or above 4 end here.
    throw new UnsupportedOperationException("Value " + value + " not found in CorePopupElementType.values()");
  }
}
