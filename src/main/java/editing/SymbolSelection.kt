package editing

/** The symbol picked for the next collected feature; None until the user picks one. */
enum class SymbolSelection {
    None
}
