package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class GreenHighPowerLaserModeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public GreenHighPowerLaserModeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public GreenHighPowerLaserModeVector() {
      this(WelvavexSsiTotalStationJNI.new_GreenHighPowerLaserModeVector(), true);
   }

   public static long getCPtr(GreenHighPowerLaserModeVector obj) {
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
            WelvavexSsiTotalStationJNI.delete_GreenHighPowerLaserModeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void add(GreenHighPowerLaserModeProxy value) {
      WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_add(this.swigCPtr, this, value.swigValue());
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_size(this.swigCPtr, this);
   }

   public GreenHighPowerLaserModeProxy get(int index) {
      return GreenHighPowerLaserModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_get(this.swigCPtr, this, index));
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof GreenHighPowerLaserModeVector? ((GreenHighPowerLaserModeVector)obj).swigCPtr == this.swigCPtr:false;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
