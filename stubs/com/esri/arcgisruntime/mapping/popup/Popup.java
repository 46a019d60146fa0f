// Stand-in for the mapping SDK class com.esri.arcgisruntime.mapping.popup.Popup: a geo-element with the definition its
// popup is shown with.
package com.esri.arcgisruntime.mapping.popup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.Symbol;

public final class Popup {
  private final GeoElement geoElement;
  private final PopupDefinition popupDefinition;
  final Map<String, Object> expressionResults = new HashMap<>();

  public Popup(GeoElement geoElement, PopupDefinition popupDefinition) {
    this.geoElement = geoElement;
    this.popupDefinition = popupDefinition != null ? popupDefinition
        : geoElement instanceof Feature && ((Feature) geoElement).getFeatureTable() != null ? PopupDefinition.forTable(((Feature) geoElement).getFeatureTable())
        : new PopupDefinition();
  }

  public GeoElement getGeoElement() {
    return geoElement;
  }

  public PopupDefinition getPopupDefinition() {
    return popupDefinition;
  }

  /** The definition's title with {field} and {expression/name} put in. */
  public String getTitle() {
    return PopupText.substitute(popupDefinition.getTitle(), this);
  }

  /** The graphic's symbol, or the one the feature's layer draws it with. */
  public Symbol getSymbol() {
    if (geoElement instanceof Graphic) {
      return ((Graphic) geoElement).getSymbol();
    }
    if (geoElement instanceof Feature && ((Feature) geoElement).getFeatureTable() != null
        && ((Feature) geoElement).getFeatureTable().getLayer() instanceof FeatureLayer) {
      return ((FeatureLayer) ((Feature) geoElement).getFeatureTable().getLayer()).getRenderer().getSymbol(geoElement);
    }
    return null;
  }

  /** Evaluates the definition's Arcade expressions against the element ($feature). */
  public ListenableFuture<List<PopupExpressionEvaluation>> evaluateExpressionsAsync() {
    return SimpleFuture.run(() -> {
      List<PopupExpressionEvaluation> out = new ArrayList<>();
      Map<String, Object> globals = new HashMap<>();
      globals.put("$feature", geoElement);
      for (PopupExpression e : popupDefinition.getExpressions()) {
        try {
          ArcadeEvaluator evaluator = new ArcadeEvaluator(e.getExpression(), ArcadeProfile.POPUP);
          Object result = evaluator.evaluateAsync(globals).get().getResult();
          expressionResults.put(e.getName(), result);
          out.add(new PopupExpressionEvaluation(e, result, null));
        } catch (Exception ex) {
          Throwable cause = ex instanceof java.util.concurrent.ExecutionException && ex.getCause() != null ? ex.getCause() : ex;
          out.add(new PopupExpressionEvaluation(e, null, ArcGISRuntimeException.of(cause)));
        }
      }
      return out;
    });
  }
}
