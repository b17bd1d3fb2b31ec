// Part of the backend stand-in (see IceServer): the rinks and the home page, the app's housekeeping (version,
// e-contract, pay app id), headlines and their H5 page, events with sign-up (orders through TicketApi) and
// verification codes, and the search over courses, events and headlines.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

class HomeApi {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SIGNED_UP = "已报名";
    private static final String SIGNUP_UNPAID = "待支付";

    private final IceServer server;
    private final Store store;

    HomeApi(IceServer server) {
        this.server = server;
        this.store = server.store;
        // choosing the rink
        server.route("backofficeapi/store/list.do", this::storeList);
        server.route("backofficeapi/store/getNearbyStore.do", this::nearbyStore);
        server.route("backofficeapi/store/find.do", this::storeDetail);
        // home page and its promo videos
        server.route("backofficeapi/api/homepage.do", this::homePage);
        for (JsonObject video : store.find("videos", v -> true)) {
            String title = Store.str(video, "title");
            server.route(videoPath(video), req -> IceServer.bytes(promoClip(title), "video/mp4"));
        }
        // housekeeping on the home screen
        server.route("memberapi/version/search.do", this::version);
        server.route("memberapi/api/member/checkAgreeContract.do", this::checkAgreeContract);
        server.route("memberapi/api/member/agreeContract.do", this::agreeContract);
        server.route("payapi/getAppId.do", this::appId);
        // headlines and their H5 page
        server.route("backofficeapi/api/headlines/querylist.do", req -> headlineList(req, h -> true));
        server.route("backofficeapi/api/headlines/search.do",
                req -> headlineList(req, h -> contains(h, req.get("searchValue"), "title", "content")));
        server.route("webview/views/messageInfo.html", this::headlinePage);
        // events
        server.route("backofficeapi/api/event/querylist.do", req -> eventList(req, e -> true));
        server.route("backofficeapi/api/event/search.do",
                req -> eventList(req, e -> contains(e, req.get("searchValue"), "title", "content")));
        server.route("backofficeapi/api/event/detail.do", this::eventDetail);
        server.route("backofficeapi/api/event/buy/check.do", this::buyCheck);
        server.route("backofficeapi/api/event/pay.do", this::payEvent);
        server.route("backofficeapi/api/event/signup.do", this::signUpAfterPayment);
        server.route("backofficeapi/api/event/mine/list.do", this::myEvents);
        server.route("backofficeapi/api/event/mine/detail.do", this::myEventDetail);
        server.route("backofficeapi/information/event/load/appeventNoall.do", this::eventCodes);
        for (JsonObject e : store.find("events", e -> true)) {
            for (JsonElement p : array(e, "pictures")) {
                String path = p.getAsString();
                server.route(path, req -> IceServer.bytes(picture(path), "image/jpeg"));
            }
        }
        for (String kind : new String[]{"headlines", "banners"}) {
            for (JsonObject h : store.find(kind, h -> true)) {
                String path = Store.str(h, "pictureUrl");
                if (!path.isEmpty() && !path.startsWith("http")) server.route(path, req -> IceServer.bytes(picture(path), "image/jpeg"));
            }
        }
        // search
        server.route("backofficeapi/api/course/search.do", this::courseSearch);
    }

    // ---------------------------------------------------------------- rinks

