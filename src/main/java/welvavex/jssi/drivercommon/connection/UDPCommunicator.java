/*
 * Receives UDP datagrams on a local port and passes each one, from a background thread, to the
 * registered byte-array listener. connect() binds a reusable DatagramSocket with a 300 ms receive
 * timeout and starts the dataListener runnable. That runnable loops on receive until the volatile
 * cancel flag is set, the thread is interrupted, the socket closes or a non-timeout error occurs.
 * disconnect() sets the flag, closes the socket and waits for the thread. Log tags and messages
 * are built at run time by two static decoders that keep shared key state and lock on external
 * objects.
 */
package welvavex.jssi.drivercommon.connection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.internal.TimeLimitState;
import welvavex.jssi.internal.LocationState;
import welvavex.jssi.util.Log;

public class UDPCommunicator extends CommunicatorBase {

	/**
	 * A 16-bit UDP length field cannot exceed this value, so a received datagram is never cut
	 * short by the buffer.
	 */
	private static final int BUFFER_SIZE = 65535;

	// key table state for decodeString
	private static boolean decodeFromBytes;
	private static boolean decodeFromChars;
	private static char[] decodeKeyChars;
	private static int decodeKeyOffset;

	// key state for tempDecodePart
	private static byte[] byteKeys = {};
	private static short[] shortKeys;
	private static int charOffset = 530489067;
	private static int indexBase = 750624691;
	private static int keyBias = 0;

	static {
		// Runs once when the class loads, so decodeString's mode flags and key offset are set
		// before any instance logs.
		initDecoderKeys();
	}

	private DatagramSocket socket = null;
	private String tcpIpAddress;
	private int tcpIpPort;
	private Thread tcpListenerThread = null;
	/**
	 * Written by the caller's thread and read by the listener thread, hence volatile; it starts
	 * true so nothing counts as listening before connect().
	 */
	private volatile boolean tcpListenerThreadCanceled = true;

	/**
	 * The same array is reused for every packet, so a listener that keeps data past its callback
	 * must copy the first packet.getLength() bytes before the next receive overwrites them.
	 */
	byte[] buffer = new byte[BUFFER_SIZE];

	public UDPCommunicator(String tcpIpAddress, int tcpIpPort) {
		this.tcpIpAddress = tcpIpAddress;
		this.tcpIpPort = tcpIpPort;
	}

	public UDPCommunicator() {
	}

