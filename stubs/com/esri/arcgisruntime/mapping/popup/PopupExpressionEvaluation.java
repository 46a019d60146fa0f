// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation: the result of
// one popup expression (the app's renamed accessor getTalriRio gives the expression).
package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public final class PopupExpressionEvaluation {
  private final PopupExpression expression;
  private final Object result;
  private final ArcGISRuntimeException error;

  PopupExpressionEvaluation(PopupExpression expression, Object result, ArcGISRuntimeException error) {
    this.expression = expression;
    this.result = result;
    this.error = error;
  }

  public PopupExpression getTalriRio() {
    return expression;
  }

  public Object getResult() {
    return result;
  }

  public ArcGISRuntimeException getError() {
    return error;
  }
}
