/*
 * Flattens the search sections into one list for the results adapter, then scrolls the results to
 * the top. The class is itself a suspending function of a CoroutineScope, so it can serve as a
 * coroutine body, but it never reads the scope.
 */
package com.esri.fieldmaps.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.placesearch.SearchSection

class SetSectionsUpdate(
    private val adapter: PlaceSearchFragment.SearchResultsAdapter,
    private val sections: List<SearchSection>,
    private val fragment: PlaceSearchFragment,
    private val view: RecyclerView?
) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that launch it as a coroutine body (the continuation is unused). */
    constructor(
        adapter: PlaceSearchFragment.SearchResultsAdapter,
        sections: List<SearchSection>,
        fragment: PlaceSearchFragment,
        view: RecyclerView?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(adapter, sections, fragment, view)

    override suspend fun invoke(scope: CoroutineScope) {
        // The list is built on the Default dispatcher and submitted back in the caller's context;
        // sections [A: a1, a2] and [B: b1] become [A, a1, a2, B, b1].
        withContext(Dispatchers.Default) { sections.flatMap { listOf(it.header) + it.items } }.let { items ->
            adapter.submitList(items, Runnable {
                // This runs after the list is committed, so the fragment may have left its host by
                // then; a null view also skips the scroll.
                if (fragment.isAdded) view?.scrollToPosition(0)
            })
        }
    }
}
