// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentNullValue.
package com.esri.arcgisruntime.data;

public final class ContingentNullValue extends ContingentValue {
  @Override
  boolean accepts(Object value) {
    return value == null;
  }
}
