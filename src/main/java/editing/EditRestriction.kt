package editing

/**
 * How far a feature may be edited: fully (None), only in part (Partial: attributes but not its
 * shape, or the reverse) or not at all (Blocked). reason says why, for the message shown.
 */
sealed class EditRestriction {
    object None : EditRestriction()

    data class Partial(val reason: String) : EditRestriction()

    data class Blocked(val reason: String) : EditRestriction()
}
