/*
 * Type-safe enumeration of ten sensor property kinds, numbered 0 to 9 in declaration order.
 * swigValue gives the code sent to WelvavexSsiCommonJNI, toString gives the constant name, and
 * swigToEnum maps a code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class SensorPropertyTypeProxy {
  public final static SensorPropertyTypeProxy SPT_Firmware = new SensorPropertyTypeProxy("SPT_Firmware");
  public final static SensorPropertyTypeProxy SPT_FirmwareUpdateRecommended = new SensorPropertyTypeProxy("SPT_FirmwareUpdateRecommended");
  public final static SensorPropertyTypeProxy SPT_FirmwareWarrantyDate = new SensorPropertyTypeProxy("SPT_FirmwareWarrantyDate");
  public final static SensorPropertyTypeProxy SPT_InstalledMemory = new SensorPropertyTypeProxy("SPT_InstalledMemory");
  public final static SensorPropertyTypeProxy SPT_IsCatalystReceiver = new SensorPropertyTypeProxy("SPT_IsCatalystReceiver");
  public final static SensorPropertyTypeProxy SPT_Model = new SensorPropertyTypeProxy("SPT_Model");
  public final static SensorPropertyTypeProxy SPT_Name = new SensorPropertyTypeProxy("SPT_Name");
  public final static SensorPropertyTypeProxy SPT_NumberOfChannels = new SensorPropertyTypeProxy("SPT_NumberOfChannels");
  public final static SensorPropertyTypeProxy SPT_ReceiverId = new SensorPropertyTypeProxy("SPT_ReceiverId");
  public final static SensorPropertyTypeProxy SPT_SerialNumber = new SensorPropertyTypeProxy("SPT_SerialNumber");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static SensorPropertyTypeProxy swigToEnum(int swigValue) {
    // Direct index first: 9 gives SPT_SerialNumber because swigValues[9] holds value 9. Both -1
    // and 10 fail the bounds test, the loop finds nothing, and the call throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SensorPropertyTypeProxy.class + " with value " + swigValue);
  }

  private SensorPropertyTypeProxy(String swigName) {
    this.swigName = swigName;
    // Constants are built top to bottom, so SPT_Firmware gets 0 and SPT_SerialNumber gets 9.
    // Reordering the declarations changes every code.
    this.swigValue = swigNext++;
  }

  /**
   * Must follow the constants: static fields initialise in textual order, so if placed earlier
   * this array would hold nulls.
   */
  private static SensorPropertyTypeProxy[] swigValues = { SPT_Firmware, SPT_FirmwareUpdateRecommended, SPT_FirmwareWarrantyDate, SPT_InstalledMemory, SPT_IsCatalystReceiver, SPT_Model, SPT_Name, SPT_NumberOfChannels, SPT_ReceiverId, SPT_SerialNumber };
  /**
   * The constants above have already counted up from the default 0 before this reset runs, so
   * their codes are unaffected.
   */
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
