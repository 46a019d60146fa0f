/*
 * Takes the section loader's pending layers once and clears them, so a second call returns at
 * once. Layers are loaded one after another. For each layer a TemplateAttachmentLoader is built on
 * the Default dispatcher, and its templates are appended to a copy of the sections. After each
 * layer that adds templates, a snapshot of the copy is posted. coroutineScope keeps run suspended
 * until every layer is handled.
 */
package app.editing

import app.util.awaitLoad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LoadRemainingSections(private val dataSource: SectionLoader) {
    suspend fun run() {
        val layers = dataSource.pendingLayers ?: return
        dataSource.pendingLayers = null
        val sectionsMutex = Mutex()
        // This copy keeps the published lists unchanged. Null sections start from empty.
        val sectionsList = ArrayList(dataSource.sections.value ?: emptyList())
        coroutineScope {
            launch {
                for (layer in layers) {
                    layer.awaitLoad()
                    val loader = withContext(Dispatchers.Default) {
                        TemplateAttachmentLoader(dataSource, dataSource.filter, listOf(layer), dataSource.autoExpand, true)
                    }
                    val newTemplates = loader.layerFeatureTemplates.flatMap { it.templates }
                    if (newTemplates.isNotEmpty()) {
                        // Sections are appended under the lock; the snapshot is published afterwards
                        val finalSections = sectionsMutex.withLock {
                            sectionsList.addAll(newTemplates)
                            sectionsList.toList()
                        }
                        dataSource.sections.postValue(finalSections)
                    }
                }
            }
        }
    }
}
