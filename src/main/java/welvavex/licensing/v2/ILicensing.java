package welvavex.licensing.v2;

/**
 * The second version of the licensing engine, built by LicensingFactory from a hidden class
 * once the native licensing library is loaded.
 */
public interface ILicensing {
}
