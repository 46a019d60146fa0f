/*
 * Declares no callback methods, so implementers have nothing to override.
 */
package welvavex.jssi.interfaces.totalstation;

public interface IIdleAnglesChangedListener {
}
