/*
 * Wraps a native vector of white balance codes through a raw pointer. Elements go in as
 * WhiteBalanceTypeProxy.swigValue and come out through WhiteBalanceTypeProxy.swigToEnum.
 * swigCMemOwn decides whether delete frees native memory, and finalize calls delete as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class WhiteBalanceTypeVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public WhiteBalanceTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(WhiteBalanceTypeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
		
	@Override
	public void finalize() {
		delete();
	}
	
	/**
	 * Clears ownership before the native free so a second call cannot free twice; later calls then
	 * pass pointer 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_WhiteBalanceTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public WhiteBalanceTypeVector()
	{
		this(WelvavexSsiVisionJNI.new_WhiteBalanceTypeVector(), true);
	}
	
	public long size()
	{
		return WelvavexSsiVisionJNI.WhiteBalanceTypeVector_size(swigCPtr, this);
	}
	
	public WhiteBalanceTypeProxy get(int pos)
	{
    return WhiteBalanceTypeProxy.swigToEnum(WelvavexSsiVisionJNI.WhiteBalanceTypeVector_get(swigCPtr, this, pos));
	}
	
	public void add(WhiteBalanceTypeProxy e)
	{
		WelvavexSsiVisionJNI.WhiteBalanceTypeVector_add(swigCPtr, this, e.swigValue());
	}
	
	@Override
	public boolean equals(Object o) {
		return o instanceof WhiteBalanceTypeVector && ((WhiteBalanceTypeVector) o).swigCPtr == this.swigCPtr;
	}
	
	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of the pointer, so equal wrappers hash alike.
		return (int) this.swigCPtr;
	}
}
