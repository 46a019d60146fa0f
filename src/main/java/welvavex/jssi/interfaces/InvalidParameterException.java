package welvavex.jssi.interfaces;

public class InvalidParameterException extends SsiException {
}
