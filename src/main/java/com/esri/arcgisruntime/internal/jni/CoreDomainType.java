/*
 * Pairs each domain kind with an int code, with -1 for UNKNOWN, and resolves a code back to its
 * kind through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

/** The type of a domain. */
public enum CoreDomainType {
  UNKNOWN(-1),
  CODEDVALUEDOMAIN(0),
  INHERITEDDOMAIN(1),
  RANGEDOMAIN(2);

  private final int mValue;

  CoreDomainType(int value) {
    mValue = value;
  }

  public static CoreDomainType fromValue(int value) {

 CoreDomainType e = null;

 for (CoreDomainType type : CoreDomainType.values()) {

 if (value == type.mValue)
 { e = type;
 break; }

 }

 // A code outside -1 to 2, such as 3, throws instead of returning null.
 if (e == null)
 throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainType.values()");

 return e;
 }
}
