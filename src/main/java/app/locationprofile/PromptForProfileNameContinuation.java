package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows the name dialog once, prefilled with the picker's current query.
 */
public final class PromptForProfileNameContinuation extends sd.i_2 implements yd.p_2 {
    public final TransformationPickerFragment fragment;

    public PromptForProfileNameContinuation(TransformationPickerFragment fragment, qd.d_2<? super PromptForProfileNameContinuation> continuation) {
        super(2, (qd.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object p(Object param1, Object param2) {
        return ((PromptForProfileNameContinuation) (Object) u((CoroutineScope) param1, (qd.d_2) param2)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> continuation) {
        return (qd.d_2<od.q_2>) (qd.d_2) (new PromptForProfileNameContinuation(this.fragment, (qd.d_2) continuation));
    }

    @Override
    public final Object y(Object result) {
        rd.a_2 suspended = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(result);
        // The handlers split the work: typed text updates query, the clear handler resets query
        // and loading, and the save handler adds the profile.
        LocationProfileDialogsKt.showNameDialog(
                this.fragment,
                this.fragment.getPickerViewModel().query,
                new PromptForProfileNameTextHandler(this.fragment),
                new PromptForProfileNameClearHandler(this.fragment),
                new PromptForProfileNameSaveHandler(this.fragment));
        return od.q_2.a;
    }

}
