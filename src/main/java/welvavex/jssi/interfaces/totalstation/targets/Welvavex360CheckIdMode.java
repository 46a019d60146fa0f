package welvavex.jssi.interfaces.totalstation.targets;

public class Welvavex360CheckIdMode {
}
