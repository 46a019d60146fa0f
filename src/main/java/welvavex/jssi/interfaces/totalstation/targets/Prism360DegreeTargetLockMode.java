package welvavex.jssi.interfaces.totalstation.targets;

/**
 * The prism360 degree target lock mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum Prism360DegreeTargetLockMode {
    Active,
    ShortRangeOptimization
}
