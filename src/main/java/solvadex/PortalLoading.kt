package solvadex

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the last portal or portal item request went through: set by the portal search and load
 * helpers (findItems, tryLoad), false again after a failed search.
 */
val loading = MutableStateFlow(false)
