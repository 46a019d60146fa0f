package welvavex.licensing.internal;

public class OutputSink {
}
