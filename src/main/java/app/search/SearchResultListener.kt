package app.search

/**
 * The owner of a [SearchState]: the screen that shows its results (the place search view model).
 */
interface SearchResultListener
