package app.dialog

/**
 * What a single-choice prompt shows: a title, an optional message, the choices with the one
 * checked at first (-1 for none), and what the prompt reports to: Type.Selected with the index
 * of a tapped choice, Type.Dismissed when it closes without one.
 */
data class SingleChoiceDialogArgs(
    val title: String,
    val message: String?,
    val checkedItem: Int,
    val choices: List<String>,
    val onClick: (Type) -> Unit
)
