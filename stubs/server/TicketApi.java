// Part of the backend stand-in (see IceServer): the rinks' tickets and prices, orders and their states, coupons,
// WeChat Pay / Alipay prepay answers (orders stay unpaid until the free path or a test pays them), refunds, the
// ticket instances a paid order issues with their entry codes, and the gate records of those codes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

import static server.Store.str;

public class TicketApi {
    public static final String UNPAID = "待付款";
    public static final String FINISHED = "已完成";
    public static final String REFUNDED = "已退款";
    /** An unpaid order can be paid for this long after it was created (the app counts down the same window). */
    static final long PAY_WINDOW_MILLIS = 15 * 60 * 1000L;
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final String DAY = "yyyy-MM-dd";
    /** Days ahead (today included) on which tickets are sold. */
    static final int SALE_DAYS = 7;
    static final String QR_PREFIX = "ICEWORLD:";
    /** Ticket kinds: kind in the "tickets" collection, the app's item type, the coupon item key. */
    static final String[][] KINDS = {
            {"once", "单次票实例", "onceTicket"},
            {"company", "陪同票实例", "companyTicket"},
            {"period", "时段票实例", "periodTicket"},
            {"exercise", "练习票实例", "exerciseTicket"}};

    private final IceServer server;
    private final Store store;
    private KeyPair alipayKeys;

    TicketApi(IceServer server) {
        this.server = server;
        this.store = server.store;
        // catalogue
        server.route("backofficeapi/ticket/fetch/all.do", this::allTickets);
        server.route("backofficeapi/ticket/exercise/price.do", this::exercisePrice);
        server.route("backofficeapi/ticket/exercise/check.do", this::practiceCheck);
        server.route("backofficeapi/store/ticket-tips.do", this::ticketTips);
        // orders
        server.route("backofficeapi/order/purchase.do", this::purchase);
        server.route("backofficeapi/order/vip-discount.do", this::vipDiscount);
        server.route("backofficeapi/order/list.do", this::myOrders);
        server.route("backofficeapi/order/show.do", this::showOrder);
        server.route("backofficeapi/order/pay.do", this::payUnpaid);
        server.route("backofficeapi/order/delete.do", this::deleteOrder);
        server.route("backofficeapi/order/refundable.do", this::refundable);
        // coupons
        server.route("backofficeapi/coupon-user-rel/app-order/find.do", this::couponsForOrder);
        server.route("backofficeapi/coupon-user-rel/app-order/use.do", this::useCoupon);
        server.route("backofficeapi/coupon-user-rel/app-order/unlink.do", this::unlinkCoupon);
        server.route("backofficeapi/coupon-user-rel/mycoupon/search.do", this::myCoupons);
        server.route("backofficeapi/coupon-user-rel/find.do", this::couponDetail);
        server.route("backofficeapi/coupon-user-rel/register-complete/create.do", this::profileCoupon);
        // payment services
        server.route("payapi/wx/getprepayinfo.do", this::wxPrepay);
        server.route("payapi/alipay/apppay.do", this::alipayOrder);
        server.route("payapi/wx/refund.do", req -> refund(req, req.get("out_trade_no"), req.get("refund_fee"), "微信", "公众号"));
        server.route("payapi/alipay/refund.do", req -> refund(req, req.get("outTradeNo"), req.get("refundAmount"), "支付宝"));
        // ticket instances, entry codes, gate records
        server.route("backofficeapi/ticket/instance/user-once.do", req -> myCodes(req, "once", "exercise"));
        server.route("backofficeapi/ticket/instance/user-company.do", req -> myCodes(req, "company"));
        server.route("backofficeapi/ticket/instance/user-period.do", req -> myCodes(req, "period"));
        server.route("backofficeapi/ticket/instance/my_time_ticket.do", this::myTimeTickets);
        server.route("backofficeapi/ticket/instance/period/detail.do", this::refreshTimeCode);
        server.route("backofficeapi/ticket/instance/print-status.do", this::printStatus);
        server.route("backofficeapi/ticket/qr-code.do", this::qrImage);
        server.route("backofficeapi/pass/machine-record.do", this::machineRecords);
        server.route("backofficeapi/pass/find-stay-record.do", this::stayRecords);
    }

    // ------------------------------------------------------------------ shared with other domains and tests

    /**
     * Creates an unpaid order of one item (a course card, a trial lesson, an event place ...) for member at the rink
     * storeId. type is the order type the app shows ("活动", "体验课", "课程卡", "课" ...); price is the unit price.
     */
    public static JsonObject createOrder(Store store, JsonObject member, String storeId, String type, String name,
                                         String itemType, String itemDefId, double price, int quantity) {
        JsonArray items = new JsonArray();
        items.add(item(itemDefId, name, itemType, price, quantity, "", 0));
        return createOrder(store, member, storeId, codePrefix(type), type, name, items, false);
    }

