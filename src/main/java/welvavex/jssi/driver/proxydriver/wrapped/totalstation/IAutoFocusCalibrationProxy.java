package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutoFocusCalibrationProxy extends ICalibrationContainerProxy {
   private long swigCPtr;

   public IAutoFocusCalibrationProxy(long cPtr, boolean cMemoryOwn) {
      super(WelvavexSsiTotalStationJNI.IAutoFocusCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static IAutoFocusCalibrationProxy getAutoFocusCalibration(ICalibrationContainerProxy calibration) {
      long cPtr = WelvavexSsiTotalStationJNI.IAutoFocusCalibrationProxy_getAutoFocusCalibration(ICalibrationContainerProxy.getCPtr(calibration), calibration);
      return cPtr == 0L?null:new IAutoFocusCalibrationProxy(cPtr, false);
   }

   public static long getCPtr(IAutoFocusCalibrationProxy obj) {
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
            WelvavexSsiTotalStationJNI.delete_IAutoFocusCalibrationProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof IAutoFocusCalibrationProxy? ((IAutoFocusCalibrationProxy)obj).swigCPtr == this.swigCPtr:false;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
