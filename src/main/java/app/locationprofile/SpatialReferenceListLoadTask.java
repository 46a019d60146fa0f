/*
 * Coroutine body run for each list of rows a picker view model emits. It submits the rows to the
 * adapter and, when the fragment already has a spatial reference, marks the first row with that
 * wkid as selected and scrolls to it. create copies the adapter, fragment and recycler view into a
 * fresh instance and stores the emitted list in items, which invokeSuspend then reads.
 */
package app.locationprofile;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.SpatialReferencePickerFragment$onCreateView$1", f = "SpatialReferencePickerFragment.kt", l = {}, m = "invokeSuspend")
public final class SpatialReferenceListLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseSpatialReferencePickerFragment.SpatialReferenceAdapter adapter;
    // The emitted list, set only by create, so it is null on an instance built by the constructor
    // alone.
    public Object items;
    public final BaseSpatialReferencePickerFragment fragment;
    public final RecyclerView recyclerView;

    public SpatialReferenceListLoadTask(BaseSpatialReferencePickerFragment.SpatialReferenceAdapter adapter, BaseSpatialReferencePickerFragment fragment, RecyclerView recyclerView, Continuation<? super SpatialReferenceListLoadTask> completion) {
        super(2, (Continuation) completion);
        this.adapter = adapter;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument is cast to List because the collected values are row lists.
        return ((SpatialReferenceListLoadTask) (Object) create((List) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BaseSpatialReferencePickerFragment fragmentCopy = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        SpatialReferenceListLoadTask task = new SpatialReferenceListLoadTask(this.adapter, fragmentCopy, recyclerView, (Continuation) continuation);
        task.items = obj;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        List list = (List) this.items;
        this.adapter.submitList(list);
        // Without a current spatial reference, no row is marked and no scrolling happens.
        SpatialReference selectedSpatialReference = this.fragment.getSpatialReference();
        if (selectedSpatialReference != null) {
            // select the item matching the current spatial reference and scroll to it
            Iterator iterator = ((Iterable) list).iterator();
            Object match = null;
            // Stops at the first row whose parsed wkid equals the reference's wkid, and header
            // rows fail the type check. For a reference with wkid 3857 and rows [header, "4326",
            // "3857"], the third row matches.
            while (iterator.hasNext()) {
                Object element = iterator.next();
                AndroidViewModelBase candidate = (AndroidViewModelBase) element;
                if (candidate instanceof SpatialReferenceItemViewModel
                        && Integer.parseInt(((SpatialReferenceItemViewModel) candidate).wkid) == selectedSpatialReference.getWkid()) {
                    match = element;
                    break;
                }
            }
            SpatialReferenceItemViewModel item;
            if (match instanceof SpatialReferenceItemViewModel) {
                item = (SpatialReferenceItemViewModel) match;
            } else {
                item = null;
            }
            MutableLiveData<Boolean> selected = null;
            if (item != null) {
                selected = item.selected;
            }
            if (selected != null) {
                selected.setValue(Boolean.TRUE);
            }
            // The index is taken from the adapter's current list, which compares rows by wkid; in
            // the example above it is 2.
            int indexOf = this.adapter.getCurrentList().indexOf(item);
            this.recyclerView.scrollToPosition(indexOf);
        }
        return Unit.INSTANCE;
    }
}
