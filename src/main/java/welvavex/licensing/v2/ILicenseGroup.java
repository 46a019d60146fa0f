package welvavex.licensing.v2;

public interface ILicenseGroup {
}
