// Stand-in for the app SDK's JSON parser interface.
package com.weltetia.common.protocol.parse;

public interface IJsonParse {
    <T> T parseJsonToObject(String json, Class<T> clazz);
}
