// Stand-in for the partner SDK's GsonParser (outside code): the SDK's JSON reader and writer, built
// with DateSerializer and DateDeserializer. a = the date formats tried on strings;
// d/e read JSON into a class or type, i writes JSON.
package com.anchorfree.partner.api.utils;

import app.json.adapters.DateDeserializer;
import app.json.adapters.DateSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GsonParser {
    public static final List<SimpleDateFormat> a = Arrays.asList(
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, DateSerializer.instance)
            .registerTypeAdapter(Date.class, DateDeserializer.instance)
            .create();

    public <T> T d(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T e(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String i(Object value) {
        return gson.toJson(value);
    }
}
