/*
 * Keeps the shared state of a communicator: an input and output stream set from outside, the
 * message listener, a list of state listeners and the current connection state, which starts
 * Disconnected. Each call to setConnectionState stores the state and then tells every state
 * listener, so a write failure in pushMessage reaches the listeners as LinkDown. In this class
 * connect and disconnect open nothing and return false, cancelConnect just calls disconnect, and
 * the address and port setters discard their values.
 */
package welvavex.jssi.drivercommon.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.connection.ITCPCommunicator;

@SuppressWarnings("unused")

public class CommunicatorBase implements ICommunicator, ITCPCommunicator  {

    /**
     * This listener is only stored here and nothing in this class calls it, so delivering received
     * bytes is left to code outside this class.
     */
    protected IMessageReceivedListener byteArrayReceivedListener;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private List<IConnectionStateChangedListener> connectionStateChangedListener = new ArrayList<>();
    private ConnectionState connectionState = ConnectionState.Disconnected;

    @Override
    public boolean cancelConnect() throws UnsupportedEncodingException {
        // Whatever disconnect returns is passed through, which is false in this class.
        return this.disconnect();
    }

    @Override
    public boolean connect() throws UnsupportedEncodingException {
        return false;
    }

    @Override
    public boolean disconnect() throws UnsupportedEncodingException {
        return false;
    }

    @Override
    public void addConnectionStateChangedListener(IConnectionStateChangedListener listener) {
        this.connectionStateChangedListener.add(listener);
    }

    @Override
    public void removeConnectionStateChangedListener(IConnectionStateChangedListener listener) {
        this.connectionStateChangedListener.remove(listener);
    }

    @Override
    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public void setMessageReceivedListener(IMessageReceivedListener listener) {
        this.byteArrayReceivedListener = listener;
    }

    public void setConnectionState(ConnectionState connectionState) {
        this.connectionState = connectionState;
        // Listeners are told even when the state did not change, so two failed writes in a row
        // give two LinkDown events.
        notifyConnectionStateChangedListeners(new ConnectionStateChangedEvent(this, this.connectionState));
    }

    /**
     * Listeners run on the caller's thread in the order they were added. A listener that adds or
     * removes a listener during this loop changes the list from the next notification on, as the
     * loop runs over a copy.
     */
    public void notifyConnectionStateChangedListeners(ConnectionStateChangedEvent ev) {
        for (IConnectionStateChangedListener listener : new ArrayList<>(this.connectionStateChangedListener))
            listener.connectionStateChanged(ev);
    }

    @Override
    public void pushMessage(byte[] buffer) {
        try {
            OutputStream oStream = this.getOutputStream();
            // With no output stream set, the buffer is dropped and the state stays as it is.
            if (oStream != null) {
                oStream.write(buffer);
                oStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The streams are kept, so a later push tries the same stream again and, if that write
            // also fails, reports LinkDown again.
            setConnectionState(ConnectionState.LinkDown);
        }
    }

    @Override
    public void setIPAddress(String ip) {

    }

    @Override
    public void setPort(int port) {

    }
}
