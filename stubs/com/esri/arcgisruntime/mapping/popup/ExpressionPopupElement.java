// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement.
package com.esri.arcgisruntime.mapping.popup;

public final class ExpressionPopupElement extends PopupElement {
  private final String expression;

  public ExpressionPopupElement(String expression) {
    this.expression = expression;
  }

  public String getExpression() {
    return expression;
  }
}
