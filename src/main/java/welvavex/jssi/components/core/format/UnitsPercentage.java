/*
 * Formats percentages with zero decimals, so 42.6 prints as 43.
 */
package welvavex.jssi.components.core.format;

/**
 * Percentages.
 */
public class UnitsPercentage extends UnitsDecimal {

    public UnitsPercentage() {
        super(0);
    }
}
