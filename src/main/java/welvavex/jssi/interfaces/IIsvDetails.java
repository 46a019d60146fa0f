package welvavex.jssi.interfaces;

/**
 * <p>Provides information about an ISV.</p>
 */
public interface IIsvDetails
{
    /**
     * Gets the name of the third-party organisation that developed the ISV application.
     *
     * @return The name of the third-party organisation that developed the ISV application.
     */
	public String getIsvName();

    /**
     * Gets the unique identifier that identifies the ISV application.
     *
     * @return The unique identifier that identifies the ISV application.
     */
	public String getApplicationId();
}
