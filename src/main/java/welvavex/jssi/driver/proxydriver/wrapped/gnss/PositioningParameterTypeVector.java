/*
 * Holds a native vector of PositioningParameterTypeProxy values, reached through swigCPtr. Enum
 * values cross the native boundary as ints: add sends swigValue(), and get maps the returned int
 * back through swigToEnum. A vector made by the no-argument constructor owns and frees the native
 * vector in delete or finalize. One built from a raw pointer frees it only if swigCMemOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningParameterTypeVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public PositioningParameterTypeVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public PositioningParameterTypeVector() {
      this(WelvavexSsiGnssJNI.new_PositioningParameterTypeVector(), true);
   }

   /**
    * A null vector yields pointer 0.
    */
   public static long getCPtr(PositioningParameterTypeVector vector) {
      return vector == null?0L:vector.swigCPtr;
   }

   public void add(PositioningParameterTypeProxy proxy) {
      WelvavexSsiGnssJNI.PositioningParameterTypeVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            // Ownership is cleared before the native free, so a later call, including finalize,
            // cannot free it twice.
            this.swigCMemOwn = false;
            WelvavexSsiGnssJNI.delete_PositioningParameterTypeVector(this.swigCPtr);
         }

         // The pointer is zeroed even for a non-owning wrapper, so getCPtr then returns 0.
         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof PositioningParameterTypeVector && ((PositioningParameterTypeVector)other).swigCPtr == this.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public PositioningParameterTypeProxy get(int index) {
      // If the native int matches no known value, swigToEnum throws IllegalArgumentException.
      return PositioningParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningParameterTypeVector_get(this.swigCPtr, this, index));
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiGnssJNI.PositioningParameterTypeVector_size(this.swigCPtr, this);
   }
}
