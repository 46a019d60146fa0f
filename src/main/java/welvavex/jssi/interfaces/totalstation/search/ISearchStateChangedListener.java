/*
 * Declares no methods, so implementers have nothing to override.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchStateChangedListener {
}
