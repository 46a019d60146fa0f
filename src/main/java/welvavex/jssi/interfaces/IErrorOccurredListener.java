/*
 * An empty interface: it requires nothing of the classes that implement it.
 */
package welvavex.jssi.interfaces;

public interface IErrorOccurredListener {
}
