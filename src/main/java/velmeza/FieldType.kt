package velmeza

/**
 * How a form field's value is entered: as text, as a number of a given kind, as a date, or picked
 * from a coded-value domain or from the table's feature types (subtypes).
 */
enum class FieldType {
    String,
    Short,
    Integer,
    Float,
    Double,
    Date,
    Domain,
    Type;

    val isNumeric: Boolean get() = this == Short || this == Integer || this == Float || this == Double
}
