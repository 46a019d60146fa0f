package welvavex.jssi.interfaces.totalstation.serviceinfo;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * ISsiServiceInfo
 */
public interface ISsiServiceInfo extends ISsiInterface
{
  /**
   * Returns the service information for the specified {@link IServiceInfo} generic
   * @param <TServiceInfo> Must be a generic parameter that extends type {@link IServiceInfo}
   * @param serviceInfoClass The class of the generic {@link IServiceInfo}
   * @return The information object for service {@link IServiceInfo}.
   */
  <TServiceInfo extends IServiceInfo> TServiceInfo getInfo(Class<TServiceInfo> serviceInfoClass);
  
  /**
   * Returns the service information for the specified {@link IServiceInfo} generic
   * @param <TServiceInfo> Must be a generic parameter that extends type {@link IServiceInfo}
   * @param serviceInfoClass The class of the generic {@link IServiceInfo}
   * @param callback The callback returning the information object for the service {@link IServiceInfo}.
   */
  <TServiceInfo extends IServiceInfo> void beginGetInfo(Class<TServiceInfo> serviceInfoClass, final AsyncCallback<TServiceInfo> callback);
}
