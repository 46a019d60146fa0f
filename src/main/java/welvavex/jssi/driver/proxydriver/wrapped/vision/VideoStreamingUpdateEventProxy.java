/*
 * Wraps a native streaming update event that is built from an image capture wrapper and can return
 * that capture. The native object is freed by delete or finalize only when this wrapper owns it.
 * Equality and hash go by native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class VideoStreamingUpdateEventProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public VideoStreamingUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(VideoStreamingUpdateEventProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
		
	@Override
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_VideoStreamingUpdateEventProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public VideoStreamingUpdateEventProxy(IImageCaptureProxy cap)
	{
		// Passes both the capture's raw pointer and the Java object itself to the native
		// constructor.
		this(WelvavexSsiVisionJNI.new_VideoStreamingUpdateEventProxy(IImageCaptureProxy.getCPtr(cap), (cap)), true);
	}

	public IImageCaptureProxy getImageCapture() {
		// The returned wrapper does not own its pointer, so deleting it never frees the native
		// capture.
		return new IImageCaptureProxy(WelvavexSsiVisionJNI.VideoStreamingUpdateEventProxy_getImageCapture(swigCPtr, this), false);
	}
		
	@Override
	public boolean equals(Object o) {
		return o instanceof VideoStreamingUpdateEventProxy && ((VideoStreamingUpdateEventProxy) o).swigCPtr == this.swigCPtr;
	}
	
	@Override
	public int hashCode() {
		return (int) this.swigCPtr;
	}
	
}
