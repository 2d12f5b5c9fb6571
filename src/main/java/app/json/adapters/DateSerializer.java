/*
 * Writes a Date as a JSON number of epoch milliseconds, which DateDeserializer reads back through
 * its number branch.
 */
package app.json.adapters;

import com.anchorfree.partner.api.utils.GsonParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class DateSerializer implements JsonSerializer<Date> {
    public static final DateSerializer instance = new DateSerializer();

    @Override public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        List<SimpleDateFormat> formatGson = GsonParser.a;
        // For example, new Date(1000) becomes 1000; no time zone or pattern is involved, and src
        // must not be null.
        return new JsonPrimitive(src.getTime());
    }
}
