// Stand-in for the app's backend: home page data (banners, grades), teachers and their posts,
// video and live courses, live info, play records and study progress.
package server;

import static server.Backend.find;
import static server.Backend.need;
import static server.Backend.route;
import static server.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class CourseHandlers {
    private static final String O = "xing-platform-app-ps/oapi/";
    private static final String A = "xing-platform-app-ps/api/";

    private CourseHandlers() {
    }

    static void register() {
        route("GET", O + "banner/getForSplashScreen", r -> Json.ok(banners().get("splash")));
        route("GET", O + "banner/getForGlobalPop", r -> Json.ok(banners().get("pop")));
        route("GET", O + "homePage/banner/HomePageList", r -> bannerList("home", r));
        route("GET", O + "homePage/getForParants", r -> bannerList("parents", r));
        route("GET", A + "banner/getForParants", r -> bannerList("parents", r));
        route("GET", O + "homePage/getForHomePageSecKill", r -> bannerList("seckill", r));

        route("GET", O + "homePage/getGradeDictionary", r -> Json.list(new ArrayList<>(Backend.arr("grades").asList()), r));
        route("GET", O + "homePage/getGradeAndCourse", r -> {
            String id = r.q("gradeId");
            if ((id == null || id.isEmpty()) && r.user != null) id = str(r.user, "gradeId");
            JsonObject grade = grade(id);
            if (grade == null) grade = Backend.arr("grades").get(0).getAsJsonObject().getAsJsonArray("dictionaryChilds").get(0).getAsJsonObject();
            return Json.ok(grade);
        });

        route("GET", O + "homePage/getRecommendTeachers", r -> teachers(r, t -> inGrade(t, r) && t.has("_recommend")));
        route("GET", O + "homePage/getTeachers", r -> teachers(r, t -> inGrade(t, r)));
        route("GET", O + "homePage/getGradeCourseTeachers", r -> teachers(r, t -> inGrade(t, r)
            && Json.contains(t.getAsJsonArray("_subjects"), r.q("subjectId"))));
        route("GET", O + "teacherMainPage/teacher/{teacherId}", r -> Json.ok(teacher(need("teachers", "id", r.p("teacherId"), "teacher"), r)));
        route("GET", O + "teacherMainPage/courseConsultant", r -> {
            JsonObject found = Backend.arr("consultants").get(0).getAsJsonObject();
            for (JsonObject c : Json.objects(Backend.arr("consultants"))) {
                if (Json.contains(c.getAsJsonArray("_teachers"), r.q("teacherId"))) found = c;
            }
            return Json.ok(teacher(found, r));
        });
        route("GET", O + "teacherMainPage/teacherDynamics", r -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : Json.objects(Backend.arr("posts"))) {
                if (p.get("teacherId").getAsString().equals(r.q("teacherId"))) posts.add(p);
            }
            posts.sort(Comparator.comparingLong((JsonObject p) -> Json.num(p, "publishTime")).reversed());
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : posts) {
                JsonObject v = Json.pub(p);
                v.addProperty("isLike", Json.contains(Backend.listIn("likes", str(p, "id")), r.uid()) ? 1 : 0);
                out.add(v);
            }
            return Json.list(out, r);
        });
        route("GET", O + "teacherMainPage/topicCourse/{teacherId}", r -> courses(r, c -> teacherCourse(c, r, "topic")));
        route("GET", O + "teacherMainPage/literacyCourse/{teacherId}", r -> courses(r, c -> teacherCourse(c, r, "literacy")));
        route("PUT", A + "teacherDynamicStar/updateStar/{dynamicId}", r -> {
            JsonObject post = need("posts", "id", r.p("dynamicId"), "post");
            JsonArray likes = Backend.listIn("likes", r.p("dynamicId"));
            boolean liked = likes.remove(new JsonPrimitive(r.uid()));
            if (!liked) likes.add(r.uid());
            post.addProperty("starNum", Math.max(0, Json.num(post, "starNum") + (liked ? -1 : 1)));
            return Json.ok();
        });

        route("GET", O + "homePage/getCourseVideos", r -> courses(r, c -> inGrade(c, r)));
        route("GET", O + "homePage/getRecommendCourseVideos", r -> courses(r, c -> inGrade(c, r) && c.has("_recommend")));
        route("GET", O + "courseDetailPage/courseVideo/{courseId}", r -> Json.ok(course(need("courses", "id", r.p("courseId"), "course"), r)));
        route("GET", O + "courseDetailPage/videos/{courseId}", r -> videos(r, v -> r.p("courseId").equals(str(v, "_course")) && !v.has("_pid")));
        route("GET", O + "courseDetailPage/getGroupVideos/{pid}", r -> videos(r, v -> r.p("pid").equals(str(v, "_pid"))));
        route("PUT", A + "videoPlayRecord/modify", r -> {
            JsonObject b = r.json();
            JsonObject video = need("videos", "id", str(b, "videoId"), "video");
            String courseId = str(b, "courseId") == null ? str(video, "_course") : str(b, "courseId");
            Backend.table("playRecords").add(r.uid() + "/" + courseId,
                Json.obj("videoId", str(video, "id"), "playProgress", Json.num(b, "playProgress")));
            video.addProperty("playCount", Json.num(video, "playCount") + 1);
            return Json.ok();
        });
        route("GET", A + "studentStudyProgress/recordStudentStudyProgress", r -> {
            if (r.q("videoId") == null || r.q("videoId").isEmpty()) throw Json.fail("no video given");
            Backend.table("progress").add(r.uid() + "/" + r.q("videoId"),
                Json.obj("lastPlayTime", r.intQ("lastPlayTime", 0), "playProgress", r.intQ("playProgress", 0)));
            return Json.ok();
        });

        route("GET", O + "courseLiveDetailPage/courseLive", r -> {
            JsonObject c = need("courses", "id", r.q("courseId"), "course");
            return Json.ok(Json.obj("name", str(c, "name"), "content", c.has("_note") ? str(c, "_note") : str(c, "intro")));
        });
        route("GET", O + "courseLiveDetailPage/lives", r -> schedules(r, s -> r.q("courseId").equals(str(s, "_course")) && !s.has("_pid")));
        route("GET", O + "courseLiveDetailPage/getGroupLives/{pid}", r -> schedules(r, s -> r.p("pid").equals(str(s, "_pid"))));
        route("GET", O + "live/getOpenLiveInfo", r -> {
            JsonObject live = Json.pub(need("lives", "id", r.q("id"), "live course"));
            JsonObject teacher = find("teachers", "id", str(live, "teacherId"));
            live.addProperty("teacherName", str(teacher, "username"));
            live.addProperty("teacherAvatarUrl", str(teacher, "avatarUrl"));
            for (JsonObject replay : Json.objects(live.getAsJsonArray("livePlaybackList"))) {
                JsonObject p = Backend.table("progress").getAsJsonObject(r.uid() + "/" + str(replay, "videoId"));
                replay.addProperty("lastPlayTime", p == null ? 0 : Json.num(p, "lastPlayTime"));
            }
            return Json.ok(live);
        });
    }

    static String gradeName(String gradeId) {
        return str(grade(gradeId), "name");
    }

    private static JsonObject grade(String gradeId) {
        for (JsonObject level : Json.objects(Backend.arr("grades"))) {
            for (JsonObject g : Json.objects(level.getAsJsonArray("dictionaryChilds"))) {
                if (g.get("id").getAsString().equals(gradeId)) return g;
            }
        }
        return null;
    }

    private static JsonObject banners() {
        return Backend.table("banners");
    }

    private static JsonObject bannerList(String kind, Backend.Req r) {
        return Json.list(new ArrayList<>(banners().getAsJsonArray(kind).asList()), r);
    }

    private static boolean inGrade(JsonObject o, Backend.Req r) {
        String g = r.q("gradeId");
        return g == null || g.isEmpty() || Json.contains(o.getAsJsonArray("_grades"), g);
    }

    private static boolean teacherCourse(JsonObject c, Backend.Req r, String category) {
        return r.p("teacherId").equals(str(c, "mainTeacherId")) && category.equals(str(c, "_category"));
    }

    /** A teacher or consultant with the session user's follow state. */
    private static JsonObject teacher(JsonObject t, Backend.Req r) {
        JsonObject v = Json.pub(t);
        v.addProperty("isAttention", UserHandlers.follows(r.uid(), str(t, "id")) ? 1 : 0);
        return v;
    }

    private static JsonObject teachers(Backend.Req r, Predicate<JsonObject> which) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject t : Json.objects(Backend.arr("teachers"))) {
            if (which.test(t)) out.add(teacher(t, r));
        }
        return Json.list(out, r);
    }

    /** A course as CourseDetail: teacher fields, collection state, first and last played video. */
    private static JsonObject course(JsonObject c, Backend.Req r) {
        JsonObject v = Json.pub(c);
        JsonObject teacher = find("teachers", "id", str(c, "mainTeacherId"));
        v.addProperty("mainTeacherName", str(teacher, "username"));
        v.addProperty("mainTeacherAvatar", str(teacher, "avatarUrl"));
        v.addProperty("isCollection", UserHandlers.collection(r.uid(), str(c, "id")) != null ? 1 : 0);
        for (JsonObject video : Json.objects(Backend.arr("videos"))) {
            if (str(c, "id").equals(str(video, "_course")) && !"2".equals(str(video, "type"))) {
                v.add("video", video(video));
                break;
            }
        }
        JsonObject record = Backend.table("playRecords").getAsJsonObject(r.uid() + "/" + str(c, "id"));
        if (record != null) v.add("currentVideo", video(find("videos", "id", str(record, "videoId"))));
        return v;
    }

    private static JsonObject courses(Backend.Req r, Predicate<JsonObject> which) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : Json.objects(Backend.arr("courses"))) {
            if (which.test(c)) out.add(course(c, r));
        }
        return Json.list(out, r);
    }

    private static JsonObject video(JsonObject video) {
        JsonObject v = Json.pub(video);
        JsonObject course = find("courses", "id", str(video, "_course"));
        JsonObject teacher = find("teachers", "id", str(course, "mainTeacherId"));
        v.addProperty("teacherId", str(teacher, "id"));
        v.addProperty("mainTeacherName", str(teacher, "username"));
        v.addProperty("mainTeacherAvatar", str(teacher, "avatarUrl"));
        return v;
    }

    private static JsonObject videos(Backend.Req r, Predicate<JsonObject> which) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject v : Json.objects(Backend.arr("videos"))) {
            if (which.test(v)) out.add(video(v));
        }
        return Json.list(out, r);
    }

    private static JsonObject schedules(Backend.Req r, Predicate<JsonObject> which) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject s : Json.objects(Backend.arr("schedules"))) {
            if (which.test(s)) out.add(Json.pub(s));
        }
        return Json.list(out, r);
    }
}
