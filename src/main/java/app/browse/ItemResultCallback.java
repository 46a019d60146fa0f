/*
 * No-argument callback that passes its captured browse item to the view model's confirmUpdateItem
 * and returns Unit.
 */
package app.browse;

import app.browse2.UpdatableBrowseItem;
import app.browse2.DownloadableBrowseItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemResultCallback extends Lambda implements Function0 {
    public final BrowseViewModel handler;
    public final DownloadableBrowseItem<?> result;

    public ItemResultCallback(BrowseViewModel handler, DownloadableBrowseItem<?> result) {
        super(0);
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // The item must also be an UpdatableBrowseItem; otherwise this cast throws
        // ClassCastException before the handler is called.
        UpdatableBrowseItem item = (UpdatableBrowseItem) this.result;
        handler.confirmUpdateItem(item);
        return Unit.INSTANCE;
    }
}
