/*
 * Main client wrapper over a native licensing object: it logs in to produce LicenseSession
 * objects, downloads or refreshes licenses and reads LicenseGroup results per app. Session-based
 * calls need a session from one of the login overloads, and they pass it both as its native handle
 * and as the object. Methods returning objects map a native handle of 0 to null. The native object
 * is deleted once, in release.
 */
package welvavex.licensing.v2.wrapper;

public class Licensing {
    /**
     * Native pointer used by every method; 0 after release.
     */
    private transient long handle;
    private transient boolean owned = true;

    /**
     * Deletes the native object only if still owned, then zeroes the handle so a second call does
     * nothing.
     */
    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_ILicensingProxy(this.handle);
            }
            this.handle = 0;
        }
    }

    public final long getLastModified(LicenseSession home, String tid) {
        // Sends the session's native handle and the session object itself, keeping the session
        // reachable while native code uses the handle.
        return WelvavexLicensingJNI.ILicensingProxy_getLastModified(this.handle, this, LicenseSession.getHandle(home), home, tid);
    }

    public final void selectEndpoint(Environment dev) {
        // Only the environment's integer code crosses to native code; the name is not sent.
        WelvavexLicensingJNI.ILicensingProxy_selectEndpoint(this.handle, this, dev.getValue());
    }

    public final void setDeviceFriendlyName(String friendlyName) {
        WelvavexLicensingJNI.ILicensingProxy_setDeviceFriendlyName(this.handle, this, friendlyName);
    }

    public final SerialInfo getSerialInfo() {
        return new SerialInfo(WelvavexLicensingJNI.ILicensingProxy_getSerialNumber(this.handle, this));
    }

    public final void setInstrumentSerialNumber(String serialNumber) {
        WelvavexLicensingJNI.ILicensingProxy_setInstrumentSerialNumber(this.handle, this, serialNumber);
    }

    /**
     * Token login; a native result of 0 yields null, so callers must check before using the
     * session.
     */
    public final LicenseSession login(String authToken, String clientID) {
        long handle = WelvavexLicensingJNI.ILicensingProxy_login__SWIG_0(this.handle, this, authToken, clientID);
        if (handle == 0)
            return null;
        return new LicenseSession(handle);
    }

    public final void logout(LicenseSession session, String appId) {
        WelvavexLicensingJNI.ILicensingProxy_logout__SWIG_1(this.handle, this, LicenseSession.getHandle(session), session, appId);
    }

    /**
     * Login from a stored local handle string; as with the other overloads, 0 from native code
     * becomes null.
     */
    public final LicenseSession login(String localHandle) {
        long handle = WelvavexLicensingJNI.ILicensingProxy_login__SWIG_1(this.handle, this, localHandle);
        if (handle == 0)
            return null;
        return new LicenseSession(handle);
    }

    public final void forceLocalLogout(LicenseSession session) {
        WelvavexLicensingJNI.ILicensingProxy_forceLocalLogout(this.handle, this, LicenseSession.getHandle(session), session);
    }

    /**
     * User name and password login, with the same null-on-0 rule as the other two overloads.
     */
    public final LicenseSession login(String userName, String password, String clientID) {
        long handle = WelvavexLicensingJNI.ILicensingProxy_login__SWIG_2(this.handle, this, userName, password, clientID);
        if (handle == 0)
            return null;
        return new LicenseSession(handle);
    }

    public final String getJwe(LicenseSession session, String appId) {
        return WelvavexLicensingJNI.ILicensingProxy_getJWE(this.handle, this, LicenseSession.getHandle(session), session, appId);
    }

    /**
     * Overload without saveToDisk, calling a separate native entry point.
     */
    public final void downloadSerialNumberBasedLicense(String serialNumber, String appId) {
        WelvavexLicensingJNI.ILicensingProxy_downloadSerialNumberBasedLicense__SWIG_0(this.handle, this, serialNumber, appId);
    }

    public final void downloadLicense(LicenseSession session, String appId) {
        WelvavexLicensingJNI.ILicensingProxy_downloadLicense(this.handle, this, LicenseSession.getHandle(session), session, appId);
    }

    /**
     * Returns null when native code gives 0, so there may be no group for the app and session.
     */
    public final LicenseGroup getLicenseGroup(LicenseSession session, String appId) {
        long handle = WelvavexLicensingJNI.ILicensingProxy_getLicenseGroup(this.handle, this, LicenseSession.getHandle(session), session, appId);
        if (handle == 0)
            return null;
        return new LicenseGroup(handle);
    }

    public final boolean isAppKnown(String appId) {
        return WelvavexLicensingJNI.ILicensingProxy_isAppKnown(this.handle, this, appId);
    }

    /**
     * Same download with an explicit saveToDisk flag passed through to native code.
     */
    public final void downloadSerialNumberBasedLicense(String serialNumber, String appId, boolean saveToDisk) {
        WelvavexLicensingJNI.ILicensingProxy_downloadSerialNumberBasedLicense__SWIG_1(this.handle, this, serialNumber, appId, saveToDisk);
    }

    public final void downloadRefresh(LicenseSession session) {
        WelvavexLicensingJNI.ILicensingProxy_downloadRefresh(this.handle, this, LicenseSession.getHandle(session), session);
    }

    public final void setUserTokens(LicenseSession session, String userName, String password) {
        WelvavexLicensingJNI.ILicensingProxy_setUserTokens(this.handle, this, LicenseSession.getHandle(session), session, userName, password);
    }

    public final void setSerialNumberBasedSaveLocation(String localPath) {
        WelvavexLicensingJNI.ILicensingProxy_setSerialNumberBasedSaveLocation(this.handle, this, localPath);
    }

    /**
     * Takes over the given native pointer; LicensingLoader uses this only with a non-zero handle.
     */
    public Licensing(long handle) {
        this.handle = handle;
    }

    /**
     * Serial-number counterpart of getLicenseGroup with no session; 0 from native code gives null.
     */
    public final LicenseGroup getSerialNumberBasedLicenseGroup(String appId) {
        long handle = WelvavexLicensingJNI.ILicensingProxy_getSerialNumberBasedLicenseGroup(this.handle, this, appId);
        if (handle == 0)
            return null;
        return new LicenseGroup(handle);
    }

    @Override
    public void finalize() {
        release();
    }

}
