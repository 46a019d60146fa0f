/*
 * Location provider entry for a TCP/IP receiver. connect does no connecting itself; it posts an
 * event carrying the provider name, and an observer of connectEvent acts on it.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.dialog.host.EventKt;

import com.esri.fieldmaps.beta.R;

import kotlinx.coroutines.CoroutineScope;

public final class TcpIpDeviceViewModel extends BaseItemViewModel implements LocationProviderType {
    
    public final String name;
    public final MutableLiveData<Boolean> connectedState;
    public final MutableLiveData<Event<String>> connectEvent;
    
    public TcpIpDeviceViewModel(Application application, CoroutineScope scope) {
        super(application, scope);
        
        name = application.getString(R.string.location_provider_tcp_ip_name);
        // Starts disconnected; nothing in this class sets it to true.
        connectedState = new MutableLiveData<>(false);
        connectEvent = new MutableLiveData<>();
    }
    
    @Override
    public final MutableLiveData<Boolean> getConnectedState() {
        return connectedState;
    }
    
    @Override
    public final String getName() {
        return name;
    }
    
    @Override
    public final void connect() {
        EventKt.postEvent(connectEvent, name);
    }
}
