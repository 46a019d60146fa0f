package app.dialog

/**
 * What a single-choice prompt reports to its SingleChoiceDialogArgs.onClick: the index of the
 * choice tapped (Selected), or that it was dismissed. Screens read it as a Type or as a
 * DialogResult; both name the same events.
 */
interface Type {
    class Selected(index: Int) : DialogResult.OptionSelected(index), Type

    object Dismissed : DialogResult(), Type
}

/** The single-choice prompt's events under the name other screens give them. */
abstract class DialogResult {
    open class OptionSelected(@JvmField val index: Int) : DialogResult()
}
