package welvavex.licensing.v1;

/**
 * Connection to the licence service of the first licensing version, built by LicensingFactory
 * from a hidden class.
 */
public interface ITIMLicenseServiceConnector {
}
