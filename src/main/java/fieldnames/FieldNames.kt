package fieldnames

/**
 * The field's name without a table qualifier ("parcels.owner" gives "owner"), the form the
 * statistics results use as keys.
 */
fun normalizeFieldName(name: String): String = name.substringAfterLast('.')
