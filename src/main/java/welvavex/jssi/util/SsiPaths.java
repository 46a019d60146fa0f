package welvavex.jssi.util;

public class SsiPaths {
}
