/*
 * Observer that recomputes a MediatorLiveData flag whenever one of its sources changes. The kind
 * given at construction picks which DownloadMapAreaViewModel check supplies the new value, so one
 * class serves two sources; the changed value itself is cast but never read.
 */
package app.mapdownload;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataForwarder implements androidx.lifecycle.Observer {
    /**
     * 0 selects canShowDownloadPrompt for a String source; any other number selects
     * shouldShowDownloadPrompt for a Boolean source.
     */
    public final int kind;
    public final androidx.lifecycle.MediatorLiveData liveData;
    public final DownloadMapAreaViewModel owner;

    public LiveDataForwarder(androidx.lifecycle.MediatorLiveData liveData, DownloadMapAreaViewModel owner, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        DownloadMapAreaViewModel owner = this.owner;
        androidx.lifecycle.MutableLiveData liveData = this.liveData;
        switch (kind) {
            case 0:
                {
                    // The cast throws ClassCastException if a kind-0 forwarder is attached to a
                    // non-String source, even though text is unused.
                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    liveData.setValue(DownloadMapAreaViewModel.canShowDownloadPrompt(owner));
                    return;
                }
            default:
                {
                    Boolean flag = (Boolean) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    liveData.setValue(DownloadMapAreaViewModel.shouldShowDownloadPrompt(owner));
                    return;
                }
        }
    }
}
