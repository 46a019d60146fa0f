/*
 * Runs an expression's Arcade evaluator with an input chosen by the expression's profile. It
 * cancels any earlier job, waits for the evaluator to load and returns a Failure carrying the load
 * error if loading failed. Form calculations get an edit input built from the feature and its
 * updated copy, constraints get the feature alone, and any other profile gets an empty input.
 * Whatever evaluateWithContext returns is passed back unchanged.
 */
package velmeza

import solvadex.ArcadeInput
import solvadex.EditMode
import solvadex.awaitLoad
import solvadex.evaluateWithContext
import solvadex.isNewFeature
import app.dialog.host.Result
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult
import com.esri.arcgisruntime.arcade.ArcadeProfile
import logging.Logger
import logging.Logger.LogCategory

/**
 * Evaluates an Arcade expression (for calculations or constraints) and returns the result.
 */
suspend fun evaluateExpression(
    expression: VelmeZaExpression,
    data: VelmeZaExpressionEvaluator,
): Result<ArcadeEvaluationResult, Exception> {

    // Stop the previous evaluation if one was running
    expression.job?.cancel()

    // Ensure that the ArcadeEvaluator is loaded before evaluating
    expression.arcadeEvaluator.awaitLoad()
    // The error is only read after awaitLoad, so it reflects the finished load; the job is cleared
    // because no evaluation starts.
    expression.arcadeEvaluator.loadError?.let {
        expression.job = null
        Logger.log("ArcadeEvaluator failed to load with error: $it", LogCategory.Arcade)
        return Result.Failure(it)
    }

    with(expression) {
        return when (profile) {
            ArcadeProfile.FORM_CALCULATION -> {
                val mode = if (data.feature.isNewFeature) {
                    EditMode.Create
                } else {
                    EditMode.Modify
                }
                // When updatedFeature is null, for example when loadOriginalFeature returned early
                // for a new feature, the same feature serves as both original and current.
                val input = ArcadeInput.EditInput(
                    originalFeature = data.feature,
                    feature = data.updatedFeature ?: data.feature,
                    changeType = mode,
                    layer = data.featureLayer,
                    featureTable = data.featureTable,
                    map = data.map,
                )
                evaluateWithContext(arcadeEvaluator, input)
            }
            ArcadeProfile.CONSTRAINT -> {
                val input = ArcadeInput.FeatureInput(data.feature)
                evaluateWithContext(arcadeEvaluator, input)
            }
            else -> {
                Logger.log(
                    "ArcadeEvaluator evaluating unsupported profile: $profile)",
                    LogCategory.Arcade,
                )
                // An unsupported profile is logged but still evaluated rather than rejected.
                evaluateWithContext(arcadeEvaluator, ArcadeInput.EmptyInput)
            }
        }
    }
}
