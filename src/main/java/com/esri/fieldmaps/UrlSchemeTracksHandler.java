package com.esri.fieldmaps;

import android.content.Intent;

import app.map.support.PortalView;

/**
 * Starts the captured intent through portalView and passes it on unchanged.
 */
@sd.e_2(c = "com.esri.fieldmaps.StartViewModel$handleUrlSchemeTracks$3$1", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class UrlSchemeTracksHandler extends sd.i_2 implements yd.l_2 {
    public final PortalView portalView;
    public final Intent intent;

    public UrlSchemeTracksHandler(
            PortalView portalView,
            Intent intent,
            qd.d_2<? super UrlSchemeTracksHandler> continuation) {
        super(1, (qd.d_2) continuation);
        this.portalView = portalView;
        this.intent = intent;
    }

    @Override // yd.l_2
    public final Object j(Object obj) {
        return ((UrlSchemeTracksHandler) (Object) w((qd.d_2) obj)).y(od.q_2.a);
    }

    @Override // sd.i_2
    public final qd.d_2<od.q_2> w(qd.d_2<?> continuation) {
        // Each run gets a new instance holding the same portal view and intent.
        return (qd.d_2<od.q_2>) (qd.d_2) new UrlSchemeTracksHandler(this.portalView, this.intent, (qd.d_2) continuation);
    }

    @Override // sd.i_2
    public final Object y(Object obj) {
        rd.a_2 coroutineSingletons = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        // Nothing here suspends. The activity start is requested and the body returns at once.
        this.portalView.startActivityIntent(this.intent);

        return od.q_2.a;
    }
}
