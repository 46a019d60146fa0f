package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * The Enum EditOperation.
 ******************************************************************/
public enum EditOperation {
  /**
   * Unknown edit operation.
   **/
  UNKNOWN(-1),
  /**
   * Add or insert a new record.
   **/
  ADD(0),
  /**
   * Update/modify an existing record.
   **/
  UPDATE(1),
  /**
   * Delete an existing record.
   **/
  DELETE(2)
  ;

  /**
   * UNKNOWN is a real entry and is returned for -1. Only codes outside -1..2 throw
   * UnsupportedOperationException.
   */
  public static EditOperation fromValue(int value)
  {
    EditOperation result = null;
    for (EditOperation e : EditOperation.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreEditOperation.values()");
    return result;
  }
  private EditOperation(int value)
  {
    mValue = value;
  }
  /**
   * Only fromValue reads this code. ADD is 0, though its ordinal is 1.
   */
  private final int mValue;
}
