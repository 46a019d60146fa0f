package welvavex.jssi.interfaces.totalstation.servo;

/**
 * The speed of the servo for both axis can be configured together.
 *
 */
public interface ITurnToFeatureSpeed extends ITurnToFeature
{
  /**
   * Gets the axes speed.
   * @return The axes speed.
   */
  double getSpeed();
 
  /**
   * Sets the axes speed.
   * @param value
   */
  void setSpeed(double value);
 
  /**
   * Gets the maximum possible speed for both axes.
   * @return Maximum possible speed.
   */
  double getMaximumSpeed();
}
