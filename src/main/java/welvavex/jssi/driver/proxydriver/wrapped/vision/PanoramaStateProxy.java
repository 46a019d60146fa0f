package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.util.ClassNameAppender;

import welvavex.jssi.util.MessageFormatter;

import welvavex.jssi.internal.SharedCounter;

/**
 * The different states for a panorama session.
 */
public final class PanoramaStateProxy {
  // Character table from which the encoded names are decoded.
  private static char[] keyChars;

  static {
    initKeys();
  }

  public final static PanoramaStateProxy Panorama_NotRunning = new PanoramaStateProxy(decode("", false, new int[]{}).intern());
  public final static PanoramaStateProxy Panorama_Running = new PanoramaStateProxy(decode("", false, new int[]{}).intern());

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static PanoramaStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    StringBuilder builder = new StringBuilder();
    ClassNameAppender.append(decode("", true, new int[]{}), builder, PanoramaStateProxy.class);
    throw new IllegalArgumentException(MessageFormatter.format(decode("", false, new int[]{}), builder, swigValue));
  }

  private PanoramaStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PanoramaStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PanoramaStateProxy(String swigName, PanoramaStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static PanoramaStateProxy[] swigValues = { Panorama_NotRunning, Panorama_Running };
  private static int swigNext = 0;

  /**
   * Initialises the static character table.
   */
  public static void initKeys(){
    keyChars = new char[] { };
  }

  // Decoding routine for an encoded string.
  // @param code byte flags for the first step, or null to skip it
  // @param shuffle whether the characters are reversed
  // @param parts decoding parameters:
  //   parts[0] = start index in the character table
  //   parts[1] = length of the decoded string
  //   parts[2] = value subtracted from every character
  //   parts[3] = offset for the rotation
  // @return decoded string.
  private static String decode(final String code, final boolean shuffle, final int[] parts) {
    try { byte[] bytes = (code != null ? code.getBytes("ISO-8859-1") : null);
        String result;
        synchronized (SharedCounter.lock){
        int pos  = parts[0];
        int length  = parts[1];
        int change = parts[2];
        int offset = parts[3];
        char[] chars = new char[length];
        System.arraycopy(keyChars, pos, chars, 0, length);

          // step 1
          if(bytes != null) { char chars1[] = new char[length];
            int key = 0;
            for (SharedCounter.count = 0; SharedCounter.count < length; SharedCounter.count++){
              if(bytes[SharedCounter.count] == 1) { chars1[SharedCounter.count] = (char)((chars[SharedCounter.count] << 1)+1 - key); }
                  else { shiftChar(chars, chars1, SharedCounter.count, key); }
              key = chars1 [SharedCounter.count];
             }
          chars = chars1;
               }

          // step 2
          if(offset > 0){ char temp[] = new char[length];
          rotate(chars, offset, temp, length); }

          // step 3
          if(shuffle){ char temp[] = new char[length];
          for (SharedCounter.count  = 0; SharedCounter.count  < length; SharedCounter.count ++){
             temp[SharedCounter.count] = chars[(length - 1) - SharedCounter.count];
          } chars = temp; }

          // step 4
          if(change > 0){ for (SharedCounter.count  = 0; SharedCounter.count  < length; SharedCounter.count ++)
          {
            chars[SharedCounter.count] = (char)(chars[SharedCounter.count] - parts[2]);
          } }
          result = new String(chars);
        }

      return result;
    }
      catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
      }

    // Rotates chars left by offset, using temp as scratch space.
    private static void rotate(char[] chars, int offset, char[] temp, int length) {
        System.arraycopy(chars, 0, temp, 0, length);
        int remainder = length - offset;
        System.arraycopy(temp, 0, chars, remainder,offset);
        System.arraycopy(temp, offset, chars, 0, remainder);
    }

    private static char shiftChar(char[] chars, char[] chars1, int index, int key) {
        return chars1[index] = (char)((chars[index] << 1) - key);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
