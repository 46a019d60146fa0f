/*
 * Index-based wrapper over a native message list, reading its length and elements through
 * WelvavexLicensingJNI. It deletes its native list once on release, while the Message objects it
 * returns never delete anything.
 */
package welvavex.licensing.v2.wrapper;

public class MessageVector {
    private transient long handle;
    private transient boolean owned = true;

    public MessageVector(long handle) {
        this.handle = handle;
    }

    /**
     * Creates an empty native list and takes ownership of it.
     */
    public MessageVector() {
        this(WelvavexLicensingJNI.new_MessageVector());
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_MessageVector(this.handle);
            }
            this.handle = 0;
        }
    }

    /**
     * Each call makes a new Message for the element; Message never frees it.
     */
    public final Message get(int index) {
        return new Message(WelvavexLicensingJNI.MessageVector_get(this.handle, this, index));
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * Size is a long from native code, while get takes an int index.
     */
    public final long size() {
        return WelvavexLicensingJNI.MessageVector_size(this.handle, this);
    }
    
}
