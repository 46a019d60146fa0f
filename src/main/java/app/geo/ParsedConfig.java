/*
 * An immutable snapshot of a ConfigBuilder's five slots, each cast to its expected type in the
 * constructor. A slot holding another type throws ClassCastException there, and a null slot stays
 * null.
 */
package app.geo;

import app.config.ConfigBuilder;

public final class ParsedConfig {
    public final ConfigHeader header;
    public final ConfigBody body;
    public final Boolean enabled;
    public final NavigateToRelateArgs policy;
    public final CollectionClickHandler settings;

    public ParsedConfig(ConfigBuilder builder) {
        this.header = (ConfigHeader) builder.first;
        this.body = (ConfigBody) builder.second;
        this.enabled = (Boolean) builder.third;
        this.policy = (NavigateToRelateArgs) builder.fourth;
        this.settings = (CollectionClickHandler) builder.fifth;
    }
}
