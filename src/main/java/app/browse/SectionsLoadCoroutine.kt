/*
 * Loads section data off the main thread and turns each section into a header plus its browse
 * items. The resulting list is published to sectionList only if the calling scope is still active.
 */
package app.browse

import app.browse2.BrowseItem
import app.dialog.host.TitledItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Loads the section data on Dispatchers.Default, builds the BrowseSection list and
 * posts it to sectionList while the scope is still active.
 */
@Suppress("UNCHECKED_CAST")
internal class SectionsLoadCoroutine(private val viewModel: BrowseViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The finder is cast to a suspend lambda and run on Dispatchers.Default, and its result is
        // cast to List<SectionInfo>. The class-level UNCHECKED_CAST suppression covers both casts.
        val sectionData = withContext(
            Dispatchers.Default,
            FindAllSectionsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?
        ) as List<BrowseViewModel.SectionInfo>
        val sections = ArrayList<BrowseSection>(sectionData.size)
        for ((index, section) in sectionData.withIndex()) {
            // Cancellation is checked before each section, so a cancelled load stops early and
            // posts nothing.
            if (!scope.isActive) {
                return
            }
            // On a phone, index 0 gives false and index 1 gives true. On other devices every
            // section gets false.
            val isExpandedOnStartup = viewModel.isPhone && index > 0
            val header = TitledItem(section.title, isExpandedOnStartup)
            val items = ArrayList<BrowseItem<*>>(section.items.size)
            for (mapItem in section.items) {
                items.add(viewModel.getOrCreateItem(mapItem, section.isPagedOnDemand))
            }
            sections.add(BrowseSection(header, items))
        }
        if (scope.isActive) {
            viewModel.sectionList.value = sections
        }
    }
}
