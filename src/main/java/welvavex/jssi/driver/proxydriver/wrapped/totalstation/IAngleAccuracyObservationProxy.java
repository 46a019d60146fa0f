package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IAngleAccuracyObservationProxy extends ITSObservationProxy {
   private long swigCPtr;

   public IAngleAccuracyObservationProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(IAngleAccuracyObservationProxy obj) {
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
            WelvavexSsiTotalStationJNI.delete_IAngleAccuracyObservationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public double getHorizontalAngleAccuracy() {
      return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getHorizontalAngleAccuracy(this.swigCPtr, this);
   }

   public double getVerticalAngleAccuracy() {
      return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getVerticalAngleAccuracy(this.swigCPtr, this);
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof IAngleAccuracyObservationProxy? ((IAngleAccuracyObservationProxy)obj).swigCPtr == this.swigCPtr:false;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
