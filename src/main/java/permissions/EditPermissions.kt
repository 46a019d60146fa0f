package permissions

/** What the user may do with a feature's layer. */
data class EditPermissions(
    val canAdd: Boolean = true,
    val canUpdate: Boolean = true,
    val canDelete: Boolean = true,
    val canEditGeometry: Boolean = true
)