    /** Creates an unpaid order of the given items (see {@link #item}); memberDiscount applies the member level's rate. */
    public static JsonObject createOrder(Store store, JsonObject member, String storeId, String codePrefix, String type,
                                         String name, JsonArray items, boolean memberDiscount) {
        long now = System.currentTimeMillis();
        String id = store.newId();
        double price = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            it.addProperty("id", store.newId());
            it.addProperty("orderId", id);
            it.addProperty("createTime", format(now, TIME));
            price += num(it, "amount");
        }
        price = round2(price);
        double paid = price;
        JsonArray discounts = new JsonArray();
        JsonObject level = memberLevel(store, member);
        if (memberDiscount && level != null && num(level, "discount") > 0 && num(level, "discount") < 1) {
            paid = round2(price * num(level, "discount"));
            discounts.add(obj("id", store.newId(), "orderId", id, "type", "会员权益", "discount", num(level, "discount"),
                    "effect", round2(price - paid), "description", str(level, "id"), "createTime", format(now, TIME)));
        }
        JsonObject order = obj("id", id, "code", codePrefix + format(now, "yyyyMMddHHmmss") + id, "name", name,
                "type", type, "status", UNPAID, "createTime", format(now, TIME), "createMillis", now,
                "storeId", storeId, "userId", str(member, "id"), "createBy", str(member, "id"), "saleSource", "android app",
                "ticketCode", newTicketCode(store), "price", price, "basePaid", paid, "paid", paid, "presentPrice", 0,
                "score", 0, "items", items, "payments", new JsonArray(), "discounts", discounts, "coupons", new JsonArray(),
                "refund", null, "event", null, "categoryLabel", null, "deleted", false);
        if ("活动".equals(type)) {
            order.add("event", obj("eventId", 0, "eventUserId", 0, "signType", 1, "activityType", 0, "amount", paid));
        }
        return store.add("orders", order);
    }

    /** One order line: the item the user chose, its unit price and quantity. */
    public static JsonObject item(String itemDefId, String name, String itemType, double price, int quantity,
                                  String useDate, int validity) {
        return obj("itemDefId", itemDefId, "itemDefName", name, "itemType", itemType, "price", round2(price),
                "quantity", quantity, "amount", round2(price * quantity), "useDate", useDate, "validity", validity);
    }

    /** True while the order is unpaid and still inside its pay window. */
    public static boolean payable(JsonObject order) {
        return UNPAID.equals(str(order, "status")) && !Boolean.TRUE.equals(bool(order, "deleted"))
                && System.currentTimeMillis() - (long) num(order, "createMillis") <= PAY_WINDOW_MILLIS;
    }

    /** Marks an unpaid order paid by WeChat Pay, as the payment service's notification would. */
    public static JsonObject markPaid(Store store, String orderId) {
        return markPaid(store, orderId, "微信");
    }

    /**
     * Marks an unpaid order paid (payType "微信", "支付宝", "公众号" or "免费"): records the payment, uses its coupons,
     * credits the member's points and issues the ticket instances of its ticket items. Returns the order (unchanged
     * when it is not unpaid), or null when there is no such order.
     */
    public static JsonObject markPaid(Store store, String orderId, String payType) {
        JsonObject order = store.byId("orders", orderId);
        if (order == null || !UNPAID.equals(str(order, "status"))) return order;
        long now = System.currentTimeMillis();
        String userId = str(order, "userId");
        double paid = num(order, "paid");
        order.getAsJsonArray("payments").add(obj("id", store.newId(), "orderId", orderId, "type", payType,
                "amount", paid, "status", "已支付", "createBy", userId, "createTime", format(now, TIME)));
        order.addProperty("status", FINISHED);
        order.addProperty("paidTime", format(now, TIME));
        for (JsonElement e : order.getAsJsonArray("coupons")) {
            JsonObject coupon = store.byId("coupons", str(e.getAsJsonObject(), "couponRefId"));
            if (coupon != null) {
                coupon.addProperty("status", "used");
                coupon.addProperty("usedTime", format(now, TIME));
            }
        }
        JsonObject member = store.byId("members", userId);
        JsonObject level = memberLevel(store, member);
        int score = (int) Math.floor(paid * (level == null ? 1 : num(level, "pointRate")));
        order.addProperty("score", score);
        if (member != null) {
            member.addProperty("consumeMoney", round2(num(member, "consumeMoney") + paid));
            if (score > 0) AccountApi.addPoints(store, member, score, "消费：" + str(order, "name"));
        }
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String kind = kindOfItemType(str(it, "itemType"));
            if (kind == null) continue;
            JsonObject def = store.byId("tickets", str(it, "itemDefId"));
            for (int i = 0; i < (int) num(it, "quantity"); i++) {
                issueInstance(store, order, it, def, kind, now);
            }
        }
        return order;
    }

    /**
     * A gate reads a ticket's code (its six digits, its QR content or a time ticket's current code) as the holder goes
     * in ("进") or out ("出"). Returns the pass record, or null when the code names no valid ticket.
     */
    public static JsonObject recordPass(Store store, String code, String inOrOut) {
        JsonObject instance = instanceByCode(store, code);
        if (instance == null || !"有效".equals(instanceStatus(store, instance))) return null;
        return store.add("passRecords", obj("instanceId", str(instance, "id"), "code", str(instance, "code"),
                "storeId", str(instance, "storeId"), "userId", str(instance, "userId"), "inOrOut", inOrOut,
                "recordTime", format(System.currentTimeMillis(), TIME)));
    }

    // ------------------------------------------------------------------ catalogue

    private Object allTickets(IceServer.Request req) {
        String storeId = req.get("storeId");
        if (storeId.isEmpty()) return IceServer.fail("请先选择门店");
        JsonArray salesDay = new JsonArray();
        long today = dayStart(System.currentTimeMillis());
        for (int i = 0; i < SALE_DAYS; i++) {
            long day = addDays(today, i);
            salesDay.add(obj("saleDay", day, "dayType", dayType(format(day, DAY))));
        }
        JsonObject data = obj("salesDay", salesDay, "once", new JsonArray(), "onceOrdinary", new JsonArray(),
                "onceWeekend", new JsonArray(), "onceHolyday", new JsonArray(), "company", new JsonArray(),
                "exercise", new JsonArray(), "period", new JsonArray(),
                "defaultOrdinary", null, "defaultWeekend", null, "defaultHolyday", null);
        for (JsonObject def : store.find("tickets", d -> storeId.equals(str(d, "storeId")) && "启用".equals(str(d, "status")))) {
            JsonObject out = ticketOut(def);
            String kind = str(def, "kind");
            if (!"once".equals(kind)) {
                data.getAsJsonArray(kind).add(out);
                continue;
            }
            data.getAsJsonArray("once").add(out);
            String suffix = "平日".equals(str(def, "dayType")) ? "Ordinary" : "周末".equals(str(def, "dayType")) ? "Weekend" : "Holyday";
            data.getAsJsonArray("once" + suffix).add(out);
            if (Boolean.TRUE.equals(bool(def, "isDefault"))) data.add("default" + suffix, out);
        }
        return data;
    }

    private static JsonObject ticketOut(JsonObject def) {
        JsonObject o = obj("id", asInt(def, "id"), "storeId", asInt(def, "storeId"), "name", str(def, "name"),
                "description", str(def, "description"), "price", num(def, "price"), "status", str(def, "status"));
        switch (str(def, "kind")) {
            case "once":
                o.addProperty("dayType", str(def, "dayType"));
                o.addProperty("hours", (int) num(def, "hours"));
                o.addProperty("exceedPrice", num(def, "exceedPrice"));
                o.addProperty("isDefault", Boolean.TRUE.equals(bool(def, "isDefault")));
                break;
            case "company":
                o.addProperty("isFree", num(def, "price") == 0);
                break;
            case "period":
                o.addProperty("period", (int) num(def, "period"));
                o.addProperty("exceedPrice", num(def, "exceedPrice"));
                o.addProperty("validity", str(def, "validity"));
                break;
            default:
                break;
        }
        return o;
    }

    private Object exercisePrice(IceServer.Request req) {
        JsonObject def = exerciseTicket(req.get("storeId"));
        return def == null ? IceServer.fail("本店暂未开放练习票") : num(def, "price");
    }

    /** Whether the member may buy a practice ticket now: the rink sells them and he holds none unused for today. */
    private Object practiceCheck(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String storeId = req.get("storeId");
        if (exerciseTicket(storeId) == null) return IceServer.fail("本店暂未开放练习票");
        String day = req.get("dateTime").length() >= 10 ? req.get("dateTime").substring(0, 10) : format(System.currentTimeMillis(), DAY);
        boolean holds = !store.find("ticketInstances", in -> "exercise".equals(str(in, "kind"))
                && str(member, "id").equals(str(in, "userId")) && storeId.equals(str(in, "storeId"))
                && day.equals(str(in, "useDate")) && "有效".equals(instanceStatus(store, in))).isEmpty();
        return holds ? IceServer.fail("您今天已有未使用的练习票，请使用后再购买") : new JsonObject();
    }

    private JsonObject exerciseTicket(String storeId) {
        return store.first("tickets", d -> "exercise".equals(str(d, "kind")) && storeId.equals(str(d, "storeId"))
                && "启用".equals(str(d, "status")));
    }

    private Object ticketTips(IceServer.Request req) {
        JsonObject tips = store.byId("ticketTips", req.get("storeId"));
        if (tips == null) return IceServer.fail("本店暂无购票须知");
        return obj("ticketShopTitle", str(tips, "ticketShopTitle"), "ticketShopNotes", str(tips, "ticketShopNotes"));
    }

    // ------------------------------------------------------------------ creating orders

    private Object purchase(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject head = req.json.has("order") && req.json.get("order").isJsonObject() ? req.json.getAsJsonObject("order") : null;
        JsonArray lines = req.json.has("items") && req.json.get("items").isJsonArray() ? req.json.getAsJsonArray("items") : null;
        if (head == null || lines == null || lines.size() == 0) return IceServer.fail("订单内容为空");
        String storeId = str(head, "storeId").isEmpty() ? req.get("storeId") : str(head, "storeId");
        if ("H".equals(str(head, "code"))) return eventOrder(member, storeId, head, lines.get(0).getAsJsonObject());
        JsonArray items = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String kind = kindOfItemType(str(line, "itemType"));
            JsonObject def = store.byId("tickets", str(line, "itemDefId"));
            if (kind == null || def == null || !kind.equals(str(def, "kind")) || !storeId.equals(str(def, "storeId"))
                    || !"启用".equals(str(def, "status"))) {
                return IceServer.fail("票种不存在或已停售，请刷新后重试");
            }
            int quantity = (int) num(line, "quantity");
            if (quantity < 1) return IceServer.fail("请选择购买张数");
            double price = num(def, "price");
            if (Math.abs(price - num(line, "price")) > 0.005) return IceServer.fail(str(def, "name") + "票价已变动，请刷新后重新下单");
            String useDate = "";
            int validity = "period".equals(kind) ? (int) num(def, "validity") : 1;
            if (!"period".equals(kind)) {
                String day = str(line, "useDate").length() >= 10 ? str(line, "useDate").substring(0, 10) : "";
                if (!isSaleDay(day)) return IceServer.fail("所选日期不在售票日期内");
                if ("once".equals(kind) && !str(def, "dayType").equals(dayType(day))) return IceServer.fail(str(def, "name") + "不适用于所选日期");
                if (def.has("dailyStock") && sold(str(def, "id"), day) + quantity > num(def, "dailyStock")) {
                    return IceServer.fail(str(def, "name") + "当日余票不足");
                }
                useDate = day + " 00:00:00";
            }
            items.add(item(str(def, "id"), str(def, "name"), KINDS[kindIndex(kind)][1], price, quantity, useDate, validity));
        }
        String name = str(head, "name").isEmpty() ? str(items.get(0).getAsJsonObject(), "itemDefName") : str(head, "name");
        JsonObject order = createOrder(store, member, storeId, "P", "票", name, items, true);
        return obj("order", orderOut(order), "items", itemsOut(order), "discounts", discountsOut(order),
                "payments", paymentsOut(order), "couponUserRefVo", null, "refund", null);
    }

    /** An event sign-up order: the category is looked up in the events' sessions for its price and times. */
    private Object eventOrder(JsonObject member, String storeId, JsonObject head, JsonObject line) {
        int quantity = (int) num(line, "quantity");
        if (quantity < 1) return IceServer.fail("请选择报名人数");
        String categoryId = str(line, "itemDefId");
        JsonObject event = null, session = null, category = null;
        for (JsonObject ev : store.find("events", ev -> ev.has("sessions") && ev.get("sessions").isJsonArray())) {
            for (JsonElement s : ev.getAsJsonArray("sessions")) {
                JsonElement cats = s.getAsJsonObject().get("categories");
                if (cats == null || !cats.isJsonArray()) continue;
                for (JsonElement c : cats.getAsJsonArray()) {
                    if (categoryId.equals(str(c.getAsJsonObject(), "id"))) {
                        event = ev;
                        session = s.getAsJsonObject();
                        category = c.getAsJsonObject();
                    }
                }
            }
        }
        if (category != null && num(category, "buyLimit") > 0 && quantity > num(category, "buyLimit")) {
            return IceServer.fail("每人限购" + asInt(category, "buyLimit") + "张");
        }
        if (category != null && num(category, "categoryNumber") > 0
                && num(category, "soldNumber") + quantity > num(category, "categoryNumber")) {
            return IceServer.fail("名额不足");
        }
        double price = category != null ? num(category, "categoryPrice") : num(line, "price");
        String name = category != null ? str(category, "categoryName") : str(line, "itemDefName");
        int signType = str(head, "signType").isEmpty() ? 1 : (int) num(head, "signType");
        JsonArray items = new JsonArray();
        items.add(item(categoryId, name, "活动", price, quantity, "", 0));
        JsonObject order = createOrder(store, member, storeId, "H", "活动", name, items, false);
        order.add("event", obj("eventId", event == null ? 0 : asInt(event, "id"), "eventUserId", 0, "signType", signType,
                "activityType", event == null ? 0 : asInt(event, "activityType"), "amount", num(order, "paid")));
        if (category != null) order.addProperty("categoryLabel", str(category, "categoryLabel"));
        JsonObject dto = obj("orderId", asInt(order, "id"), "categoryId", asInt(line, "itemDefId"), "quantity", quantity,
                "signType", signType, "sceneBeginTime", session == null ? "" : str(session, "sceneBeginTime"),
                "sceneEndTime", session == null ? "" : str(session, "sceneEndTime"),
                "description", session == null ? "" : str(session, "sessionDescribe"),
                "courseNum", signType == 3 ? num(order, "paid") : 0, "memberCourseNumId", 0);
        JsonArray itemsOut = new JsonArray();
        itemsOut.add(obj("itemDefName", name, "quantity", quantity, "price", round2(price)));
        return obj("order", obj("id", asInt(order, "id"), "code", str(order, "code"), "name", name,
                "createTime", str(order, "createTime"), "paid", num(order, "paid")),
                "items", itemsOut, "eventPayDto", dto, "sessionName", session == null ? "" : str(session, "name"));
    }

    /** The member level's discount and the points an order of orderPrice earns. */
    private Object vipDiscount(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject level = memberLevel(store, member);
        double price = parseDouble(req.get("orderPrice"));
        double discount = level == null || num(level, "discount") <= 0 ? 1 : num(level, "discount");
        return obj("discount", discount, "point", (int) Math.floor(price * (level == null ? 1 : num(level, "pointRate"))));
    }

    // ------------------------------------------------------------------ coupons

    private Object couponsForOrder(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        double amount = parseDouble(req.get("orderAmount"));
        List<String> keys = new ArrayList<>();
        for (String k : req.get("itemType").split(",")) {
            if (!k.trim().isEmpty() && !"null".equals(k.trim())) keys.add(k.trim());
        }
        String storeId = req.get("storeId");
        JsonArray cash = new JsonArray();
        JsonArray course = new JsonArray();
        for (JsonObject c : myCouponList(member)) {
            if (!"unused".equals(couponStatus(c)) || reservedByLiveOrder(c) || num(c, "offsetNeedFull") > amount + 0.005) continue;
            if (!storeId.isEmpty() && !"0".equals(str(c, "storeId")) && !storeId.equals(str(c, "storeId"))) continue;
            if (!keys.isEmpty() && !fits(c, keys)) continue;
            JsonObject card = obj("id", asInt(c, "id"), "couponId", asInt(c, "couponId"), "userId", asInt(c, "userId"),
                    "couponName", str(c, "couponName"), "category", str(c, "category"), "amount", num(c, "amount"),
                    "offsetNeedFull", num(c, "offsetNeedFull"), "useEndTime", str(c, "useEndTime"),
                    "instructions", str(c, "instructions"), "isCourseCard", false);
            if ("coupon_cash".equals(str(c, "category"))) cash.add(card);
            else if ("coupon_course".equals(str(c, "category"))) course.add(card);
        }
        JsonArray data = new JsonArray();
        data.add(obj("cashCoupons", cash, "courseCoupons", course));
        return data;
    }

    private Object useCoupon(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject order = ownOrder(member, req.get("orderId"));
        if (order == null) return IceServer.fail("订单不存在");
        if (!payable(order)) return IceServer.fail("订单已支付、已关闭或已超时");
        JsonObject coupon = store.byId("coupons", req.get("couponRefId"));
        if (coupon == null || !str(member, "id").equals(str(coupon, "userId"))) return IceServer.fail("优惠券不存在");
        if (!"unused".equals(couponStatus(coupon))) return IceServer.fail("优惠券已使用或已过期");
        if (reservedByLiveOrder(coupon) && !str(order, "id").equals(str(coupon, "orderId"))) return IceServer.fail("优惠券已被其他订单使用");
        if (num(coupon, "offsetNeedFull") > num(order, "basePaid") + 0.005) return IceServer.fail("订单未满" + money(num(coupon, "offsetNeedFull")) + "元，不能使用该优惠券");
        if (!fits(coupon, orderKeys(order))) return IceServer.fail("该优惠券不适用于本订单");
        releaseCoupons(order);
        double effect = num(coupon, "amount");
        JsonArray coupons = new JsonArray();
        coupons.add(obj("id", store.newId(), "orderId", str(order, "id"), "couponId", str(coupon, "couponId"),
                "couponRefId", str(coupon, "id"), "couponName", str(coupon, "couponName"), "couponType", str(coupon, "category"),
                "couponTaker", str(member, "id"), "couponUser", str(member, "id"), "createBy", str(member, "id"),
                "createTime", format(System.currentTimeMillis(), TIME), "effect", effect));
        order.add("coupons", coupons);
        order.addProperty("paid", round2(Math.max(0, num(order, "basePaid") - effect)));
        coupon.addProperty("orderId", str(order, "id"));
        return obj("order", orderOut(order), "coupons", couponsOut(order, true), "discounts", discountsOut(order),
                "items", itemsOut(order), "refund", null, "score", null);
    }

    private Object unlinkCoupon(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject order = ownOrder(member, req.get("orderId"));
        if (order == null) return IceServer.fail("订单不存在");
        if (!UNPAID.equals(str(order, "status"))) return IceServer.fail("订单已支付或已关闭");
        releaseCoupons(order);
        return obj("order", orderOut(order));
    }

    private Object myCoupons(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String category = req.get("category");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : myCouponList(member)) {
            if (category.isEmpty() || category.equals(str(c, "category"))) mine.add(c);
        }
        // usable coupons first, each group by its end date
        mine.sort((a, b) -> {
            int ra = "unused".equals(couponStatus(a)) ? 0 : 1;
            int rb = "unused".equals(couponStatus(b)) ? 0 : 1;
            return ra != rb ? ra - rb : str(a, "useEndTime").compareTo(str(b, "useEndTime"));
        });
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject c : mine) {
            JsonObject row = couponOut(c);
            row.addProperty("logo", str(c, "logo"));
            row.addProperty("userType", str(c, "userType"));
            row.add("inCount", c.has("inCount") ? c.get("inCount") : JsonNull.INSTANCE);
            row.add("outCount", c.has("outCount") ? c.get("outCount") : JsonNull.INSTANCE);
            row.add("usedTime", c.has("usedTime") ? c.get("usedTime") : JsonNull.INSTANCE);
            rows.add(row);
        }
        return page(rows, req);
    }

    private Object couponDetail(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject c = store.byId("coupons", req.get("id"));
        if (c == null || !str(member, "id").equals(str(c, "userId"))) return IceServer.fail("卡券不存在");
        JsonObject out = couponOut(c);
        JsonObject rink = store.byId("stores", str(c, "storeId"));
        out.addProperty("storeName", rink == null ? "全部门店" : str(rink, "storeName"));
        out.addProperty("qrInfo", QR_PREFIX + str(c, "couponSn"));
        out.addProperty("qrCodeUrl", QR_PREFIX + str(c, "couponSn"));
        JsonArray passes = new JsonArray();
        for (JsonObject p : store.find("passRecords", p -> str(c, "id").equals(str(p, "couponId")))) {
            passes.add(obj("inOrOut", str(p, "inOrOut"), "recordTime", str(p, "recordTime")));
        }
        out.add("listPass", passes);
        return out;
    }

    /** Gives the coupons a rink grants once for a completed profile ("complete"). */
    private Object profileCoupon(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        // only for a profile AccountApi has seen completed (update.do sets profileCompleted)
        if (!"true".equals(str(member, "profileCompleted"))) return IceServer.fail("请先完善个人资料");
        String storeId = req.get("storeId");
        String limitType = req.get("limitType");
        List<JsonObject> defs = store.find("couponDefs", d -> limitType.equals(str(d, "limitType"))
                && ("0".equals(str(d, "storeId")) || storeId.equals(str(d, "storeId"))));
        if (defs.isEmpty()) return IceServer.fail("暂无可领取的礼券");
        for (JsonObject def : defs) {
            boolean has = store.first("coupons", c -> str(def, "id").equals(str(c, "couponId"))
                    && str(member, "id").equals(str(c, "userId"))) != null;
            if (!has) issueCoupon(def, member);
        }
        return new JsonObject();
    }

    private void issueCoupon(JsonObject def, JsonObject member) {
        long now = System.currentTimeMillis();
        String id = store.newId();
        JsonObject c = obj("id", id, "couponId", str(def, "id"), "userId", str(member, "id"), "storeId", str(def, "storeId"),
                "couponName", str(def, "couponName"), "category", str(def, "category"), "amount", num(def, "amount"),
                "offsetNeedFull", num(def, "offsetNeedFull"), "instructions", str(def, "instructions"),
                "couponSn", "CP" + format(now, "yyMMdd") + id, "status", "unused", "createTime", format(now, TIME),
                "useBeginTime", format(now, DAY), "useEndTime", format(addDays(now, (int) num(def, "validDays")), DAY));
        if (def.has("itemTypes")) c.add("itemTypes", def.get("itemTypes").deepCopy());
        if (def.has("inCount")) c.add("inCount", def.get("inCount"));
        if (def.has("outCount")) c.add("outCount", def.get("outCount"));
        store.add("coupons", c);
    }

    private static JsonObject couponOut(JsonObject c) {
        return obj("id", asInt(c, "id"), "couponId", asInt(c, "couponId"), "userId", asInt(c, "userId"),
                "storeId", asInt(c, "storeId"), "couponName", str(c, "couponName"), "category", str(c, "category"),
                "amount", num(c, "amount"), "offsetNeedFull", num(c, "offsetNeedFull"), "instructions", str(c, "instructions"),
                "couponSn", str(c, "couponSn"), "status", couponStatus(c), "createTime", str(c, "createTime"),
                "useBeginTime", str(c, "useBeginTime"), "useEndTime", str(c, "useEndTime"));
    }

    private List<JsonObject> myCouponList(JsonObject member) {
        return store.find("coupons", c -> str(member, "id").equals(str(c, "userId")));
    }

    /** "unused", "used" or "invalid" (past its end date). */
    private static String couponStatus(JsonObject c) {
        if ("used".equals(str(c, "status"))) return "used";
        return format(System.currentTimeMillis(), DAY).compareTo(str(c, "useEndTime")) > 0 ? "invalid" : str(c, "status");
    }

    private boolean reservedByLiveOrder(JsonObject coupon) {
        JsonObject order = str(coupon, "orderId").isEmpty() ? null : store.byId("orders", str(coupon, "orderId"));
        return order != null && payable(order);
    }

    /** A coupon without item types fits every order; otherwise one of the order's item keys must be among them. */
    private static boolean fits(JsonObject coupon, List<String> keys) {
        if (!coupon.has("itemTypes") || coupon.getAsJsonArray("itemTypes").size() == 0) return true;
        for (JsonElement t : coupon.getAsJsonArray("itemTypes")) {
            if (keys.contains(t.getAsString())) return true;
        }
        return false;
    }

    private static List<String> orderKeys(JsonObject order) {
        List<String> keys = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) {
            String itemType = str(e.getAsJsonObject(), "itemType");
            String kind = kindOfItemType(itemType);
            keys.add(kind != null ? KINDS[kindIndex(kind)][2]
                    : "体验课".equals(itemType) || "courseExperience".equals(itemType) ? "courseExperience" : itemType);
        }
        return keys;
    }

    private void releaseCoupons(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("coupons")) {
            JsonObject coupon = store.byId("coupons", str(e.getAsJsonObject(), "couponRefId"));
            if (coupon != null && str(order, "id").equals(str(coupon, "orderId"))) coupon.remove("orderId");
        }
        order.add("coupons", new JsonArray());
        order.addProperty("paid", num(order, "basePaid"));
    }

    // ------------------------------------------------------------------ payment services (prepay only: orders stay unpaid)

    private Object wxPrepay(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject order = orderToPay(member, req.get("orderNo"), req.get("totalfee"));
        if (order == null) return IceServer.fail("订单不存在");
        if (!payable(order)) return IceServer.fail("订单已支付、已关闭或已超时，请重新下单");
        if (Math.abs(parseDouble(req.get("totalfee")) - num(order, "paid")) > 0.005) return IceServer.fail("支付金额与订单金额不符");
        if (num(order, "paid") <= 0) return IceServer.fail("免费订单无需支付");
        JsonObject account = store.byId("payAccounts", "wx");
        if (account == null) return IceServer.fail("门店未开通微信支付");
        String appId = store.setting("payAppId").isEmpty() ? str(account, "appId") : store.setting("payAppId");
        // The prepay id is made up here from the time and random hex. WeChat Pay issues real
        // prepay ids from its own order API, so the WeChat SDK cannot complete a payment with this
        // one.
        String prepayId = "wx" + format(System.currentTimeMillis(), "ddHHmmss") + randomHex(24);
        order.addProperty("prepayId", prepayId);
        Map<String, String> sign = new TreeMap<>();
        sign.put("appid", appId);
        sign.put("noncestr", randomHex(32));
        sign.put("package", "Sign=WXPay");
        sign.put("partnerid", str(account, "partnerId"));
        sign.put("prepayid", prepayId);
        sign.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sign.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        text.append("key=").append(str(account, "apiKey"));
        return obj("appid", appId, "partnerid", sign.get("partnerid"), "prepayid", prepayId, "noncestr", sign.get("noncestr"),
                "timestamp", sign.get("timestamp"), "paySign", md5(text.toString()).toUpperCase(Locale.ROOT));
    }

    /** The signed order string the Alipay SDK's payV2 takes. */
    private Object alipayOrder(IceServer.Request req) throws Exception {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject order = orderToPay(member, req.get("OutTradeNo"), req.get("amount"));
        if (order == null) return IceServer.fail("订单不存在");
        if (!payable(order)) return IceServer.fail("订单已支付、已关闭或已超时，请重新下单");
        if (Math.abs(parseDouble(req.get("amount")) - num(order, "paid")) > 0.005) return IceServer.fail("支付金额与订单金额不符");
        if (num(order, "paid") <= 0) return IceServer.fail("免费订单无需支付");
        JsonObject account = store.byId("payAccounts", "alipay");
        if (account == null) return IceServer.fail("门店未开通支付宝支付");
        long minutesLeft = Math.max(1, (PAY_WINDOW_MILLIS - (System.currentTimeMillis() - (long) num(order, "createMillis"))) / 60000);
        JsonObject biz = obj("out_trade_no", str(order, "code"), "total_amount", String.format(Locale.ROOT, "%.2f", num(order, "paid")),
                "subject", req.get("subject").isEmpty() ? str(order, "name") : req.get("subject"),
                "product_code", "QUICK_MSECURITY_PAY", "timeout_express", minutesLeft + "m");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", str(account, "appId"));
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", format(System.currentTimeMillis(), TIME));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        // The RSA key pair is created on the first Alipay request and kept only in memory. No
        // merchant key registered with Alipay matches it, so Alipay cannot verify the signed
        // string this stub returns, as it does for real merchant order strings.
        if (alipayKeys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKeys = generator.generateKeyPair();
        }
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(alipayKeys.getPrivate());
        signer.update(plain.toString().getBytes(StandardCharsets.UTF_8));
        order.addProperty("alipayRequested", format(System.currentTimeMillis(), TIME));
        return encoded + "sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(signer.sign()), "UTF-8");
    }

    private JsonObject orderToPay(JsonObject member, String code, String amount) {
        JsonObject order = store.first("orders", o -> code.equals(str(o, "code")));
        return order == null || !str(member, "id").equals(str(order, "userId")) || amount.isEmpty() ? null : order;
    }

    // ------------------------------------------------------------------ my orders

    private Object myOrders(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String status = req.get("status");
        List<JsonObject> mine = store.find("orders", o -> str(member, "id").equals(str(o, "userId"))
                && !Boolean.TRUE.equals(bool(o, "deleted")) && (status.isEmpty() || status.equals(str(o, "status"))));
        mine.sort((a, b) -> Double.compare(num(b, "createMillis"), num(a, "createMillis")));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : mine) {
            JsonObject refund = o.get("refund") != null && o.get("refund").isJsonObject() ? o.getAsJsonObject("refund") : null;
            rows.add(obj("order", orderOut(o), "items", itemsOut(o), "payments", paymentsOut(o),
                    "discounts", discountsOut(o), "coupons", couponsOut(o, false),
                    "ticketInstancePeriod", instancesOut(o, "period"), "event", o.get("event"),
                    "refund", refund == null ? null : obj("refund", num(refund, "refund")), "categoryLabel", o.get("categoryLabel")));
        }
        return page(rows, req);
    }

    private Object showOrder(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject order = ownOrder(member, req.get("id"));
        if (order == null) return IceServer.fail("订单不存在");
        JsonObject out = orderOut(order);
        out.addProperty("score", (int) num(order, "score"));
        out.add("orderType", order.has("orderType") ? order.get("orderType") : JsonNull.INSTANCE);
        return obj("order", out, "items", itemsOut(order), "payments", paymentsOut(order), "discounts", discountsOut(order),
                "coupons", couponsOut(order, true), "refund", order.get("refund"), "score", (int) num(order, "score"),
                "ticketInstanceOnce", instancesOut(order, "once"), "ticketInstanceExercise", instancesOut(order, "exercise"),
                "ticketInstancePeriod", instancesOut(order, "period"), "ticketInstanceCompany", instancesOut(order, "company"));
    }

    /** The app submits only free orders here (total 0, payment "免费"); others are paid through WeChat Pay or Alipay. */
    private Object payUnpaid(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject head = req.json.has("order") && req.json.get("order").isJsonObject() ? req.json.getAsJsonObject("order") : new JsonObject();
        JsonObject order = ownOrder(member, str(head, "id"));
        if (order == null) return IceServer.fail("订单不存在");
        if (!payable(order)) return IceServer.fail("订单已支付、已关闭或已超时");
        JsonArray payments = req.json.has("payments") && req.json.get("payments").isJsonArray() ? req.json.getAsJsonArray("payments") : new JsonArray();
        String type = payments.size() == 0 ? "" : str(payments.get(0).getAsJsonObject(), "type");
        if (!"免费".equals(type)) return IceServer.fail("请通过微信或支付宝完成支付");
        if (num(order, "paid") > 0) return IceServer.fail("订单需支付" + money(num(order, "paid")) + "元，不是免费订单");
        markPaid(store, str(order, "id"), "免费");
        return obj("order", orderOut(order), "payments", paymentsOut(order), "items", null, "discounts", null, "coupons", null);
    }

    /** Cancels an unpaid order (or deletes a timed-out one): it leaves the list and its coupon is free again. */
    private Object deleteOrder(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject order = ownOrder(member, req.get("id"));
        if (order == null) return IceServer.fail("订单不存在");
        if (!UNPAID.equals(str(order, "status"))) return IceServer.fail("已支付的订单不能取消或删除");
        releaseCoupons(order);
        order.addProperty("status", "已取消");
        order.addProperty("deleted", true);
        return new JsonObject();
    }

    private Object refundable(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject data = new JsonObject();
        for (String id : req.get("ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject order = ownOrder(member, id.trim());
            data.addProperty(id.trim(), order != null && refundableOrder(order));
        }
        return data.size() == 0 ? IceServer.fail("请选择订单") : data;
    }

    /** Paid today, not free, not an event sign-up (the events' own rules), and none of its tickets used. */
    private boolean refundableOrder(JsonObject order) {
        if (!FINISHED.equals(str(order, "status")) || num(order, "paid") <= 0 || "活动".equals(str(order, "type"))) return false;
        if (!str(order, "createTime").startsWith(format(System.currentTimeMillis(), DAY))) return false;
        JsonArray payments = order.getAsJsonArray("payments");
        if (payments.size() == 0 || "免费".equals(str(payments.get(0).getAsJsonObject(), "type"))) return false;
        for (JsonObject in : store.find("ticketInstances", in -> str(order, "id").equals(str(in, "orderId")))) {
            if (!"有效".equals(instanceStatus(store, in)) || !passes(store, in).isEmpty()) return false;
        }
        return true;
    }

    private Object refund(IceServer.Request req, String code, String amountText, String... channels) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject order = store.first("orders", o -> code.equals(str(o, "code")) && str(member, "id").equals(str(o, "userId")));
        if (order == null) return IceServer.fail("订单不存在");
        if (!refundableOrder(order)) return IceServer.fail("只能退款当天下单且未使用的订单");
        String type = str(order.getAsJsonArray("payments").get(0).getAsJsonObject(), "type");
        boolean channel = false;
        for (String c : channels) channel |= c.equals(type);
        if (!channel) return IceServer.fail("退款渠道与支付方式不符");
        double amount = parseDouble(amountText);
        if (amount <= 0 || amount > num(order, "paid") + 0.005) return IceServer.fail("退款金额有误");
        String now = format(System.currentTimeMillis(), TIME);
        order.addProperty("status", REFUNDED);
        order.add("refund", obj("id", asInt(order, "id"), "orderId", asInt(order, "id"), "paid", num(order, "paid"),
                "refund", round2(amount), "status", REFUNDED, "reason", null, "description", null, "createBy", null,
                "createTime", now, "updateBy", null, "updateTime", null));
        for (JsonObject in : store.find("ticketInstances", in -> str(order, "id").equals(str(in, "orderId")))) {
            in.addProperty("status", "退款");
        }
        for (JsonElement e : order.getAsJsonArray("coupons")) {
            JsonObject coupon = store.byId("coupons", str(e.getAsJsonObject(), "couponRefId"));
            if (coupon != null) {
                coupon.addProperty("status", "unused");
                coupon.remove("usedTime");
                coupon.remove("orderId");
            }
        }
        JsonObject owner = store.byId("members", str(order, "userId"));
        if (owner != null) {
            owner.addProperty("consumeMoney", round2(Math.max(0, num(owner, "consumeMoney") - num(order, "paid"))));
            if (num(order, "score") > 0) AccountApi.addPoints(store, owner, -(int) num(order, "score"), "退款：" + str(order, "name"));
        }
        return new JsonObject();
    }

    private JsonObject ownOrder(JsonObject member, String id) {
        JsonObject order = id.isEmpty() ? null : store.byId("orders", id);
        return order != null && str(member, "id").equals(str(order, "userId")) ? order : null;
    }

    private static JsonObject orderOut(JsonObject o) {
        return obj("id", asInt(o, "id"), "code", str(o, "code"), "name", str(o, "name"), "type", str(o, "type"),
                "status", str(o, "status"), "createTime", str(o, "createTime"), "storeId", asInt(o, "storeId"),
                "userId", asInt(o, "userId"), "createBy", asInt(o, "createBy"), "cashierId", null,
                "saleSource", str(o, "saleSource"), "ticketCode", str(o, "ticketCode"), "price", num(o, "price"),
                "paid", num(o, "paid"), "presentPrice", num(o, "presentPrice"));
    }

    private static JsonArray itemsOut(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            out.add(obj("id", asInt(it, "id"), "orderId", asInt(it, "orderId"), "itemDefId", asInt(it, "itemDefId"),
                    "itemDefName", str(it, "itemDefName"), "itemType", str(it, "itemType"), "price", num(it, "price"),
                    "quantity", (int) num(it, "quantity"), "amount", num(it, "amount"), "useDate", str(it, "useDate"),
                    "validity", (int) num(it, "validity"), "createTime", str(it, "createTime"), "createBy", null,
                    "updateBy", null, "updateTime", null));
        }
        return out;
    }

    private static JsonArray paymentsOut(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            out.add(obj("id", asInt(p, "id"), "orderId", asInt(p, "orderId"), "type", str(p, "type"), "amount", num(p, "amount"),
                    "status", str(p, "status"), "createBy", asInt(p, "createBy"), "createTime", str(p, "createTime"),
                    "updateBy", null, "updateTime", null));
        }
        return out;
    }

    private static JsonArray discountsOut(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            out.add(obj("id", asInt(d, "id"), "orderId", asInt(d, "orderId"), "type", str(d, "type"),
                    "discount", num(d, "discount"), "effect", num(d, "effect"), "description", str(d, "description"),
                    "createBy", asInt(o, "userId"), "createTime", str(d, "createTime"), "endorser", null));
        }
        return out;
    }

    private static JsonArray couponsOut(JsonObject o, boolean full) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = obj("couponName", str(c, "couponName"), "effect", num(c, "effect"));
            if (full) {
                for (String f : new String[]{"id", "orderId", "couponId", "couponRefId", "couponTaker", "couponUser", "createBy"}) {
                    row.addProperty(f, asInt(c, f));
                }
                row.addProperty("couponType", str(c, "couponType"));
                row.addProperty("createTime", str(c, "createTime"));
            }
            out.add(row);
        }
        return out;
    }

    // ------------------------------------------------------------------ ticket instances and entry codes

    private static void issueInstance(Store store, JsonObject order, JsonObject item, JsonObject def, String kind, long now) {
        String code = newCode(store);
        int validity = (int) num(item, "validity");
        String useDay = str(item, "useDate").length() >= 10 ? str(item, "useDate").substring(0, 10) : "";
        int hours = def == null ? 0 : "period".equals(kind) ? (int) num(def, "period") : (int) num(def, "hours");
        store.add("ticketInstances", obj("orderId", str(order, "id"), "userId", str(order, "userId"),
                "storeId", str(order, "storeId"), "ticketDefId", str(item, "itemDefId"), "ticketDefName", str(item, "itemDefName"),
                "kind", kind, "code", code, "qrInfo", QR_PREFIX + code, "status", "有效", "useDate", useDay,
                "hours", hours, "validity", validity, "price", num(item, "price"), "createTime", format(now, TIME),
                "failureDate", "period".equals(kind) ? format(addDays(now, validity), DAY) : useDay,
                "printed", false, "timeCodes", new JsonArray()));
    }

    private Object myCodes(IceServer.Request req, String... kinds) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String status = req.get("status");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject in : myInstances(member, kinds)) {
            if (status.isEmpty() || status.equals(instanceStatus(store, in))) rows.add(instanceOut(in));
        }
        return page(rows, req);
    }

    private Object myTimeTickets(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject in : myInstances(member, "period")) {
            int left = leftMinutes(store, in);
            rows.add(obj("id", asInt(in, "id"), "ticketDefName", str(in, "ticketDefName"), "status", instanceStatus(store, in),
                    "hours", (int) num(in, "hours"), "leftMinute", left, "leftTime", minutesText(left), "price", num(in, "price"),
                    "validity", (int) num(in, "validity"), "failureDate", str(in, "failureDate")));
        }
        return page(rows, req);
    }

    private List<JsonObject> myInstances(JsonObject member, String... kinds) {
        List<String> wanted = java.util.Arrays.asList(kinds);
        List<JsonObject> mine = store.find("ticketInstances", in -> str(member, "id").equals(str(in, "userId"))
                && wanted.contains(str(in, "kind")));
        Collections.reverse(mine);
        return mine;
    }

    /** A time ticket's entry code changes on every refresh; the QR image is served under backofficeapi. */
    private Object refreshTimeCode(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject in = store.byId("ticketInstances", req.get("periodTicketInstanceId"));
        if (in == null || !"period".equals(str(in, "kind")) || !str(member, "id").equals(str(in, "userId"))) {
            return IceServer.fail("时段票不存在");
        }
        if (!"有效".equals(instanceStatus(store, in))) return IceServer.fail("时段票" + instanceStatus(store, in));
        String code = newCode(store);
        JsonArray codes = in.getAsJsonArray("timeCodes");
        codes.add(code);
        while (codes.size() > 3) codes.remove(0);
        return obj("id", asInt(in, "id"), "code", code, "url", "/ticket/qr-code.do?content=" + enc(QR_PREFIX + code));
    }

    private Object printStatus(IceServer.Request req) {
        JsonObject in = instanceByCode(store, req.get("code"));
        if (in == null) {
            // an event's verification code (QRCodeDetailActivity opened from the event code list)
            for (JsonObject s : store.find("eventSignups", s -> s.has("codes"))) {
                for (JsonElement c : s.getAsJsonArray("codes")) {
                    if (req.get("code").equals(str(c.getAsJsonObject(), "eventNo"))) return obj("print", "1".equals(str(c.getAsJsonObject(), "print")) ? 1 : 0);
                }
            }
            return IceServer.fail("票码不存在");
        }
        return obj("print", Boolean.TRUE.equals(bool(in, "printed")) ? 1 : 0);
    }

    /** The QR image of any content, as a PNG. */
    private Object qrImage(IceServer.Request req) throws Exception {
        String content = req.get("content");
        if (content.isEmpty()) return IceServer.fail("二维码内容为空");
        int size = Math.max(100, Math.min(1000, req.getInt("size", 400)));
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return IceServer.bytes(png.toByteArray(), "image/png");
    }

    /** Gate records of a code: of the ticket it names (any of its codes), else those recorded under the code itself. */
    private Object machineRecords(IceServer.Request req) {
        String code = req.get("code");
        JsonObject in = instanceByCode(store, code);
        List<JsonObject> records = in != null ? passes(store, in)
                : store.find("passRecords", p -> !code.isEmpty() && code.equals(str(p, "code")));
        List<JsonElement> rows = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            rows.add(obj("inOrOut", str(records.get(i), "inOrOut"), "recordTime", str(records.get(i), "recordTime")));
        }
        return page(rows, req);
    }

    /** A time ticket's stays: each entry with the exit after it and the minutes in between. */
    private Object stayRecords(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject in = store.byId("ticketInstances", req.get("id"));
        if (in == null || !str(member, "id").equals(str(in, "userId"))) return IceServer.fail("票不存在");
        List<JsonElement> rows = new ArrayList<>();
        for (String[] stay : stays(store, in)) {
            int minutes = stayMinutes(stay);
            rows.add(0, obj("enterTime", stay[0], "exitTime", stay[1] == null ? "" : stay[1], "stayTime", minutes,
                    "stayTimeStr", minutesText(minutes)));
        }
        return page(rows, req);
    }

    private JsonObject instanceOut(JsonObject in) {
        int left = "period".equals(str(in, "kind")) ? leftMinutes(store, in) : 0;
        return obj("id", asInt(in, "id"), "orderId", asInt(in, "orderId"), "userId", asInt(in, "userId"),
                "storeId", asInt(in, "storeId"), "ticketDefId", asInt(in, "ticketDefId"), "ticketDefName", str(in, "ticketDefName"),
                "code", str(in, "code"), "qrInfo", str(in, "qrInfo"), "status", instanceStatus(store, in),
                "url", server.baseUrl() + "backofficeapi/ticket/qr-code.do?content=" + enc(str(in, "qrInfo")),
                "useDate", str(in, "useDate"), "hours", (int) num(in, "hours"), "validity", (int) num(in, "validity"),
                "failureDate", str(in, "failureDate"), "leftMinute", left, "leftTime", minutesText(left),
                "createTime", str(in, "createTime"), "description", null, "createBy", null, "updateBy", null, "updateTime", null);
    }

    private JsonArray instancesOut(JsonObject order, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject in : store.find("ticketInstances", in -> str(order, "id").equals(str(in, "orderId")) && kind.equals(str(in, "kind")))) {
            out.add(instanceOut(in));
        }
        return out;
    }

    /** "有效", "已使用" (a single entry that went out), "已用完" (time ticket), "过期" or "退款". */
    static String instanceStatus(Store store, JsonObject in) {
        String status = str(in, "status");
        if (!"有效".equals(status)) return status;
        String today = format(System.currentTimeMillis(), DAY);
        if (!str(in, "failureDate").isEmpty() && today.compareTo(str(in, "failureDate")) > 0) return "过期";
        if ("period".equals(str(in, "kind"))) return leftMinutes(store, in) <= 0 ? "已用完" : status;
        for (JsonObject p : passes(store, in)) {
            if ("出".equals(str(p, "inOrOut"))) return "已使用";
        }
        return status;
    }

    static JsonObject instanceByCode(Store store, String code) {
        String c = code.startsWith(QR_PREFIX) ? code.substring(QR_PREFIX.length()) : code;
        if (c.isEmpty()) return null;
        return store.first("ticketInstances", in -> c.equals(str(in, "code"))
                || in.has("timeCodes") && in.getAsJsonArray("timeCodes").toString().contains("\"" + c + "\""));
    }

    static List<JsonObject> passes(Store store, JsonObject in) {
        List<JsonObject> list = store.find("passRecords", p -> str(in, "id").equals(str(p, "instanceId")));
        list.sort((a, b) -> str(a, "recordTime").compareTo(str(b, "recordTime")));
        return list;
    }

    /** Pairs of [enter, exit] times; exit is null while the holder is still inside. */
    static List<String[]> stays(Store store, JsonObject in) {
        List<String[]> stays = new ArrayList<>();
        String[] open = null;
        for (JsonObject p : passes(store, in)) {
            if ("进".equals(str(p, "inOrOut"))) {
                if (open == null) open = new String[]{str(p, "recordTime"), null};
            } else if (open != null) {
                open[1] = str(p, "recordTime");
                stays.add(open);
                open = null;
            }
        }
        if (open != null) stays.add(open);
        return stays;
    }

    static int leftMinutes(Store store, JsonObject in) {
        int used = 0;
        for (String[] stay : stays(store, in)) used += stayMinutes(stay);
        return Math.max(0, (int) num(in, "hours") * 60 - used);
    }

    static int stayMinutes(String[] stay) {
        long end = stay[1] == null ? System.currentTimeMillis() : parse(stay[1]);
        return (int) Math.max(0, (end - parse(stay[0])) / 60000);
    }

    static String minutesText(int minutes) {
        return minutes >= 60 ? minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "") : minutes + "分钟";
    }

    /** A six-digit entry code no ticket holds. */
    static String newCode(Store store) {
        while (true) {
            String code = String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000));
            if (instanceByCode(store, code) == null) return code;
        }
    }

    /** The eight-digit pick-up code of an order (printed tickets are collected with it). */
    static String newTicketCode(Store store) {
        while (true) {
            String code = String.valueOf(10000000 + ThreadLocalRandom.current().nextInt(90000000));
            if (store.first("orders", o -> code.equals(str(o, "ticketCode"))) == null) return code;
        }
    }

    // ------------------------------------------------------------------ sale days and stock

    private boolean isSaleDay(String day) {
        long today = dayStart(System.currentTimeMillis());
        for (int i = 0; i < SALE_DAYS; i++) {
            if (format(addDays(today, i), DAY).equals(day)) return true;
        }
        return false;
    }

    private String dayType(String day) {
        if (store.byId("holidays", day) != null) return "节假日";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parse(day));
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        return weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? "周末" : "平日";
    }

    /** Tickets of a kind already sold, or held by unpaid orders still in their pay window, for a day. */
    private int sold(String defId, String day) {
        int count = 0;
        for (JsonObject o : store.find("orders", o -> FINISHED.equals(str(o, "status")) || payable(o))) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                if (defId.equals(str(it, "itemDefId")) && str(it, "useDate").startsWith(day)) count += (int) num(it, "quantity");
            }
        }
        return count;
    }

    // ------------------------------------------------------------------ small helpers

    /** The discount and point rate of the member's level (AccountApi.level: by total spending). */
    static JsonObject memberLevel(Store store, JsonObject member) {
        return member == null ? null : store.byId("memberDiscounts", AccountApi.level(member));
    }

    static String kindOfItemType(String itemType) {
        for (String[] k : KINDS) {
            if (k[1].equals(itemType)) return k[0];
        }
        return null;
    }

    static int kindIndex(String kind) {
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i][0].equals(kind)) return i;
        }
        return -1;
    }

    static String codePrefix(String type) {
        switch (type) {
            case "票":
                return "P";
            case "活动":
                return "H";
            case "体验课":
                return "E";
            case "课程卡":
                return "K";
            case "课":
                return "C";
            default:
                return "S";
        }
    }

    private JsonObject page(List<JsonElement> rows, IceServer.Request req) {
        int pageSize = Math.max(1, req.getInt("pageSize", 10));
        int pageNum = Math.max(1, req.getInt("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) list.add(rows.get(i));
        int pages = (rows.size() + pageSize - 1) / pageSize;
        return obj("total", rows.size(), "pageNum", pageNum, "pageSize", pageSize, "size", list.size(), "pages", pages,
                "isFirstPage", pageNum == 1, "isLastPage", pageNum >= pages, "hasNextPage", pageNum < pages, "list", list);
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static double num(JsonObject o, String name) {
        return parseDouble(str(o, name));
    }

    static int asInt(JsonObject o, String name) {
        return (int) num(o, name);
    }

    static Boolean bool(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsBoolean() : null;
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** 500.0 gives "500", 12.5 gives "12.50". */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? TIME : DAY, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static long dayStart(long millis) {
        return parse(format(millis, DAY));
    }

    static long addDays(long millis, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) sb.append(Integer.toHexString(ThreadLocalRandom.current().nextInt(16)));
        return sb.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
