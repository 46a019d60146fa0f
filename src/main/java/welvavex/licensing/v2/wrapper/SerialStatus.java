package welvavex.licensing.v2.wrapper;

public class SerialStatus {
}
