/*
 * Holds a live stream of Event-wrapped Unit values. events is the same object as mutableEvents,
 * exposed without a type parameter, so anything posted to one is seen through the other.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;

public final class EventViewModel extends androidx.lifecycle.ViewModel {
    public final MutableLiveData<Event<kotlin.Unit>> mutableEvents;
    public final MutableLiveData events;

    public EventViewModel() {
        this.mutableEvents = new MutableLiveData<>();
        this.events = this.mutableEvents;
    }
}
