/*
 * Wraps a native RTK connection status update built from one GPRSNtripStartStatusProxy value. The
 * status enters native code as its int swigValue() and comes back through swigToEnum in getStatus.
 * The wrapper built from a status owns the native object and frees it once in delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKConnectionStatusUpdateProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public RTKConnectionStatusUpdateProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public RTKConnectionStatusUpdateProxy(GPRSNtripStartStatusProxy status) {
      // status must be non-null, since its swigValue() is read before the native constructor runs.
      this(WelvavexSsiGnssJNI.new_RTKConnectionStatusUpdateProxy(status.swigValue()), true);
   }

   public static long getCPtr(RTKConnectionStatusUpdateProxy proxy) {
      return proxy == null?0L:proxy.swigCPtr;
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiGnssJNI.delete_RTKConnectionStatusUpdateProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      // Equality compares native pointers, so two wrappers of one native object are equal, and any
      // two deleted wrappers, both at 0, are equal too.
      return other instanceof RTKConnectionStatusUpdateProxy && ((RTKConnectionStatusUpdateProxy)other).swigCPtr == this.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public GPRSNtripStartStatusProxy getStatus() {
      return GPRSNtripStartStatusProxy.swigToEnum(WelvavexSsiGnssJNI.RTKConnectionStatusUpdateProxy_getStatus(this.swigCPtr, this));
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
