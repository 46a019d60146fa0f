/*
 * Builds the Arcade global variables that fit each ArcadeInput case and runs the evaluator with
 * them, returning the outcome as a Result. Every case goes through the private evaluate, which
 * awaits the async evaluation.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult
import com.esri.arcgisruntime.arcade.ArcadeEvaluator
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.ServiceFeatureTable
import kotlinx.coroutines.CancellationException

// builds the Arcade global variables for the given input and evaluates the expression
suspend fun evaluateWithContext(evaluator: ArcadeEvaluator, input: ArcadeInput): Result<ArcadeEvaluationResult, Exception> {
	return when (input) {
		is ArcadeInput.FeatureInput -> {
			evaluate(evaluator, mapOf("\$feature" to input.feature))
		}
		is ArcadeInput.EditInput-> {
			val featureTable: ArcGISFeatureTable = input.featureTable
			// Only EditInput supplies the editing globals. $datastore follows the table's concrete
			// type: the geodatabase of a GeodatabaseFeatureTable, the service geodatabase of a
			// ServiceFeatureTable, and null for any other table. $editContext is a one-entry map
			// holding only editType.
			val globalVariables: Map<String, Any?> = mapOf(
				"\$feature" to input.feature,
				"\$originalFeature" to input.originalFeature,
				"\$editContext" to mapOf("editType" to (input.changeType.editType)),
                "\$layer" to input.layer,
                "\$featureSet" to featureTable,
                "\$datastore" to (
					when (featureTable) {
						is GeodatabaseFeatureTable -> featureTable.geodatabase
						is ServiceFeatureTable -> featureTable.serviceGeodatabase
						else -> null
					}),
				"\$map" to input.map
			)

			evaluate(evaluator, globalVariables)
		}
		is ArcadeInput.EmptyInput -> {
			evaluate(evaluator, emptyMap())
		}
	}
}

private suspend fun evaluate(evaluator: ArcadeEvaluator, globalVariables: Map<String, Any?>): Result<ArcadeEvaluationResult, Exception> {
	return try {
		Result.Success(evaluator.evaluateAsync(globalVariables).await())
	} catch (e: CancellationException) {
		// This catch must stay ahead of the general one, because CancellationException is itself
		// an Exception and would otherwise be turned into a Failure.
		throw e
	} catch (e: Exception) {
		Result.Failure(e)
	}
}
