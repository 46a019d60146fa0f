package welvavex.jssi.interfaces.startupconfiguration;

public class StartupMode {
}
