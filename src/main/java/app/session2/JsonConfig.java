/*
 * Singleton configuration block that sets a JsonBuilder to ignore unknown keys, so stored JSON
 * with fields the target type does not declare still decodes instead of throwing.
 */
package app.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

// Configures the Json instance used to read the persisted user.
public final class JsonConfig extends Lambda implements Function1 {
	public static final JsonConfig INSTANCE;

	static {
		INSTANCE = new JsonConfig();
	}

	public JsonConfig() {
		super(1);
	}

	@Override
	public final Object invoke(final Object o) {
		((JsonBuilder)o).setIgnoreUnknownKeys(true);
		return Unit.INSTANCE;
	}
}
