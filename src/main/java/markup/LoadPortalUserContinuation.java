/*
 * Continuation frame for the suspending loadPortalUser function of SharePortalItemViewModel; it
 * holds the call's resume result and state, and on resumption calls loadPortalUser again with
 * itself as the frame.
 */
package markup;

import com.esri.arcgisruntime.portal.PortalUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.markup.SharePortalItemViewModel",
        f = "SharePortalItemViewModel.kt", l = {102},
        m = "loadPortalUser")


//continuation of a coroutine
public final class LoadPortalUserContinuation extends ContinuationImpl {
    public final SharePortalItemViewModel viewModel;
    public Object result;
    public int state;
    public PortalUser portalUser;

    public LoadPortalUserContinuation(SharePortalItemViewModel portalItemViewModel, Continuation<? super LoadPortalUserContinuation> completion) {
        super((Continuation<Object>) (Object) completion);
        this.viewModel = portalItemViewModel;

    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Under the Kotlin coroutine convention, the top bit of state marks this frame as resumed,
        // so the re-entered function reuses it rather than making a new one.
        this.state |= 0x80000000;
        // Whatever the re-entered call returns is passed on, including the suspended marker if it
        // suspends again.
        return SharePortalItemViewModel.loadPortalUser(this.viewModel, null, this);
    }
}
