package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterUSBSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * 
 * Implements the IConnectionParameterUSBSettings using the IConnectionParameterProxy as base.
 * 
 *
 */
public final class UsbSettingsParameter extends ConnectionParameterBase implements IConnectionParameterUSBSettings
{		
	public UsbSettingsParameter(IConnectionParameterProxy proxy)
	{
		super(proxy, ConnectionParameterType.USBSettings);
	}
	/**
	 * 	Communications interface for the USB connection.
	 */
	private ICommunicator communicator;
	/**
	 * 
	 * Communications interface proxy wrapping the communicator. 
	 */
	private ICommunicatorProxy communicatorProxy;
	
	
	/**
	 * @return communicator interface reference.
	 */
	@Override
	public final ICommunicator getCommunicator()
	{
		return this.communicator;
	}
	/**
	 * @return product Id.
	 */
	@Override
	public final int getProductId()
	{
		return IConnectionParameterProxy.getUSBSettings(this.getProxy()).getProductId();
	}
	/**
	 * @return vendor Id.
	 */
	@Override
	public final int getVendorId()
	{
		return IConnectionParameterProxy.getUSBSettings(this.getProxy()).getVendorId();
	}
	/**
	 * 
	 * Setter for communicator interface.
	 * @param communicator - to set.
	 */
	@Override
	public final void setCommunicator(ICommunicator communicator)
	{
		this.communicator = communicator;
		this.communicatorProxy = new CommunicatorAdapter(this.communicator);
		IConnectionParameterProxy.getUSBSettings(this.getProxy()).setCommunicator(this.communicatorProxy);
	}
	/**
	 * 
	 * Stores the product id for the USB connection.
	 * @param productId - to set.
	 */
	@Override
	public final void setProductId(int productId)
	{
		IConnectionParameterProxy.getUSBSettings(this.getProxy()).setProductId(productId);
	}
	/**
	 * 
	 * Stores the vendor id for the USB connection.
	 * @param vendorId - vendor id.
	 */
	@Override
	public final void setVendorId(int vendorId)
	{
		IConnectionParameterProxy.getUSBSettings(this.getProxy()).setVendorId(vendorId);
	}
}
