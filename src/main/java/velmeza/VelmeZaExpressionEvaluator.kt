/*
 * Builds a name-keyed table of the Arcade scripts found in a form definition, then evaluates them
 * against one feature and tracks whether their results change between runs. Construction launches
 * a job that loads the original feature, and evaluateExpressions waits for that job before it
 * evaluates anything. Each run fills a fresh result map and compares every result with the one
 * from the previous run. It replaces expressionResults only when no job was cancelled.
 * getEvaluationResult reads that shared map, so it sees the last completed run, and the isEqualTo
 * extension decides what counts as a change.
 */
package velmeza

import app.dialog.host.Result
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult
import com.esri.arcgisruntime.arcade.ArcadeProfile
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import app.map.MapUtils.Companion.addExpression
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.util.Calendar

/**
 * Evaluates [VelmeZaExpression]s for features in a map against a [definition].
 */
class VelmeZaExpressionEvaluator(
    coroutineScope: CoroutineScope,
    val feature: ArcGISFeature,
    val map: ArcGISMap,
    definition: VelmeZaDefinition,
) {
    var updatedFeature: ArcGISFeature? = null
    /**
     * The cast throws ClassCastException if the feature's table is not an ArcGISFeatureTable, so
     * construction fails for other tables.
     */
    val featureTable = feature.featureTable as ArcGISFeatureTable
    /**
     * The as? cast yields null when the table's layer is missing or is not a FeatureLayer.
     */
    val featureLayer = featureTable.layer as? FeatureLayer

    /**
     * All the calculations and constraints expressions in this [definition].
     */
    val expressionsByName = linkedSetOf<VelmeZaExpression>().apply {
        // A group adds its own constraint script plus the four scripts of each field directly
        // inside it. A top-level field adds its four scripts, and other element types add nothing.
        // The linked set keeps insertion order, and associateBy keeps the last expression when two
        // share a name.
        for (element in definition.formElements) {
            when (element) {
                is VelmeZaGroup -> {
                    addExpression(definition, this, element.constraintScript, ArcadeProfile.CONSTRAINT)
                    element.formElements.filterIsInstance<VelmeZaField>().forEach { formElement ->
                        addExpression(definition, this, formElement.calculationScript, ArcadeProfile.FORM_CALCULATION)
                        addExpression(definition, this, formElement.constraintScript, ArcadeProfile.FORM_CALCULATION)
                        addExpression(definition, this, formElement.scriptableDefaultScript, ArcadeProfile.FORM_CALCULATION)
                        addExpression(definition, this, formElement.visibilityScript, ArcadeProfile.FORM_CALCULATION)
                    }
                }
                is VelmeZaField -> {
                    addExpression(definition, this, element.calculationScript, ArcadeProfile.FORM_CALCULATION)
                    addExpression(definition, this, element.constraintScript, ArcadeProfile.FORM_CALCULATION)
                    addExpression(definition, this, element.scriptableDefaultScript, ArcadeProfile.FORM_CALCULATION)
                    addExpression(definition, this, element.visibilityScript, ArcadeProfile.FORM_CALCULATION)
                }
            }
        }
    }.associateBy { it.name }

    var expressionResults = mapOf<String, Result<ArcadeEvaluationResult, Exception>>()

    /**
     * The lazy delegate scans all expression texts once, on first access, and is true when any
     * expression mentions $originalFeature.
     */
    val hasOriginalFeature = lazy {
        expressionsByName.any {
            '$'.toString() + "originalFeature" in it.value.arcadeExpression.expression
        }
    }

    /**
     * Started during construction, it runs loadOriginalFeature with this evaluator on the Default
     * dispatcher.
     */
    val evaluationJob: Job? =
        coroutineScope.launch {
            withContext(Dispatchers.Default) {
                loadOriginalFeature(this@VelmeZaExpressionEvaluator)
            }
        }

    /**
     * Evaluates all expressions and returns a [ChangeStatus] indicating whether any expression
     * result changed, or [ChangeStatus.Cancelled] if an evaluation was cancelled.
     */
    suspend fun evaluateExpressions(): ChangeStatus {
        // wait for the initial load to finish
        evaluationJob?.join()

        var changeStatus = ChangeStatus.NoChanges
        val newResults = mutableMapOf<String, Result<ArcadeEvaluationResult, Exception>>()
        // coroutineScope suspends until its launched child completes. Expressions are therefore
        // evaluated one at a time in map order, and each job stored in expression.job has already
        // finished.
        val jobs = expressionsByName.values.map { expression ->
            val previous = expressionResults[expression.name]
            val job = coroutineScope {
                launch {
                    val result = withContext(Dispatchers.Default) {
                        evaluateExpression(expression, this@VelmeZaExpressionEvaluator)
                    }

                    // log the result only if it did not evaluate
                    if (result is Result.Failure) {
                        Logger.log(
                            "Expression failed to evaluate:\\nName: ${expression.name}\\nError: ${result.exception}",
                            Logger.LogCategory.Arcade
                        )
                    }

                    // record if results changed if both the previous and new result succeeded or have failed.
                    // the previous result will be null if its the first time its evaluated.
                    val changed = if (previous is Result.Success && result is Result.Success) {
                        // Two successes are compared with isEqualTo. For example, a previous "a"
                        // and a new "a" give no change.
                        !result.value.isEqualTo(previous.value)
                    } else if (previous is Result.Failure && result is Result.Failure) {
                        // Two failures count as a change only when the localized message or the
                        // cause message differs.
                        previous.exception.run {
                            localizedMessage != result.exception.localizedMessage ||
                                    cause?.message != result.exception.cause?.message
                        }
                    } else {
                        // This branch is reached on the first evaluation, when previous is null,
                        // and when an expression switches between success and failure. Both cases
                        // always report a change.
                        true
                    }

                    // Once Changes is set it stays set, so a single changed expression marks the
                    // whole run as changed.
                    if (changeStatus == ChangeStatus.NoChanges && changed) {
                        changeStatus = ChangeStatus.Changes
                    }
                    newResults[expression.name] = result
                }
            }
            expression.job = job
            job
        }

        jobs.joinAll()
        // A cancelled run returns early and leaves expressionResults from the last completed run
        // untouched.
        if (jobs.any { it.isCancelled }) return ChangeStatus.Cancelled

        // The map is swapped only after every job has finished, so getEvaluationResult never sees
        // a half-filled run.
        expressionResults = newResults
        return changeStatus
    }

    /**
     * Returns the evaluation result for [expressionName] or `null`, if it could not be evaluated.
     */
    fun getEvaluationResult(expressionName: String): ArcadeEvaluationResult? =
        (expressionResults[expressionName] as? Result.Success<ArcadeEvaluationResult>)?.value
}

/**
 * Compares the values of two evaluation results; strings, doubles, booleans and calendars by value,
 * anything else by reference.
 */
fun ArcadeEvaluationResult.isEqualTo(otherResult: ArcadeEvaluationResult): Boolean {
    // Two null results are equal and one null is not. Any type not listed below, such as an Int or
    // a list, is equal only to the same instance, so it reports a change on every run.
    val value = result
    val otherValue = otherResult.result
    return when {
        value == null && otherValue == null -> true
        value == null || otherValue == null -> false
        value is String && otherValue is String -> value == otherValue
        value is Double && otherValue is Double -> value == otherValue
        value is Boolean && otherValue is Boolean -> value == otherValue
        // Calendar equality also compares the time zone and calendar settings, not just the
        // instant.
        value is Calendar && otherValue is Calendar -> value == otherValue
        else -> value === otherValue
    }
}
