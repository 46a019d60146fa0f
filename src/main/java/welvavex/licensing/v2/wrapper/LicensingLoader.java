/*
 * Single entry point that creates a Licensing from a user name and password; a native handle of 0
 * means creation failed and yields null.
 */
package welvavex.licensing.v2.wrapper;

public final class LicensingLoader {

    public static Licensing createLicensing(String userName, String password) {
        long handle = WelvavexLicensingJNI.LicensingFactoryProxy_CreateV2Licensing__SWIG_1(userName, password);
        if (handle == 0) {
            return null;
        } else {
            return new Licensing(handle);
        }
    }
}
