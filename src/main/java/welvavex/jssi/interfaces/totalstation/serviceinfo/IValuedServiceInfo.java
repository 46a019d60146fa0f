/*
 * Exposes a single value, untyped, as an Object the caller must cast.
 */
package welvavex.jssi.interfaces.totalstation.serviceinfo;

public interface IValuedServiceInfo {

    Object getValue();
}
