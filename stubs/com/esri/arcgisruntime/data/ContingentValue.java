// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentValue: one field's value in a contingency.
package com.esri.arcgisruntime.data;

public abstract class ContingentValue {
  /** True when the attribute value satisfies this contingent value. */
  abstract boolean accepts(Object value);
}
