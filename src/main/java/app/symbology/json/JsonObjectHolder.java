/*
 * Mutable holder of five JsonObject slots with no behavior; each slot is null until assigned.
 */
package app.symbology.json;

import kotlinx.serialization.json.JsonObject;

public final class JsonObjectHolder {
    public JsonObject first;
    public JsonObject second;
    public JsonObject third;
    public JsonObject fourth;
    public JsonObject fifth;
}
