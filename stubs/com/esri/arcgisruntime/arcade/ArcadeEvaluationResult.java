// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcade.ArcadeEvaluationResult.
package com.esri.arcgisruntime.arcade;

public class ArcadeEvaluationResult {
}
