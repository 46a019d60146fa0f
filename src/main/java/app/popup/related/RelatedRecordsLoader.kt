package app.popup.related

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that loads the "related to" subtitle of a related-records list: it runs
 * [SubtitleUpdate] for the feature. Launched from Java (app.browse2.ItemStateObserver) on the view
 * model's scope.
 */
class RelatedRecordsLoader(
    private val viewModel: RelatedRecordsViewModel,
    private val feature: ArcGISFeature,
    private val target: MutableLiveData<CharSequence>,
    private val application: Application,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        viewModel: RelatedRecordsViewModel,
        feature: ArcGISFeature,
        target: MutableLiveData<CharSequence>,
        application: Application,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, feature, target, application)

    override suspend fun invoke(scope: CoroutineScope) = SubtitleUpdate(viewModel, feature, target, application).run()
}
