package welvavex.jssi.interfaces.totalstation.search;

/**
 * Search parameter using angles relative to the device's current angle.
 *
 */
public interface ISearchParameterRelativeAngles extends ISearchParameter
{
  /**
   * Gets the horizontal offset angle option.
   * @return The horizontal offset angle.
   */
  double getHorizontalAngle();

  /**
   * Sets the horizontal offset angle.
   * @param horizontalAngle
   */
  void setHorizontalAngle(double horizontalAngle);
  
  /**
   * Gets the minimum horizontal angle value for the device to use.
   * @return The minimum horizontal angle.
   */
  double getHorizontalAngleMinimum();
  
  /**
   * Gets the maximum horizontal angle value for the device to use.
   * @return The maximum horizontal angle.
   */
  double getHorizontalAngleMaximum();
  
  /**
   * Gets the vertical offset angle option.
   * @return The vertical offset angle.
   */
  double getVerticalAngle();

  /**
   * Sets the vertical offset angle.
   * @param verticalAngle
   */
  void setVerticalAngle(double verticalAngle);
  
  /**
   * Gets the minimum vertical angle value for the device to use.
   * @return The minimum vertical angle.
   */
  double getVerticalAngleMinimum();
  
  /**
   * Gets the maximum vertical angle value for the device to use.
   * @return The maximum vertical angle.
   */
  double getVerticalAngleMaximum();
}
