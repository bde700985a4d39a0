/*
 * Turns a response object into the list of posts it holds under "posts", ignoring every other
 * field of the root. Gson calls it for List<Post> wherever it is registered as a type adapter, and
 * it does its parsing with a separate Gson instance rather than the context.
 */
package com.gardanor.telanganaexams.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gardanor.telanganaexams.data.model.Post;

import java.lang.reflect.Type;
import java.util.List;

public class GsonDeserializer implements JsonDeserializer<List<Post>> {

    @Override
    public List<Post> deserialize(JsonElement json,
                                  Type typeOfT,
                                  JsonDeserializationContext context) throws
            JsonParseException {
        // A bare Gson has no adapters registered, so parsing List<Post> with it cannot re-enter
        // this deserializer.
        Gson gson = new Gson();
        // The post list sits under the "posts" key of the root object
        JsonElement rootJsonElement = gson.fromJson(json, JsonElement.class);
        // A root that is not an object throws IllegalStateException. If the "posts" key is
        // missing, get returns null and the toString call throws NullPointerException.
        String postsJsonElement = rootJsonElement.getAsJsonObject().get("posts").toString();
        // The anonymous TypeToken subclass keeps the Post type argument, so Gson builds Post
        // objects instead of generic maps.
        List<Post> posts = gson.fromJson(postsJsonElement, new TypeToken<List<Post>>(){}.getType());
        return posts;
    }

}
