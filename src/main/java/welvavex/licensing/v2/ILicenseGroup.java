package welvavex.licensing.v2;

/**
 * A group of licences an application holds.
 */
public interface ILicenseGroup {

    String getAppId();

    boolean hasExpired();
}
