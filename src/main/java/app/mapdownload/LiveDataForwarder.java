package app.mapdownload;

import zd.Intrinsics;

/**
 * Forwards a change of the observed value into liveData, recomputing a prompt flag from owner.
 * kind picks which flag is recomputed and what value type is expected.
 */
public final class LiveDataForwarder implements androidx.lifecycle.i0 {
    public final int kind;
    public final androidx.lifecycle.f0_2 liveData;
    public final DownloadMapAreaViewModel owner;

    public LiveDataForwarder(androidx.lifecycle.f0_2 liveData, DownloadMapAreaViewModel owner, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void i(Object value) {
        int kind = this.kind;
        DownloadMapAreaViewModel owner = this.owner;
        androidx.lifecycle.h0_2 liveData = this.liveData;
        switch (kind) {
            // kind 0 expects String values; any other type fails the cast. The flag is recomputed
            // from owner, not from the text.
            case 0:
                {
                    String text = (String) value;
                    Intrinsics.e(liveData, "$this_apply");
                    Intrinsics.e(owner, "this$0");
                    liveData.k(DownloadMapAreaViewModel.canShowDownloadPrompt(owner));
                    return;
                }
            // Every other kind expects Boolean values and recomputes shouldShowDownloadPrompt
            // instead.
            default:
                {
                    Boolean flag = (Boolean) value;
                    Intrinsics.e(liveData, "$this_apply");
                    Intrinsics.e(owner, "this$0");
                    liveData.k(DownloadMapAreaViewModel.shouldShowDownloadPrompt(owner));
                    return;
                }
        }
    }
}
