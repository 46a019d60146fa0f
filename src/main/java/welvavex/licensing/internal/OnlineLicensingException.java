package welvavex.licensing.internal;

public class OnlineLicensingException extends SsiException {
}
