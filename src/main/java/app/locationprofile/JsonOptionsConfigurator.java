/*
 * Builder block that turns on ignoreUnknownKeys for a kotlinx.serialization Json.
 * SpatialReferencePickerViewModel.loadItemsFromAsset uses it so that asset entries with extra
 * fields still decode.
 */
package app.locationprofile;

public final class JsonOptionsConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final JsonOptionsConfigurator instance;

    public JsonOptionsConfigurator() {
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
        // This stateless instance is created once when the class loads and is reused by every
        // caller.
        instance = new JsonOptionsConfigurator();
    }
}
