/*
 * Wraps a native vector of resolution codes held through a raw pointer. get converts each stored
 * int back with ResolutionProxy.swigToEnum, and add stores the constant's swigValue. Equality and
 * hash go by pointer address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ResolutionVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public ResolutionVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(ResolutionVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
		
	@Override
	public void finalize() {
		delete();
	}
	
	/**
	 * Synchronized so that an explicit delete and finalize free the native vector once. The
	 * pointer is zeroed even when not owned.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ResolutionVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public ResolutionVector()
	{
		// Allocates a new native vector that this wrapper owns.
		this(WelvavexSsiVisionJNI.new_ResolutionVector(), true);
	}
	
	public long size()
	{
		return WelvavexSsiVisionJNI.ResolutionVector_size(swigCPtr, this);
	}
	
	public ResolutionProxy get(int pos)
	{
    return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ResolutionVector_get(swigCPtr, this, pos));
	}
	
	public void add(ResolutionProxy e)
	{
		WelvavexSsiVisionJNI.ResolutionVector_add(swigCPtr, this, e.swigValue());
	}
	
	@Override
	public boolean equals(Object o) {
		return o instanceof ResolutionVector && ((ResolutionVector) o).swigCPtr == this.swigCPtr;
	}
	
	@Override
	public int hashCode() {
		return (int) this.swigCPtr;
	}
}
