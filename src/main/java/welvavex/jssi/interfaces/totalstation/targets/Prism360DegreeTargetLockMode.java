package welvavex.jssi.interfaces.totalstation.targets;

public class Prism360DegreeTargetLockMode {
}
