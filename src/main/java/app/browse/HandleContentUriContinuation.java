/*
 * Holds the progress of MapListViewModel.handleUrlSchemeContentUri while it is suspended. label
 * records which step to resume at, and the other fields keep values such as a ContentResolver and
 * Resources across suspension points. Resuming re-enters that method with this object.
 */
package app.browse;

import android.content.ContentResolver;
import android.content.res.Resources;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.esri.browse.MapListViewModel",
        f = "MapListViewModel.kt",
        l = {425, 441, 441},
        m = "handleUrlSchemeContentUri"
)
public final class HandleContentUriContinuation extends ContinuationImpl {
    public Object state;
    public Object savedValue;
    public ContentResolver resolver;
    public Resources resources;
    public Object result;
    public int label;
    public final MapListViewModel viewModel;

    public HandleContentUriContinuation(MapListViewModel viewModel, Continuation<? super HandleContentUriContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption rather than a fresh call; label 1 becomes 1 |
        // Integer.MIN_VALUE, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleUrlSchemeContentUri(null, this);
    }
}
