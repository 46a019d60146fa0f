// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcade.ArcadeProfile.
package com.esri.arcgisruntime.arcade;

public enum ArcadeProfile {
}
