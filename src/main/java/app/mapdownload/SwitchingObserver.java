/*
 * One Observer class serves two sources: depending on kind, each change recomputes a Boolean from
 * the owning view model and pushes it into the mediator.
 */
package app.mapdownload;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SwitchingObserver implements Observer {
    // Selects which source this observer reacts to.
    public final int kind;
    public final MediatorLiveData liveData;
    public final DownloadMapAreaViewModel owner;

    public SwitchingObserver(MediatorLiveData liveData, DownloadMapAreaViewModel owner, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // The incoming value is ignored; kind 0 publishes whether referenceBasemapInfo currently
        // holds a non-null value, and any other kind publishes isReady for the owner.
        switch (this.kind) {
            case 0:
                this.liveData.setValue(this.owner.referenceBasemapInfo.getValue() != null);
                return;
            default:
                this.liveData.setValue(DownloadMapAreaViewModel.isReady(this.owner));
                return;
        }
    }
}
