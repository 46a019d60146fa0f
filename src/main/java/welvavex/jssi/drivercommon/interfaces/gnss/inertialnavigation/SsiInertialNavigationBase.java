/*
 * Abstract base for inertial navigation drivers, adding nothing to ISsiInertialNavigation.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.inertialnavigation;

import welvavex.jssi.interfaces.gnss.inertialnavigation.ISsiInertialNavigation;

public abstract class SsiInertialNavigationBase implements ISsiInertialNavigation {
}
