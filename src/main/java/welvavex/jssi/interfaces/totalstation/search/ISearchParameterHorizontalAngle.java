package welvavex.jssi.interfaces.totalstation.search;

/**
 * ISearch parameter for horizontal angle.
 *
 */
public interface ISearchParameterHorizontalAngle extends ISearchParameter
{
  /**
   * Gets the horizontal angle.
   * @return The horizontal angle.
   */
  double getHorizontalAngle();
  
  /**
   * Sets the horizontal angle.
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
}
