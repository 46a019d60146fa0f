/*
 * Wraps a native vector of tilt-state codes through the JNI class, converting TiltStateProxy
 * constants to codes on add and back on get. The native vector is freed only when this wrapper
 * owns it, through delete or finalization. equals and hashCode both follow the native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltStateVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public TiltStateVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public TiltStateVector() {
      this(WelvavexSsiTotalStationJNI.new_TiltStateVector(), true);
   }

   /**
    * Returns 0 for null, so native calls receive a null pointer instead of failing on the Java
    * side.
    */
   public static long getCPtr(TiltStateVector vector) {
      long result;
      if(vector == null) {
         result = 0L;
      } else {
         result = vector.swigCPtr;
      }

      return result;
   }

   public void add(TiltStateProxy proxy) {
      WelvavexSsiTotalStationJNI.TiltStateVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   /**
    * Frees at most once: ownership is cleared before the native delete and the pointer is zeroed
    * afterwards, so later delete or finalize calls do nothing.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_TiltStateVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object o) {
      boolean result;
      if(o instanceof TiltStateVector && ((TiltStateVector)o).swigCPtr == this.swigCPtr) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * The native code goes through swigToEnum, which throws IllegalArgumentException for an unknown
    * code.
    */
   public TiltStateProxy get(int i) {
      return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TiltStateVector_get(this.swigCPtr, this, i));
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.TiltStateVector_size(this.swigCPtr, this);
   }
}
