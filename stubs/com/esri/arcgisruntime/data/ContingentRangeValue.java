// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentRangeValue.
package com.esri.arcgisruntime.data;

public final class ContingentRangeValue extends ContingentValue {
  private final Object minValue;
  private final Object maxValue;

  ContingentRangeValue(Object minValue, Object maxValue) {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  public Object getMinValue() {
    return minValue;
  }

  public Object getMaxValue() {
    return maxValue;
  }

  @Override
  boolean accepts(Object value) {
    if (!(value instanceof Number) || !(minValue instanceof Number) || !(maxValue instanceof Number)) {
      return false;
    }
    double v = ((Number) value).doubleValue();
    return v >= ((Number) minValue).doubleValue() && v <= ((Number) maxValue).doubleValue();
  }
}
