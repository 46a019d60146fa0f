package app.dialog

/**
 * What a single-choice prompt shows: a title, an optional message, the choices with the one
 * checked at first (-1 for none), and what a tap on a choice does with its index.
 */
data class SingleChoiceDialogArgs(
    val title: String,
    val message: String?,
    val checkedItem: Int,
    val choices: List<String>,
    val onClick: (Int) -> Unit
)
