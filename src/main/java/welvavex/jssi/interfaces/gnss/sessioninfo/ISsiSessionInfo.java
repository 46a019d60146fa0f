package welvavex.jssi.interfaces.gnss.sessioninfo;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;

/**
 * Interface for obtaining details on log session sets stored on the device.
 */
public interface ISsiSessionInfo extends ISsiInterface {
    /**
     * Synchronous version of {@link #beginReadSessionList(AsyncCallback) beginReadSessionList}.
     * Returns the collection of stored log session sets.
     * 
     * @return collection of log session sets
     */
    Collection<LogInfoContainer> readSessionList();

    /**
     * Synchronous version of {@link #beginDeleteSession(ILogSessionName, AsyncCallback) beginDeleteSession}.
     * Deletes given session from the device.
     * 
     * @param sessionName
     *            name of the log session to delete
     */
    void deleteSession(ILogSessionName sessionName);

    /**
     * Asynchronous version of {@link #readSessionList() readSessionList}.
     * Returns the collection of stored log session sets.
     * 
     * @param callback used to return operation result
     */
    void beginReadSessionList(AsyncCallback<Collection<LogInfoContainer>> callback);

    /**
     * Asynchronous version of {@link #deleteSession(ILogSessionName) deleteSession}.
     * Deletes given session from the device.
     * 
     * @param sessionName
     *            name of the log session to delete
     * @param callback
     *            used to return operation result
     */
    void beginDeleteSession(ILogSessionName sessionName, AsyncCallback<Void> callback);
}
