/*
 * Holds a live stream of one-time string message events.
 */
package app.editing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dialog.host.Event;

public final class FeatureMessageViewModel extends ViewModel {

    public final MutableLiveData<Event<String>> messages = new MutableLiveData<>();
}
