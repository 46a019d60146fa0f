package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * Specifies the type of the utility tier topology.
 ******************************************************************/
public enum UtilityTierTopologyType {
  /**
   * The radial utility tier topology.
   **/
  RADIAL(1),
  /**
   * The mesh utility tier topology.
   **/
  MESH(2)
  ;

  /**
   * RADIAL has ordinal 0 but code 1. Only fromValue reads this field.
   */
  private final int mValue;

  /**
   * Codes start at 1, so 0 throws UnsupportedOperationException, as does any code other than 1 or
   * 2.
   */
  public static UtilityTierTopologyType fromValue(int value)
  {
    UtilityTierTopologyType result = null;
    for (UtilityTierTopologyType e : UtilityTierTopologyType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierTopologyType.values()");
    return result;
  }
  private UtilityTierTopologyType(int value)
  {
    mValue = value;
  }
}
