package velmeza

import com.esri.arcgisruntime.arcade.ArcadeEvaluator
import com.esri.arcgisruntime.arcade.ArcadeProfile
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaExpressionInfo
import kotlinx.coroutines.Job

/**
 * One Arcade expression of a form definition (a calculation, a constraint, a visibility or an
 * editable condition), with the evaluator that runs it under [profile] and the job of its latest
 * evaluation.
 */
class VelmeZaExpression(
    val arcadeExpression: VelmeZaExpressionInfo,
    val profile: ArcadeProfile
) {
    val name: String get() = arcadeExpression.name

    val arcadeEvaluator = ArcadeEvaluator(arcadeExpression.expression, profile)

    var job: Job? = null
}
