/*
 * Empty listener type for streamed IMU data; declares no callbacks.
 */
package welvavex.jssi.interfaces.gnss.inertialnavigation;

public interface IImuDataListener {
}
