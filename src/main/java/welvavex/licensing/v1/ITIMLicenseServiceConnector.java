package welvavex.licensing.v1;

public interface ITIMLicenseServiceConnector {
}
