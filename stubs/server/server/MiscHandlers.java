// Stand-in for the app's backend: events, reports, companions, file uploads
// and the files they serve, generated PNG images for the seed's image URLs, and the H5 host's page.
package server;

import static server.Backend.need;
import static server.Backend.route;
import static server.Json.fail;
import static server.Json.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class MiscHandlers {
    private static final String A = "xing-platform-app-ps/api/";

    private MiscHandlers() {
    }

    static void register() {
        route("GET", A + "activity/getActivityList", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject e : Json.objects(Backend.arr("events"))) out.add(event(e));
            return Json.list(out, r);
        });
        route("GET", A + "activity/getActivityInfoAndSignUp", r -> {
            JsonObject e = need("events", "id", r.q("activityId"), "event");
            e.addProperty("visitCount", Json.num(e, "visitCount") + 1);
            String userId = r.q("userId") == null || r.q("userId").isEmpty() ? r.uid() : r.q("userId");
            JsonObject user = need("users", "id", userId, "user");
            JsonObject v = event(e);
            List<JsonElement> mine = new ArrayList<>();
            for (JsonObject s : Json.objects(e.getAsJsonArray("_signUps"))) {
                if (userId.equals(str(s, "userId"))) mine.add(s);
            }
            v.add("signUpList", Json.GSON.toJsonTree(mine));
            v.addProperty("signUpUsername", str(user, "name"));
            v.addProperty("signUpMobile", str(user, "mobile"));
            return Json.ok(v);
        });
        route("POST", "acme-platform-app-ps/api/userInform/add", r -> {
            JsonObject b = r.json();
            if ((str(b, "reason") == null || str(b, "reason").isBlank()) && Json.num(b, "informTypeId") == 0) {
                throw fail("choose a reason for the report");
            }
            need("users", "id", str(b, "userId"), "reported user");
            b.addProperty("_reporter", r.uid());
            b.addProperty("createAt", System.currentTimeMillis());
            Backend.arr("reports").add(b);
            return Json.ok();
        });
        route("GET", "acme-platform-app-teacher/api/userTeacher/getCompanions", r -> {
            String name = r.q("username") == null ? "" : r.q("username");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : Json.objects(Backend.arr("companions"))) {
                if (str(c, "username").contains(name)) out.add(Json.pub(c));
            }
            return Json.list(out, r);
        });

        route("POST", A + "file/uploadFile", r -> upload(r, "file"));
        route("POST", A + "file/uploadFiles", r -> upload(r, "files"));
        route("GET", "files/{name}", r -> {
            byte[] data = Backend.files.get(r.p("name"));
            return data == null ? new Backend.Raw(404, "text/plain", new byte[0]) : new Backend.Raw(200, typeOf(r.p("name")), data);
        });
        route("GET", "static/{name}", r -> r.p("name").endsWith(".png")
            ? new Backend.Raw(200, "image/png", png(r.p("name"))) : new Backend.Raw(404, "text/plain", new byte[0]));
    }

    /** The page served for any path on the H5 host (its routes are in the URL fragment). */
    static Backend.Raw h5Page(String path) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title></head>"
            + "<body><h1>H5 page</h1><p id=\"path\">" + path.replace("<", "&lt;") + "</p></body></html>";
        return new Backend.Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject event(JsonObject e) {
        JsonObject v = Json.pub(e);
        v.addProperty("signUpCount", e.getAsJsonArray("_signUps").size());
        return v;
    }

    /** Stores each multipart part of the field and answers their URLs under files/. */
    private static JsonObject upload(Backend.Req r, String field) {
        String type = String.valueOf(r.contentType);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) throw fail("expected a multipart upload");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        List<JsonElement> urls = new ArrayList<>();
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (!name.find() || !name.group(1).equals(field)) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String original = file.find() ? file.group(1) : "upload";
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
            String data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String stored = Backend.newId() + ext;
            Backend.files.put(stored, data.getBytes(StandardCharsets.ISO_8859_1));
            urls.add(Json.obj("url", Backend.BASE_URL + "files/" + stored));
        }
        if (urls.isEmpty()) throw fail("no file in part \"" + field + "\"");
        return Json.list(urls, r);
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A 64x64 PNG of one colour taken from the name, so each image URL has its own picture. */
    static byte[] png(String name) throws IOException {
        int size = 64;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
