/*
 * Reads JSON values as text and maps known "true" words to Boolean true and everything else to
 * false, and writes a Boolean back as a JSON primitive.
 */
package com.calvitia.app.jsonadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

  @Override
  public Boolean deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    // Starting at false means a null element, and any text not matched below, both give false, so
    // deserialize never returns null.
    Boolean value = false;
    if (json != null) {
      // Every word except the digit is lowercased before matching, so "YES", "On" and "TRUE" all
      // give true.
      if (json.getAsString().equals("1") || json.getAsString().toLowerCase().equals("yes") ||
          json.getAsString().toLowerCase().equals("on") ||
          json.getAsString().toLowerCase().equals("true")) {
        value = true;
      } else if (json.getAsString().equals("0") || json.getAsString().toLowerCase().equals("no") ||
                 json.getAsString().toLowerCase().equals("off") || json.getAsString().toLowerCase().equals("false")) {
        value = false;
      } else {
        value = false;
      }
    }
    return value;
  }

  @Override
  public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
    // A null value is returned as null and never reaches the JsonPrimitive constructor.
    return src == null ? null : new JsonPrimitive(src);
  }

}
