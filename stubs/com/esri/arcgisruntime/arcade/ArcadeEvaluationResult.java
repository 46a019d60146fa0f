// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcade.ArcadeEvaluationResult.
package com.esri.arcgisruntime.arcade;

public final class ArcadeEvaluationResult {
  private final Object result;

  ArcadeEvaluationResult(Object result) {
    this.result = result;
  }

  /** A string, a Double, a Boolean, a Calendar, a list, a map, or null. */
  public Object getResult() {
    return result;
  }
}
