package welvavex.licensing.v1;

/**
 * The first version of the licensing engine, built by LicensingFactory from a hidden class.
 */
public interface ILicensing {
}
