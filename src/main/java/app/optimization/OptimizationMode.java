/*
 * Two modes, each carrying a lowercase string value that getValue returns, for example optimized.
 */
package app.optimization;

public enum OptimizationMode {
    Unoptimized("unoptimized"),
    Optimized("optimized");

    private final String value;

    OptimizationMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
