/*
 * Builder block for a kotlinx.serialization Json instance that turns on ignoreUnknownKeys, so
 * decoding skips fields the target class does not declare.
 */
package app.locationprofile;

public final class JsonConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final JsonConfigurator instance;

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        kotlinx.serialization.json.JsonBuilder builder = (kotlinx.serialization.json.JsonBuilder) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    }

    static {
        // The block keeps no state, so this one instance, created when the class loads, serves
        // every caller.
        instance = new JsonConfigurator();
    }
}
