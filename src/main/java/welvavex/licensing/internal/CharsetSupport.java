package welvavex.licensing.internal;

public class CharsetSupport {
}
