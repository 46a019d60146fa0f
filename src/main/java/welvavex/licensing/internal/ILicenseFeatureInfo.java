package welvavex.licensing.internal;

public interface ILicenseFeatureInfo {
}