    /** Every rink, or those of one city when area names a city ("area" itself is what the app sends). */
    private Object storeList(IceServer.Request req) {
        String area = req.get("area");
        JsonObject city = store.first("cities", c -> area.equals(Store.str(c, "name")));
        JsonArray list = new JsonArray();
        for (JsonObject s : store.find("stores", s -> city == null || Store.str(city, "id").equals(Store.str(s, "cityId")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(s, "id"));
            o.addProperty("storeName", Store.str(s, "storeName"));
            o.addProperty("address", Store.str(s, "address"));
            list.add(o);
        }
        return list;
    }

    /** The rink nearest to the device (great-circle distance), with how far it is. */
    private Object nearbyStore(IceServer.Request req) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.get("latitude"));
            lng = Double.parseDouble(req.get("longitude"));
        } catch (NumberFormatException e) {
            return IceServer.fail("定位信息无效");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject s : store.find("stores", s -> true)) {
            double d = distanceKm(lat, lng, dbl(s, "latitude"), dbl(s, "longitude"));
            if (d < best) {
                best = d;
                nearest = s;
            }
        }
        if (nearest == null) return IceServer.fail("附近暂无冰场");
        JsonObject data = new JsonObject();
        data.addProperty("id", num(nearest, "id"));
        data.addProperty("storeName", Store.str(nearest, "storeName"));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", String.format(Locale.CHINA, "距您约%.1f公里", best));
        answer.add("data", data);
        return answer;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Store details with its phone (StoreInfoBean / StoreDetailBean); store "0", of the coupons valid at every rink, is all rinks. */
    private Object storeDetail(IceServer.Request req) {
        if ("0".equals(req.get("storeId"))) return TicketApi.obj("storeId", 0, "storeName", "全部门店", "phone", "");
        JsonObject s = store.byId("stores", req.get("storeId"));
        if (s == null) return IceServer.fail("门店不存在");
        JsonObject o = new JsonObject();
        o.addProperty("storeId", num(s, "id"));
        for (String name : new String[]{"storeName", "storeCode", "province", "city", "area", "address", "phone",
                "storeSummary", "storeIntroduce", "skatingIntroduce"}) {
            o.addProperty(name, Store.str(s, name));
        }
        for (String name : new String[]{"orgId", "businessStatus", "startBusinessTime", "endBusinessTime"}) {
            o.addProperty(name, num(s, name));
        }
        for (String name : new String[]{"latitude", "longitude", "height"}) {
            o.add(name, s.get(name));
        }
        JsonArray images = new JsonArray();
        for (JsonElement e : array(s, "rinkImages")) {
            JsonObject image = e.getAsJsonObject().deepCopy();
            image.addProperty("imagesUrl", abs(Store.str(image, "imagesUrl")));
            images.add(image);
        }
        o.add("rinkImages", images);
        o.add("intercepTime", array(s, "intercepTime").deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- home page

    private Object homePage(IceServer.Request req) {
        String storeId = req.get("storeId");
        if (store.byId("stores", storeId) == null) return IceServer.fail("门店不存在，请重新选择冰场");
        Predicate<JsonObject> here = o -> storeId.equals(Store.str(o, "storeId"));
        JsonObject home = new JsonObject();

        JsonArray banners = new JsonArray();
        List<JsonObject> bannerList = store.find("banners", here);
        bannerList.sort(Comparator.comparingLong(b -> num(b, "sort")));
        for (JsonObject b : bannerList) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(b, "id"));
            o.addProperty("pictureUrl", abs(Store.str(b, "pictureUrl")));
            o.addProperty("sort", num(b, "sort"));
            o.addProperty("url", abs(Store.str(b, "url")));
            banners.add(o);
        }
        home.add("banners", banners);

        JsonArray headlines = new JsonArray();
        for (JsonObject h : limit(newestFirst(store.find("headlines", here)), 5)) {
            JsonObject o = headlineItem(h);
            o.addProperty("graphicDetails", Store.str(h, "graphicDetails"));
            headlines.add(o);
        }
        home.add("headlines", headlines);

        JsonArray events = new JsonArray();
        List<JsonObject> open = store.find("events", e -> here.test(e) && !"5".equals(eventStatus(e)));
        open.sort(Comparator.comparing((JsonObject e) -> !bool(e, "isTop")).thenComparing(e -> Store.str(e, "beginTime")));
        for (JsonObject e : limit(open, 4)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(e, "id"));
            o.addProperty("pictureUrl", abs(Store.str(e, "pictureUrl")));
            o.addProperty("status", eventStatus(e));
            o.addProperty("title", Store.str(e, "title"));
            o.addProperty("isTop", bool(e, "isTop"));
            events.add(o);
        }
        home.add("events", events);

        JsonArray cards = new JsonArray();
        List<JsonObject> cardList = store.find("courseCards", c -> here.test(c) && onSale(c));
        cardList.sort(Comparator.comparing((JsonObject c) -> !bool(c, "isrecommended")).thenComparingLong(c -> num(c, "sort")));
        for (JsonObject c : limit(cardList, 4)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("cardName", Store.str(c, "cardName"));
            o.addProperty("picturePath", abs(Store.str(c, "picturePath")));
            o.addProperty("presentPrice", dbl(c, "presentPrice"));
            cards.add(o);
        }
        home.add("courseCards", cards);

        JsonArray courses = new JsonArray();
        for (JsonObject c : store.find("courses", c -> here.test(c) && onShelf(c))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("courseName", Store.str(c, "courseName"));
            o.addProperty("picturePath", abs(Store.str(c, "picturePath")));
            courses.add(o);
        }
        home.add("courses", courses);

        JsonArray videos = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject v : store.find("videos", v -> here.test(v) && reached(Store.str(v, "startTime"), now)
                && now <= millis(Store.str(v, "endTime")))) {
            JsonObject o = new JsonObject();
            o.addProperty("address", abs(videoPath(v)));
            for (String name : new String[]{"title", "type", "describe", "startTime", "endTime"}) {
                o.addProperty(name, Store.str(v, name));
            }
            videos.add(o);
        }
        home.add("videos", videos);
        return home;
    }

    private static String videoPath(JsonObject video) {
        return "files/video/" + Store.str(video, "file");
    }

    /** A small MP4 file (an ftyp box, the title in a free box, an empty mdat) standing in for the promo clip. */
    private static byte[] promoClip(String title) {
        byte[] name = title.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\u0002\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "free", name);
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        int size = 8 + payload.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.write(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
        out.write(payload, 0, payload.length);
    }

    // ---------------------------------------------------------------- housekeeping

    /**
     * The newest Android version. versionNo is its version code, given when the app's appVersion is older than
     * settings.newestVersion (or unknown); an app already that new gets an empty versionNo, which it reads as
     * "no update". isUpdate 1 makes the update forced.
     */
    private Object version(IceServer.Request req) {
        String newest = store.setting("newestVersion");
        String appVersion = req.get("appVersion");
        boolean older = appVersion.isEmpty() || compareVersions(appVersion, newest) < 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", 1);
        o.addProperty("versionType", req.get("versionType").isEmpty() ? "android" : req.get("versionType"));
        o.addProperty("versionNo", older ? store.setting("newestVersionCode") : "");
        o.addProperty("versionName", newest);
        o.addProperty("isUpdate", older && "true".equals(store.setting("forceUpdate")) ? 1 : 0);
        o.addProperty("versionUrl", abs(store.setting("versionUrl")));
        o.addProperty("createTime", store.setting("versionTime"));
        o.add("createBy", null);
        return o;
    }

    /** Compares dotted versions part by part ("1.0.10" is newer than "1.0.9"); non-digits count as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? leadingNumber(x[i]) : 0;
            long q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        String digits = part.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** 0 while the member has not signed the e-contract (the app then shows it), 1 once signed. */
    private Object checkAgreeContract(IceServer.Request req) {
        JsonObject member = memberOf(req);
        if (member == null) return sessionRefusal(req);
        return bool(member, "contractAgreed") ? 1 : 0;
    }

    private Object agreeContract(IceServer.Request req) {
        JsonObject member = memberOf(req);
        if (member == null) return sessionRefusal(req);
        member.addProperty("contractAgreed", true);
        member.addProperty("contractAgreeTime", now());
        return 1;
    }

    /** The member the token names; memberId, when sent, has to be that member. */
    private JsonObject memberOf(IceServer.Request req) {
        JsonObject member = req.member();
        String memberId = req.get("memberId");
        if (member != null && !memberId.isEmpty() && !memberId.equals(Store.str(member, "id"))) return null;
        return member;
    }

    /** No token: ask for a login; a token the server does not know: the session has expired. */
    private static IceServer.Reply sessionRefusal(IceServer.Request req) {
        return req.token().isEmpty() ? IceServer.fail("请先登录") : IceServer.expired();
    }

    /** The WeChat Pay app id (payType 1) the app registers with the WeChat SDK. */
    private Object appId(IceServer.Request req) {
        if (!"1".equals(req.get("payType"))) return IceServer.fail("不支持的支付方式");
        return store.setting("payAppId");
    }

    // ---------------------------------------------------------------- headlines and H5 pages

    private Object headlineList(IceServer.Request req, Predicate<JsonObject> test) {
        String storeId = req.get("storeId");
        List<JsonObject> all = newestFirst(store.find("headlines", h -> storeId.equals(Store.str(h, "storeId")) && test.test(h)));
        JsonArray list = new JsonArray();
        List<JsonObject> page = page(all, req);
        for (JsonObject h : page) list.add(headlineItem(h));
        return pageData(all.size(), list);
    }

    private JsonObject headlineItem(JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(h, "id"));
        o.addProperty("title", Store.str(h, "title"));
        o.addProperty("content", Store.str(h, "content"));
        o.addProperty("pictureUrl", abs(Store.str(h, "pictureUrl")));
        o.addProperty("createTime", Store.str(h, "createTime"));
        return o;
    }

    /** messageInfo.html?id=: one headline as a page. */
    private Object headlinePage(IceServer.Request req) {
        JsonObject h = store.byId("headlines", req.get("id"));
        if (h == null) return html("资讯详情", "<p>该资讯不存在或已下线。</p>");
        return html(Store.str(h, "title"), "<p class=\"time\">" + escape(Store.str(h, "createTime")) + "</p>"
                + "<img src=\"" + escape(abs(Store.str(h, "pictureUrl"))) + "\" style=\"width:100%\">"
                + Store.str(h, "graphicDetails"));
    }

    private static IceServer.Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}h1{font-size:20px}"
                + ".time{color:#999;font-size:13px}</style></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
        return IceServer.bytes(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- events

    /**
     * The status the lists show: "5" ended, "4" full, "1" under way, "2" sign-up closed, "3" signing up.
     */
    private String eventStatus(JsonObject e) {
        long now = System.currentTimeMillis();
        if (now > millis(Store.str(e, "endTime"))) return "5";
        int left = 0;
        for (JsonObject c : categories(e)) left += remaining(c);
        if (left <= 0) return "4";
        boolean started = now >= millis(Store.str(e, "beginTime"));
        if (started) return "1";
        return now > millis(Store.str(e, "signupEndTime")) ? "2" : "3";
    }

    private static int remaining(JsonObject category) {
        return (int) (num(category, "categoryNumber") - num(category, "soldNumber"));
    }

    private static List<JsonObject> sessions(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : array(e, "sessions")) out.add(s.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> categories(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sessions(e)) {
            for (JsonElement c : array(s, "categories")) out.add(c.getAsJsonObject());
        }
        return out;
    }

    /** The event, session and category a category id belongs to, or null. */
    private JsonObject[] category(String categoryId) {
        for (JsonObject e : store.find("events", e -> true)) {
            for (JsonObject s : sessions(e)) {
                for (JsonElement c : array(s, "categories")) {
                    if (categoryId.equals(Store.str(c.getAsJsonObject(), "id"))) {
                        return new JsonObject[]{e, s, c.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** A page of the store's events: those still to come first, in date order, ended ones last. */
    private Object eventList(IceServer.Request req, Predicate<JsonObject> test) {
        String storeId = req.get("storeId");
        List<JsonObject> all = store.find("events", e -> storeId.equals(Store.str(e, "storeId")) && test.test(e));
        all.sort(Comparator.comparing((JsonObject e) -> "5".equals(eventStatus(e))).thenComparing(e -> Store.str(e, "beginTime")));
        JsonArray list = new JsonArray();
        for (JsonObject e : page(all, req)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(e, "id"));
            o.addProperty("title", Store.str(e, "title"));
            o.addProperty("pictureUrl", abs(Store.str(e, "pictureUrl")));
            o.addProperty("beginTime", day(Store.str(e, "beginTime")));
            o.addProperty("endTime", day(Store.str(e, "endTime")));
            o.addProperty("status", eventStatus(e));
            list.add(o);
        }
        return pageData(all.size(), list);
    }

    /** One event with its sessions, categories (price, stock, limits) and pictures (EventDetailBean). */
    private Object eventDetail(IceServer.Request req) {
        JsonObject e = store.byId("events", req.get("id"));
        if (e == null) return IceServer.fail("活动不存在");
        JsonObject s = store.byId("stores", Store.str(e, "storeId"));
        JsonObject o = new JsonObject();
        int eventId = (int) num(e, "id");
        o.addProperty("id", eventId);
        for (String name : new String[]{"title", "address", "content", "beginTime", "endTime", "signupBeginTime",
                "signupEndTime", "purchaseNotice", "signType"}) {
            o.addProperty(name, Store.str(e, name));
        }
        o.addProperty("imageTextIntroduction", Store.str(e, "introduction"));
        o.addProperty("appId", store.setting("payAppId"));
        o.addProperty("status", eventStatus(e));
        o.addProperty("storePhone", Store.str(s, "phone"));
        double min = Double.MAX_VALUE;
        double max = 0;
        JsonArray sessions = new JsonArray();
        for (JsonObject session : sessions(e)) {
            JsonObject so = new JsonObject();
            so.addProperty("id", num(session, "id"));
            so.addProperty("eventId", eventId);
            so.addProperty("name", Store.str(session, "name"));
            so.addProperty("sceneBeginTime", Store.str(session, "sceneBeginTime"));
            so.addProperty("sceneEndTime", Store.str(session, "sceneEndTime"));
            so.addProperty("sessionDescribe", Store.str(session, "sessionDescribe"));
            so.addProperty("isdetel", false);
            for (String name : new String[]{"createBy", "createTime", "updateBy", "updateTime"}) so.add(name, null);
            JsonArray cats = new JsonArray();
            for (JsonElement ce : array(session, "categories")) {
                JsonObject c = ce.getAsJsonObject();
                double price = dbl(c, "categoryPrice");
                min = Math.min(min, price);
                max = Math.max(max, price);
                JsonObject co = new JsonObject();
                co.addProperty("id", num(c, "id"));
                co.addProperty("eventId", eventId);
                co.addProperty("sessionId", num(session, "id"));
                co.addProperty("sessionName", Store.str(session, "name"));
                co.addProperty("categoryName", Store.str(c, "categoryName"));
                co.addProperty("categoryLabel", Store.str(c, "categoryLabel"));
                co.addProperty("categoryRemarks", Store.str(c, "categoryRemarks"));
                co.addProperty("categoryPrice", price);
                co.addProperty("originalPrice", dbl(c, "originalPrice"));
                co.addProperty("categoryNumber", num(c, "categoryNumber"));
                co.addProperty("soldNumber", num(c, "soldNumber"));
                co.addProperty("residualQuantity", remaining(c));
                co.addProperty("buyLimit", num(c, "buyLimit"));
                co.addProperty("appointNumber", num(c, "appointNumber"));
                co.addProperty("isChecked", false);
                co.addProperty("isdetel", false);
                co.add("offsetAmount", null);
                co.add("notOffsetAmount", null);
                cats.add(co);
            }
            so.add("eventCategories", cats);
            sessions.add(so);
        }
        o.add("eventSession", sessions);
        o.addProperty("priceMin", min == Double.MAX_VALUE ? 0 : min);
        o.addProperty("priceMax", max);
        JsonArray pictures = new JsonArray();
        int n = 0;
        for (JsonElement p : array(e, "pictures")) {
            String url = p.getAsString();
            JsonObject po = new JsonObject();
            po.addProperty("id", eventId * 100 + (++n));
            po.addProperty("eventId", eventId);
            po.addProperty("pictureName", url.substring(url.lastIndexOf('/') + 1));
            po.addProperty("pictureUrl", abs(url));
            pictures.add(po);
        }
        o.add("pictureUrlList", pictures);
        return o;
    }

    /** An event's, headline's or banner's picture: a JPEG in a colour of its own, standing in for the photo the rink uploaded. */
    private static byte[] picture(String path) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x3070C0 ^ (path.hashCode() & 0x3F3F3F);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, y < 150 ? rgb : 0xF0F4F8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Whether the member may sign up for number of the category (the "buy" button's check). */
    private Object buyCheck(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return sessionRefusal(req);
        JsonObject[] found = category(req.get("categoryId"));
        if (found == null || !Store.str(found[0], "id").equals(req.get("id"))) return IceServer.fail("请选择报名票种");
        String refusal = signUpRefusal(member, found[0], found[2], req.getInt("number", 0));
        return refusal == null ? "可以报名" : IceServer.fail(refusal);
    }

    /** Why the member can't sign up for number of the category now, or null. */
    private String signUpRefusal(JsonObject member, JsonObject event, JsonObject category, int number) {
        long now = System.currentTimeMillis();
        if (!reached(Store.str(event, "signupBeginTime"), now)) return "报名尚未开始";
        if (now > millis(Store.str(event, "signupEndTime")) || now > millis(Store.str(event, "endTime"))) return "报名已截止";
        if (number < 1) return "请选择报名数量";
        long appoint = num(category, "appointNumber");
        if (appoint > 0 && number != appoint) return "该票种需按" + appoint + "张报名";
        int left = remaining(category);
        if (left <= 0) return "该票种已报满";
        if (number > left) return "余量不足，仅剩" + left + "张";
        long limit = num(category, "buyLimit");
        if (limit > 0) {
            long already = 0;
            for (JsonObject s : signUpsOf(member, s -> Store.str(category, "id").equals(Store.str(s, "categoryId")))) {
                if (SIGNED_UP.equals(Store.str(s, "status"))) already += num(s, "quantity");
            }
            if (already + number > limit) return "每人限报" + limit + "张" + (already > 0 ? "，您已报名" + already + "张" : "");
        }
        if ("2".equals(Store.str(event, "signType")) && points(member) < dbl(category, "categoryPrice") * number) {
            return "积分不足";
        }
        return null;
    }

    /**
     * Pays an event order (created by TicketApi's order/purchase.do) by its event's sign type (event/pay.do, from
     * EventConfirmActivity and the order list): money orders of 0 are settled free, other money orders wait for
     * WeChat Pay / Alipay; points are taken from the member (refused when not enough); course-card lessons from the
     * chosen card. Answers the sign-up's ids.
     */
    private Object payEvent(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return sessionRefusal(req);
        JsonObject order = memberOrder(member, req.get("orderId"));
        if (order == null) return IceServer.fail("订单不存在");
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject[] found = category(Store.str(item, "itemDefId"));
        if (found == null) return IceServer.fail("活动票种已下架");
        JsonObject signUp = signUpOfOrder(order);
        if (TicketApi.FINISHED.equals(Store.str(order, "status")) && signUp != null) return signUpIds(signUp);
        if (!TicketApi.payable(order)) {
            return IceServer.fail(TicketApi.UNPAID.equals(Store.str(order, "status")) ? "订单已超时，请重新报名" : "订单已" + Store.str(order, "status"));
        }
        JsonObject event = found[0];
        JsonObject category = found[2];
        int quantity = (int) num(item, "quantity");
        if (signUp == null && remaining(category) < quantity) return IceServer.fail("余量不足，仅剩" + Math.max(remaining(category), 0) + "张");
        double amount = dbl(order, "paid");
        String signType = Store.str(event, "signType");
        JsonObject card = null;
        if ("2".equals(signType) && points(member) < amount) {
            return IceServer.fail("积分不足，当前积分" + fmt(points(member)));
        }
        if ("3".equals(signType)) {
            card = store.byId("memberCourseCards", req.get("memberCourseNumId"));
            if (card == null || !Store.str(member, "id").equals(Store.str(card, "memberId"))) {
                return IceServer.fail("请选择支付的课程卡");
            }
            String failure = Store.str(card, "failureTime");
            if (!failure.isEmpty() && day(now()).compareTo(failure) > 0) return IceServer.fail("课程卡已过期");
            if (dbl(card, "remainNum") < amount) return IceServer.fail("课程卡剩余课节不足");
        }
        if (signUp == null) signUp = createSignUp(member, order, found, quantity);
        if (req.json.has("description")) signUp.addProperty("description", req.get("description"));
        switch (signType) {
            case "2":
                AccountApi.addPoints(store, member, -(int) Math.ceil(amount), "活动报名：" + Store.str(event, "title"));
                settle(order, signUp, "积分", amount);
                break;
            case "3":
                double left = dbl(card, "remainNum") - amount;
                card.addProperty("remainNum", left == Math.rint(left) ? (Number) (long) left : (Number) left);
                card.addProperty("updateTime", now());
                signUp.addProperty("memberCourseNumId", Store.str(card, "id"));
                settle(order, signUp, "基础课节", amount);
                break;
            default:
                if (amount <= 0) {
                    TicketApi.markPaid(store, Store.str(order, "id"), "免费");
                    confirm(signUp, "免费");
                }
        }
        return signUpIds(signUp);
    }

    /**
     * Records the sign-up after WeChat Pay / Alipay (event/signup.do): only an order that has been paid counts. An order
     * paid from the order list had no sign-up made before paying: it gets its sign-up now.
     */
    private Object signUpAfterPayment(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return sessionRefusal(req);
        JsonObject order = memberOrder(member, req.get("orderId"));
        if (order == null) return IceServer.fail("订单不存在");
        JsonObject signUp = signUpOfOrder(order);
        if (signUp == null && TicketApi.FINISHED.equals(Store.str(order, "status"))) {
            JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject[] found = category(Store.str(item, "itemDefId"));
            if (found == null) return IceServer.fail("活动票种已下架");
            signUp = refreshed(createSignUp(member, order, found, (int) num(item, "quantity")));
        }
        if (signUp == null) return IceServer.fail("订单尚未支付");
        if (!SIGNED_UP.equals(Store.str(signUp, "status"))) return IceServer.fail("订单尚未支付");
        return signUpIds(signUp);
    }

    /** The member's event order, or null. */
    private JsonObject memberOrder(JsonObject member, String orderId) {
        JsonObject order = store.byId("orders", orderId);
        if (order == null || !Store.str(member, "id").equals(Store.str(order, "userId"))) return null;
        return "活动".equals(Store.str(order, "type")) && array(order, "items").size() > 0 ? order : null;
    }

    private JsonObject signUpOfOrder(JsonObject order) {
        JsonObject signUp = store.first("eventSignups", s -> Store.str(order, "id").equals(Store.str(s, "orderId")));
        return signUp == null ? null : refreshed(signUp);
    }

    /** A sign-up waiting for WeChat Pay / Alipay is confirmed once its order has been paid. */
    private JsonObject refreshed(JsonObject signUp) {
        if (SIGNUP_UNPAID.equals(Store.str(signUp, "status"))) {
            JsonObject order = store.byId("orders", Store.str(signUp, "orderId"));
            if (order != null && TicketApi.FINISHED.equals(Store.str(order, "status"))) {
                JsonArray payments = array(order, "payments");
                confirm(signUp, payments.size() > 0 ? Store.str(payments.get(0).getAsJsonObject(), "type") : "微信");
            }
        }
        return signUp;
    }

    private JsonObject createSignUp(JsonObject member, JsonObject order, JsonObject[] found, int quantity) {
        JsonObject s = new JsonObject();
        s.addProperty("memberId", Store.str(member, "id"));
        s.addProperty("eventId", Store.str(found[0], "id"));
        s.addProperty("sessionId", Store.str(found[1], "id"));
        s.addProperty("categoryId", Store.str(found[2], "id"));
        s.addProperty("orderId", Store.str(order, "id"));
        s.addProperty("orderCode", Store.str(order, "code"));
        s.addProperty("quantity", quantity);
        s.addProperty("price", dbl(found[2], "categoryPrice"));
        s.addProperty("amount", dbl(order, "paid"));
        s.addProperty("signType", Store.str(found[0], "signType"));
        s.addProperty("description", "");
        s.addProperty("createTime", now());
        s.addProperty("status", SIGNUP_UNPAID);
        s.add("codes", new JsonArray());
        store.add("eventSignups", s);
        if (order.has("event") && order.get("event").isJsonObject()) {
            order.getAsJsonObject("event").addProperty("eventUserId", num(s, "id"));
        }
        return s;
    }

    /** Marks the order paid by what the server itself holds (points, course-card lessons) and confirms the sign-up. */
    private void settle(JsonObject order, JsonObject signUp, String payType, double amount) {
        String time = now();
        JsonObject payment = new JsonObject();
        payment.addProperty("id", store.newId());
        payment.addProperty("orderId", Store.str(order, "id"));
        payment.addProperty("type", payType);
        payment.addProperty("amount", amount);
        payment.addProperty("status", "已支付");
        payment.addProperty("createBy", Store.str(order, "userId"));
        payment.addProperty("createTime", time);
        order.getAsJsonArray("payments").add(payment);
        order.addProperty("status", TicketApi.FINISHED);
        order.addProperty("paidTime", time);
        confirm(signUp, payType);
    }

    /**
     * The sign-up now holds its places: the category's sold count grows, each place gets a verification code, and
     * the member finds a message about it.
     */
    private void confirm(JsonObject signUp, String payType) {
        JsonObject[] found = category(Store.str(signUp, "categoryId"));
        int quantity = (int) num(signUp, "quantity");
        if (found != null) found[2].addProperty("soldNumber", num(found[2], "soldNumber") + quantity);
        JsonArray codes = signUp.getAsJsonArray("codes");
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < quantity; i++) {
            JsonObject code = new JsonObject();
            String id = store.newId();
            String eventNo = String.format(Locale.ROOT, "%04d%06d", num(signUp, "eventId") % 10000, Long.parseLong(id));
            code.addProperty("id", id);
            code.addProperty("eventNo", eventNo);
            code.addProperty("status", 1);
            code.addProperty("eventCodeTag", "未使用");
            code.addProperty("print", "0");
            codes.add(code);
            numbers.append(i == 0 ? "" : "、").append(eventNo);
        }
        signUp.addProperty("payType", payType);
        signUp.addProperty("status", SIGNED_UP);
        signUp.addProperty("signUpTime", now());
        JsonObject member = store.byId("members", Store.str(signUp, "memberId"));
        if (member != null && found != null) {
            AccountApi.addPersonMessage(store, member, "活动报名成功", "您已成功报名“" + Store.str(found[0], "title") + "”"
                    + Store.str(found[2], "categoryName") + quantity + "张，核销码：" + numbers + "。");
        }
    }

    private static JsonObject signUpIds(JsonObject signUp) {
        JsonObject ids = new JsonObject();
        ids.addProperty("eventId", num(signUp, "eventId"));
        ids.addProperty("eventUserId", num(signUp, "id"));
        return ids;
    }

    /** The member's sign-ups that pass test, each confirmed first when its order has been paid meanwhile. */
    private List<JsonObject> signUpsOf(JsonObject member, Predicate<JsonObject> test) {
        String memberId = Store.str(member, "id");
        List<JsonObject> mine = store.find("eventSignups", s -> memberId.equals(Store.str(s, "memberId")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : mine) {
            if (test.test(refreshed(s))) out.add(s);
        }
        return out;
    }

    /** 待支付 until paid, 已取消 once the order is refunded or cancelled, 已完成 once the event is over, else 已报名. */
    private String signUpStatus(JsonObject signUp, JsonObject event) {
        if (!SIGNED_UP.equals(Store.str(signUp, "status"))) return Store.str(signUp, "status");
        JsonObject order = store.byId("orders", Store.str(signUp, "orderId"));
        String orderStatus = order == null ? "" : Store.str(order, "status");
        if (orderStatus.contains("退款") || orderStatus.contains("取消") || (order != null && bool(order, "deleted"))) return "已取消";
        if (event != null && System.currentTimeMillis() > millis(Store.str(event, "endTime"))) return "已完成";
        return SIGNED_UP;
    }

    /** The member's sign-ups (paid ones), newest first. */
    private Object myEvents(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return sessionRefusal(req);
        List<JsonObject> all = signUpsOf(member, s -> SIGNED_UP.equals(Store.str(s, "status")));
        all.sort(Comparator.comparing((JsonObject s) -> Store.str(s, "signUpTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject s : page(all, req)) {
            JsonObject e = store.byId("events", Store.str(s, "eventId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", num(s, "eventId"));
            o.addProperty("eventUserId", num(s, "id"));
            o.addProperty("title", Store.str(e, "title"));
            o.addProperty("pictureUrl", abs(Store.str(e, "pictureUrl")));
            o.addProperty("beginTime", day(Store.str(e, "beginTime")));
            o.addProperty("endTime", day(Store.str(e, "endTime")));
            o.addProperty("status", signUpStatus(s, e));
            list.add(o);
        }
        return pageData(all.size(), list);
    }

    /** One sign-up (eventUserId; else the member's latest for the event id) with its order and the rink. */
    private Object myEventDetail(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return sessionRefusal(req);
        String eventUserId = req.get("eventUserId");
        String eventId = req.get("id");
        List<JsonObject> found = signUpsOf(member, s -> !"0".equals(eventUserId) && !eventUserId.isEmpty()
                ? eventUserId.equals(Store.str(s, "id")) : eventId.equals(Store.str(s, "eventId")));
        if (found.isEmpty()) return IceServer.fail("报名记录不存在");
        JsonObject s = found.get(found.size() - 1);
        JsonObject e = store.byId("events", Store.str(s, "eventId"));
        JsonObject[] cat = category(Store.str(s, "categoryId"));
        JsonObject session = cat == null ? new JsonObject() : cat[1];
        JsonObject rink = store.byId("stores", Store.str(e, "storeId"));
        JsonObject data = new JsonObject();
        data.addProperty("title", Store.str(e, "title"));
        JsonObject storeInfo = new JsonObject();
        storeInfo.addProperty("storeId", num(rink, "id"));
        storeInfo.add("storeLogo", null);
        storeInfo.addProperty("storeName", Store.str(rink, "storeName"));
        storeInfo.addProperty("storePhone", Store.str(rink, "phone"));
        data.add("storeInfo", storeInfo);
        JsonObject info = new JsonObject();
        info.addProperty("activityType", num(e, "activityType"));
        info.addProperty("amount", dbl(s, "amount"));
        info.addProperty("price", dbl(s, "price"));
        info.addProperty("quantity", num(s, "quantity"));
        info.addProperty("beginTime", Store.str(e, "beginTime"));
        info.addProperty("endTime", Store.str(e, "endTime"));
        info.addProperty("categoryFlag", cat == null || !cat[2].has("categoryFlag") || bool(cat[2], "categoryFlag"));
        info.addProperty("categoryName", cat == null ? "" : Store.str(cat[2], "categoryName"));
        info.addProperty("sessionName", Store.str(session, "name"));
        info.addProperty("sceneBeginTime", Store.str(session, "sceneBeginTime"));
        info.addProperty("sceneEndTime", Store.str(session, "sceneEndTime"));
        info.addProperty("createTime", Store.str(s, "createTime"));
        info.addProperty("description", Store.str(s, "description"));
        info.addProperty("eventId", num(s, "eventId"));
        JsonArray codes = array(s, "codes");
        info.addProperty("eventNo", codes.size() > 0 ? Store.str(codes.get(0).getAsJsonObject(), "eventNo") : "");
        info.addProperty("memberMobile", mobile(member));
        info.addProperty("orderCode", Store.str(s, "orderCode"));
        info.addProperty("orderId", num(s, "orderId"));
        if (s.has("payType")) info.addProperty("payType", Store.str(s, "payType"));
        else info.add("payType", null);
        info.addProperty("qrCodeUrl", "");
        info.addProperty("status", signUpStatus(s, e));
        info.addProperty("userStatus", Store.str(s, "status"));
        JsonArray eventInfo = new JsonArray();
        eventInfo.add(info);
        data.add("eventInfo", eventInfo);
        return data;
    }

    /** The verification codes of the member's sign-up for an order (or an event): status 1 unused, 2 used. */
    private Object eventCodes(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return sessionRefusal(req);
        String orderId = req.get("orderId");
        String eventId = req.get("eventId");
        int status = req.getInt("status", 1);
        JsonArray list = new JsonArray();
        for (JsonObject s : signUpsOf(member, s -> orderId.isEmpty() || "0".equals(orderId)
                ? eventId.equals(Store.str(s, "eventId")) : orderId.equals(Store.str(s, "orderId")))) {
            JsonObject[] cat = category(Store.str(s, "categoryId"));
            JsonObject session = cat == null ? new JsonObject() : cat[1];
            JsonObject order = store.byId("orders", Store.str(s, "orderId"));
            for (JsonElement ce : array(s, "codes")) {
                JsonObject code = ce.getAsJsonObject();
                if (num(code, "status") != status) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uId", num(s, "id"));
                o.addProperty("eventNo", Store.str(code, "eventNo"));
                o.addProperty("eventCodeTag", Store.str(code, "eventCodeTag"));
                o.addProperty("print", Store.str(code, "print"));
                o.addProperty("categoryName", cat == null ? "" : Store.str(cat[2], "categoryName"));
                o.addProperty("sessionName", Store.str(session, "name"));
                o.addProperty("sceneBeginTime", Store.str(session, "sceneBeginTime"));
                o.addProperty("sceneEndTime", Store.str(session, "sceneEndTime"));
                o.addProperty("orderCreateTime", Store.str(s, "createTime"));
                o.addProperty("orderName", Store.str(order, "name"));
                list.add(o);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- search

    /** Courses of the rink whose name or brief holds searchValue (SearchCourseBean: a page of BuyClassBean items). */
    private Object courseSearch(IceServer.Request req) {
        String storeId = req.get("storeId");
        List<JsonObject> all = store.find("courses", c -> storeId.equals(Store.str(c, "storeId")) && onShelf(c)
                && contains(c, req.get("searchValue"), "courseName", "brief"));
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all, req)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(c, "id"));
            o.addProperty("picturePath", abs(Store.str(c, "picturePath")));
            for (String name : new String[]{"courseName", "brief", "primaryPrice", "middlePrice", "seniorPrice", "internationalPrice"}) {
                o.addProperty(name, Store.str(c, name));
            }
            list.add(o);
        }
        return pageData(all.size(), list);
    }

    /** A course is on the shelf unless its status says otherwise (1 on the shelf). */
    private static boolean onShelf(JsonObject course) {
        return !course.has("status") || num(course, "status") == 1;
    }

    /** A course card counts as on sale unless its status says otherwise. */
    private static boolean onSale(JsonObject card) {
        return !card.has("status") || bool(card, "status");
    }

    // ---------------------------------------------------------------- helpers

    private static boolean contains(JsonObject o, String text, String... fields) {
        if (text.trim().isEmpty()) return true;
        for (String field : fields) {
            if (Store.str(o, field).contains(text.trim())) return true;
        }
        return false;
    }

    private static int pageSize(IceServer.Request req) {
        int size = req.getInt("pageSize", 10);
        return size > 0 ? size : 10;
    }

    private static <T> List<T> page(List<T> all, IceServer.Request req) {
        int size = pageSize(req);
        int from = (Math.max(req.getInt("pageNum", 1), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject pageData(int total, JsonArray list) {
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("list", list);
        return data;
    }

    private static <T> List<T> limit(List<T> all, int n) {
        return all.size() > n ? new ArrayList<>(all.subList(0, n)) : all;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> all) {
        all.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "createTime")).reversed());
        return all;
    }

    /** A path of this server as a full address (pictures, links, the video); full addresses and "" stay as they are. */
    private String abs(String path) {
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) return path;
        return server.baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static JsonArray array(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static long num(JsonObject o, String name) {
        try {
            return (long) Double.parseDouble(Store.str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(JsonObject o, String name) {
        try {
            return Double.parseDouble(Store.str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject o, String name) {
        String v = Store.str(o, name);
        return "true".equals(v) || "1".equals(v);
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The member's points (the account's "point"). */
    private static double points(JsonObject member) {
        return dbl(member, "point");
    }

    private static String mobile(JsonObject member) {
        return Store.str(member, "mobile");
    }

    private static String now() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new java.util.Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" as milliseconds; an empty or bad date is the far future. */
    private static long millis(String text) {
        try {
            return new SimpleDateFormat(text.length() > 10 ? DATE_TIME : "yyyy-MM-dd", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** Whether the time has come (no time given: always). */
    private static boolean reached(String time, long now) {
        return time.isEmpty() || millis(time) <= now;
    }

    private static String day(String dateTime) {
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }
}
