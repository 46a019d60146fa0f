package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * Specifies the type of the join.
 ******************************************************************/
public enum JoinType {
  /**
   * Invalid join type. 
   **/
  UNKNOWN(-1),
  /**
   * Features from the base or origin table are included in the join or relate result only when matched in the other table. 
   **/
  INNERJOIN(0),
  /**
   * Features from the base or origin table are always included in the join or relate result, whether matched or not.  
   **/
  LEFTOUTERJOIN(1)
  ;

  /**
   * UNKNOWN is a declared constant with code -1, so fromValue(-1) returns it instead of throwing.
   * Only codes outside -1..1 throw UnsupportedOperationException.
   */
  public static JoinType fromValue(int value)
  {
    JoinType result = null;
    for (JoinType e : JoinType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreJoinType.values()");
    return result;
  }
  /**
   * Returns -1 for UNKNOWN, so the code cannot serve as an index.
   */
  public int getValue()
  {
    return mValue;
  }
  private final int mValue;
  private JoinType(int value)
  {
    mValue = value;
  }
}
