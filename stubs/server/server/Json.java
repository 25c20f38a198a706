// Stand-in for the app's backend: JSON helpers for the envelopes the app's transforms parse
// ({"code","message","data"} and, for lists, {"code","message","data":[...],"total"}).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String OK = "000000";

    private Json() {
    }

    /** An error answered in the envelope: the app shows the message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail("100001", message);
    }

    static JsonObject envelope(String code, String message) {
        return obj("code", code, "message", message);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = envelope(OK, "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok() {
        return envelope(OK, "success");
    }

    static JsonObject ok(String value) {
        return ok(new JsonPrimitive(value));
    }

    /** A ListResponse of the whole list, or of one page when the request names pageNum. */
    static JsonObject list(List<JsonElement> all, Backend.Req r) {
        List<JsonElement> items = all;
        String pageNum = r.q("pageNum");
        if (pageNum != null && !pageNum.isEmpty()) {
            int size = Math.max(1, r.intQ("pageSize", 10));
            int from = Math.max(0, (Integer.parseInt(pageNum) - 1) * size);
            items = all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        }
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject o = ok(data);
        o.addProperty("total", all.size());
        return o;
    }

    /** An object from key/value pairs; values are strings, numbers, booleans or JSON elements. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], toJson(kv[i + 1]));
        }
        return o;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return GSON.toJsonTree(v);
    }

    /** The public view of a stored record: a copy without internal "_" keys and passwords. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_") && !e.getKey().equals("password")) c.add(e.getKey(), e.getValue().deepCopy());
        }
        return c;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static boolean contains(JsonArray a, String value) {
        return a != null && value != null && a.contains(new JsonPrimitive(value));
    }
}
