package velmeza

/** What a form field reports on its event flow when the user changed its value. */
enum class EditState {
    Modified
}
