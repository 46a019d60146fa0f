// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcade.ArcadeEvaluator: runs an Arcade expression with the
// stand-in's small Arcade interpreter (variables, if/else, returns, operators, $feature fields and common functions).
package com.esri.arcgisruntime.arcade;

import java.util.Map;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.arcade.Arcade;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;

public final class ArcadeEvaluator extends LoadableBase {
  private final String expression;
  private final ArcadeProfile profile;
  private Arcade.Script script;

  public ArcadeEvaluator(String expression, ArcadeProfile profile) {
    this.expression = expression;
    this.profile = profile;
  }

  /** Parses the expression; a syntax error fails the load. */
  @Override
  protected void onLoad() {
    script = Arcade.parse(expression);
  }

  public String getExpression() {
    return expression;
  }

  public ArcadeProfile getProfile() {
    return profile;
  }

  /** Evaluates with the given global variables ($feature, $originalFeature, $editContext...). */
  public ListenableFuture<ArcadeEvaluationResult> evaluateAsync(Map<String, Object> globalVariables) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      return new ArcadeEvaluationResult(script.run(globalVariables));
    });
  }
}
