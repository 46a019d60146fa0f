package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.I3DPointProxy;

public class I3DPointVectorTS {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public I3DPointVectorTS(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public I3DPointVectorTS() {
      this(WelvavexSsiTotalStationJNI.new_I3DPointVectorTS(), true);
   }

   public static long getCPtr(I3DPointVectorTS obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_I3DPointVectorTS(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void add(I3DPointProxy value) {
      WelvavexSsiTotalStationJNI.I3DPointVectorTS_add(this.swigCPtr, this, I3DPointProxy.getCPtr(value), value);
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.I3DPointVectorTS_size(this.swigCPtr, this);
   }

   public I3DPointProxy get(int index) {
      long cPtr = WelvavexSsiTotalStationJNI.I3DPointVectorTS_get(this.swigCPtr, this, index);
      return cPtr == 0L?null:new I3DPointProxy(cPtr, false);
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof I3DPointVectorTS? ((I3DPointVectorTS)obj).swigCPtr == this.swigCPtr:false;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
