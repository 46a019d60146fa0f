/*
 * Empty listener type for streamed tilt values; declares no callbacks.
 */
package welvavex.jssi.interfaces.gnss.electronicbubble;

public interface ITiltValuesListener {
}
