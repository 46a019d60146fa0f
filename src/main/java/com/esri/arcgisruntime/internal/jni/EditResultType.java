/*
 * Associates edit result kinds with integer codes, including UNKNOWN as -1, and converts a code
 * back through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum EditResultType{

  UNKNOWN(-1),
  FEATUREEDITRESULT(0),
  EDITRESULT(1),;

  private final int mValue;

  EditResultType(int value){

    mValue = value;
  }

  /**
   * -1 maps to UNKNOWN like any other listed code, so only codes outside -1..1 throw
   * UnsupportedOperationException.
   */
  public static EditResultType fromValue(int value){

    EditResultType returnValue = null;

    for (EditResultType type : EditResultType.values()) {

      if (value == type.mValue) {

        returnValue = type;
        break;
      }
    }

    if (returnValue != null) {

      return returnValue;
    }
    else {

      throw new UnsupportedOperationException("Value " + value + " not found in CoreEditResultType.values()");
    }
  }
}
