/*
 * Wraps a native capture image property, keeping its own native pointer beside the upcast one
 * given to the parent. While this wrapper owns native memory, delete throws instead of freeing it,
 * with a message built by decrypt.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.text.TextUtils;

import welvavex.jssi.internal.LocationState;

public class IImagePropertyCaptureProxy extends ICaptureProxy {
  /**
   * XOR constant for decrypt; only its low 16 bits reach each char of the result.
   */
  private static long cipherKey = 4090452548453083300L;
  private long swigCPtr;

  public IImagePropertyCaptureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyCaptureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyCaptureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Decodes an XOR-encoded string using the shared cipher state.
  private static String decrypt(String encoded, int key) {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    // The key and loop index sit in shared static fields, so the lock stops concurrent callers
    // from overwriting each other's values.
    synchronized (LocationState.lock) {
      LocationState.value1 = key;
      char[] decoded = new char[chars.length];
      LocationState.value2 = 0;
      while (LocationState.value2 < chars.length) {
        int i = LocationState.value2;
        decoded[i] = (char) (chars[i] ^ LocationState.value1 * i ^ cipherKey);
        LocationState.value2++;
      }
      return new String(decoded);
    }
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the throw, so a second delete skips the throw, zeroes the
        // pointer and reaches super.delete.
        swigCMemOwn = false;
        // The native destructor is not accessible.
        throw new UnsupportedOperationException(decrypt("", TextUtils.lastIndexOf("", '0') + 16730).intern());
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IImagePropertyCaptureProxy) && (((IImagePropertyCaptureProxy)obj).swigCPtr == this.swigCPtr)) ? true : false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
