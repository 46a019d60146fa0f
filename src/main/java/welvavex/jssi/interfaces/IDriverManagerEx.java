/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package welvavex.jssi.interfaces;

public interface IDriverManagerEx {
}
