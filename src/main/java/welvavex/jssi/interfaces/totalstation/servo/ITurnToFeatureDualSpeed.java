package welvavex.jssi.interfaces.totalstation.servo;

/**
 * The speed of the servo for both axis can be configured independently.
 *
 */
public interface ITurnToFeatureDualSpeed extends ITurnToFeature
{
  /**
   * Gets horizontal axis speed.
   * @return Horizontal axis speed.
   */
  double getHorizontalAngleSpeed();
  
  /**
   * Sets horizontal axis speed.
   * @param value
   */
  void setHorizontalAngleSpeed(double value);

  /**
   * Gets vertical axis speed.
   * @return Vertical axis speed.
   */
  double getVerticalAngleSpeed();
  
  /**
   * Sets vertical axis speed.
   * @param value
   */
  void setVerticalAngleSpeed(double value);
  
  /**
   * Gets the maximum possible speed for both axes.
   * @return Maximum possible speed.
   */
  double getMaximumSpeed();
}
