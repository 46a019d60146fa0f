package app.identify

/**
 * What an identifiable source holds, which decides how its results are listed: layer features as
 * popup rows, favorites (PopupKind), place search graphics (GraphicKind) or markup (MarkupKind).
 */
sealed class ContentType {
    class ContentTypeLayer : ContentType()
    object PopupKind : ContentType()
    object GraphicKind : ContentType()
    object MarkupKind : ContentType()
}
