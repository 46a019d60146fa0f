package app.browse;

import app.browse.datasources.SearchableSource;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Pushes the new search string to every searchable data source. Sources that are not searchable
 * keep their current state.
 */
@sd.e_2(c = "com.esri.browse.BrowseViewModel$initObservations$5$setSearchString$2", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetSearchStringCoroutine extends sd.i_2 implements yd.p_2 {

    public final String $searchString;
    public final BrowseViewModel this$0;

    public SetSearchStringCoroutine(BrowseViewModel browseViewModel, String str, qd.d_2<? super SetSearchStringCoroutine> continuation) {
        super(2, (qd.d_2) continuation);
        this.this$0 = browseViewModel;
        this.$searchString = str;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((SetSearchStringCoroutine) (Object) u((CoroutineScope) obj, (qd.d_2) obj2)).y(od.q_2.a);
    }

    @Override
    public final qd.d_2<od.q_2> u(Object obj, qd.d_2<?> continuation) {
        return (qd.d_2<od.q_2>) (qd.d_2) new SetSearchStringCoroutine(this.this$0, this.$searchString, (qd.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(obj);
        // Searchable sources are gathered first and then updated in the same order they have in
        // the view model's source list.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : this.this$0.dataSources) {
            if ((obj2 instanceof SearchableSource)) {
                arrayList.add(obj2);
            }
        }
        for (SearchableSource searchableSource : (ArrayList<SearchableSource>) arrayList) {
            String searchString = this.$searchString;
            zd.j_2.d(searchString, "searchString");
            searchableSource.setSearchString(searchString);
        }
        // Returns the sources that were updated. When no source is searchable the list is empty
        // and no search string is set anywhere.
        return arrayList;
    }

}
