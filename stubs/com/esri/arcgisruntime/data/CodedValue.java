// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.CodedValue.
package com.esri.arcgisruntime.data;

public final class CodedValue {
  private final Object code;
  private final String name;

  public CodedValue(Object code, String name) {
    this.code = code;
    this.name = name;
  }

  public Object getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
