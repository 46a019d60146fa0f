package welvavex.jssi.interfaces;

import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.internal.SatelliteState;

/**
 * <p>USB connection specific exception.</p>
 */
public class USBConnectionException extends SsiException
{
	private static final long serialVersionUID = 1L;

	private static long seed = -5988464288087423022L;

	private static int counter;

	private static char keyChar;

	private boolean isDataSlow;

	private boolean isDataOutOfSync;

    /**
     * Creates a USBConnectionException object.
     * @param dataIsSlow
     *            <code>true</code> Device sends more data as we are able to read.
     *            <code>false</code> Unknown error.
     * @param dataIsOutOfSync
     *            <code>true</code> We lost data sync and retrieving data is not possible.
     *            <code>false</code> Unknown error.
     */
	public USBConnectionException(boolean dataIsSlow, boolean dataIsOutOfSync)
	{
		super(decodeText("", "", 
		    "",
		    View.getDefaultSize(0x0, 0x0), 
		    (char) (ViewConfiguration.getWindowTouchSlop() >> 0x8)).intern(), -0x1);
		isDataSlow = dataIsSlow;
		isDataOutOfSync = dataIsOutOfSync;
	}

    /**
     * Gets the details of the exception.
     * 
     * @return <code>true</code> We lost data sync and retrieving data is not
     *         possible. <code>false</code> Unknown error.
     */
	public boolean getIsDataOutOfSync()
	{
		return isDataOutOfSync;
	}

    /**
     * Gets the details of the exception.
     * 
     * @return <code>true</code> Device sends more data as we are able to read.
     *         <code>false</code> Unknown error.
     */
	public boolean getIsDataSlow()
	{
		return isDataSlow;
	}

    private static String decodeText(String stateText, String mixText, String encodedText, int offset, char mask)
    {
        char[] enchars = encodedText != null ? encodedText.toCharArray() : null;
        char[] mixchars = mixText != null ? mixText.toCharArray() : null;
        char[] statechars = stateText != null ? stateText.toCharArray() : null;
        synchronized (SatelliteState.lock)
        {
        	char[] seedcopy = statechars.clone();
        	char[] encharscopy = mixchars.clone();
            
            seedcopy[0] = (char)(mask ^ seedcopy[0]);
            encharscopy[2] = (char)(encharscopy[2] + (char) offset);
            
            int length = enchars.length;
            char[] retArray = new char[length];
            
            SatelliteState.value = 0;
            while (SatelliteState.value < length)
            {
                int position = SatelliteState.value;
                int rotationId = (position + 0x2 ) % 0x4;
                int seedGenCount = (position + 0x3 ) % 0x4;
                
                int scaled = seedcopy[position % 0x4] * 0x7fce;
                char rotated = encharscopy[rotationId];
                char nextChar = (char) ((scaled + rotated) % 0xffff);
                SatelliteState.charValue = nextChar;
                encharscopy[seedGenCount] = (char) (((seedcopy[seedGenCount] * 0x7fce) 
                		+ rotated) / 0xffff);
                
                seedcopy[seedGenCount] = nextChar;
                int current = SatelliteState.value;
                retArray[current] = (char) (nextChar 
                                            ^ enchars[current] 
                                            ^ seed 
                                            ^ counter 
                                            ^ keyChar);
                SatelliteState.value = current + 1;
            }
            return new String(retArray);
        }
    }
}
