/*
 * Builds the list of browse sections from the view model's data sources, one section per source
 * that still has items after filtering. For each source in order, it picks the full or filtered
 * item list according to the current filter text and drops items already shown by an earlier
 * source. Sources that do not search themselves are also narrowed by title text, then every source
 * is narrowed by the selected capability states and the remaining items are sorted. The ids in
 * each emitted section go into the shared seen set, so source order decides which section keeps an
 * item that several sources list.
 */
package app.browse;

import app.browse.datasources.LoadingDataSource;
import app.browse.datasources.PagedOnDemandSource;
import app.browse.datasources.SearchableSource;
import app.items.GroupItem;
import app.items.OfflineItem;

import kotlinx.coroutines.CoroutineScope;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.BrowseViewModel$findAllSections$2", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllSectionsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // The CoroutineScope this coroutine runs in, set by create and read at the start of
    // invokeSuspend for the cancellation check.
    public Object receiver;
    public final BrowseViewModel this$0;

    public FindAllSectionsCoroutine(BrowseViewModel browseViewModel, kotlin.coroutines.Continuation<? super FindAllSectionsCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = browseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given scope and runs its body at once, with Unit as
        // the resumed value.
        return ((FindAllSectionsCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        FindAllSectionsCoroutine findAllSections = new FindAllSectionsCoroutine(this.this$0, (kotlin.coroutines.Continuation) continuation);
        findAllSections.receiver = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) findAllSections;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the value is unused.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        // Ids of items already placed in an earlier section
        Set seenIds = new LinkedHashSet();
        Iterable arrayList = new ArrayList();
        for (LoadingDataSource loadingDataSource : this.this$0.dataSources) {
            BrowseViewModel.SectionInfo section;
            // Checked before each source: once the scope is cancelled, the method returns an empty
            // list and discards any sections already built.
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                return kotlin.collections.EmptyList.INSTANCE;
            }
            // A null filter text skips this source, so no section is built for it; an empty string
            // means no filter and selects the full item list.
            String filterText = this.this$0.filterText.getValue();
            if (filterText != null) {
                boolean filterEmpty = (filterText.length() == 0);
                Iterable candidates;
                List items;
                if (filterEmpty) {
                    items = loadingDataSource.allItems;
                } else {
                    items = loadingDataSource.filteredItems();
                }
                List list;
                // Sources that search themselves already return filtered items, so only the
                // seen-id check applies to them. Other sources are matched here by a
                // case-insensitive substring test on the current title, e.g. filter "park" keeps
                // the title "Parking Lots".
                if ((filterEmpty) || (loadingDataSource instanceof SearchableSource)) {
                    candidates = items;
                    list = new ArrayList<>();
                    for (Object obj2 : candidates) {
                        if (!seenIds.contains(((OfflineItem) obj2).itemId)) {
                            list.add(obj2);
                        }
                    }
                } else {
                    candidates = (Iterable) items;
                    list = new ArrayList<>();
                    for (Object obj3 : candidates) {
                        boolean contains = (!seenIds.contains(((OfflineItem) obj3).itemId) && kotlin.text.StringsKt.contains((CharSequence) ((OfflineItem) obj3).getTitleFlow().getValue(), filterText, true));
                        if (contains) {
                            list.add(obj3);
                        }
                    }
                }

                //Restrict by the current set of Capability filter states
                Collection states = (Set<OfflineItem.Capability>) this.this$0.filterStates.getValue();
                if (states == null) {
                    states = kotlin.collections.EmptySet.INSTANCE;
                }
                if (!states.isEmpty()) {
                    Collection capable = (Collection) new ArrayList();
                    for (Object candidate : list) {
                        OfflineItem offlineItem = ((OfflineItem) candidate);
                        // An item passes only if it has every selected capability, and group items
                        // are always dropped whenever any state is selected.
                        boolean matches = (offlineItem.capabilities().containsAll((Collection) states) && !(offlineItem instanceof GroupItem));
                        if (matches) {
                            capable.add(candidate);
                        }
                    }
                    list = (List) capable;
                }

                if (!list.isEmpty()) {
                    Iterable<OfflineItem> iterable = list;
                    Collection collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (OfflineItem offlineItem : iterable) {
                        collection.add(offlineItem.itemId);
                    }
                    // The ids are recorded only after this source's list is final, so later
                    // sources skip them; duplicates inside the same source are not removed.
                    seenIds.addAll((Collection) collection);
                    Collator collator = Collator.getInstance();
                    // PRIMARY strength makes the fallback name ordering ignore case and accent
                    // differences.
                    collator.setStrength(Collator.PRIMARY);
                    Comparator comparator = loadingDataSource.comparator();
                    if (comparator == null) {
                        comparator = new ItemNameComparator<>(collator);
                    }
                    // The title follows the same empty-or-not choice as the item list, and the
                    // flag marks sources that page items on demand.
                    section = new BrowseViewModel.SectionInfo(filterEmpty ? loadingDataSource.allTitle() : loadingDataSource.filteredTitle(), kotlin.collections.CollectionsKt.sortedWith(list, comparator), loadingDataSource instanceof PagedOnDemandSource);
                    ((Collection) arrayList).add(section);
                }
            }
        }
        // Sections appear in data-source order; sources left with no items add nothing, so the
        // list may be empty.
        return arrayList;
    }

}
