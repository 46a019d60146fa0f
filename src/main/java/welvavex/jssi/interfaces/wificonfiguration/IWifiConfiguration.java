/*
 * Declares no methods, so implementing it adds only a type.
 */
package welvavex.jssi.interfaces.wificonfiguration;

public interface IWifiConfiguration {
}
