package app.markup2

/** The colors markup can be drawn in; [code] is the name kept in markup.json. */
enum class MarkupColor(val code: String, val argb: Int) {
    RED("red", 0xFFE0301E.toInt()),
    ORANGE("orange", 0xFFF28C28.toInt()),
    YELLOW("yellow", 0xFFF5D90A.toInt()),
    GREEN("green", 0xFF35A853.toInt()),
    BLUE("blue", 0xFF1E78E0.toInt()),
    PURPLE("purple", 0xFF8E44AD.toInt()),
    BLACK("black", 0xFF000000.toInt()),
    WHITE("white", 0xFFFFFFFF.toInt());

    companion object {
        /** The color stored under [code], or null for an unknown code. */
        @JvmStatic
        operator fun get(code: String?): MarkupColor? = entries.firstOrNull { it.code == code }
    }
}
