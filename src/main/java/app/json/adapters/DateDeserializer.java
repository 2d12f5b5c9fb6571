/*
 * Turns a JSON value into a Date for Gson. A number is read as milliseconds since the epoch, which
 * is the form DateSerializer writes. A string is tried against each SimpleDateFormat in
 * GsonParser.a in list order. Any other value gives null.
 */
package app.json.adapters;

import com.anchorfree.partner.api.utils.GsonParser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class DateDeserializer implements JsonDeserializer<Date> {
    public static final DateDeserializer instance = new DateDeserializer();

    @Override public Date deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
        List<SimpleDateFormat> formatGson = GsonParser.a;
        // Objects, arrays and JSON null are not JsonPrimitive instances, so they yield null
        // instead of throwing.
        if (!(jsonElement instanceof JsonPrimitive)) {
            return null;
        }

        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        if (jsonPrimitive.isNumber()) {
            // For example, 1000 becomes one second after the epoch.
            long unixTime = jsonPrimitive.getAsLong();
            return new Date(unixTime);
        } else if (jsonPrimitive.isString()) {
            // The first format that parses wins, so list order decides ambiguous strings.
            // SimpleDateFormat.parse may stop before the end of the text, so a string with
            // trailing extra characters can still match.
            for (SimpleDateFormat format : GsonParser.a) {
                try {
                    return format.parse(jsonPrimitive.getAsString());
                } catch (ParseException e) {
                    // try the next format
                }
            }
        }

        // Reached for a boolean primitive or for a string that no format accepts.
        return null;
    }
}
