// Stand-in for the mapping SDK class com.esri.arcgisruntime.symbology.MarkerSymbol.
package com.esri.arcgisruntime.symbology;

public abstract class MarkerSymbol extends Symbol {
  public enum AngleAlignment {
    SCREEN, MAP
  }

  float angle;
  float offsetX;
  float offsetY;
  AngleAlignment angleAlignment = AngleAlignment.SCREEN;

  public float getAngle() {
    return angle;
  }

  public void setAngle(float angle) {
    this.angle = angle;
  }

  public float getOffsetX() {
    return offsetX;
  }

  public void setOffsetX(float offsetX) {
    this.offsetX = offsetX;
  }

  public float getOffsetY() {
    return offsetY;
  }

  public void setOffsetY(float offsetY) {
    this.offsetY = offsetY;
  }

  public AngleAlignment getAngleAlignment() {
    return angleAlignment;
  }

  public void setAngleAlignment(AngleAlignment angleAlignment) {
    this.angleAlignment = angleAlignment;
  }
}
