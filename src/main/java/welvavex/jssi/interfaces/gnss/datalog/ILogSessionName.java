/*
 * Empty marker type for a log session name; declares no methods.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogSessionName {
}
