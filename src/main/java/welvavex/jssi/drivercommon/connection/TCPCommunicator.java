/*
 * Maintains a TCP client link for the communicator base class. connect opens a socket with a
 * 60-second connect timeout, hands its streams to the base class and starts a thread running
 * dataListener. That thread reads chunks of up to 1024 bytes and forwards each to the registered
 * message listener. It stops when the shared static cancel flag is set, the stream ends or an
 * error occurs, and it reports LinkDown only if cancellation was not requested. disconnect sets
 * the flag, shuts down and closes the socket, clears the streams and waits up to three seconds for
 * the thread.
 */
package welvavex.jssi.drivercommon.connection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.internal.TimeLimitState;
import welvavex.jssi.internal.LocationState;
import welvavex.jssi.util.Log;

public class TCPCommunicator extends CommunicatorBase {
    /**
     * Selects the input decode reads: the byte string when set, otherwise the char string when
     * useKeyReversed is set, otherwise the int array.
     */
    private static boolean useKeyDirect;
    private static boolean useKeyReversed;
    private static char[] key;
    /**
     * Counters stepped modulo 128 by most methods, so both always stay in 0..127.
     */
    private static int stateIndex = 1;
    /**
     * Value subtracted by decode from every looked-up key entry; initCipher sets it to 38.
     */
    private static int stateCounter;
    /**
     * Volatile so the listener thread sees writes made by connect and disconnect on other threads.
     * Being static, it is shared by every instance, so setting it stops the read loop of every
     * listener thread.
     */
    private static volatile boolean tcpListenerThreadCanceled;
    private static int stateSeed;

    static {
        // Runs first so the key table and mode flags exist before any decode call.
        initCipher();
        // Starts as canceled, so isListenerCanceled reports true until connect starts a listener
        // thread.
        tcpListenerThreadCanceled = true;
        // Seeds stateSeed with (1 + 93) % 128 = 94.
        int counter = stateIndex + 93;
        stateSeed = counter % 128;
    }

    //~--- fields -----------------------------------------------------------

    private Socket socket     = null;
    private Thread tcpListenerThread = null;

    //~--- constructors -----------------------------------------------------

    public TCPCommunicator() {}

    public TCPCommunicator(String tcpIpAddress, int tcpIpPort) {
        this.tcpIpAddress = tcpIpAddress;
        this.tcpIpPort    = tcpIpPort;
    }

    //~--- methods ----------------------------------------------------------

    public static boolean isListenerCanceled() {
        // The flag is returned on the branch where stateSeed + 89 is odd; with the initial
        // stateSeed of 94 the sum is 183, which is odd.
        int counter = stateSeed + 89;
        stateIndex = counter % 128;
        if ((counter % 2) != 0) {
            boolean canceled = tcpListenerThreadCanceled;
            int next = stateSeed + 63;
            stateIndex = next % 128;
            return canceled;
        }
        throw null;
    }

    /**
     * Static accessor that lets the listener Runnable reach this instance's private socket; it
     * returns null once disconnect has cleared it.
     */
    public static Socket socketOf(TCPCommunicator communicator) {
        int counter = stateIndex + 113;
        int seed = stateSeed = counter % 128;
        Socket socket = communicator.socket;
        int next = seed + 49;
        stateIndex = next % 128;
        return socket;
    }

    /**
     * Resets decode to byte mode with a base of 38. Within this class useKeyDirect is only ever
     * set true, so decode always takes its byte branch.
     */
    public static void initCipher() {
        useKeyDirect = true;
        key = new char[]{};
        stateCounter = 38;
        useKeyReversed = true;
    }

