/*
 * Wraps a native positioning observation update reached through the raw pointer in swigCPtr, with
 * swigCMemOwn deciding whether this wrapper frees it. Every native call goes through
 * WelvavexSsiGnssJNI with that pointer. delete, or finalize at collection, releases the native
 * object and zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningObservationUpdateProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public PositioningObservationUpdateProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public PositioningObservationUpdateProxy(GNSSObservationContainerProxy observations) {
      // Passes the container's pointer and the container itself to the native constructor. The new
      // native object is owned by this wrapper (true).
      this(WelvavexSsiGnssJNI.new_PositioningObservationUpdateProxy(GNSSObservationContainerProxy.getCPtr(observations), observations), true);
   }

   public static long getCPtr(PositioningObservationUpdateProxy proxy) {
      return proxy == null ? 0L : proxy.swigCPtr;
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiGnssJNI.delete_PositioningObservationUpdateProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof PositioningObservationUpdateProxy && ((PositioningObservationUpdateProxy)other).swigCPtr == this.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public GNSSObservationContainerProxy getObservations() {
      // The returned container is marked non-owning (false), so deleting it never frees the native
      // data.
      return new GNSSObservationContainerProxy(WelvavexSsiGnssJNI.PositioningObservationUpdateProxy_getObservations(this.swigCPtr, this), false);
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
