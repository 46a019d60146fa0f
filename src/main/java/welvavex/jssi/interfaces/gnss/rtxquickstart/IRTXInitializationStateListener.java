/*
 * Empty listener type registered through ISsiRTXQuickStart; declares no callbacks.
 */
package welvavex.jssi.interfaces.gnss.rtxquickstart;

public interface IRTXInitializationStateListener {
}
