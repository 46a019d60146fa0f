// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentCodedValue.
package com.esri.arcgisruntime.data;

public final class ContingentCodedValue extends ContingentValue {
  private final CodedValue codedValue;

  ContingentCodedValue(CodedValue codedValue) {
    this.codedValue = codedValue;
  }

  public CodedValue getCodedValue() {
    return codedValue;
  }

  @Override
  boolean accepts(Object value) {
    Object code = codedValue.getCode();
    if (value instanceof Number && code instanceof Number) {
      return ((Number) value).doubleValue() == ((Number) code).doubleValue();
    }
    return value != null && String.valueOf(value).equals(String.valueOf(code));
  }
}
