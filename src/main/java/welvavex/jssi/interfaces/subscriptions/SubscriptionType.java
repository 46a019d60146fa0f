package welvavex.jssi.interfaces.subscriptions;

/**
 * Describes the type of a subscription or the type of the subscription property respectively.
 */
public class SubscriptionType {
	
	public SubscriptionType(String name) { this.name = name; }
	private String name;
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		SubscriptionType other = (SubscriptionType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
	
	/**
	 * Returns a descriptive name of the subscription type that can e.g. be used in an user interface.
	 * @see java.lang.Object#toString()
	 *
	 * @return The name of the subscription.
	 */
	@Override
	public String toString() {
		return name;
	}

}
