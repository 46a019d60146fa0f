package welvavex.jssi.internal;

/**
 * The obfuscator's lookup of hidden class references: the three numbers select a class name
 * from an encrypted table that the sources do not hold. The hidden names stay hidden, so every
 * lookup is refused and the reflective construction around it fails with this exception.
 */
public final class HiddenClasses {

    public static Class<?> resolve(int offset, int length, int key) {
        throw new TypeNotPresentException("hidden class reference " + offset + "/" + length, null);
    }
}
