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

  /** The element's expression as a popup expression (the app's renamed accessor). */
  public PopupExpression getTalriRio() {
    org.json.JSONObject o = new org.json.JSONObject();
    try {
      o.put("expression", expression);
    } catch (org.json.JSONException e) {
      throw new IllegalStateException(e);
    }
    return new PopupExpression(o);
  }
}
