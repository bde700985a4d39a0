/*
 * Pulls one named field out of a JSON object and parses it into the class given at construction,
 * ignoring the requested type and every other field.
 */
package com.gardanor.telanganaexams.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MyDeserializer<T> implements JsonDeserializer<T> {

    private Class<T> mClass;
    private String key;

    public MyDeserializer(Class<T> mClass, String key) {
        this.mClass = mClass;
        this.key = key;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A missing key gives null here, and Gson.fromJson returns null for a null element; a root
        // that is not an object throws IllegalStateException.
        JsonElement post = json.getAsJsonObject().get(key);
        return new Gson().fromJson(post, mClass);
    }
}
