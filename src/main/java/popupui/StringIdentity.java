/*
 * Passes each string through unchanged after a null check, serving as the no-op transform for the
 * default step indicator's HTML.
 */
package popupui;

public final class StringIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StringIdentity instance = new StringIdentity();

    public StringIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        return str;
    }
}
