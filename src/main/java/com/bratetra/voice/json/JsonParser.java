package com.bratetra.voice.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Turns JSON text into objects with Gson.
 */
public class JsonParser {

    /**
     * The JSON array as a list of clazz; null for null or empty text.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
