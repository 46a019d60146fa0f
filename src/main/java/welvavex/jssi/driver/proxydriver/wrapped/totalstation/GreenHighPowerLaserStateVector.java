package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class GreenHighPowerLaserStateVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public GreenHighPowerLaserStateVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public GreenHighPowerLaserStateVector() {
      this(WelvavexSsiTotalStationJNI.new_GreenHighPowerLaserStateVector(), true);
   }

   public static long getCPtr(GreenHighPowerLaserStateVector obj) {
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
            WelvavexSsiTotalStationJNI.delete_GreenHighPowerLaserStateVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void add(GreenHighPowerLaserStateProxy value) {
      WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_add(this.swigCPtr, this, value.swigValue());
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_size(this.swigCPtr, this);
   }

   public GreenHighPowerLaserStateProxy get(int index) {
      return GreenHighPowerLaserStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_get(this.swigCPtr, this, index));
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof GreenHighPowerLaserStateVector? ((GreenHighPowerLaserStateVector)obj).swigCPtr == this.swigCPtr:false;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
