// Stand-in for the remote configuration service (a server the app reads tuning values from): it
// holds the values it is given and answers null for a key it does not hold.
package app.config;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    private final Map<String, Integer> values;

    public RemoteConfig() {
        this(new HashMap<>());
    }

    public RemoteConfig(Map<String, Integer> values) {
        this.values = values;
    }

    public Integer getInteger(String key) {
        return values.get(key);
    }
}
