package welvavex.jssi.interfaces.gnss.datalog;

public class LogSettings {
}
