/*
 * Pairs the hierarchical and partitioned tier types with codes 1 and 2, and fromValue turns a code
 * back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * Type of utility tier.
 ******************************************************************/
public enum UtilityTierType {
  /**
   * The hierarchical utility tier type
   **/
  HIERARCHICAL(1),
  /**
   * The partitioned utility tier type
   **/
  PARTITIONED(2)
  ;

  public static UtilityTierType fromValue(int value)
  {
    UtilityTierType result = null;
    for (UtilityTierType e : UtilityTierType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    // Codes start at 1, so 0 matches nothing and throws, as does any code above 2.
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierType.values()");
    return result;
  }
  private UtilityTierType(int value)
  {
    mValue = value;
  }
  private final int mValue;
}
