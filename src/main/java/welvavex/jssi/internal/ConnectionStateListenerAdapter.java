/*
 * Adapts connection state callbacks to a proxy listener: connectionStateChanged maps the incoming
 * ConnectionState through CommunicatorAdapter's mapping table and forwards the result to the
 * wrapped proxy. Exceptions on that path are caught and written to Log.e, with tag and prefix
 * produced by decodeText from the static character table. The static counters are shared by all
 * instances and change on each callback.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.util.Log;

/**
 * Wrapping class to wrap the actions for {@link IConnectionStateChangedListenerProxy}
 *
 */
final class ConnectionStateListenerAdapter implements IConnectionStateChangedListener
{	
	/**
	 * Source characters for decodeText, which copies slices of it by start index and length.
	 */
	private static char[] table = {};
	private static int counterA;
	
	
	private static int counterB = 1;
	/**
	 * Wraps the given proxy listener.
	 * 
	 * @param proxy - IConnectionStateChangedListenerProxy
	 */
	public ConnectionStateListenerAdapter(IConnectionStateChangedListenerProxy proxy)
	{
		this.proxy = proxy;
	}
	
	/**
	 * Decodes an obfuscated string from the character table.
	 */
	private static String decodeText(String _string, boolean lookup, int[] indexes) {
		try {
			byte[] bytes = (_string != null) ? _string.getBytes("ISO-8859-1") : null;

			int startIndex = 0;
			int amount = 0;
			int offset = 0;
			int i;
			// The shared SharedCounter.count serves as loop index below, so the whole transform
			// runs under its lock.
			synchronized (SharedCounter.lock) {
				startIndex = indexes[0];
				amount = indexes[1];
				offset = indexes[2];
				i = indexes[3];
				char[] full = table;
				char[] data = new char[amount];
				System.arraycopy(full, startIndex, data, 0, amount); 

				if (bytes != null) {
					char last = 0;
					char[] enc = new char[amount];

					// Each output char is the source char doubled, plus the input byte when it
					// equals 1, minus the previous output; e.g. source 3, byte 1, previous 0 gives
					// 7.
					for (SharedCounter.count = 0; SharedCounter.count < amount; SharedCounter.count++) {
						if (bytes[SharedCounter.count] == 1) {
							enc[SharedCounter.count] = (char)(((int)data[SharedCounter.count] << 1) + 1 - last);
						} else {
							enc[SharedCounter.count] = (char)(((int)data[SharedCounter.count] << 1) - last);
						}
						last = enc[SharedCounter.count];
					}

					data = enc;
				}

				if (i > 0) {
					char[] enc = new char[amount];
					System.arraycopy(data, 0, enc, 0, amount); 

					// Rotates left by i; with amount 5 and i 2, old positions 0 and 1 land at 3
					// and 4.
					int shiftPos = amount - i;

					System.arraycopy(enc, 0, data, shiftPos, i); 
					System.arraycopy(enc, i, data, 0, shiftPos); 
				}

				if (lookup) {
					char[] enc = new char[amount];

					for (SharedCounter.count = 0; SharedCounter.count < amount; SharedCounter.count++) {
						enc[SharedCounter.count] = data[amount - SharedCounter.count - 1];
					}

					data = enc;
				}

				// Subtracts the offset held in indexes[2] from every char as the last step.
				if (offset > 0) {
					for (SharedCounter.count = 0; SharedCounter.count < amount; SharedCounter.count++) {
						data[SharedCounter.count] = (char)(((int)data[SharedCounter.count]) - indexes[2]);
					}
				}
				return new String(data);
			}
		} catch (Throwable t) {
			// Rethrows any failure, including checked encoding errors, without wrapping.
			throw sneakyThrow(t);
		}
	}
	
	private IConnectionStateChangedListenerProxy proxy;
	
	/**
	 *	 
	 * Method will be fired from the Communication class if the method 
	 * addConnectionStateChangedListener was called previously.
	 * 
	 * @param args - Event data {@link ConnectionStateChangedEvent}
	 */
	@Override
	public final void connectionStateChanged(ConnectionStateChangedEvent args)
	{		
		// Parity of counterA plus 41 picks the branch; counterA 0 gives 41, odd, so the state is
		// forwarded and the method returns.
		int next = counterA + 41;
		counterB = next % 128;
		boolean even = next % 2 == 0;
		Exception error;
		try {
			if (!even) {
				this.proxy.onConnectionStateChanged((ConnectionStateProxy) CommunicatorAdapter.stateMapping().mapKeyToValue(args.getConnectionState()));
				return;
			}
			this.proxy.onConnectionStateChanged((ConnectionStateProxy) CommunicatorAdapter.stateMapping().mapKeyToValue(args.getConnectionState()));
			throw null;
		} catch (Exception e) {
			error = e;
		}
		// Reached only after an exception; tag and prefix come from decodeText.
		String tag = decodeText("", false, new int[]{}).intern();
		StringBuilder builder = new StringBuilder().append(decodeText("", false, new int[]{}).intern());
		String message;
		if (error.getMessage() == null) {
			// With counterB 41, counterA becomes 160 mod 128, which is 32.
			int update = counterB + 119;
			counterA = update % 128;
			message = "";
		} else {
			message = error.getMessage();
		}
		Log.e(tag, builder.append(message).toString());
	}

	/**
	 * Rethrows the given throwable without wrapping it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable leave a method that does not declare it.
		throw (T) thrown;
	}
}
