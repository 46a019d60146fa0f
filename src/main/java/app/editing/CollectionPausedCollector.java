package app.editing;

/**
 * Runs once for each value collected from the paused state. Each run gets a fresh instance made by
 * u.
 */
@sd.e_2(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$isCollectionPaused$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class CollectionPausedCollector extends sd.i_2 implements yd.p_2 {
    public final EditFeatureViewModel viewModel;

    public Object pausedValue;

    public CollectionPausedCollector(EditFeatureViewModel editFeatureViewModel, qd.d_2<? super CollectionPausedCollector> continuation) {
        super(2, (qd.d_2) continuation);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((CollectionPausedCollector) u((Boolean) obj, (qd.d_2) obj2)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        CollectionPausedCollector collectionPausedCollector = new CollectionPausedCollector(viewModel, (qd.d_2) continuation);
        // The collected Boolean is handed over through pausedValue because y receives only a unit
        // value.
        collectionPausedCollector.pausedValue = obj;
        return (qd.d_2<od.q_2>) (qd.d_2) collectionPausedCollector;
    }

    @Override
    public final Object y(Object obj) {
        androidx.activity.k_2.N(obj);
        Boolean collectionPaused = (Boolean) pausedValue;
        zd.j_2.d(collectionPaused, "paused");

        // When paused, the media controls are paused. When not paused, they are released. Nothing
        // happens while no media controls exist.
        if (collectionPaused.booleanValue() != false) {

            MediaControls pausedControls = viewModel.mediaControls;
            if (pausedControls != null) {
                pausedControls.pause();
            }
        } else {
            MediaControls resumedControls = viewModel.mediaControls;
            if (resumedControls != null) {
                resumedControls.release();
            }
        }
        return od.q_2.a;
    }
}
