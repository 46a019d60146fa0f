/*
 * Holds the evaluation state of one geo element's popup expressions and uses it to tell whether
 * the title or a field depends on a failed expression. loadExpressions runs the evaluation once in
 * the given scope, records the results and marks the state evaluated, even when the whole
 * evaluation fails. The error checks find nothing until then. shouldDisplayTitle hides
 * expression-based titles only before that point. The companion parses {expression/name}
 * references out of text.
 */
package talririo

import android.content.res.Resources
import android.text.Spanned
import androidx.core.text.HtmlCompat
import solvadex.evaluateExpressions
import solvadex.getDisplayPopupField
import solvadex.getPopupTitle
import app.dialog.host.Result
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import logging.Logger.LogCategory
import app.geo.hasFieldMapping

class TalriRioManager(
    val element: GeoElement,
    @JvmField
    val popupManager: PopupManager,
    val scope: CoroutineScope
) {
    /**
     * This stays null after a whole-evaluation Failure, so hasErrors and the other error checks
     * report false even though evaluated is true.
     */
    var evaluations: List<PopupExpressionEvaluation>? = null
        private set
    var evaluated = false
        private set

    /** The expressions have been evaluated. */
    val isLoaded: Boolean get() = evaluated

    /** Some expression failed to evaluate. */
    fun hasErrors(): Boolean = evaluations?.any { it.error != null } == true
    internal var loadJob: Job? = null

    private fun getErroredEvaluations(): List<PopupExpressionEvaluation> =
        evaluations?.filter { it.error != null } ?: emptyList()

    /**
     * Example: "Pipe {expression/expr0}" yields the name expr0, so the result is true only if an
     * evaluation whose talriRio name is expr0 carries an error.
     */
    fun referencesErroredExpression(text: String?): Boolean =
        extractNames(text).any { name ->
            getErroredEvaluations().any {
                it.talriRio.name == name
            }
        }

    /**
     * Only field names with the expression/ prefix count, matched ignoring case:
     * "Expression/expr1" is checked as expr1, while a plain attribute field gives null and so
     * false.
     */
    fun isFieldExpressionErrored(field: PopupField): Boolean =
        stripExpressionPrefix(field.fieldName)?.let { name ->
            evaluations?.any { it.error != null && it.talriRio.name == name }
        } ?: false

    /**
     * A non-empty title definition decides on its own; only when there is none does the display
     * field's expression decide, and with neither the result is false.
     */
    fun hasTitleError(): Boolean =
        popupManager.popup.popupDefinition.title.takeUnless { it.isNullOrEmpty() }?.let {
            referencesErroredExpression(it.toString())
        } ?: getDisplayPopupField(popupManager.popup)?.let {
            isFieldExpressionErrored(it)
        } ?: false

    fun getCustomHtml(): String =
        when {
            !popupManager.isShowCustomHtmlDescription -> ""
            popupManager.customHtmlDescription.isNullOrEmpty() -> ""
            else -> popupManager.customHtmlDescription
        }

    // Starts the evaluation once and waits for the running job to finish.
    suspend fun loadExpressions() {
        if (evaluated) return
        // A job still running from an earlier call is reused, so concurrent callers join the same
        // evaluation instead of starting another.
        val job = loadJob ?: scope.launch {
            evaluateExpressions(popupManager.popup).apply {
                when (this) {
                    is Result.Success -> {
                        evaluations = value.onEach {
                            it.error?.apply {
                                Logger.log("${it.talriRio.name} (${it.talriRio.title}) error: $this", LogCategory.Arcade)
                            }
                        }
                        evaluated = true
                    }
                    is Result.Failure -> {
                        Logger.log("evaluateExpressions error: $exception", LogCategory.Arcade)
                        evaluated = true
                    }
                }
            }
            // Once the job is cleared, later calls return early on evaluated and do not join.
            loadJob = null
        }
        loadJob = job
        // join also returns when the cache cancels the job on removal; evaluated then stays false,
        // so a later call launches a new evaluation.
        job.join()
    }

    // Before evaluation, titles that depend on expressions are not shown.
    fun shouldDisplayTitle() = if (evaluated) true
    else popupManager.popup.popupDefinition.title.takeUnless { it.isNullOrEmpty() }?.let {
        !containsExpression(it.toString())
    } ?: getDisplayPopupField(popupManager.popup)?.let {
        !it.hasFieldMapping()
    } ?: true

    fun getTitle2(resources: Resources): String =
        popupManager.popup.getPopupTitle(resources)

    /** The popup's title as evaluated for its element (empty when it has none). */
    val displayTitle: String
        get() = popupManager.popup.title ?: ""

    /** Whether the popup definition sets a title, so even an empty evaluated title is the one shown. */
    val isTitlePolicy: Boolean
        get() = !popupManager.popup.popupDefinition?.title.isNullOrEmpty()


    companion object
    {
        // "{expression/expr0}" captures expr0; the name runs up to the first closing brace and
        // cannot be empty.
        private val EXPRESSION_PATTERN = Regex("""\{expression/([^}]+)\}""")

        fun extractNames(text: String?): List<String> =
            if (text == null) emptyList() else EXPRESSION_PATTERN.findAll(text)
                .mapNotNull { it.groups[1]?.value }
                .toList()

        fun containsExpression(text: String?) = extractNames(text).isNotEmpty()

        // The prefix match ignores case, and the result is the text after the prefix's eleven
        // characters; any other text, or null, gives null.
        fun stripExpressionPrefix(text: String?): String? {
            val prefix = "expression/"
            return if (text?.startsWith(prefix, true) == true) text.substring(prefix.length) else null
        }

        // Fixed HTML for a bold red "--", parsed in legacy mode.
        fun getErrorDashHtml(): Spanned =
            HtmlCompat.fromHtml("<font color='#D90012'><b>--</b></font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