	/**
	 * Runs on tcpListenerThread; it relies on socket being non-null and bound when the thread
	 * starts, which connect() ensures.
	 */
	private	Runnable dataListener = new Runnable() {
		public void run() {
			String tag = tempDecodePart(ImageFormat.getBitsPerPixel(0),
					-530488982 - (ViewConfiguration.getPressedStateDuration() >> 16), Color.blue(0) - 750624691,
					(byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 52), (short) (-84 - TextUtils.getCapsMode("", 0, 0)))
					.intern();
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			Log.d(tag, tempDecodePart((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1,
					Color.blue(0) - 530488951, TextUtils.indexOf("", '0', 0) - 750624682,
					(byte) (-101 - TextUtils.getOffsetBefore("", 0)),
					(short) (70 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern());
			// The start message is logged only on the first pass, not on every receive.
			boolean firstIteration = true;
			while (!tcpListenerThreadCanceled){
				if (firstIteration) {
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					String firstTag = tempDecodePart(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1,
							View.getDefaultSize(0, 0) - 530488982,
							-750624690 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
							(byte) (-53 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
							(short) ((android.os.Process.myPid() >> 22) - 84)).intern();
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					Log.d(firstTag, tempDecodePart((ViewConfiguration.getScrollDefaultDelay() >> 16) - 1,
							(ViewConfiguration.getFadingEdgeLength() >> 16) - 530488948,
							(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 750624594,
							(byte) ((ViewConfiguration.getEdgeSlop() >> 16) - 101),
							(short) (-47 - View.combineMeasuredStates(0, 0))).intern());
					firstIteration = false;
				}
				// Thread.interrupted() also clears the interrupt flag, and the loop then ends.
				if (Thread.interrupted()) {
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					float minVolume = AudioTrack.getMinVolume();
					Log.d(tempDecodePart(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1,
							-530488982 - (ViewConfiguration.getLongPressTimeout() >> 16),
							-750624692 - TextUtils.indexOf("", '0'),
							(byte) (-53 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
							(short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 84)).intern(),
							tempDecodePart(47 - AndroidCharacter.getMirror('0'),
							KeyEvent.getDeadChar(0, 0) - 530488962, (ViewConfiguration.getTouchSlop() >> 8) - 750624558,
							(byte) (TextUtils.indexOf("", '0', 0) + 74),
							(short) (-25 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern());
					break;
				}
				try {

					// A socket closed by disconnect() ends the loop here, before receive is called
					// again.
					if (socket.isClosed()) {
						break;
					}

					DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
					// Blocks for at most 300 ms because of setSoTimeout in connect(), so the
					// cancel flag is checked at least that often even when no traffic arrives.
					socket.receive(packet);
					// Reads the field once into a local, so the null check and the call use the
					// same listener even if another thread changes it in between.
					IMessageReceivedListener listener = byteArrayReceivedListener;
					if (listener != null) {
						try {
							listener.onMessageReceived(buffer, packet.getLength());
						} catch (Exception ex) {
							// A listener exception is only printed, so one bad callback does not
							// stop reception.
							ex.printStackTrace();
						}
					}
				}
				catch (SocketTimeoutException e) {
					// A timeout only means no datagram arrived in the window; the loop continues.
					e.printStackTrace();
				}
				catch (Exception ex) {
					// Any other failure, such as the SocketException raised when disconnect()
					// closes the socket during receive, ends the thread.
					ex.printStackTrace();
					break;
				}
			}
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			Log.d(tempDecodePart(-1 - KeyEvent.getDeadChar(0, 0),
					(ViewConfiguration.getFadingEdgeLength() >> 16) - 530488982,
					KeyEvent.keyCodeFromString("") - 750624691,
					(byte) ((KeyEvent.getMaxKeyCode() >> 16) - 53),
					(short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 85)).intern(),
					tempDecodePart(-1 - TextUtils.getCapsMode("", 0, 0),
					(android.os.Process.myTid() >> 22) - 530488991, Color.green(0) - 750624534,
					(byte) (TextUtils.lastIndexOf("", '0', 0) + 11), (short) ((android.os.Process.myPid() >> 22) + 70))
					.intern());
		}
	};

	public static void initDecoderKeys() {
		decodeFromBytes = true;
		decodeKeyChars = new char[]{};
		decodeKeyOffset = 297;
		decodeFromChars = true;
	}

	// Decodes a string by walking the key arrays backwards, adding each xor-ed key to the previous char
	private static String tempDecodePart(int length, int keyCharOffset, int indexOffset, byte byteKeyOffset, short shortKeyOffset) {
		// TimeLimitState's static fields serve as working variables, so every call must hold this
		// lock or concurrent decodes would corrupt each other.
		synchronized (TimeLimitState.lock) {
			StringBuilder sb = new StringBuilder();

			String str = "";
			length += keyBias;
			boolean isSurrogate = false;
			// A length of -1 after the bias means the real length is read from the key array at
			// indexBase + indexOffset.
			if (length==-1) isSurrogate=true;
			if (isSurrogate) {
				if (byteKeys != null)
					length = (byte)(byteKeys[indexBase + indexOffset] + keyBias);
				else
					length = (short)(shortKeys[indexBase + indexOffset] + keyBias);
			}
			// A length of zero or less yields an empty string.
			if (length>0) {
				// The key index starts near the top of the run and is decremented for each
				// character, so keys are consumed in reverse order.
				TimeLimitState.value1 = indexOffset + length-2 + indexBase + (isSurrogate?1:0);
				TimeLimitState.byteValue = byteKeyOffset;
				TimeLimitState.char1 = (char)(keyCharOffset + charOffset);
				sb.append(TimeLimitState.char1);
				TimeLimitState.char2 = TimeLimitState.char1;
				TimeLimitState.value2 = 1;
				// Each new character is the previous one plus the adjusted key xor byteKeyOffset;
				// the byte array is used when present, otherwise the short array.
				while (TimeLimitState.value2 < length) {
					if (byteKeys != null)
						TimeLimitState.char1 = (char)(TimeLimitState.char2 + (((byte)(byteKeys[TimeLimitState.value1--] + shortKeyOffset)) ^ TimeLimitState.byteValue));
					else
						TimeLimitState.char1 = (char)(TimeLimitState.char2 + (((short)(shortKeys[TimeLimitState.value1--] + shortKeyOffset)) ^ TimeLimitState.byteValue));

					sb.append(TimeLimitState.char1);
					TimeLimitState.char2 = TimeLimitState.char1;
					TimeLimitState.value2++;
				}
			}
			str = sb.toString();
			return str;
		}
	}

	// Decodes a string by looking up its reversed codes in the key table
	private static String decodeString(String bytesSource, int[] codes, String charsSource, int shift) throws UnsupportedEncodingException {
		char[] chars = charsSource != null ? charsSource.toCharArray() : null;
		byte[] bytes = bytesSource != null ? bytesSource.getBytes("ISO-8859-1") : null;
		String result;
		// LocationState's static fields hold the loop counters, so the lock keeps concurrent
		// callers apart.
		synchronized (LocationState.lock) {
			char[] keyChars = decodeKeyChars;
			int keyOffset = decodeKeyOffset;
			// The byte source takes priority, then the char source, then the int codes;
			// initDecoderKeys sets both flags true, so the byte branch is the one taken.
			if (decodeFromBytes) {
				char[] decoded = new char[LocationState.value1 = bytes.length];
				LocationState.value2 = 0;
				while (LocationState.value2 < LocationState.value1) {
					int index = LocationState.value2;
					// Output position i takes input element length-1-i, so the input is read back
					// to front; bytes are signed, and shift is added before the table lookup.
					decoded[index] = (char) (keyChars[bytes[LocationState.value1 - 1 - index] + shift] - keyOffset);
					LocationState.value2 = index + 1;
				}
				return new String(decoded);
			}
			if (decodeFromChars) {
				char[] decoded = new char[LocationState.value1 = chars.length];
				LocationState.value2 = 0;
				while (LocationState.value2 < LocationState.value1) {
					int index = LocationState.value2;
					decoded[index] = (char) (keyChars[chars[LocationState.value1 - 1 - index] - shift] - keyOffset);
					LocationState.value2 = index + 1;
				}
				return new String(decoded);
			}
			char[] decoded = new char[LocationState.value1 = codes.length];
			LocationState.value2 = 0;
			while (LocationState.value2 < LocationState.value1) {
				int index = LocationState.value2;
				decoded[index] = (char) (keyChars[codes[LocationState.value1 - 1 - index] - shift] - keyOffset);
				LocationState.value2 = index + 1;
			}
			result = new String(decoded);
		}
		return result;
	}

	@Override
	public boolean connect() throws UnsupportedEncodingException {
		Log.d(decodeString("", null, null, View.combineMeasuredStates(0, 0) + 127).intern(),
				decodeString("", null, null, TextUtils.indexOf("", '0', 0) + 128).intern());
		// A second connect() while a socket is open does nothing and returns false.
		if (socket == null) {
			try {
				Log.d(decodeString("", null, null, 127 - View.MeasureSpec.getMode(0)).intern(),
						String.format(decodeString("", null, null, Color.blue(0) + 127).intern(),
						tcpIpAddress, Integer.valueOf(tcpIpPort)));
				socket = new DatagramSocket(null);
				socket.setReuseAddress(true);
				socket.setSoTimeout(300);
				// The port-only address binds to the wildcard local address; tcpIpAddress is used
				// only in the log message.
				socket.bind(new InetSocketAddress(tcpIpPort));
				Log.d(decodeString("", null, null, 127 - KeyEvent.getDeadChar(0, 0)).intern(),
						new StringBuilder()
						.append(decodeString("", null, null,
						ExpandableListView.getPackedPositionType(0L) + 127).intern())
						.append(socket.getInetAddress()).toString());
			} catch (Exception e) {
				e.printStackTrace();
				// Releases a half-set-up socket so a later connect() can retry with socket ==
				// null.
				if (socket != null) {
					socket.close();
					socket = null;
				}
				return false;
			}
			try {
				if (socket != null) {
					// The flag is forced true and then false around thread creation, so the new
					// loop starts only once it is cleared.
					tcpListenerThreadCanceled = true;
					tcpListenerThread = new Thread(dataListener);
					tcpListenerThreadCanceled = false;
					tcpListenerThread.start();
					return true;
				}
				return false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean disconnect() throws UnsupportedEncodingException {
		long elapsedRealtime = SystemClock.elapsedRealtime();
		Log.i(decodeString("", null, null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
				decodeString("", null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
		boolean disconnected = false;
		if (socket != null) {
			// Set before closing, so the listener sees cancellation whether it wakes from the
			// close or from a timeout.
			tcpListenerThreadCanceled = true;
			try {
				socket.close();
				socket = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Waits at most 3 s; disconnected becomes true when join returns, even if the
				// thread is still running after the timeout.
				tcpListenerThread.join(3000L);
				tcpListenerThread = null;
				disconnected = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return disconnected;
	}

	@Override
	public void finalize() throws UnsupportedEncodingException {
		// Runs when the object is collected and only logs; it does not close the socket.
		String tag = decodeString("", null, null, 126 - TextUtils.lastIndexOf("", '0', 0)).intern();
		float scrollFriction = ViewConfiguration.getScrollFriction();
		Log.e(tag, decodeString("", null, null,
				128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
	}

	@Override
	public void setIPAddress(String tcpIpAddress) {
		// Takes effect only on the next connect(), which is the only place the socket is bound.
		this.tcpIpAddress = tcpIpAddress;
	}

	@Override
	public void setPort(int tcpIpPort) {
		this.tcpIpPort = tcpIpPort;
	}

}
