/*
 * Implementers report which SsiInterfaceType they provide through getInterfaceType.
 */
package welvavex.jssi.interfaces;

public interface ISsiInterface {

    SsiInterfaceType getInterfaceType();
}
