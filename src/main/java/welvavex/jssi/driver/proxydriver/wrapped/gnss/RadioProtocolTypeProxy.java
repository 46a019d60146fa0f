/*
 * Enum-like set of seven radio protocol constants. Each holds its name, returned by toString, and
 * an int swigValue. swigValue supplies the int sent to WelvavexSsiGnssJNI, and swigToEnum maps
 * returned ints back to constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RadioProtocolTypeProxy {
  /**
   * Static fields initialize in textual order. These constants are built while swigNext still
   * holds its default 0, so they take 0 through 6 in declaration order. The later swigNext = 0
   * only resets the counter afterwards.
   */
  public final static RadioProtocolTypeProxy RP_Satel = new RadioProtocolTypeProxy("RP_Satel");
  public final static RadioProtocolTypeProxy RP_TT450S_HW = new RadioProtocolTypeProxy("RP_TT450S_HW");
  public final static RadioProtocolTypeProxy RP_Transparent = new RadioProtocolTypeProxy("RP_Transparent");
  public final static RadioProtocolTypeProxy RP_TransparentFST = new RadioProtocolTypeProxy("RP_TransparentFST");
  public final static RadioProtocolTypeProxy RP_TrimMark2 = new RadioProtocolTypeProxy("RP_TrimMark2");
  public final static RadioProtocolTypeProxy RP_TrimMark3 = new RadioProtocolTypeProxy("RP_TrimMark3");
  public final static RadioProtocolTypeProxy RP_TrimTalk450S = new RadioProtocolTypeProxy("RP_TrimTalk450S");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Example: 2 hits index 2, RP_Transparent, on the fast path. 7 or -1 fails both the index check
   * and the scan and throws IllegalArgumentException.
   */
  public static RadioProtocolTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RadioProtocolTypeProxy.class + " with value " + swigValue);
  }

  private RadioProtocolTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Listed in the same order as the constants, so each constant's swigValue equals its index here.
   */
  private static RadioProtocolTypeProxy[] swigValues = { RP_Satel, RP_TT450S_HW, RP_Transparent, RP_TransparentFST, RP_TrimMark2, RP_TrimMark3, RP_TrimTalk450S };
  private static int swigNext = 0;
  private final String swigName;
  private final int swigValue;
}
