/*
 * Enumerates four transformation source kinds; ordinals follow declaration order.
 */
package app.geo.serialization;

public enum TransformationSourceType {
    Default,
    UserDefined,
    Predefined,
    Mdm
}
