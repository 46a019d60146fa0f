/*
 * Contract for a location provider: connection state, a name and a connect action.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

public interface LocationProviderType {
    
    MutableLiveData<Boolean> getConnectedState();
    
    String getName();
    
    void connect();
}
