/*
 * A stateless class that overrides both equals and hashCode in place of Object's identity-based
 * versions.
 */
package app.geo;

public final class UnimplementedKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
