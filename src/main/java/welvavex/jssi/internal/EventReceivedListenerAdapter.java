package welvavex.jssi.internal;

import welvavex.jssi.connection.IEventReceivedListener;
import welvavex.jssi.driver.proxydriver.wrapped.IEventReceivedListenerProxy;

/**
 * Wrapping class to wrap the actions for {@link IEventReceivedListenerProxy}
 *
 */
final class EventReceivedListenerAdapter implements IEventReceivedListener
{	
	/**
	 * Wraps the given proxy listener.
	 * 
	 * @param proxy - {@link IEventReceivedListenerProxy}
	 */
	public EventReceivedListenerAdapter(IEventReceivedListenerProxy proxy)
	{
		this.proxy = proxy;
	}
	
	private IEventReceivedListenerProxy proxy;
	
	/**
	 * Forwards the received event to the proxy listener.
	 * 
	 */
	@Override
	public final void onEventReceived(int eventType, int eventData)
	{
		this.proxy.onEventReceived(eventType, eventData);
	}
}
