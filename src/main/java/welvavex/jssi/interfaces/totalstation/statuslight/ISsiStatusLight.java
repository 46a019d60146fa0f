/*
 * Status light contract: callers list or test the supported StatusLightTypes, create a
 * configuration per type and write the collection back. Reading and writing each come as a direct
 * call and as a begin form that reports to an AsyncCallback.
 */
package welvavex.jssi.interfaces.totalstation.statuslight;

import welvavex.jssi.interfaces.AsyncCallback;
import java.util.Collection;

public interface ISsiStatusLight {

    void beginGetStatusLightConfiguration(AsyncCallback<Collection<IStatusLightConfiguration>> callback);
    void beginSetStatusLightConfiguration(Collection<IStatusLightConfiguration> configuration, AsyncCallback<Void> callback);
    IStatusLightConfiguration createStatusLightConfiguration(StatusLightType type);
    Collection<IStatusLightConfiguration> getStatusLightConfiguration();
    boolean isSupported(StatusLightType type);
    Collection<StatusLightType> listSupportedStatusLightTypes();
    void setStatusLightConfiguration(Collection<IStatusLightConfiguration> collection);
}
