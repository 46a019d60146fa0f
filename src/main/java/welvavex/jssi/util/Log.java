package welvavex.jssi.util;

public class Log {
}
