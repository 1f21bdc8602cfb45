/*
 * Maps JSON to Float and back, treating a missing element or empty text as null instead of a
 * number.
 */
package com.calvitia.app.jsonadapter;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class FloatAdapter implements JsonSerializer<Float>, JsonDeserializer<Float> {

  @Override
  public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // The empty check turns "" into null before parsing, while "2.5" gives 2.5f and non-numeric
    // text still goes to getAsFloat.
    return json != null && !TextUtils.isEmpty(json.getAsString()) ? json.getAsFloat() : null;
  }

  @Override
  public JsonElement serialize(Float src, Type typeOfSrc, JsonSerializationContext context) {
    // A null value stays null, so no JsonPrimitive is built for it.
    return src == null ? null : new JsonPrimitive(src);
  }

}
