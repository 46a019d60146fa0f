// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.PopupExpression: an Arcade expression of a popup.
package com.esri.arcgisruntime.mapping.popup;

import org.json.JSONObject;

public final class PopupExpression {
  private final String name;
  private final String title;
  private final String expression;
  private final String returnType;

  PopupExpression(JSONObject o) {
    name = o.optString("name");
    title = o.optString("title");
    expression = o.optString("expression");
    // Return type is a plain string here, "string" when absent, while the SDK's getReturnType
    // gives a PopupExpressionReturnType enum.
    returnType = o.optString("returnType", "string");
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getExpression() {
    return expression;
  }

  public String getReturnType() {
    return returnType;
  }
}
