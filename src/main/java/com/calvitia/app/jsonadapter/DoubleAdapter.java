/*
 * Maps JSON to Double and back, treating a missing element or empty text as null instead of a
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

public class DoubleAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

  @Override
  public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // The empty check turns "" into null rather than a parse error, while "3.5" gives 3.5 and text
    // like "abc" still goes to getAsDouble.
    return json != null && !TextUtils.isEmpty(json.getAsString()) ? json.getAsDouble() : null;
  }

  @Override
  public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
    // A null value stays null, so no JsonPrimitive is built for it.
    return src == null ? null : new JsonPrimitive(src);
  }

}
