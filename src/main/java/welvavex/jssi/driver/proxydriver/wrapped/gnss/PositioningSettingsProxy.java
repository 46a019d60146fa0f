/*
 * Wraps a native positioning settings object that collects IPositioningParameterProxy entries. add
 * hands both the parameter's pointer and the Java object to native code. getParameters returns a
 * non-owning IPositioningParameterVector view of the stored list. Ownership follows the same rule
 * as the other wrappers: only an owning wrapper frees the native object, once, in delete or
 * finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningSettingsProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public PositioningSettingsProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public PositioningSettingsProxy() {
      this(WelvavexSsiGnssJNI.new_PositioningSettingsProxy(), true);
   }

   public static long getCPtr(PositioningSettingsProxy proxy) {
      return proxy == null?0L:proxy.swigCPtr;
   }

   public void add(IPositioningParameterProxy parameter) {
      WelvavexSsiGnssJNI.PositioningSettingsProxy_add(this.swigCPtr, this, IPositioningParameterProxy.getCPtr(parameter), parameter);
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            // Ownership is dropped before the free, so repeated delete calls release the native
            // object at most once.
            this.swigCMemOwn = false;
            WelvavexSsiGnssJNI.delete_PositioningSettingsProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof PositioningSettingsProxy && ((PositioningSettingsProxy)other).swigCPtr == this.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public IPositioningParameterVector getParameters() {
      // The vector is built with false, so deleting it leaves the native list to these settings.
      return new IPositioningParameterVector(WelvavexSsiGnssJNI.PositioningSettingsProxy_getParameters(this.swigCPtr, this), false);
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
