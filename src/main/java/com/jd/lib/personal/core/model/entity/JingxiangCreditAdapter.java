/*
 * Gson deserializer for BaseJingxiangCredit. It reads the integer "type" and reparses the element
 * with a fresh Gson as the matching style class, so each style gets its own fields.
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
 * Parses a credit entry into the style its "type" names: 1 first, 2 second, 3 and 4 third,
 * 5 and 6 fifth/sixth; any other type keeps the base class.
 */
public class JingxiangCreditAdapter implements JsonDeserializer<BaseJingxiangCredit> {

    @Override
    public BaseJingxiangCredit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // A missing type reads as 0 and, like 7, takes the default branch, giving a plain
        // BaseJingxiangCredit; a type that is not numeric makes getAsInt throw.
        int type = object.get("type") == null ? 0 : object.get("type").getAsInt();
        // A fresh Gson without this adapter parses the subclass, so it does not recurse back here.
        Gson gson = new Gson();
        switch (type) {
            case 1:
                return gson.fromJson(json, JingxiangCreditFirstStyle.class);
            case 2:
                return gson.fromJson(json, JingxiangCreditSecondStyle.class);
            case 3:
            case 4:
                return gson.fromJson(json, JingxiangCreditThirdStyle.class);
            case 5:
            case 6:
                return gson.fromJson(json, JingxiangCreditFifthSixthStyle.class);
            default:
                // Unlike ChildInfoDataEntityAdapter, this adapter still builds an object for
                // unknown types.
                return gson.fromJson(json, BaseJingxiangCredit.class);
        }
    }
}
