package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IAngleObservationProxy extends ITSObservationProxy {
   private long swigCPtr;

   public IAngleObservationProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.IAngleObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IAngleObservationProxy obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   @Override
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IAngleObservationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public SphericalAnglesProxy getAngles() {
      long cPtr = WelvavexSsiTotalStationJNI.IAngleObservationProxy_getAngles(this.swigCPtr, this);
      return new SphericalAnglesProxy(cPtr, false);
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof IAngleObservationProxy? ((IAngleObservationProxy)obj).swigCPtr == this.swigCPtr:false;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
