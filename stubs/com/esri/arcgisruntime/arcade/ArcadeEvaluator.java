// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcade.ArcadeEvaluator.
package com.esri.arcgisruntime.arcade;

public class ArcadeEvaluator {
}
