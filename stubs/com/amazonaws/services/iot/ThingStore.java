// Stand-in for the AWS IoT thing registry and shadow service state: things by name, each with its
// shadow document as merged from the "state" of what was published to
// "$aws/things/<name>/shadow/update" (a null value deletes a key). A thing is known once it has a
// shadow.
package com.amazonaws.services.iot;

import com.amazonaws.services.iot.model.DescribeThingResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ThingStore {
    private static final Map<String, Thing> THINGS = new HashMap<>();

    private static final class Thing {
        JsonObject state;
        long shadowVersion;
    }

    private ThingStore() {
    }

    /** A document that is not a JSON object with a "state" object is rejected, as the service does. */
    public static synchronized void updateShadow(String thingName, String document) {
        JsonElement state;
        try {
            state = JsonParser.parseString(document).getAsJsonObject().get("state");
        } catch (RuntimeException e) {
            return;
        }
        if (state == null || !state.isJsonObject()) {
            return;
        }
        Thing thing = thing(thingName);
        if (thing.state == null) {
            thing.state = new JsonObject();
        }
        merge(thing.state, state.getAsJsonObject());
        thing.shadowVersion++;
    }

    public static synchronized String shadow(String thingName) {
        Thing thing = THINGS.get(thingName);
        if (thing == null || thing.state == null) {
            return null;
        }
        JsonObject document = new JsonObject();
        document.add("state", thing.state.deepCopy());
        document.addProperty("version", thing.shadowVersion);
        return document.toString();
    }

    public static synchronized DescribeThingResult describe(String thingName, String region) {
        Thing thing = THINGS.get(thingName);
        if (thing == null) {
            return null;
        }
        DescribeThingResult result = new DescribeThingResult();
        result.setThingName(thingName);
        result.setDefaultClientId(thingName);
        result.setThingId(UUID.nameUUIDFromBytes(thingName.getBytes()).toString());
        result.setThingArn("arn:aws:iot:" + region + ":000000000000:thing/" + thingName);
        // The thing record itself never changes here: no attributes, first version.
        result.setAttributes(new HashMap<String, String>());
        result.setVersion(1L);
        return result;
    }

    private static Thing thing(String thingName) {
        Thing thing = THINGS.get(thingName);
        if (thing == null) {
            thing = new Thing();
            THINGS.put(thingName, thing);
        }
        return thing;
    }

    private static void merge(JsonObject target, JsonObject update) {
        for (Map.Entry<String, JsonElement> entry : update.entrySet()) {
            JsonElement value = entry.getValue();
            JsonElement old = target.get(entry.getKey());
            if (value.isJsonNull()) {
                target.remove(entry.getKey());
            } else if (value.isJsonObject() && old != null && old.isJsonObject()) {
                merge(old.getAsJsonObject(), value.getAsJsonObject());
            } else {
                target.add(entry.getKey(), value.deepCopy());
            }
        }
    }
}
