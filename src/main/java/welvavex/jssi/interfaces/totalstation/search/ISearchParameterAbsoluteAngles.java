/*
 * Declares a search parameter that holds a horizontal start angle, a horizontal stop angle and one
 * vertical angle, each read and written as a double.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchParameterAbsoluteAngles extends ISearchParameter
{
  void setHorizontalStartAngle(double horizontalStartAngle);
  
  double getHorizontalStartAngle();
  
  void setHorizontalStopAngle(double horizontalStopAngle);

  double getHorizontalStopAngle();
  
  void setVerticalAngle(double verticalAngle);
  
  double getVerticalAngle();
}