    // Decodes an obfuscated string by looking its characters up in the key table
    private static String decode(String encodedBytes, int[] encodedInts, String encodedChars, int offset) {
        // Walks the chosen input from last element to first, so output position i uses input
        // element length-1-i. Each element is shifted by offset (added for bytes, subtracted for
        // chars and ints), used as an index into key, and stateCounter is subtracted from the
        // entry found.
        try {
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            // ISO-8859-1 maps each char to exactly one byte, so the byte count equals the string
            // length; Java bytes are signed, so values above 127 turn negative before offset is
            // added.
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
            String result;
            // The lock serializes use of the shared LocationState fields that hold the loop length
            // and position.
            synchronized (LocationState.lock) {
                char[] table = key;
                int base = stateCounter;
                if (useKeyDirect) {
                    char[] out = new char[LocationState.value1 = bytes.length];
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        int position = LocationState.value2;
                        out[position] = (char) (table[bytes[LocationState.value1 - 1 - position] + offset] - base);
                        LocationState.value2 = position + 1;
                    }
                    return new String(out);
                }
                if (useKeyReversed) {
                    char[] out = new char[LocationState.value1 = chars.length];
                    LocationState.value2 = 0;
                    while (LocationState.value2 < LocationState.value1) {
                        int position = LocationState.value2;
                        out[position] = (char) (table[chars[LocationState.value1 - 1 - position] - offset] - base);
                        LocationState.value2 = position + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[LocationState.value1 = encodedInts.length];
                LocationState.value2 = 0;
                while (LocationState.value2 < LocationState.value1) {
                    int position = LocationState.value2;
                    out[position] = (char) (table[encodedInts[LocationState.value1 - 1 - position] - offset] - base);
                    LocationState.value2 = position + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Passes any failure, such as an out-of-range table index, to the caller unchanged and
            // unchecked.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean connect() {
        Log.d(decode("", null, null, AndroidCharacter.getMirror('0') + 79).intern(),
                decode("", null, null, Color.argb(0, 0, 0, 0) + 127).intern());

        try {
            Log.d(decode("", null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern(),
                    String.format(decode("", null, null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
                            tcpIpAddress, tcpIpPort));
            // Any failure here (unknown host, refusal, or the 60000 ms timeout) is logged and
            // makes connect return false, leaving socket assigned but unconnected.
            socket = new Socket();
            socket.connect(new InetSocketAddress(InetAddress.getByName(tcpIpAddress), tcpIpPort), 60000);

            Log.d(decode("", null, null, KeyEvent.getDeadChar(0, 0) + 127).intern(),
                    decode("", null, null, 127 - Drawable.resolveOpacity(0, 0)).intern() + socket.getInetAddress());
        } catch (Exception localException) {
            localException.printStackTrace();

            return false;
        }

        int A = stateSeed + 25;
        stateIndex = A % 128;

        try {
            // Streams go to the base class before the thread starts, so the listener's null check
            // on getInputStream passes. The 15000 ms read timeout makes a blocked read throw
            // SocketTimeoutException on an idle link, which the listener catches before looping
            // back to recheck the cancel flag.
            if (socket.isConnected()) {
                setInputStream(socket.getInputStream());
                setOutputStream(socket.getOutputStream());
                socket.setSoTimeout(15000);
                socket.setKeepAlive(true);
                // The flag is cleared only after the new Thread exists and just before start, so
                // the new loop does not exit at once.
                tcpListenerThreadCanceled = true;
                tcpListenerThread         = new Thread(dataListener);
                tcpListenerThreadCanceled = false;
                tcpListenerThread.start();

                return true;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        int U = stateSeed + 35;
        stateIndex = U % 128;
        if ((U % 2) != 0) {
            return false;
        }

        throw null;
    }

    @Override
    public boolean disconnect() {
        int B = stateSeed + 47;
        stateIndex = B % 128;

        long I = SystemClock.currentThreadTimeMillis();
        Log.i(decode("", null, null, ((I < -1L) ? -1 : ((I == -1L) ? 0 : 1)) + 126).intern(),
                decode("", null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127).intern());
        // Set before shutdown so that when the listener's read then ends or fails, it sees
        // cancellation and does not report LinkDown.
        tcpListenerThreadCanceled = true;

        try {
            // After shutdownInput a blocked read returns end of stream, which wakes the listener.
            // Exceptions here, including a null socket, are only logged.
            socket.shutdownInput();
            socket.shutdownOutput();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (((socket != null)?79:87) != 87) {
            int U = stateSeed + 37;
            stateIndex = U % 128;
            try {
                socket.close();
                socket = null;
                if ((U % 2) == 0) {
                    throw null;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // Cleared streams make the listener's null check end its loop if it is still running.
        setInputStream(null);
        setOutputStream(null);

        try {
            // join waits at most 3000 ms and does not confirm the thread ended; disconnect still
            // returns true after a timeout. It returns false only if join throws, as it does when
            // no listener thread was ever started.
            tcpListenerThread.join(3000L);
            tcpListenerThread = null;
        } catch (Exception e1) {
            e1.printStackTrace();

            return false;
        }

        return true;
    }

    @Override
    public void finalize() {
        int Z = stateSeed + 59;
        stateIndex = Z % 128;
        String name = decode("", null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Log.e(name, decode("", null, null, (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 126).intern());
        int next = stateSeed + 125;
        stateIndex = next % 128;
    }

    @Override
    public void setIPAddress(String tcpIpAddress) {
        int r1 = stateSeed + 125;
        int index = r1 % 128;
        stateIndex = index;
        boolean odd = (r1 % 2) != 0;
        this.tcpIpAddress = tcpIpAddress;
        if (odd) {
            int r2 = index + 37;
            stateSeed = r2 % 128;
            return;
        }
        throw null;
    }

    @Override
    public void setPort(int tcpIpPort) {
        int r1 = stateSeed + 21;
        int index = stateIndex = r1 % 128;
        this.tcpIpPort = tcpIpPort;
        int r2 = index + 83;
        stateSeed = r2 % 128;
        if ((r2 % 2) == 0) {
            return;
        }
        throw null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //~--- fields -----------------------------------------------------------

    private String tcpIpAddress;
    private int    tcpIpPort;

    // Reads incoming data from the socket and passes it to the message listener
    private Runnable dataListener = new Runnable() {
        private static int listenerIndex = 1;
        // Subtracted from every character decodeRotated produces.
        private static int charShift = 180;
        private static int listenerSeed;

        // Decodes a string by shifting, rotating and optionally reversing its characters
        private static String decodeRotated(int shift, boolean reverse, String encoded, int rotation, int length) {
            // Each char becomes source + shift - charShift. The result is rotated left by
            // rotation, so the element at index rotation becomes first, and is then optionally
            // reversed. For example, "abcd" with rotation 1 gives "bcda", and reversing gives
            // "adcb". rotation must not exceed length, or the array copies fail.
            char[] source = encoded != null ? encoded.toCharArray() : null;
            // The lock guards the shared TimeLimitState scratch fields used as loop position and
            // rotation amount.
            synchronized (TimeLimitState.lock) {
                char[] out = new char[length];
                TimeLimitState.value1 = 0;
                while (TimeLimitState.value1 < length) {
                    TimeLimitState.char1 = source[TimeLimitState.value1];
                    out[TimeLimitState.value1] = (char) (TimeLimitState.char1 + shift);
                    int position = TimeLimitState.value1;
                    out[position] -= charShift;
                    TimeLimitState.value1 = position + 1;
                }
                if (rotation > 0) {
                    TimeLimitState.value2 = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    System.arraycopy(copy, 0, out, length - TimeLimitState.value2, TimeLimitState.value2);
                    System.arraycopy(copy, TimeLimitState.value2, out, 0, length - TimeLimitState.value2);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    TimeLimitState.value1 = 0;
                    while (TimeLimitState.value1 < length) {
                        int position = TimeLimitState.value1;
                        reversed[position] = out[length - position - 1];
                        TimeLimitState.value1 = position + 1;
                    }
                    out = reversed;
                }
                return new String(out);
            }
        }

        @Override
        public void run() {
            String name = decodeRotated(Color.rgb(0, 0, 0) + 16777474, false, "",
                    2 - KeyEvent.normalizeMetaState(0), View.MeasureSpec.getSize(0) + 8).intern();
            int shift = TextUtils.indexOf("", '0', 0) + 275;
            int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40;
            long r3 = SystemClock.currentThreadTimeMillis();
            Log.d(name, decodeRotated(shift, true, "", rotation,
                    91 - (r3 < -1L ? -1 : (r3 == -1L ? 0 : 1))).intern());
            // One buffer is reused for every read, so the message listener gets the same array
            // each time and must copy any bytes it keeps past the callback.
            byte[] r7 = new byte[1024];
            boolean firstPass = true;
            while (!isListenerCanceled()) {
                if (firstPass) {
                    int counter = listenerIndex + 121;
                    listenerSeed = counter % 128;
                    Log.d(decodeRotated(View.resolveSizeAndState(0, 0, 0) + 258, false, "",
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2, 8 - Drawable.resolveOpacity(0, 0)).intern(),
                            decodeRotated(275 - (KeyEvent.getMaxKeyCode() >> 16), true, "",
                                    31 - (android.os.Process.myTid() >> 22),
                                    35 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
                    firstPass = false;
                }
                // Thread.interrupted also clears the interrupt status before the loop exits.
                if (Thread.interrupted()) {
                    int counter = listenerIndex + 37;
                    listenerSeed = counter % 128;
                    Log.d(decodeRotated(258 - View.resolveSizeAndState(0, 0, 0), false, "",
                            2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 8 - View.resolveSize(0, 0)).intern(),
                            decodeRotated(272 - View.MeasureSpec.makeMeasureSpec(0, 0), false, "",
                                    View.resolveSize(0, 0) + 14, (ViewConfiguration.getLongPressTimeout() >> 16) + 24).intern());
                    break;
                }
                try {
                    // If disconnect has already set the socket to null, the resulting exception
                    // reaches the general catch, which breaks without LinkDown because the flag is
                    // set.
                    if (!socketOf(TCPCommunicator.this).isConnected() || TCPCommunicator.this.getInputStream() == null) {
                        break;
                    }
                    int counter = listenerIndex + 57;
                    listenerSeed = counter % 128;
                    int read = TCPCommunicator.this.getInputStream().read(r7);
                    if ((counter % 2) != 0) {
                        int trap = 98 / 0;
                    }
                    // A count of -1 means end of stream: the peer closed the connection or
                    // disconnect shut down the input.
                    if (read == -1) {
                        Log.d(decodeRotated(KeyEvent.keyCodeFromString("") + 257, true, "", 8 - Color.red(0),
                                View.getDefaultSize(0, 0) + 9).intern(),
                                decodeRotated(View.getDefaultSize(0, 0) + 265, false, "",
                                        24 - TextUtils.getOffsetAfter("", 0),
                                        26 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
                        // LinkDown is reported only for an unrequested loss, not for a disconnect
                        // in progress.
                        if (!isListenerCanceled()) {
                            TCPCommunicator.this.setConnectionState(ConnectionState.LinkDown);
                        }
                        break;
                    }
                    // The listener field is read afresh on every chunk, and its exceptions are
                    // caught so one failing callback does not end the read loop.
                    IMessageReceivedListener iMessageReceivedListener = TCPCommunicator.this.byteArrayReceivedListener;
                    if (iMessageReceivedListener != null) {
                        try {
                            iMessageReceivedListener.onMessageReceived(r7, read);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (SocketTimeoutException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    // Any other read failure ends the loop, with LinkDown only when cancellation
                    // was not requested.
                    if (!isListenerCanceled()) {
                        e3.printStackTrace();
                        TCPCommunicator.this.setConnectionState(ConnectionState.LinkDown);
                    }
                    break;
                }
            }
            // Logs once after the loop ends, whichever exit path was taken.
            int finalShift = 257 - (byte) KeyEvent.getModifierMetaStateMask();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Log.d(decodeRotated(finalShift, false, "",
                    3 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8).intern(),
                    decodeRotated((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 276, false, "",
                            KeyEvent.keyCodeFromString("") + 7, TextUtils.getTrimmedLength("") + 21).intern());
            int counter = listenerSeed + 11;
            listenerIndex = counter % 128;
        }
    };
}
