package welvavex.jssi.interfaces.totalstation.search;

public class TargetMode {
}
