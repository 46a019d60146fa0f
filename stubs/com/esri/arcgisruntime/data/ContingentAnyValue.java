// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentAnyValue.
package com.esri.arcgisruntime.data;

public final class ContingentAnyValue extends ContingentValue {
  @Override
  boolean accepts(Object value) {
    return value != null;
  }
}
