// Stand-in for the app's backend: course packages, orders (unified orders, status, cancel, lists,
// details) and teacher appraisals. Orders stay unpaid until a test calls Backend.setPaid.
package server;

import static server.Backend.find;
import static server.Backend.need;
import static server.Backend.route;
import static server.Json.fail;
import static server.Json.num;
import static server.Json.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class OrderHandlers {
    private static final String PS = "xing-platform-app-ps/";
    private static final String TEACHER = "xing-platform-app-teacher/";
    /** Seconds an unpaid order waits for payment before it lapses. */
    private static final long PAY_WINDOW = 30 * 60;
    private static final long DAY = 24L * 3600 * 1000;

    private OrderHandlers() {
    }

    static void register() {
        route("GET", PS + "api/parentOrder/getOrderDetailByOutTradeNo", r -> Json.ok(view(own(r, r.q("outTradeNo")))));
        route("GET", PS + "api/parentOrder/getList", r -> orders(r, o -> r.uid().equals(str(o, "_user"))));
        route("GET", TEACHER + "api/teacherOrder/getOrderDetailByOutTradeNo",
            r -> Json.ok(view(need("orders", "outTradeNo", r.q("outTradeNo"), "order"))));
        route("GET", TEACHER + "api/teacherOrder/getList", r -> orders(r, o -> String.valueOf(r.q("teacherId"))
            .equals(str(find("packages", "id", str(o, "packageId")), "teacherId"))));
        route("GET", PS + "api/order/aliPayUnifiedOrder", r -> {
            JsonObject o = view(unifiedOrder(r, 1));
            return Json.ok(Json.obj("id", str(o, "orderId"), "outTradeNo", str(o, "outTradeNo"), "payStatus", num(o, "payStatus"),
                "realTotalFee", num(o, "shouldTotalFee"), "qrCode", Backend.BASE_URL + "pay/qr/" + str(o, "outTradeNo"),
                "body", "out_trade_no=" + str(o, "outTradeNo") + "&total_amount=" + num(o, "shouldTotalFee") + "&subject=" + str(o, "name")));
        });
        route("GET", PS + "api/order/wxPayUnifiedOrder", r -> {
            JsonObject o = view(unifiedOrder(r, 0));
            String prepay = "prepay" + str(o, "orderId");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject sign = Json.obj("appId", "wxbackendstandin", "partnerid", "1000000001", "prepay_id", prepay,
                "package", "Sign=WXPay", "nonceStr", Backend.newId(), "timeStamp", time, "signType", "HMAC-SHA256",
                "paySign", Backend.userSig(prepay + time));
            return Json.ok(Json.obj("id", str(o, "orderId"), "outTradeNo", str(o, "outTradeNo"), "payStatus", num(o, "payStatus"),
                "realTotalFee", num(o, "shouldTotalFee"), "codeUrl", "weixin://wxpay/" + prepay,
                "h5Url", Backend.BASE_URL + "pay/h5/" + str(o, "outTradeNo"), "wechatSignInfo", sign));
        });
        route("GET", PS + "api/order/orderStatus", r -> {
            JsonObject o = latest(r.uid(), r.q("packageId"));
            return Json.ok(Json.obj("outTradeNo", str(o, "outTradeNo"), "payStatus", o == null ? 0 : num(view(o), "payStatus")));
        });
        route("GET", TEACHER + "api/package/transferPackage", r -> {
            JsonObject p = need("packages", "id", r.q("id"), "package");
            int target = r.intQ("targetType", 1);
            if (target != 1 && target != 2) throw fail("unknown target type");
            p.addProperty("_targetType", target);
            return Json.ok();
        });
        route("PUT", PS + "api/order/cancelOrder", r -> {
            JsonObject o = own(r, r.q("outTradeNo"));
            if (num(view(o), "payStatus") != 0) throw fail("only an unpaid order can be cancelled");
            o.addProperty("payStatus", -2);
            return Json.ok();
        });

        route("POST", PS + "api/userAppraise/add", r -> {
            JsonObject b = r.json();
            JsonObject o = str(b, "outTradeNo") != null ? own(r, str(b, "outTradeNo"))
                : need("orders", "orderId", str(b, "orderId"), "order");
            if (!r.uid().equals(str(o, "_user"))) throw fail("order not found");
            if (num(o, "payStatus") != 1) throw fail("only a paid order can be evaluated");
            if (num(o, "commented") == 1) throw fail("this order has been evaluated");
            long rate = num(b, "appraiseRate");
            if (rate < 1 || rate > 5) throw fail("choose a rating");
            if (str(b, "appraiseContent") == null || str(b, "appraiseContent").isBlank()) throw fail("write an evaluation");
            JsonObject order = view(o);
            String teacherId = str(b, "userTeacherId") != null && !str(b, "userTeacherId").isEmpty() ? str(b, "userTeacherId") : str(order, "teacherId");
            JsonObject a = Json.obj("appraiseContent", str(b, "appraiseContent"), "appraiseRate", rate,
                "userNormalId", r.uid(), "userNormalName", str(r.user, "name"), "avatarUrl", str(r.user, "avatarUrl"),
                "userTeacherId", teacherId, "userTeacherName", str(find("teachers", "id", teacherId), "username"),
                "orderId", str(o, "orderId"), "outTradeNo", str(o, "outTradeNo"), "packageId", str(o, "packageId"),
                "images", b.has("images") ? b.get("images") : null, "createAt", System.currentTimeMillis(),
                "studyTime", num(order, "serviceCycle"));
            Backend.arr("appraises").add(a);
            o.addProperty("commented", 1);
            return Json.ok();
        });
        route("GET", PS + "oapi/teacherMainPage/teacherAppraises", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : Json.objects(Backend.arr("appraises"))) {
                if (str(a, "userTeacherId").equals(r.q("teacherId"))) list.add(a);
            }
            list.sort(Comparator.comparingLong((JsonObject a) -> num(a, "createAt")).reversed());
            return Json.list(new ArrayList<>(list), r);
        });
    }

    /** The session user's order with this trade number. */
    private static JsonObject own(Backend.Req r, String outTradeNo) {
        JsonObject o = find("orders", "outTradeNo", outTradeNo);
        if (o == null || !r.uid().equals(str(o, "_user"))) throw fail("order not found");
        return o;
    }

    private static JsonObject latest(String userId, String packageId) {
        JsonObject found = null;
        for (JsonObject o : Json.objects(Backend.arr("orders"))) {
            if (userId.equals(str(o, "_user")) && String.valueOf(packageId).equals(str(o, "packageId"))
                && (found == null || num(o, "createAt") >= num(found, "createAt"))) found = o;
        }
        return found;
    }

    /** The paid or still payable order for the package, else a new unpaid one. */
    private static JsonObject unifiedOrder(Backend.Req r, int platform) {
        JsonObject p = need("packages", "id", r.q("packageId"), "package");
        for (JsonObject o : Json.objects(Backend.arr("orders"))) {
            if (r.uid().equals(str(o, "_user")) && str(p, "id").equals(str(o, "packageId"))) {
                long status = num(view(o), "payStatus");
                if (status == 1) return o;
                if (status == 0) {
                    o.addProperty("platformType", platform);
                    return o;
                }
            }
        }
        long now = System.currentTimeMillis();
        JsonObject o = Json.obj("orderId", Backend.newId(), "outTradeNo", "T" + now + Backend.newId().substring(0, 4),
            "packageId", str(p, "id"), "payStatus", 0, "createAt", now, "platformType", platform, "commented", 0,
            "sendStatus", 0, "unbanStatus", 0, "_user", r.uid());
        Backend.arr("orders").add(o);
        return o;
    }

    private static JsonObject orders(Backend.Req r, Predicate<JsonObject> which) {
        int status = r.intQ("payStatus", 100);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Json.objects(Backend.arr("orders"))) {
            if (!which.test(o)) continue;
            JsonObject v = view(o);
            if (status == 100 || num(v, "payStatus") == status) list.add(v);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createAt")).reversed());
        return Json.list(new ArrayList<JsonElement>(list), r);
    }

    /**
     * An order as Order and OrderDetail read it: the package's name, teacher, prices and service
     * cycle, the payer, and the seconds left to pay. An unpaid order past its window lapses here.
     */
    static JsonObject view(JsonObject o) {
        long now = System.currentTimeMillis();
        if (num(o, "payStatus") == 0 && now - num(o, "createAt") >= PAY_WINDOW * 1000) o.addProperty("payStatus", -2);
        JsonObject v = Json.pub(o);
        JsonObject p = need("packages", "id", str(o, "packageId"), "package");
        JsonObject teacher = find("teachers", "id", str(p, "teacherId"));
        JsonObject payer = find("users", "id", str(o, "_user"));
        long cycle = num(p, "serviceCycle");
        v.addProperty("name", str(p, "name"));
        v.addProperty("goodsId", str(p, "id"));
        v.addProperty("teacherId", str(p, "teacherId"));
        v.addProperty("teacherName", str(teacher, "username"));
        v.addProperty("packagePrice", num(p, "price"));
        v.addProperty("shouldTotalFee", num(p, "price"));
        v.addProperty("courseWorth", num(p, "courseWorth"));
        v.addProperty("serviceCycle", cycle);
        v.addProperty("payUserId", str(payer, "id"));
        v.addProperty("accountId", str(payer, "id"));
        v.addProperty("toNormalUserId", str(payer, "id"));
        v.addProperty("payUserName", str(payer, "name"));
        if (str(payer, "mobile") != null) v.addProperty("payUserMobile", Long.parseLong(str(payer, "mobile")));
        long status = num(o, "payStatus");
        if (status == 0) v.addProperty("remainingSeconds", PAY_WINDOW - (now - num(o, "createAt")) / 1000);
        if (status == 1 && o.has("payTime")) {
            long end = num(o, "payTime") + cycle * 30 * DAY;
            v.addProperty("endTime", end);
            v.addProperty("endAvailableTime", end);
            if (!o.has("realTotalFee")) v.addProperty("realTotalFee", num(p, "price"));
        }
        return v;
    }
}
