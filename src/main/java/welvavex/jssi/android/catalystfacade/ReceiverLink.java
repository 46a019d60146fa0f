package welvavex.jssi.android.catalystfacade;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

/**
 * The byte link to a receiver, a TCP socket or a Bluetooth serial port, read on a thread of its
 * own. The end of the stream while connected turns the state to LinkDown. (TCPCommunicator's own
 * reading thread logs through hidden strings, which are not decoded, so it cannot run here.)
 */
final class ReceiverLink extends CommunicatorBase {
    private static final int CONNECT_TIMEOUT = 15000;
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    interface Opener {
        /** Opens the channel and hands its streams to the link. */
        Closeable open(ReceiverLink link) throws IOException;
    }

    private final Opener opener;
    private volatile Closeable channel;
    private Thread reader;

    private ReceiverLink(Opener opener) {
        this.opener = opener;
    }

    static ReceiverLink tcp(final String host, final int port) {
        return new ReceiverLink(link -> {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            link.setInputStream(socket.getInputStream());
            link.setOutputStream(socket.getOutputStream());
            return socket;
        });
    }

    @SuppressLint("MissingPermission")
    static ReceiverLink bluetooth(final String address) {
        return new ReceiverLink(link -> {
            BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                    .createRfcommSocketToServiceRecord(SERIAL_PORT);
            try {
                socket.connect();
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // The connect failure is the one reported.
                }
                throw e;
            }
            link.setInputStream(socket.getInputStream());
            link.setOutputStream(socket.getOutputStream());
            return socket;
        });
    }

    @Override
    public boolean connect() {
        setConnectionState(ConnectionState.Connecting);
        try {
            channel = opener.open(this);
        } catch (IOException | RuntimeException e) {
            setConnectionState(ConnectionState.Disconnected);
            return false;
        }
        setConnectionState(ConnectionState.Connected);
        reader = new Thread(this::read, "receiver link");
        reader.start();
        return true;
    }

    private void read() {
        byte[] buffer = new byte[1024];
        try {
            int read;
            while ((read = getInputStream().read(buffer)) != -1) {
                if (byteArrayReceivedListener != null) {
                    byteArrayReceivedListener.onMessageReceived(buffer, read);
                }
            }
        } catch (IOException e) {
            // A closed or broken stream ends the link like the end of the stream does.
        }
        if (channel != null) {
            setConnectionState(ConnectionState.LinkDown);
        }
    }

    @Override
    public boolean disconnect() {
        Closeable closing = channel;
        channel = null;
        if (closing == null) {
            return false;
        }
        setConnectionState(ConnectionState.Disconnecting);
        try {
            closing.close();
            reader.join(3000L);
        } catch (IOException | InterruptedException e) {
            // The channel is dropped either way.
        }
        setInputStream(null);
        setOutputStream(null);
        setConnectionState(ConnectionState.Disconnected);
        return true;
    }
}
