/*
 * Passes a new search string to every data source that can search itself, in one pass that never
 * suspends. Sources are first gathered by type, then each receives the string in data-source
 * order. Other sources get nothing; they are matched by title instead when the sections are built.
 */
package app.browse;

import app.browse.datasources.SearchableSource;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.BrowseViewModel$initObservations$5$setSearchString$2", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetSearchStringCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // The string handed to each searchable source; it is checked for null only when at least one
    // such source exists.
    public final String $searchString;
    public final BrowseViewModel this$0;

    public SetSearchStringCoroutine(BrowseViewModel browseViewModel, String str, kotlin.coroutines.Continuation<? super SetSearchStringCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = browseViewModel;
        this.$searchString = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetSearchStringCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetSearchStringCoroutine(this.this$0, this.$searchString, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : this.this$0.dataSources) {
            if ((obj2 instanceof SearchableSource)) {
                arrayList.add(obj2);
            }
        }
        for (SearchableSource searchableSource : (ArrayList<SearchableSource>) arrayList) {
            String searchString = this.$searchString;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchString, "searchString");
            searchableSource.setSearchString(searchString);
        }
        // Returns the sources that were updated, possibly an empty list, as the coroutine's
        // result.
        return arrayList;
    }

}
