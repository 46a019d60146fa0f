package app.browse;

import app.dialog.DetailsEvent;
import kotlinx.coroutines.q_2;
import kotlinx.coroutines.r_2;

public final class ResolveTypeLambda extends zd.k_2 implements yd.l_2 {
    public final q_2<String> result;

    public ResolveTypeLambda(r_2 deferred) {
        super(1);
        this.result = deferred;
    }

    @Override
    public final Object j(Object obj) {
        DetailsEvent detailsEvent = (DetailsEvent) obj;
        zd.j_2.e(detailsEvent, "type");
        // Only a Selected event passes its value on. Every other event passes null, so each call
        // hands result exactly one value.
        if (detailsEvent instanceof DetailsEvent.Selected) {
            result.J(((DetailsEvent.Selected) detailsEvent).value);
        } else {
            result.J(null);
        }
        return od.q_2.a;
    }
}
