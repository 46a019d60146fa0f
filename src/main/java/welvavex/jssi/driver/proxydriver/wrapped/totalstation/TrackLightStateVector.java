/*
 * Owns or borrows a native vector of track-light codes via the JNI class. add turns
 * TrackLightStateProxy constants into codes, and get turns codes back into constants. Native
 * memory is released once, through delete or finalize, and only when swigCMemOwn is set. Equality
 * and hashing follow the native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackLightStateVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   /**
    * With swigCMemOwn false this is a borrowing wrapper, and delete then only clears the pointer.
    */
   public TrackLightStateVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public TrackLightStateVector() {
      this(WelvavexSsiTotalStationJNI.new_TrackLightStateVector(), true);
   }

   public static long getCPtr(TrackLightStateVector vector) {
      long result;
      if(vector == null) {
         result = 0L;
      } else {
         result = vector.swigCPtr;
      }

      return result;
   }

   public void add(TrackLightStateProxy proxy) {
      WelvavexSsiTotalStationJNI.TrackLightStateVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   /**
    * Clears ownership before freeing and zeroes the pointer afterwards, so a second call does
    * nothing. The method is synchronized so two threads cannot both pass the checks and free
    * twice.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_TrackLightStateVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object o) {
      boolean result;
      if(o instanceof TrackLightStateVector && ((TrackLightStateVector)o).swigCPtr == this.swigCPtr) {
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

   public TrackLightStateProxy get(int i) {
      return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackLightStateVector_get(this.swigCPtr, this, i));
   }

   @Override
   public int hashCode() {
      // Keeps only the low 32 bits of the pointer; a deleted wrapper hashes to 0.
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.TrackLightStateVector_size(this.swigCPtr, this);
   }
}
