package standin.welvavex;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for a GNSS receiver: serves on a TCP port of 127.0.0.1 the NMEA sentences of a file,
 * all of them once a second, until the client leaves or the stand-in is closed.
 */
public final class ReceiverStandIn implements Closeable {
    private final ServerSocket server;
    private final byte[] epoch;
    private volatile Socket client;

    public ReceiverStandIn(File nmeaFile) throws IOException {
        epoch = new String(Files.readAllBytes(nmeaFile.toPath()), StandardCharsets.US_ASCII)
                .replace("\r\n", "\n").replace("\n", "\r\n").getBytes(StandardCharsets.US_ASCII);
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread serving = new Thread(this::serve, "receiver stand-in");
        serving.setDaemon(true);
        serving.start();
    }

    /** The port it listens on; the address is 127.0.0.1. */
    public int getPort() {
        return server.getLocalPort();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket accepted = server.accept(); OutputStream out = accepted.getOutputStream()) {
                client = accepted;
                while (true) {
                    out.write(epoch);
                    out.flush();
                    Thread.sleep(1000);
                }
            } catch (IOException | InterruptedException e) {
                // The client left or the stand-in closed: wait for the next client.
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        Socket current = client;
        if (current != null) {
            current.close();
        }
    }
}
