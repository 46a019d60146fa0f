/*
 * Holds a native vector of PositionRateProxy values, reached through swigCPtr. Values are stored
 * as their int swigValue() and read back through PositionRateProxy.swigToEnum. The no-argument
 * constructor makes an owning wrapper, which frees the native vector once in delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningRateVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public PositioningRateVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public PositioningRateVector() {
      this(WelvavexSsiGnssJNI.new_PositioningRateVector(), true);
   }

   public static long getCPtr(PositioningRateVector vector) {
      return vector == null?0L:vector.swigCPtr;
   }

   public void add(PositionRateProxy proxy) {
      // proxy must be non-null, since its swigValue() is read directly.
      WelvavexSsiGnssJNI.PositioningRateVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiGnssJNI.delete_PositioningRateVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof PositioningRateVector && ((PositioningRateVector)other).swigCPtr == this.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public PositionRateProxy get(int index) {
      return PositionRateProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningRateVector_get(this.swigCPtr, this, index));
   }

   public int hashCode() {
      // Truncating the pointer to its low 32 bits gives equal hashes to wrappers that equals
      // treats as equal, since both rely on the same pointer.
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiGnssJNI.PositioningRateVector_size(this.swigCPtr, this);
   }
}
