package welvavex.jssi.interfaces.subscriptions;

import java.util.Date;

/**
 * Interface representing a subscription of a certain property.
 */
public interface ISubscription {
	
	/**
	 * Get subscription type associated with this subscription.
	 * The type could e.g. represent a group of options.
	 * 
	 * @return Type of the subscription.
	 */
	SubscriptionType getSubscriptionType();
	
	/**
	 * Getter for subscription option.
	 * The option holds a more detailed description of the subscription type e.g. feature.
	 * 
	 * @return The current subscription option.
	 */
	String getOption();
	
	/**
	 * Get start time and date of the subscription.
	 * This time and date represents when the subscription became valid.
	 * 
	 * @return Informs when the subscription became valid.
	 */
	Date getStart();
	
	/**
	 * Get end time and date of the subscription.
	 * This time and date represents when the subscription is no longer valid.
	 * 
	 * @return Informs when the subscription is no longer valid.
	 */
	Date getEnd();

}
