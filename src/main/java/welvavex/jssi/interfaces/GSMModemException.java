package welvavex.jssi.interfaces;

/**
 * <p>
 * Exception type for modem related errors. Contains information if SimCard has pin protection
 * and enter wrong pin by detected issue
 * </p>
 */
public class GSMModemException extends SsiException
{
	private static final long serialVersionUID = 1L;

	private boolean isLinkDown;

	private boolean isSimCardNotDetected;

	private boolean isSimCardPinWrong;

	private boolean isSimCardLocked;

	/**
	 * Creates a <code>GSMModemException</code> object.
	 * @param isLinkDown 
	 *        <code>true</code> Modem link down.
	 *        <code>false</code> Unknown error.
	 * @param isSimCardNotDetected
	 *        <code>true</code> Modem link down or SIM Card not detected.
	 *        <code>false</code> Unknown error.
	 * @param isSimCardPinWrong
	 *        If <code>true</code> SIM card has pin protection and was entered wrong pin by detected issue.
	 *        <code>false</code> Unknown error.
	 * @param isSimCardLocked
	 *        If <code>true</code> SIM card is locked.
	 *        <code>false</code> Unknown error.
	 * @param message
	 *            An error message.
	 * @param hResult
	 *            An error code.
	 */
	public GSMModemException(boolean isLinkDown,  boolean isSimCardNotDetected, boolean isSimCardPinWrong, boolean isSimCardLocked, String message, int hResult)
	{
		super(message, hResult);
		this.isLinkDown = isLinkDown;
		this.isSimCardNotDetected = isSimCardNotDetected;
		this.isSimCardPinWrong = isSimCardPinWrong;
		this.isSimCardLocked = isSimCardLocked;
	}

	/**
	 * Gets the details of the exception.
	 *
	 * @return
	 *         <code>true</code> Modem link down.
	 *         <code>false</code> Unknown error.
	 */
	public boolean getIsLinkDown()
	{
		return isLinkDown;
	}
	
	/**
	 * Gets the details of the exception.
	 *
	 * @return
	 *         <code>true</code> SIM card is locked.
	 *         <code>false</code> Unknown error.
	 */
	public boolean getIsSimCardLocked() {
		return isSimCardLocked;
	}
	
	/**
	 * Gets the details of the exception.
	 *
	 * @return
	 *         <code>true</code> Modem link down or SIM Card not detected.
	 *         <code>false</code> Unknown error.
	 */
	public boolean getIsSimCardNotDetected() {
		return isSimCardNotDetected;
	}
	
	/**
	 * Gets the details of the exception.
	 *
	 * @return
	 *         <code>true</code> SIM card has pin protection and was entered wrong pin by detected issue.
	 *         <code>false</code> Unknown error.
	 */
	public boolean getIsSimCardPinWrong() {
		return isSimCardPinWrong;
	}

	/**
	 * Sets whether the modem link is down.
	 *
	 * @param isLinkDown <code>true</code> if the modem link is down.
	 */
	public void setIsLinkDown(boolean isLinkDown) {
		this.isLinkDown = isLinkDown;
	}

	/**
	 * Sets whether the SIM card is locked.
	 *
	 * @param isSimCardLocked <code>true</code> if the SIM card is locked.
	 */
	public void setIsSimCardLocked(boolean isSimCardLocked) {
		this.isSimCardLocked = isSimCardLocked;
	}

	/**
	 * Sets whether the SIM card was not detected.
	 *
	 * @param isSimCardNotDetected <code>true</code> if the SIM card was not detected.
	 */
	public void setIsSimCardNotDetected(boolean isSimCardNotDetected) {
		this.isSimCardNotDetected = isSimCardNotDetected;
	}

	/**
	 * Sets whether a wrong SIM card pin was entered.
	 *
	 * @param isSimCardPinWrong <code>true</code> if a wrong pin was entered.
	 */
	public void setIsSimCardPinWrong(boolean isSimCardPinWrong) {
		this.isSimCardPinWrong = isSimCardPinWrong;
	}

}
