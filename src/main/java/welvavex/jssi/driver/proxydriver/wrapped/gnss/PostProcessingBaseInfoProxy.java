/*
 * Wraps a native post-processing base record holding a baseline length and a list of supported
 * satellite types. Getters and setters forward straight to WelvavexSsiGnssJNI through swigCPtr,
 * and add appends one satellite type as its int swigValue(). getSupportedSatelliteTypes returns a
 * non-owning SatelliteTypeVector over the native list. setSupportedSatelliteTypes passes a
 * vector's pointer to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PostProcessingBaseInfoProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public PostProcessingBaseInfoProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public PostProcessingBaseInfoProxy() {
      this(WelvavexSsiGnssJNI.new_PostProcessingBaseInfoProxy(), true);
   }

   public static long getCPtr(PostProcessingBaseInfoProxy proxy) {
      return proxy == null?0L:proxy.swigCPtr;
   }

   public void add(SatelliteTypeProxy satelliteType) {
      // satelliteType must be non-null, since swigValue() is called on it directly.
      WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_add(this.swigCPtr, this, satelliteType.swigValue());
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            // Ownership is cleared before the native free, so a later finalize after an explicit
            // delete frees nothing.
            this.swigCMemOwn = false;
            WelvavexSsiGnssJNI.delete_PostProcessingBaseInfoProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof PostProcessingBaseInfoProxy && ((PostProcessingBaseInfoProxy)other).swigCPtr == this.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   public double getBaselineLength() {
      return WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_getBaselineLength(this.swigCPtr, this);
   }

   public SatelliteTypeVector getSupportedSatelliteTypes() {
      // The vector is marked non-owning (false), so deleting it does not free the native list.
      return new SatelliteTypeVector(WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_getSupportedSatelliteTypes(this.swigCPtr, this), false);
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public void setBaselineLength(double baselineLength) {
      WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_setBaselineLength(this.swigCPtr, this, baselineLength);
   }

   public void setSupportedSatelliteTypes(SatelliteTypeVector satelliteTypes) {
      // getCPtr turns a null vector into pointer 0.
      WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_setSupportedSatelliteTypes(this.swigCPtr, this, SatelliteTypeVector.getCPtr(satelliteTypes), satelliteTypes);
   }
}
