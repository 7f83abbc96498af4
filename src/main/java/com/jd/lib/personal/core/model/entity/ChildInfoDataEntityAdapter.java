/*
 * Gson deserializer for ChildInfoDataBase. It reads the integer "type" from the object and hands
 * the whole element to a new Gson, which builds the matching subclass.
 */
package com.jd.lib.personal.core.model.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parses a ChildInfoDataBase into the subclass its "type" names; an unknown type gives null.
 */
public class ChildInfoDataEntityAdapter implements JsonDeserializer<ChildInfoDataBase> {
    public static final int TYPE_RIGHTS = 1;
    public static final int TYPE_REPURCHASE = 2;
    public static final int TYPE_MESSAGE = 3;

    @Override
    public ChildInfoDataBase deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws if the element is not a JSON object, for example when an array appears in the
        // list.
        JsonObject object = json.getAsJsonObject();
        // A missing "type" becomes 0 and falls to the default branch; a type that is present but
        // not numeric makes getAsInt throw.
        int type = object.get("type") == null ? 0 : object.get("type").getAsInt();
        // A fresh Gson without this adapter parses the subclass, so it does not recurse back here.
        switch (type) {
            case TYPE_RIGHTS:
                return new Gson().fromJson(json, ChildInfoRights.class);
            case TYPE_REPURCHASE:
                return new Gson().fromJson(json, ChildInfoRepurchase.class);
            case TYPE_MESSAGE:
                return new Gson().fromJson(json, ChildInfoMessage.class);
            default:
                // Returning null leaves a null slot in the parsed list; ChildInfoData.getInfoList
                // drops such items.
                return null;
        }
    }
}
