package welvavex.jssi.interfaces;

/**
 * How a sensor may be disconnected; each driver lists the modes it supports.
 */
public enum DisconnectMode {
}
