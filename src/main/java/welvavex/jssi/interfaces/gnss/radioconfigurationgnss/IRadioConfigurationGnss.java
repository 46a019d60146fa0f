/*
 * Empty type for a receiver radio configuration; declares no methods.
 */
package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

public interface IRadioConfigurationGnss {
}
