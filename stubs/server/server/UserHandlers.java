// Stand-in for the app's backend: accounts and sessions (SMS codes, logins, passwords, profile,
// children), follows and collections, and the IM user signature.
package server;

import static server.Backend.find;
import static server.Backend.need;
import static server.Backend.route;
import static server.Json.fail;
import static server.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class UserHandlers {
    private static final String PS = "xing-platform-app-ps/";
    private static final String AUTH = PS + "auth/app/parentStudent/";
    private static final String USER = PS + "api/userNormal/";
    private static final int RENAME_LIMIT = 2;
    private static final Set<String> FIXED = Set.of("id", "pid", "password", "mobile");
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserHandlers() {
    }

    static void register() {
        route("GET", "xing-platform-sms/oapi/sms/sendSmsCode", r -> {
            String mobile = r.q("mobile");
            if (mobile == null || !mobile.matches("\\d{6,15}")) throw fail("invalid mobile number");
            Backend.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return Json.ok();
        });
        route("POST", AUTH + "smsCodeLogin", r -> {
            JsonObject b = r.json();
            String mobile = str(b, "mobile");
            checkCode(mobile, str(b, "smsCode"));
            JsonObject user = parentByMobile(mobile);
            if (user == null) {
                user = Json.obj("id", Backend.newId(), "name", "User" + mobile.substring(Math.max(0, mobile.length() - 4)),
                    "mobile", mobile, "pid", "0", "sex", 1);
                Backend.arr("users").add(user);
            }
            return login(user);
        });
        route("POST", AUTH + "studentUserNameLogin", r -> {
            JsonObject b = r.json();
            JsonObject parent = parentByMobile(str(b, "mobile"));
            JsonObject child = parent == null ? null : childNamed(str(parent, "id"), str(b, "username"));
            if (child == null || !str(child, "password").equals(str(b, "password"))) throw fail("wrong account or password");
            return login(child);
        });
        route("POST", AUTH + "passwordLogin", r -> {
            JsonObject b = r.json();
            JsonObject user = parentByMobile(str(b, "mobile"));
            if (user == null || str(user, "password") == null || !str(user, "password").equals(str(b, "password"))) {
                throw fail("wrong mobile number or password");
            }
            return login(user);
        });
        route("PUT", AUTH + "forgetPassword", r -> {
            JsonObject b = r.json();
            JsonObject user = parentByMobile(str(b, "mobile"));
            if (user == null) throw fail("no account with this mobile number");
            setPassword(user, str(b, "mobile"), str(b, "smsCode"), str(b, "password"));
            return Json.ok();
        });
        route("GET", AUTH + "logout", r -> {
            if (r.token != null) Backend.sessions.remove(r.token);
            return Json.ok();
        });
        route("GET", USER + "getOneById", r -> Json.ok(profile(own(r, r.q("id")))));
        route("PUT", USER + "modify", r -> {
            JsonObject b = r.json();
            JsonObject user = own(r, str(b, "id"));
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (!FIXED.contains(e.getKey()) && !e.getValue().isJsonNull()) user.add(e.getKey(), e.getValue());
            }
            String gradeId = str(b, "gradeId");
            if (gradeId != null && str(b, "gradeName") == null) user.addProperty("gradeName", CourseHandlers.gradeName(gradeId));
            return Json.ok();
        });
        route("PUT", USER + "modifyPassword", r -> {
            // The account is the session's (the userId sent is its id).
            JsonObject b = r.json();
            if (str(b, "mobile") == null || !str(b, "mobile").equals(str(r.user, "mobile"))) throw fail("the mobile number is not this account's");
            setPassword(r.user, str(b, "mobile"), str(b, "smsCode"), str(b, "password"));
            return Json.ok();
        });
        route("PUT", USER + "modifyAvatar", r -> {
            JsonObject b = r.json();
            String url = str(b, "avatarUrl");
            if (url == null || url.isEmpty()) throw fail("no avatar given");
            own(r, str(b, "userId")).addProperty("avatarUrl", url);
            return Json.ok();
        });
        route("GET", USER + "enableModifyUsername", r -> {
            JsonObject user = own(r, r.q("userId"));
            int left = renamesLeft(str(user, "id"));
            return Json.ok(Json.obj("enable", left > 0 ? 1 : 0, "userId", str(user, "id"), "remainingCount", left));
        });
        route("PUT", USER + "modifyUsername", r -> {
            JsonObject b = r.json();
            JsonObject user = own(r, str(b, "userId"));
            String name = str(b, "username");
            if (name == null || name.isBlank()) throw fail("the name is empty");
            String id = str(user, "id");
            if (renamesLeft(id) <= 0) throw fail("the name cannot be changed any more");
            if (!"0".equals(str(user, "pid"))) {
                JsonObject other = childNamed(str(user, "pid"), name);
                if (other != null && other != user) throw fail("another child already has this name");
            }
            user.addProperty("name", name);
            Backend.table("renames").addProperty(id, RENAME_LIMIT - renamesLeft(id) + 1);
            return Json.ok();
        });
        route("POST", USER + "createChildAccount", r -> {
            JsonObject b = r.json();
            JsonObject parent = own(r, str(b, "pid"));
            String name = str(b, "name");
            String password = str(b, "password");
            if (name == null || name.isBlank()) throw fail("the name is empty");
            checkPassword(password);
            if (childNamed(str(parent, "id"), name) != null) throw fail("a child with this name already exists");
            Backend.arr("users").add(Json.obj("id", Backend.newId(), "name", name, "password", password,
                "pid", str(parent, "id"), "sex", b.has("sex") ? b.get("sex").getAsInt() : 1, "mobile", str(parent, "mobile"),
                "gradeId", str(parent, "gradeId"), "gradeName", str(parent, "gradeName")));
            return Json.ok();
        });
        route("GET", USER + "getChildUsers", r -> {
            String parentId = str(own(r, r.q("id")), "id");
            List<JsonElement> children = new ArrayList<>();
            for (JsonObject u : Json.objects(Backend.arr("users"))) {
                if (parentId.equals(str(u, "pid"))) children.add(Json.pub(u));
            }
            return Json.list(children, r);
        });
        route("PUT", USER + "modifyChildPassword", r -> {
            JsonObject b = r.json();
            JsonObject child = own(r, str(b, "childUserId"));
            if (child == r.user) throw fail("not a child account");
            setPassword(child, str(r.user, "mobile"), str(b, "smsCode"), str(b, "password"));
            return Json.ok();
        });

        route("PUT", PS + "api/userAttention/add/{userId}/{type}", r -> {
            String followed = r.p("userId");
            JsonObject target = followable(followed);
            if (target == null) throw fail("no such teacher");
            JsonArray follows = Backend.listIn("follows", r.uid());
            if (!Json.contains(follows, followed)) {
                follows.add(followed);
                target.addProperty("fansCount", Json.num(target, "fansCount") + 1);
            }
            return Json.ok();
        });
        route("PUT", PS + "api/userAttention/delete", r -> {
            String followed = r.q("followedUserId");
            JsonArray follows = Backend.listIn("follows", r.uid());
            JsonObject target = followable(followed);
            if (followed != null && follows.remove(new JsonPrimitive(followed)) && target != null) {
                target.addProperty("fansCount", Math.max(0, Json.num(target, "fansCount") - 1));
            }
            return Json.ok();
        });
        route("GET", PS + "api/userAttention/attentions", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement id : Backend.listIn("follows", r.uid())) {
                JsonObject t = followable(id.getAsString());
                if (t == null) continue;
                boolean teacher = find("teachers", "id", id.getAsString()) != null;
                out.add(Json.obj("followedUserId", str(t, "id"), "followedUserName", str(t, "username"),
                    "avatarUrl", str(t, "avatarUrl"), "attentionType", teacher ? 1 : 2,
                    "typeName", teacher ? "老师" : "课程顾问", "profile", str(t, "profile")));
            }
            return Json.list(out, r);
        });
        route("PUT", PS + "api/userCollect/add", r -> {
            JsonObject b = r.json();
            String thing = str(b, "collectThingId");
            int type = b.has("collectType") ? b.get("collectType").getAsInt() : 1;
            if (type == 1 ? find("courses", "id", thing) == null : find("videos", "id", thing) == null) throw fail("nothing to collect");
            if (collection(r.uid(), thing) == null) {
                Backend.listIn("collections", r.uid()).add(Json.obj("collectThingId", thing, "collectType", type,
                    "createAt", System.currentTimeMillis()));
            }
            return Json.ok();
        });
        route("PUT", PS + "api/userCollect/delete", r -> {
            JsonObject c = collection(r.uid(), r.q("collectThingId"));
            if (c != null) Backend.listIn("collections", r.uid()).remove(c);
            return Json.ok();
        });
        route("GET", PS + "api/userCollect/attentions", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : Json.objects(Backend.listIn("collections", r.uid()))) {
                JsonObject video = str(c, "collectType").equals("2") ? find("videos", "id", str(c, "collectThingId")) : null;
                JsonObject course = find("courses", "id", video != null ? str(video, "_course") : str(c, "collectThingId"));
                if (course == null) continue;
                JsonObject item = c.deepCopy();
                item.addProperty("courseName", str(course, "name"));
                item.addProperty("videoName", video == null ? null : str(video, "name"));
                item.addProperty("coverImageUrl", str(video != null ? video : course, "coverImageUrl"));
                item.addProperty("duration", Json.num(video != null ? video : course, "duration"));
                JsonObject teacher = find("teachers", "id", str(course, "mainTeacherId"));
                item.addProperty("mainTeacherId", str(teacher, "id"));
                item.addProperty("mainTeacherName", str(teacher, "username"));
                item.addProperty("mainTeacherAvatar", str(teacher, "avatarUrl"));
                item.addProperty("userNormalId", r.uid());
                item.addProperty("userNormalName", str(r.user, "name"));
                out.add(item);
            }
            return Json.list(out, r);
        });
        route("GET", "acme-platform-app-ps/api/userNormal/imUserSig", r -> Json.ok(Backend.userSig(r.uid())));
        route("GET", "acme-platform-app-teacher/api/userNormal/checkAccountHasParent", r -> {
            JsonObject u = need("users", "id", r.q("userId"), "user");
            boolean has = find("users", "id", str(u, "pid")) != null;
            return Json.ok(new JsonPrimitive(has));
        });
    }

    /** Follows and collections of a user, as lists the app checks (isAttention, isCollection). */
    static boolean follows(String userId, String followedId) {
        return userId != null && Json.contains(Backend.listIn("follows", userId), followedId);
    }

    static JsonObject collection(String userId, String thingId) {
        if (userId == null || thingId == null) return null;
        for (JsonObject c : Json.objects(Backend.listIn("collections", userId))) {
            if (thingId.equals(str(c, "collectThingId"))) return c;
        }
        return null;
    }

    private static JsonObject followable(String id) {
        JsonObject t = find("teachers", "id", id);
        return t != null ? t : find("consultants", "id", id);
    }

    private static JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Backend.sessions.put(token, str(user, "id"));
        return Json.ok(Json.obj("accessToken", token, "userInfo", profile(user), "userSig", Backend.userSig(str(user, "id"))));
    }

    /** The user as app.course.UserProfile: public fields plus the counts, and a password mask that is empty when none is set. */
    private static JsonObject profile(JsonObject user) {
        JsonObject p = Json.pub(user);
        String id = str(user, "id");
        String password = str(user, "password");
        p.addProperty("password", password == null || password.isEmpty() ? "" : "******");
        p.addProperty("attentionCount", Backend.listIn("follows", id).size());
        p.addProperty("collectionCount", Backend.listIn("collections", id).size());
        if (!p.has("fansCount")) p.addProperty("fansCount", 0);
        return p;
    }

    private static JsonObject parentByMobile(String mobile) {
        for (JsonObject u : Json.objects(Backend.arr("users"))) {
            if ("0".equals(str(u, "pid")) && mobile != null && mobile.equals(str(u, "mobile"))) return u;
        }
        return null;
    }

    private static JsonObject childNamed(String parentId, String name) {
        for (JsonObject u : Json.objects(Backend.arr("users"))) {
            if (parentId != null && parentId.equals(str(u, "pid")) && name != null && name.equals(str(u, "name"))) return u;
        }
        return null;
    }

    /** The named user when it is the session's user or one of its children; the session's user when none is named. */
    private static JsonObject own(Backend.Req r, String id) {
        if (id == null || id.isEmpty() || id.equals(r.uid()) || id.equals(r.token)) return r.user;
        JsonObject u = need("users", "id", id, "user");
        if (!r.uid().equals(str(u, "pid"))) throw fail("no permission for this account");
        return u;
    }

    private static void checkCode(String mobile, String code) {
        String sent = mobile == null ? null : Backend.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw fail("wrong SMS code");
        Backend.smsCodes.remove(mobile);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw fail("the password needs at least 6 characters");
    }

    private static void setPassword(JsonObject user, String mobile, String code, String password) {
        checkPassword(password);
        checkCode(mobile, code);
        user.addProperty("password", password);
    }

    private static int renamesLeft(String userId) {
        return RENAME_LIMIT - (int) Json.num(Backend.table("renames"), userId);
    }
}
