package welvavex.jssi.interfaces.subscriptions;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for reading license level subscriptions.
 */
public interface ISsiSubscriptions extends ISsiInterface {
	
	/**
	 * Synchronous version of {@link #beginGetSubscription(SubscriptionType, AsyncCallback) beginGetSubscription}.<br/>
	 * This call will block until the data is available or an exception has been thrown.
	 * 
	 * @param subscriptionType
	 *            Requested subscriptions that is to be retrieved.
	 * @return The subscription or null if the requested type is not available.
	 */
	ISubscription getSubscription(SubscriptionType subscriptionType);
	
	/**
	 * Asynchronous version of {@link #getSubscription(SubscriptionType) getSubscription}.<br/>
	 * This call will return immediately and execute the callback once the result is ready.
	 * 
	 * @param subscriptionType
	 *            Requested subscriptions that is to be retrieved.
	 * @param callback
	 *            The callback that will be executed once the data is available.
	 */
	
	void beginGetSubscription(SubscriptionType subscriptionType,
			AsyncCallback<ISubscription> callback);
	
	/**
	 * Inquiry of all subscription types that can be queried on this device.
	 *
	 * @return All supported subscription types on this device.
	 */
	Collection<SubscriptionType> listSupportedSubscriptionTypes();
	
	/**
	 * Test if given subscription type is available.
	 *
	 * @param subscriptionType
	 *            Subscription type to test.
	 * @return True if subscription is present.
	 */
	boolean hasSubscription(SubscriptionType subscriptionType);

}
