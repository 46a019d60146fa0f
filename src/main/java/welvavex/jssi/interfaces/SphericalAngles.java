package welvavex.jssi.interfaces;

/**
 * <p>Spherical angles with functions for pairs of horizontal and vertical angles.
 * </p>
 */
public class SphericalAngles implements Comparable<SphericalAngles>
{
	private double horizontalAngle;

	private double verticalAngle;

	public boolean equals(SphericalAngles sphericalAngle)
	{
		return (horizontalAngle == sphericalAngle.horizontalAngle && verticalAngle == sphericalAngle.verticalAngle);
	}

	@Override
	public int compareTo(SphericalAngles aSphericalAngle)
	{
		if (horizontalAngle > aSphericalAngle.getHorizontalAngle() || (horizontalAngle == aSphericalAngle.getHorizontalAngle() && verticalAngle > aSphericalAngle.getVerticalAngle()))
		{
			return 1;
		}
		if (horizontalAngle < aSphericalAngle.horizontalAngle || (horizontalAngle == aSphericalAngle.horizontalAngle && verticalAngle < aSphericalAngle.getVerticalAngle()))
		{
			return -1;
		}
		return 0;
	}

	@Override
	public boolean equals(Object other)
	{
		if (other instanceof SphericalAngles)
		{
			return this.equals((SphericalAngles) other);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Adding 0.0 turns -0.0 into 0.0, which equals treats as the same angle.
		return 31 * Double.hashCode(horizontalAngle + 0.0) + Double.hashCode(verticalAngle + 0.0);
	}

	/**
	 * Creates a <code>SphericalAngles</code> object.
	 * @param horizontalAngle
	 *            The horizontal angle in radians.
	 * @param verticalAngle
	 *            The vertical angle in radians.
	 */
	public SphericalAngles(double horizontalAngle, double verticalAngle)
    {
        this.horizontalAngle = getNormalizedRadianAngle(horizontalAngle);
        this.verticalAngle = getNormalizedRadianAngle(verticalAngle);
    }

    private static double getNormalizedRadianAngle(double angle)
    {
        if (0 > angle)
        {
            angle = (2 * Math.PI) - (Math.abs(angle) % (2 * Math.PI));
        }
        return angle % (2 * Math.PI);
    }

	/**
	 * Adds angles to the current angles. If either increments overflows the corresponding angle, that angle is normalized back in the allowed domain. The maximum valid angle in each dimension is 2 PI radians.
	 * If both increments are <code>Double.NaN</code>, the angle pair is invalidated.
	 * @param horizontalIncrement
	 *            An increment to the horizontal angle, in radians.
	 * @param verticalIncrement
	 *            An increment to the vertical angle, in radians.
	 */
	public void add(double horizontalIncrement, double verticalIncrement)
    {
        if (Double.isNaN(horizontalIncrement) && Double.isNaN(verticalIncrement))
        {
            invalidate();
        }
        else
        {
            horizontalAngle = getNormalizedRadianAngle(horizontalAngle + horizontalIncrement);
            verticalAngle = getNormalizedRadianAngle(verticalAngle + verticalIncrement);
        }
    }

    /**
     * Gets the horizontal angle of this angle pair.
     *
     * @return The horizontal angle in radians.
     */
	public double getHorizontalAngle()
	{
		return horizontalAngle;
	}

    /**
     * Gets the vertical angle of this angle pair.
     *
     * @return The vertical angle in radians.
     */
	public double getVerticalAngle()
	{
		return verticalAngle;
	}

    /**
     * Invalidates the angle pair, setting the horizontal and vertical angles to <code>Double.NaN</code>.
     */
	public void invalidate()
	{
		this.horizontalAngle = Double.NaN;
		this.verticalAngle = Double.NaN;
	}

    /**
     * Returns <code>true</code> if the horizontal and vertical angles are not the special <code>Double.NaN</code> value.
     *
     * @return <code>true</code> if the angle pair is valid, <code>false</code> otherwise.
     */
	public boolean isValid()
	{
		return (!Double.isNaN(horizontalAngle) && !Double.isNaN(verticalAngle));
	}

}
