/*
 * Fixed set of four named endpoint choices, each pairing a display name with an integer code read
 * from the native library. Licensing.selectEndpoint sends only the code to native code, while
 * toString gives back the name.
 */
package welvavex.licensing.v2.wrapper;

public final class Environment {
    /**
     * Each code is fetched from native code once, when this class is initialized, so all four
     * constants need the native getters to be callable before first use.
     */
    public final static Environment PRODUCTION = new Environment("Production", WelvavexLicensingJNI.Production_get());
    public final static Environment PREPRODUCTION = new Environment("Preproduction", WelvavexLicensingJNI.Preproduction_get());
    public final static Environment STAGING = new Environment("Staging", WelvavexLicensingJNI.Staging_get());
    public final static Environment DEVELOPMENT = new Environment("Development", WelvavexLicensingJNI.Development_get());

    private final String name;
    private final int value;

    private Environment(String name, int value) {
        this.name = name;
        this.value = value;
    }
    
    @Override
    public final String toString() {
        return this.name;
    }

    public final int getValue() {
        return this.value;
    }
}
