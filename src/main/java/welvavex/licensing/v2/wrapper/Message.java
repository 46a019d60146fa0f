/*
 * Wrapper for one native message exposing status, name, error, id, detail, source and translation
 * parameters. Unlike the other wrappers it never deletes its native object: release only clears
 * the handle.
 */
package welvavex.licensing.v2.wrapper;

public class Message {
    private transient long handle;
    /**
     * Stays false and is never read, so no code path frees the native message from here.
     */
    private transient boolean owned = false;

    public Message(long handle) {
        this.handle = handle;
    }

    /**
     * Only zeroes the handle; after this, getters pass 0 to native code.
     */
    synchronized private void release() {
        if (this.handle != 0) {
            this.handle = 0;
        }
    }

    /**
     * Status is the raw int from native code; no Java-side mapping is applied.
     */
    public final int getStatus() {
        return WelvavexLicensingJNI.MessageProxy_getStatus(this.handle, this);
    }

    public final String getName() {
        return WelvavexLicensingJNI.MessageProxy_getName(this.handle, this);
    }

    public final String getError() {
        return WelvavexLicensingJNI.MessageProxy_getError(this.handle, this);
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * Returns a new StringVector that owns the returned handle and deletes it on release.
     */
    public final StringVector getTranslationParameters() {
        return new StringVector(WelvavexLicensingJNI.MessageProxy_getTranslationParameters(this.handle, this));
    }

    public final String getId() {
        return WelvavexLicensingJNI.MessageProxy_getId(this.handle, this);
    }

    public final String getDetail() {
        return WelvavexLicensingJNI.MessageProxy_getDetail(this.handle, this);
    }

    public final String getSource() {
        return WelvavexLicensingJNI.MessageProxy_getSource(this.handle, this);
    }

}
