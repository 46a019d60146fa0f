/*
 * Wraps a native tracking-observations event that carries an observation container and,
 * optionally, an invalid-observations exception. Both constructors create a native event and own
 * it. The getters return wrappers created without ownership, so deleting them never frees native
 * memory; freeing is left to this event's delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingObservationsEventProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public TrackingObservationsEventProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   /**
    * Each argument is passed both as its pointer and as the Java object, which keeps the object
    * reachable during the native call; a null argument becomes pointer 0.
    */
   public TrackingObservationsEventProxy(TSObservationContainerProxy container, InvalidTrackingObservationsExceptionProxy exception) {
      this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_0(TSObservationContainerProxy.getCPtr(container), container, InvalidTrackingObservationsExceptionProxy.getCPtr(exception), exception), true);
   }

   /**
    * Variant that carries no exception.
    */
   public TrackingObservationsEventProxy(TSObservationContainerProxy container) {
      this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_1(TSObservationContainerProxy.getCPtr(container), container), true);
   }

   public static long getCPtr(TrackingObservationsEventProxy proxy) {
      long result;
      if(proxy == null) {
         result = 0L;
      } else {
         result = proxy.swigCPtr;
      }

      return result;
   }

   /**
    * Frees the native event once when owned, then zeroes the pointer so later calls do nothing.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_TrackingObservationsEventProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object o) {
      boolean result;
      if(o instanceof TrackingObservationsEventProxy && ((TrackingObservationsEventProxy)o).swigCPtr == this.swigCPtr) {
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
    * Native pointer 0 means the event has no exception and yields null; otherwise a non-owning
    * wrapper is returned.
    */
   public InvalidTrackingObservationsExceptionProxy getException() {
      long pointer = WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getException(this.swigCPtr, this);
      InvalidTrackingObservationsExceptionProxy result;
      if(pointer == 0L) {
         result = null;
      } else {
         result = new InvalidTrackingObservationsExceptionProxy(pointer, false);
      }

      return result;
   }

   /**
    * Unlike getException, this makes no check for pointer 0, so the returned wrapper is never
    * null.
    */
   public TSObservationContainerProxy getObservationContainer() {
      return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainer(this.swigCPtr, this), false);
   }

   /**
    * Uses a separate native entry point; the result is also wrapped without ownership.
    */
   public TSObservationContainerProxy getObservationContainerNoThrow() {
      return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainerNoThrow(this.swigCPtr, this), false);
   }

   @Override
   public int hashCode() {
      // Uses the low 32 bits of the pointer, matching equals, which compares pointers.
      return (int)this.swigCPtr;
   }
}
