/*
 * Java handle on a native vector of tracking-mode codes, reached through the JNI class. add passes
 * TrackingModeProxy codes in, and get maps native codes back through TrackingModeProxy.swigToEnum.
 * Memory is freed only when the wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingModeVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public TrackingModeVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   /**
    * The new native vector is owned, so delete or finalize frees it.
    */
   public TrackingModeVector() {
      this(WelvavexSsiTotalStationJNI.new_TrackingModeVector(), true);
   }

   /**
    * A null vector becomes pointer 0.
    */
   public static long getCPtr(TrackingModeVector vector) {
      long result;
      if(vector == null) {
         result = 0L;
      } else {
         result = vector.swigCPtr;
      }

      return result;
   }

   public void add(TrackingModeProxy proxy) {
      WelvavexSsiTotalStationJNI.TrackingModeVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   /**
    * The ownership flag is cleared first and the pointer zeroed last, making repeat calls no-ops.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_TrackingModeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Equal when both wrap the same native pointer, so two deleted wrappers, both at 0, compare
    * equal.
    */
   @Override
   public boolean equals(Object o) {
      boolean result;
      if(o instanceof TrackingModeVector && ((TrackingModeVector)o).swigCPtr == this.swigCPtr) {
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

   public TrackingModeProxy get(int i) {
      return TrackingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingModeVector_get(this.swigCPtr, this, i));
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }

   /**
    * The size comes from native code as a long.
    */
   public long size() {
      return WelvavexSsiTotalStationJNI.TrackingModeVector_size(this.swigCPtr, this);
   }
}
