/*
 * Gson deserializer for the server's ret/msg/data envelope; it re-serializes the element and reads
 * it back with org.json.
 */
package com.cn.teltenor.heyushi.easycard.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class Wrapper {
	public String msg;
	public int ret;
	public Object data;

	public static class JsonAdapter implements JsonDeserializer<Wrapper> {
		@Override
		public Wrapper deserialize(JsonElement json, Type typeOfT,
				JsonDeserializationContext context) throws JsonParseException {
			try {
				String jsonRoot = json.getAsJsonObject().toString();
				Wrapper wrapper = new Wrapper();
				JSONObject jsobRespData = new JSONObject(jsonRoot);
				wrapper.ret = jsobRespData.getInt("ret");
				wrapper.msg = jsobRespData.getString("msg");
				// data keeps whatever org.json returns: a JSONObject, a JSONArray, a primitive
				// wrapper, or JSONObject.NULL for a JSON null.
				wrapper.data = jsobRespData.get("data");
				return wrapper;
			} catch (JSONException je) {
				// A missing ret or msg, or a non-numeric ret, surfaces as Gson's
				// JsonParseException.
				throw new JsonParseException(je);
			}
		}
	}
}
