// Part of the backend stand-in (see IceServer): each rink's course cards and courses, the trial lesson ("体验课") with
// its time slots, free coaches, orders (TicketApi's) and bookings, the coaches with their comments and H5 page, the
// member's courses with their lesson calendar, entry codes and history, the member's course cards, and favourites.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

import static server.Store.str;

class CourseApi {
    /** Coach grades, lowest first; the trial's price tiers (the app's "courseRank") follow them one to one. */
    static final String[] GRADES = {"junior", "medium", "senior", "international"};
    static final String[] RANKS = {"primary", "middle", "senior", "international"};
    static final String[] GRADE_NAMES = {"初级", "中级", "高级", "国际级"};
    static final String[] PRICES = {"primaryPrice", "middlePrice", "seniorPrice", "internationalPrice"};
    /** Favourite kinds (bizType): the collection each names. */
    static final Map<String, String> FAVORITE_KINDS = new HashMap<>();
    static final String BOOKED = "已预约";
    static final String PENDING = "待支付";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter LOOSE_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    /** Days ahead (today included) on which trial lessons are booked. */
    static final int TRIAL_DAYS = 7;

    static {
        FAVORITE_KINDS.put("1", "coaches");
        FAVORITE_KINDS.put("2", "courses");
        FAVORITE_KINDS.put("3", "events");
        FAVORITE_KINDS.put("4", "courseCards");
    }

    private final IceServer server;
    private final Store store;

    CourseApi(IceServer server) {
        this.server = server;
        this.store = server.store;
        // course cards
        server.route("backofficeapi/coursecard/list/Appbuy.do", this::cardCatalogue);
        server.route("backofficeapi/coursecard/detail.do", this::cardDetail);
        server.route("backofficeapi/coursecard/search.do", this::cardSearch);
        server.route("backofficeapi/coursecard/member/cardlist_pay.do", this::cardsForPayment);
        server.route("backofficeapi/coursecard/member/cardlist/employee.do", this::myCards);
        // courses
        server.route("backofficeapi/course/shelves.do", this::shelves);
        server.route("backofficeapi/course/details.do", this::courseDetail);
        // trial lesson
        server.route("backofficeapi/course/experience/isOpenExperience.do", this::trialOpen);
        server.route("backofficeapi/course/experience/check.do", this::trialCheck);
        server.route("backofficeapi/api/course/timearea.do", this::trialSlots);
        server.route("backofficeapi/employee/coach/available.do", this::trialCoaches);
        server.route("backofficeapi/course/experience/order/create.do", this::trialOrder);
        server.route("backofficeapi/course/experience/record/create.do", this::trialRecord);
        // coaches and comments
        server.route("backofficeapi/employee/coach/search.do", this::coachSearch);
        server.route("webview/views/coachDetail.html", this::coachPage);
        server.route("backofficeapi/commentlabel/loadall.do", this::commentLabels);
        server.route("backofficeapi/tocoach_comment/app_search.do", this::coachComments);
        server.route("backofficeapi/tocoach_comment/create.do", this::createComment);
        // my courses
        server.route("backofficeapi/api/course/loadmycourse.do", this::myCourses);
        server.route("backofficeapi/api/course/loadmycoursedetail.do", this::myCourseCalendar);
        server.route("backofficeapi/api/course/loadmycoursecode.do", this::myCourseCodes);
        server.route("backofficeapi/api/course/history/list.do", this::lessonHistory);
        // favourites
        server.route("backofficeapi/api/favorite/toggle.do", this::toggleFavorite);
        server.route("backofficeapi/api/favorite/unFavoriteBatch.do", this::unFavoriteBatch);
        server.route("backofficeapi/api/favorite/coach.do", req -> favoriteList(req, "1", this::coachFavoriteOut));
        server.route("backofficeapi/api/favorite/course.do", req -> favoriteList(req, "2", this::courseFavoriteOut));
        server.route("backofficeapi/api/favorite/coursecard.do", req -> favoriteList(req, "4", c -> cardOut(c, false)));
        server.route("backofficeapi/api/event/detail/status.do", this::favoriteStatus);
        // the pictures of the course cards, courses and coaches
        for (String kind : new String[]{"courseCards", "courses", "coaches"}) {
            for (JsonObject o : store.find(kind, o -> true)) {
                String path = str(o, "coaches".equals(kind) ? "imgUrl" : "picturePath");
                if (!path.isEmpty() && !path.startsWith("http")) server.route(path, req -> IceServer.bytes(picture(path), "image/jpeg"));
            }
        }
    }

    /** A picture: a JPEG in a colour of its own, standing in for the photo the rink uploaded. */
    private static byte[] picture(String path) throws java.io.IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x40A0D0 ^ (path.hashCode() & 0x3F3F3F);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ course cards

    /** The course cards on sale at the chosen rink, a page of them, with the rink's trial lesson. */
    private Object cardCatalogue(IceServer.Request req) {
        String storeId = req.get("storeId");
        List<JsonObject> cards = cardsOnSale(storeId, "");
        JsonObject data = new JsonObject();
        JsonObject trial = trialCourse(storeId);
        data.add("experience", trial == null ? null : experienceOut(trial));
        data.add("pageInfo", paged(cards, req, c -> cardOut(c, false)));
        return data;
    }

    private Object cardDetail(IceServer.Request req) {
        JsonObject card = store.byId("courseCards", req.get("courseCardId"));
        if (card == null) return IceServer.fail("课程卡不存在或已下架");
        return cardOut(card, true);
    }

    /** Course cards on sale at the rink whose name holds cardName (SearchCourseCardBean). */
    private Object cardSearch(IceServer.Request req) {
        String storeId = req.get("storeId");
        JsonObject data = new JsonObject();
        JsonObject trial = trialCourse(storeId);
        data.add("experience", trial == null ? null : experienceOut(trial));
        data.add("pageInfo", paged(cardsOnSale(storeId, req.get("cardName").trim()), req, c -> cardOut(c, false)));
        return data;
    }

    private List<JsonObject> cardsOnSale(String storeId, String name) {
        List<JsonObject> cards = store.find("courseCards", c -> storeId.equals(str(c, "storeId"))
                && Boolean.TRUE.equals(bool(c, "status")) && str(c, "cardName").contains(name));
        cards.sort(Comparator.comparingDouble(c -> num(c, "sort")));
        return cards;
    }

    private JsonObject cardOut(JsonObject c, boolean detail) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(c));
        o.addProperty("storeId", asInt(c, "storeId"));
        o.addProperty("cardName", str(c, "cardName"));
        o.addProperty("picturePath", abs(str(c, "picturePath")));
        o.addProperty("price", n(num(c, "price")));
        o.addProperty("presentPrice", n(num(c, "presentPrice")));
        o.addProperty("buyList", Boolean.TRUE.equals(bool(c, "buyList")));
        o.addProperty("isdefault", Boolean.TRUE.equals(bool(c, "isdefault")));
        o.addProperty("isrecommended", Boolean.TRUE.equals(bool(c, "isrecommended")));
        o.addProperty("status", Boolean.TRUE.equals(bool(c, "status")));
        o.addProperty("sort", (int) num(c, "sort"));
        o.addProperty("startTime", str(c, "startTime"));
        o.addProperty("endTime", str(c, "endTime"));
        o.addProperty("createBy", (int) num(c, "createBy"));
        o.addProperty("createTime", str(c, "createTime"));
        o.addProperty("updateBy", (int) num(c, "updateBy"));
        o.addProperty("updateByName", str(c, "updateByName"));
        o.addProperty("updateTime", str(c, "updateTime"));
        o.addProperty("cardDesc", detail ? str(c, "cardDesc") : null);
        JsonArray refs = null;
        if (detail) {
            refs = new JsonArray();
            for (JsonElement e : array(c, "courseIds")) {
                JsonObject course = store.byId("courses", e.getAsString());
                if (course == null) continue;
                JsonObject ref = new JsonObject();
                ref.addProperty("courseId", id(course));
                ref.addProperty("courseName", str(course, "courseName"));
                refs.add(ref);
            }
        }
        o.add("courseCardRef", refs);
        return o;
    }

    /**
     * The member's course cards that can pay courseNum basic lessons at the rink (event sign-up by course card): in
     * force and holding enough lessons. The chosen card's id comes back to event/pay.do as memberCourseNumId.
     */
    private Object cardsForPayment(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        if (!req.get("memberId").isEmpty() && !req.get("memberId").equals(str(member, "id"))) return IceServer.fail("无权查看该会员的课程卡");
        double need = parseDouble(req.get("courseNum"));
        String storeId = req.get("storeId");
        JsonArray data = new JsonArray();
        for (JsonObject card : memberCards(member)) {
            if (cardStatus(card) != 1 || num(card, "remainNum") < need) continue;
            if (!storeId.isEmpty() && !storeId.equals(str(card, "storeId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id(card));
            o.addProperty("courseCardName", str(card, "courseCardName") + "（剩余" + fmt(num(card, "remainNum")) + "课节）");
            data.add(o);
        }
        return data;
    }

    /** The member's course cards with their balances (CourseMoneyActivity). */
    private Object myCards(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        if (!req.get("memberId").isEmpty() && !req.get("memberId").equals(str(member, "id"))) return IceServer.fail("无权查看该会员的课程卡");
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject card : memberCards(member)) {
            int status = cardStatus(card);
            double balance = round2(num(card, "remainNum") * lessonValue(card));
            if (status == 1) total += balance;
            JsonObject o = new JsonObject();
            o.addProperty("id", id(card));
            o.addProperty("courseCardId", asInt(card, "courseCardId"));
            o.addProperty("courseCardName", str(card, "courseCardName"));
            o.addProperty("storeId", asInt(card, "storeId"));
            o.addProperty("memberId", asInt(member, "id"));
            o.addProperty("memberMobileNo", str(member, "mobile"));
            o.addProperty("balances", balance);
            o.addProperty("presentPrice", n(num(card, "presentPrice")));
            o.addProperty("primaryCourseNum", n(num(card, "remainNum")));
            o.addProperty("memberCardStatus", status);
            o.addProperty("memberCardStatusName", status == 1 ? "正常" : status == 2 ? "已用完" : "已过期");
            o.addProperty("failureTime", str(card, "failureTime"));
            o.addProperty("updateTime", str(card, "updateTime").isEmpty() ? str(card, "createTime") : str(card, "updateTime"));
            o.addProperty("isRelationSales", 0);
            o.addProperty("isRelationSalesId", 0);
            o.addProperty("isRelationSalesslater", 0);
            o.addProperty("isRelationSalesslaterId", 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalMoney", round2(total));
        data.add("cList", list);
        return data;
    }

    private List<JsonObject> memberCards(JsonObject member) {
        List<JsonObject> cards = store.find("memberCourseCards", c -> str(member, "id").equals(str(c, "memberId")));
        cards.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
        return cards;
    }

    /** 1 in force, 2 used up, 3 past its end date. */
    private static int cardStatus(JsonObject card) {
        if (!str(card, "failureTime").isEmpty() && LocalDate.now().format(DAY).compareTo(str(card, "failureTime")) > 0) return 3;
        return num(card, "remainNum") <= 0 ? 2 : 1;
    }

    /** What one basic lesson of the card is worth: its price and gift spread over its lessons. */
    private static double lessonValue(JsonObject card) {
        double lessons = num(card, "totalNum");
        return lessons <= 0 ? 0 : (num(card, "price") + num(card, "presentPrice")) / lessons;
    }

    // ------------------------------------------------------------------ courses

    /** Courses on the rink's shelves by tab: "recommend", a coach grade's level, or "" for all. */
    private Object shelves(IceServer.Request req) {
        String storeId = req.get("storeId");
        String type = req.get("type");
        List<JsonObject> courses = store.find("courses", c -> storeId.equals(str(c, "storeId")) && onShelf(c) && !isTrial(c)
                && (type.isEmpty() || ("recommend".equals(type) ? Boolean.TRUE.equals(bool(c, "isrecommended")) : type.equals(str(c, "level")))));
        JsonObject data = new JsonObject();
        JsonObject trial = trialCourse(storeId);
        data.add("experience", trial == null ? null : experienceOut(trial));
        data.add("pageInfo", paged(courses, req, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("courseName", str(c, "courseName"));
            o.addProperty("courseNum", fmt(num(c, "courseNum")));
            o.addProperty("brief", str(c, "brief"));
            o.addProperty("picturePath", abs(str(c, "picturePath")));
            for (String p : PRICES) o.addProperty(p, money(num(c, p)));
            return o;
        }));
        return data;
    }

    /** A course with the rink's coaches who teach it (ClassShowBean). */
    private Object courseDetail(IceServer.Request req) {
        JsonObject c = store.byId("courses", req.get("id"));
        if (c == null) return IceServer.fail("课程不存在或已下架");
        JsonObject course = new JsonObject();
        course.addProperty("id", str(c, "id"));
        course.addProperty("storeId", str(c, "storeId"));
        course.addProperty("courseName", str(c, "courseName"));
        course.addProperty("courseNum", fmt(num(c, "courseNum")));
        course.addProperty("coursePeriod", fmt(num(c, "coursePeriod")));
        course.addProperty("brief", str(c, "brief"));
        course.addProperty("introduce", str(c, "introduce"));
        course.addProperty("picturePath", abs(str(c, "picturePath")));
        course.addProperty("useice", (int) num(c, "useice"));
        for (String p : PRICES) course.addProperty(p, num(c, p));
        JsonArray coachs = new JsonArray();
        for (JsonObject coach : coachesOf(c)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(coach, "id"));
            o.addProperty("name", str(coach, "name"));
            o.addProperty("imgUrl", abs(str(coach, "imgUrl")));
            o.addProperty("coachGrade", str(coach, "coachGrade"));
            o.addProperty("coachYears", fmt(num(coach, "coachYears")));
            o.addProperty("score", String.valueOf(score(coach)));
            coachs.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("course", course);
        data.add("coachs", coachs);
        return data;
    }

    private List<JsonObject> coachesOf(JsonObject course) {
        List<JsonObject> coaches = store.find("coaches", k -> str(course, "storeId").equals(str(k, "storeId")) && active(k)
                && contains(array(k, "courseIds"), str(course, "id")));
        coaches.sort(Comparator.comparingInt((JsonObject k) -> gradeIndex(str(k, "coachGrade"))).reversed());
        return coaches;
    }

    private static boolean onShelf(JsonObject course) {
        return !course.has("status") || num(course, "status") == 1;
    }

    private static boolean isTrial(JsonObject course) {
        return num(course, "courseType") == 2;
    }

    // ------------------------------------------------------------------ trial lesson

    /** The rink's trial course on the shelf, or null. */
    private JsonObject trialCourse(String storeId) {
        return store.first("courses", c -> storeId.equals(str(c, "storeId")) && isTrial(c) && onShelf(c));
    }

    /** The trial course a request names by courseId, else the rink's. */
    private JsonObject trialCourse(IceServer.Request req) {
        JsonObject c = store.byId("courses", req.get("courseId"));
        return c != null && isTrial(c) && onShelf(c) ? c : trialCourse(req.get("storeId"));
    }

    private JsonObject experienceOut(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(c));
        o.addProperty("storeId", str(c, "storeId"));
        o.addProperty("courseName", str(c, "courseName"));
        o.addProperty("courseNum", (int) num(c, "courseNum"));
        o.addProperty("introduce", str(c, "introduce"));
        o.addProperty("picturePath", abs(str(c, "picturePath")));
        for (String p : PRICES) o.addProperty(p, money(num(c, p)));
        return o;
    }

    /** How the trial is sold: in the app, on WeChat, and only for today; all null when the rink has none. */
    private Object trialOpen(IceServer.Request req) {
        JsonObject c = trialCourse(req);
        JsonObject data = new JsonObject();
        JsonObject sale = c == null ? null : c.getAsJsonObject("experience");
        data.add("app", sale == null ? null : sale.get("app"));
        data.add("wechat", sale == null ? null : sale.get("wechat"));
        data.add("onlyToday", sale == null ? null : sale.get("onlyToday"));
        return data;
    }

    /** Whether the member may buy the trial: the rink sells it in the app and he has had none there. */
    private Object trialCheck(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject c = trialCourse(req);
        String refusal = trialRefusal(member, c);
        return refusal != null ? IceServer.fail(refusal) : new JsonObject();
    }

    private String trialRefusal(JsonObject member, JsonObject course) {
        if (course == null || !sellsInApp(course)) return "本店暂未开放线上购买体验课，请致电门店预约";
        for (JsonObject b : store.find("trialBookings", b -> str(member, "id").equals(str(b, "memberId"))
                && str(course, "storeId").equals(str(b, "storeId")))) {
            JsonObject order = store.byId("orders", str(b, "orderId"));
            if (order == null) continue;
            if (TicketApi.FINISHED.equals(str(order, "status"))) return "每位会员在本店限购一次体验课";
            if (TicketApi.payable(order)) return "您有一笔体验课订单待支付，请到我的订单中完成支付";
        }
        return null;
    }

    private static boolean sellsInApp(JsonObject course) {
        JsonObject sale = course.getAsJsonObject("experience");
        return sale != null && Boolean.TRUE.equals(bool(sale, "app"));
    }

    /**
     * The trial's time slots on one day (day 1 is today) for coaches of the chosen tier, optionally only those inside
     * the chosen ranges of half-hour cells ("14-20" is 07:00-10:00). Row 0 heads the table; row 1 is the day, its
     * first cell naming the day. A slot is "可排" while one such coach is free then and it has not begun.
     */
    private Object trialSlots(IceServer.Request req) {
        JsonObject c = trialCourse(req);
        if (c == null) return IceServer.fail("本店暂未开放体验课");
        int offset = Math.max(1, req.getInt("day", 1)) - 1;
        if (offset >= TRIAL_DAYS) return IceServer.fail("只可预约" + TRIAL_DAYS + "天内的体验课");
        if (offset > 0 && Boolean.TRUE.equals(bool(c.getAsJsonObject("experience"), "onlyToday"))) return IceServer.fail("只可购买当天体验课");
        LocalDate day = LocalDate.now().plusDays(offset);
        List<int[]> ranges = new ArrayList<>();
        if (req.json.has("chooseTimes") && req.json.get("chooseTimes").isJsonArray()) {
            for (JsonElement e : req.json.getAsJsonArray("chooseTimes")) {
                if (e.isJsonNull()) continue;
                String[] ab = e.getAsString().split("-");
                ranges.add(new int[]{Integer.parseInt(ab[0].trim()), Integer.parseInt(ab[1].trim())});
            }
        }
        int grade = rankIndex(req.get("grade"));
        List<JsonObject> coaches = trialCoachesOf(c, grade);
        JsonArray head = new JsonArray();
        JsonArray row = new JsonArray();
        head.add(cell(0, "", "", "时间段", null, 0, 0));
        row.add(cell(0, "", "", day.getMonthValue() + "月" + day.getDayOfMonth() + "日", day.format(DAY), 0, 0));
        for (JsonElement e : array(c.getAsJsonObject("experience"), "slots")) {
            String slot = e.getAsString();
            int from = halfHour(slot.split("-")[0]);
            int to = halfHour(slot.split("-")[1]);
            if (!ranges.isEmpty() && ranges.stream().noneMatch(r -> r[0] <= from && to <= r[1])) continue;
            boolean begun = !LocalDateTime.of(day, clock(slot.split("-")[0])).isAfter(LocalDateTime.now());
            boolean free = coaches.stream().anyMatch(k -> coachFree(k, day, slot, null));
            String name = begun ? "已结束" : coaches.isEmpty() ? "不可排" : free ? "可排" : "已约满";
            head.add(cell(from, from + "-" + to, slot, slot, null, 0, 0));
            row.add(cell(from, from + "-" + to, slot, name, day.format(DAY), free && !begun ? 1 : 0, free ? 0 : 1));
        }
        JsonArray table = new JsonArray();
        table.add(head);
        table.add(row);
        JsonObject data = new JsonObject();
        data.addProperty("today", LocalDate.now().format(DAY));
        data.add("courseCoachTimes", table);
        return data;
    }

    private static JsonObject cell(int cellId, String code, String codeTime, String name, String date, int status, int isReserve) {
        JsonObject o = new JsonObject();
        o.addProperty("cellId", cellId);
        o.addProperty("code", code);
        o.addProperty("codeTime", codeTime);
        o.addProperty("name", name);
        o.addProperty("date", date);
        o.addProperty("startTime", codeTime.isEmpty() ? null : codeTime.split("-")[0]);
        o.addProperty("endTime", codeTime.isEmpty() ? null : codeTime.split("-")[1]);
        o.addProperty("status", status);
        o.addProperty("isReserve", isReserve);
        o.addProperty("isCheck", 0);
        o.add("groupId", null);
        o.add("title", null);
        return o;
    }

    /** The coaches of the chosen tier who are free for the trial at classTime on theDay, with the tier's price. */
    private Object trialCoaches(IceServer.Request req) {
        JsonObject c = trialCourse(req);
        if (c == null) return IceServer.fail("本店暂未开放体验课");
        LocalDate day = parseDay(req.get("theDay"));
        String slot = req.get("classTime");
        if (day == null || !contains(array(c.getAsJsonObject("experience"), "slots"), slot)) return IceServer.fail("请选择上课时间");
        JsonArray data = new JsonArray();
        if (!LocalDateTime.of(day, clock(slot.split("-")[0])).isAfter(LocalDateTime.now())) return data;
        for (JsonObject k : trialCoachesOf(c, rankIndex(req.get("grade")))) {
            if (!coachFree(k, day, slot, null)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", id(k));
            o.addProperty("name", str(k, "name"));
            o.addProperty("imgUrl", abs(str(k, "imgUrl")));
            o.addProperty("grade", str(k, "coachGrade"));
            o.addProperty("coachYears", (int) num(k, "coachYears"));
            o.addProperty("evaluateStarLevel", score(k));
            o.addProperty("evaluateLabel", String.join(",", topLabels(k, 3)));
            o.addProperty("theDay", day.format(DAY));
            o.addProperty("classTime", slot);
            o.addProperty("price", num(c, PRICES[gradeIndex(str(k, "coachGrade"))]));
            data.add(o);
        }
        return data;
    }

    /** The trial's coaches at its rink, of grade index grade (or all when it is -1) whose tier has a price. */
    private List<JsonObject> trialCoachesOf(JsonObject trial, int grade) {
        List<JsonObject> coaches = new ArrayList<>();
        for (JsonObject k : coachesOf(trial)) {
            int g = gradeIndex(str(k, "coachGrade"));
            if ((grade < 0 || g == grade) && g >= 0 && num(trial, PRICES[g]) > 0) coaches.add(k);
        }
        return coaches;
    }

    /**
     * Whether the coach can teach at slot on day: not his rest day, and no lesson of his and no live trial booking
     * (paid, or unpaid and still payable; except the one named by ignoreBooking) overlaps it.
     */
    private boolean coachFree(JsonObject coach, LocalDate day, String slot, String ignoreBooking) {
        if (contains(array(coach, "restDays"), String.valueOf(day.getDayOfWeek().getValue()))) return false;
        String coachId = str(coach, "id");
        String date = day.format(DAY);
        for (JsonObject l : store.find("courseLessons", l -> coachId.equals(str(l, "coachId")) && date.equals(str(l, "date")))) {
            if (overlaps(slot, str(l, "codeTime"))) return false;
        }
        for (JsonObject b : store.find("trialBookings", b -> coachId.equals(str(b, "coachId")) && date.equals(str(b, "day"))
                && !str(b, "id").equals(ignoreBooking) && str(b, "courseMemberId").isEmpty())) {
            if (overlaps(slot, str(b, "timeOfDay")) && liveBooking(b)) return false;
        }
        return true;
    }

    private boolean liveBooking(JsonObject booking) {
        JsonObject order = store.byId("orders", str(booking, "orderId"));
        return order != null && (TicketApi.FINISHED.equals(str(order, "status")) || TicketApi.payable(order));
    }

    /**
     * Creates the trial order (an unpaid order of TicketApi's) and books the coach's slot while it can be paid. The
     * price is the coach's tier; a cash coupon takes its amount off, a lesson coupon the whole price; the app's price
     * must be what is then due.
     */
    private Object trialOrder(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject c = trialCourse(req);
        String refusal = trialRefusal(member, c);
        if (refusal != null) return IceServer.fail(refusal);
        JsonObject coach = store.byId("coaches", req.get("coachId"));
        if (coach == null || !contains(array(coach, "courseIds"), str(c, "id")) || !active(coach)) return IceServer.fail("请选择教练");
        int grade = gradeIndex(str(coach, "coachGrade"));
        double price = grade < 0 ? 0 : num(c, PRICES[grade]);
        if (price <= 0) return IceServer.fail("该教练暂不接体验课");
        LocalDate day = parseDay(req.get("day"));
        String slot = req.get("timeOfDay");
        if (day == null || !contains(array(c.getAsJsonObject("experience"), "slots"), slot)) return IceServer.fail("请选择上课时间");
        LocalDate today = LocalDate.now();
        if (day.isBefore(today) || !day.isBefore(today.plusDays(TRIAL_DAYS))
                || !LocalDateTime.of(day, clock(slot.split("-")[0])).isAfter(LocalDateTime.now())) return IceServer.fail("该时段已不可预约");
        if (!day.equals(today) && Boolean.TRUE.equals(bool(c.getAsJsonObject("experience"), "onlyToday"))) return IceServer.fail("只可购买当天体验课");
        if (!coachFree(coach, day, slot, null)) return IceServer.fail("该教练此时段已被预约，请重新选择");

        JsonObject coupon = null;
        boolean lessonCoupon = false;
        for (String kind : new String[]{"cashCouponDiscount", "courseCouponDiscount"}) {
            if (!req.json.has(kind) || !req.json.get(kind).isJsonObject()) continue;
            coupon = store.byId("coupons", str(req.json.getAsJsonObject(kind), "id"));
            lessonCoupon = "courseCouponDiscount".equals(kind);
            String wrong = couponRefusal(member, coupon, lessonCoupon ? "coupon_course" : "coupon_cash", str(c, "storeId"), price);
            if (wrong != null) return IceServer.fail(wrong);
        }
        double effect = coupon == null ? 0 : lessonCoupon ? price : Math.min(price, num(coupon, "amount"));
        double paid = round2(price - effect);
        if (Math.abs(parseDouble(req.get("price")) - paid) > 0.005) return IceServer.fail("体验课价格已变动，请重新下单");

        String name = str(c, "courseName") + "（" + GRADE_NAMES[grade] + "教练）";
        JsonObject order = TicketApi.createOrder(store, member, str(c, "storeId"), "体验课", name, "体验课", str(c, "id"), price, 1);
        order.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("useDate", day.format(DAY) + " " + slot);
        order.addProperty("saleSource", req.get("saleSource").isEmpty() ? "android app" : req.get("saleSource"));
        if (coupon != null) {
            JsonObject used = new JsonObject();
            used.addProperty("id", store.newId());
            used.addProperty("orderId", str(order, "id"));
            used.addProperty("couponId", str(coupon, "couponId"));
            used.addProperty("couponRefId", str(coupon, "id"));
            used.addProperty("couponName", str(coupon, "couponName"));
            used.addProperty("couponType", str(coupon, "category"));
            used.addProperty("couponTaker", str(member, "id"));
            used.addProperty("couponUser", str(member, "id"));
            used.addProperty("createBy", str(member, "id"));
            used.addProperty("createTime", now());
            used.addProperty("effect", effect);
            order.getAsJsonArray("coupons").add(used);
            order.addProperty("paid", paid);
            coupon.addProperty("orderId", str(order, "id"));
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("orderId", str(order, "id"));
        booking.addProperty("memberId", str(member, "id"));
        booking.addProperty("storeId", str(c, "storeId"));
        booking.addProperty("courseId", str(c, "id"));
        booking.addProperty("coachId", str(coach, "id"));
        booking.addProperty("grade", GRADES[grade]);
        booking.addProperty("day", day.format(DAY));
        booking.addProperty("timeOfDay", slot);
        booking.addProperty("price", price);
        booking.addProperty("status", PENDING);
        booking.addProperty("createTime", now());
        store.add("trialBookings", booking);

        JsonObject data = new JsonObject();
        data.addProperty("orderId", id(order));
        data.addProperty("orderCode", str(order, "code"));
        data.addProperty("courseName", str(c, "courseName"));
        data.addProperty("gradeName", GRADE_NAMES[grade]);
        data.addProperty("price", price);
        data.addProperty("paid", num(order, "paid"));
        data.addProperty("coachId", id(coach));
        data.addProperty("courseId", id(c));
        data.addProperty("memberId", asInt(member, "id"));
        data.addProperty("day", day.format(DAY));
        data.addProperty("timeOfDay", slot);
        return data;
    }

    /** Why the member's coupon cannot pay this trial, or null (the coupons are TicketApi's). */
    private String couponRefusal(JsonObject member, JsonObject coupon, String category, String storeId, double price) {
        if (coupon == null || !str(member, "id").equals(str(coupon, "userId")) || !category.equals(str(coupon, "category"))) return "优惠券不存在";
        if (!"unused".equals(str(coupon, "status")) || LocalDate.now().format(DAY).compareTo(str(coupon, "useEndTime")) > 0) return "优惠券已使用或已过期";
        JsonObject holder = str(coupon, "orderId").isEmpty() ? null : store.byId("orders", str(coupon, "orderId"));
        if (holder != null && TicketApi.payable(holder)) return "优惠券已被其他订单使用";
        if (!"0".equals(str(coupon, "storeId")) && !storeId.equals(str(coupon, "storeId"))) return "该优惠券不适用于本门店";
        if (array(coupon, "itemTypes").size() > 0 && !contains(array(coupon, "itemTypes"), "courseExperience")) return "该优惠券不适用于体验课";
        if (num(coupon, "offsetNeedFull") > price + 0.005) return "订单未满" + fmt(num(coupon, "offsetNeedFull")) + "元，不能使用该优惠券";
        return null;
    }

    /**
     * Records the trial once its order is paid: the booking is confirmed and the lesson joins the member's courses
     * (one lesson with the coach at the booked time). Repeating it answers the same.
     */
    private Object trialRecord(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject booking = store.first("trialBookings", b -> req.get("orderId").equals(str(b, "orderId"))
                && str(member, "id").equals(str(b, "memberId")));
        if (booking == null) return IceServer.fail("体验课订单不存在");
        JsonObject order = store.byId("orders", str(booking, "orderId"));
        if (order == null || !TicketApi.FINISHED.equals(str(order, "status"))) return IceServer.fail("订单尚未支付");
        if (BOOKED.equals(str(booking, "status"))) return new JsonObject();
        JsonObject cm = new JsonObject();
        cm.addProperty("memberId", str(member, "id"));
        cm.addProperty("courseId", str(booking, "courseId"));
        cm.addProperty("storeId", str(booking, "storeId"));
        cm.addProperty("coachId", str(booking, "coachId"));
        cm.addProperty("courseNum", 1);
        cm.addProperty("level", RANKS[gradeIndex(str(booking, "grade"))]);
        cm.addProperty("price", num(booking, "price"));
        cm.addProperty("orderId", str(order, "id"));
        cm.addProperty("code", "TY" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + str(order, "id"));
        cm.addProperty("createTime", now());
        cm.addProperty("courseEndTime", str(booking, "day"));
        cm.addProperty("consultantName", "");
        cm.addProperty("consultantMobile", storePhone(str(booking, "storeId")));
        store.add("myCourses", cm);
        JsonObject lesson = new JsonObject();
        lesson.addProperty("courseMemberId", str(cm, "id"));
        lesson.addProperty("lessonNo", 1);
        lesson.addProperty("date", str(booking, "day"));
        lesson.addProperty("codeTime", str(booking, "timeOfDay"));
        lesson.addProperty("coachId", str(booking, "coachId"));
        store.add("courseLessons", lesson);
        JsonArray payments = new JsonArray();
        if (req.json.has("payments") && req.json.get("payments").isJsonArray()) payments = req.json.getAsJsonArray("payments");
        booking.add("payments", payments);
        booking.addProperty("status", BOOKED);
        booking.addProperty("courseMemberId", str(cm, "id"));
        return new JsonObject();
    }

    private String storePhone(String storeId) {
        JsonObject rink = store.byId("stores", storeId);
        return rink == null ? "" : str(rink, "phone");
    }

    // ------------------------------------------------------------------ coaches and comments

    /**
     * The rink's coaches, a page of them: by name (search), or filtered by grade, least score and years (above,
     * betweenSmall..betweenLarge, under), ordered by sortType ("grade", "score" or "coachYears"; highest first).
     */
    private Object coachSearch(IceServer.Request req) {
        String storeId = req.get("storeId");
        String name = req.get("name").trim();
        String grade = req.get("coachGrade");
        double least = parseDouble(req.get("score"));
        List<JsonObject> coaches = store.find("coaches", k -> (storeId.isEmpty() || storeId.equals(str(k, "storeId"))) && active(k)
                && str(k, "name").contains(name) && (grade.isEmpty() || grade.equals(str(k, "coachGrade")))
                && score(k) >= least && yearsFit(num(k, "coachYears"), req));
        Comparator<JsonObject> byGrade = Comparator.comparingInt(k -> gradeIndex(str(k, "coachGrade")));
        Comparator<JsonObject> byYears = Comparator.comparingDouble(k -> num(k, "coachYears"));
        Comparator<JsonObject> byScore = Comparator.comparingDouble(this::score);
        switch (req.get("sortType")) {
            case "score":
                coaches.sort(byScore.thenComparing(byGrade).reversed());
                break;
            case "coachYears":
                coaches.sort(byYears.thenComparing(byGrade).reversed());
                break;
            default:
                coaches.sort(byGrade.thenComparing(byYears).reversed());
        }
        return paged(coaches, req, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id(k));
            o.addProperty("name", str(k, "name"));
            o.addProperty("imgUrl", abs(str(k, "imgUrl")));
            o.addProperty("coachGrade", str(k, "coachGrade"));
            o.addProperty("coachYears", (int) num(k, "coachYears"));
            o.addProperty("score", score(k));
            return o;
        });
    }

    private static boolean yearsFit(double years, IceServer.Request req) {
        if (!req.get("above").isEmpty() && years < parseDouble(req.get("above"))) return false;
        if (!req.get("betweenSmall").isEmpty() && years < parseDouble(req.get("betweenSmall"))) return false;
        if (!req.get("betweenLarge").isEmpty() && years >= parseDouble(req.get("betweenLarge"))) return false;
        return req.get("under").isEmpty() || years < parseDouble(req.get("under"));
    }

    /** coachDetail.html?id=&storeId=[&token=]: the coach, what he teaches, how members rate him and their latest words. */
    private Object coachPage(IceServer.Request req) {
        JsonObject k = store.byId("coaches", req.get("id"));
        if (k == null) return html("教练详情", "<p>该教练不存在。</p>");
        int grade = gradeIndex(str(k, "coachGrade"));
        StringBuilder b = new StringBuilder();
        b.append("<img src=\"").append(escape(abs(str(k, "imgUrl")))).append("\" style=\"width:40%;border-radius:8px\">");
        b.append("<p>").append(grade < 0 ? "" : GRADE_NAMES[grade] + "教练").append(" · 执教").append(fmt(num(k, "coachYears"))).append("年</p>");
        List<JsonObject> comments = commentsOf(k);
        b.append("<p>评分：").append(comments.isEmpty() ? "暂无评价" : score(k) + "分（" + comments.size() + "条评价）").append("</p>");
        JsonObject rink = store.byId("stores", str(k, "storeId"));
        if (rink != null) b.append("<p>所在冰场：").append(escape(str(rink, "storeName"))).append("</p>");
        b.append("<h2>教练简介</h2><p>").append(escape(str(k, "introduce"))).append("</p>");
        StringBuilder courses = new StringBuilder();
        for (JsonElement e : array(k, "courseIds")) {
            JsonObject c = store.byId("courses", e.getAsString());
            if (c != null && onShelf(c)) courses.append("<li>").append(escape(str(c, "courseName"))).append("</li>");
        }
        if (courses.length() > 0) b.append("<h2>授课课程</h2><ul>").append(courses).append("</ul>");
        List<String> labels = topLabels(k, 5);
        if (!labels.isEmpty()) b.append("<p>学员印象：").append(escape(String.join("、", labels))).append("</p>");
        if (!comments.isEmpty()) {
            b.append("<h2>学员评价</h2>");
            for (JsonObject c : comments.subList(0, Math.min(5, comments.size()))) {
                b.append("<div class=\"comment\"><p><b>").append(escape(str(c, "memberName"))).append("</b> ")
                        .append(stars(num(c, "flowerNum"))).append(" <span class=\"time\">").append(escape(str(c, "createTime")))
                        .append("</span></p><p>").append(escape(str(c, "commentDetails"))).append("</p></div>");
            }
        }
        return html(str(k, "name"), b.toString());
    }

    private static String stars(double n) {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= 5; i++) s.append(i <= Math.round(n) ? "★" : "☆");
        return s.toString();
    }

    /** The labels members can pick when rating (commentType "tocoach"). */
    private Object commentLabels(IceServer.Request req) {
        String type = req.get("commentType").isEmpty() ? "tocoach" : req.get("commentType");
        JsonArray data = new JsonArray();
        for (JsonObject l : store.find("commentLabels", l -> type.equals(str(l, "commentType")))) {
            JsonObject o = new JsonObject();
            o.addProperty("labelName", str(l, "labelName"));
            o.addProperty("isNewAdd", false);
            data.add(o);
        }
        return data;
    }

    /** Members' comments on a coach, newest first, a page of them. */
    private Object coachComments(IceServer.Request req) {
        JsonObject k = store.byId("coaches", req.get("coachId"));
        if (k == null) return IceServer.fail("教练不存在");
        return paged(commentsOf(k), req, c -> {
            JsonObject author = store.byId("members", str(c, "memberId"));
            JsonObject o = new JsonObject();
            o.addProperty("avatar", author == null ? "" : abs(str(author, "avatar")));
            o.addProperty("memberName", str(c, "memberName"));
            o.addProperty("flowerNum", num(c, "flowerNum"));
            o.addProperty("commentDetails", str(c, "commentDetails"));
            o.addProperty("createTime", str(c, "createTime"));
            return o;
        });
    }

    private List<JsonObject> commentsOf(JsonObject coach) {
        List<JsonObject> comments = store.find("comments", c -> str(coach, "id").equals(str(c, "coachId")));
        comments.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
        return comments;
    }

    /** The member rates the coach of one of his lessons that has taken place, once per lesson. */
    private Object createComment(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject lesson = store.byId("courseLessons", req.get("tCourseDetailId"));
        JsonObject cm = lesson == null ? null : store.byId("myCourses", str(lesson, "courseMemberId"));
        if (cm == null || !str(member, "id").equals(str(cm, "memberId"))) return IceServer.fail("课程记录不存在");
        if (!attended(lesson)) return IceServer.fail("该节课尚未结束，暂不能评价");
        if (commentOn(lesson) != null) return IceServer.fail("该节课已评价");
        double flowers = parseDouble(req.get("flowerNum"));
        if (flowers < 1 || flowers > 5) return IceServer.fail("请为教练打分");
        String details = req.get("commentDetails").trim();
        if (details.isEmpty()) return IceServer.fail("请填写评价内容");
        JsonObject coach = store.byId("coaches", str(lesson, "coachId"));
        JsonObject course = store.byId("courses", str(cm, "courseId"));
        JsonObject c = new JsonObject();
        c.addProperty("coachId", str(lesson, "coachId"));
        c.addProperty("coachName", coach == null ? req.get("coachName") : str(coach, "name"));
        c.addProperty("memberId", str(member, "id"));
        c.addProperty("memberName", str(member, "nickname").isEmpty() ? req.get("memberName") : str(member, "nickname"));
        c.addProperty("storeId", str(cm, "storeId"));
        c.addProperty("courseName", course == null ? req.get("courseName") : str(course, "courseName"));
        c.addProperty("courseType", course != null && isTrial(course) ? "体验课" : "常规课");
        c.addProperty("courseNum", (int) num(cm, "courseNum"));
        c.addProperty("courseCurNum", (int) num(lesson, "lessonNo"));
        c.addProperty("flowerNum", flowers);
        c.addProperty("commentDetails", details);
        c.addProperty("commentLabel", req.get("commentLabel"));
        c.addProperty("tCourseDetailId", str(lesson, "id"));
        c.addProperty("createTime", now());
        store.add("comments", c);
        return new JsonObject();
    }

    private JsonObject commentOn(JsonObject lesson) {
        return store.first("comments", c -> str(lesson, "id").equals(str(c, "tCourseDetailId")));
    }

    /** The members' average rating, one decimal; 0 before the first comment. */
    private double score(JsonObject coach) {
        List<JsonObject> comments = store.find("comments", c -> str(coach, "id").equals(str(c, "coachId")));
        if (comments.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject c : comments) sum += num(c, "flowerNum");
        return Math.round(sum / comments.size() * 10) / 10.0;
    }

    /** The labels members' comments on the coach name most often. */
    private List<String> topLabels(JsonObject coach, int most) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> comments = store.find("comments", c -> str(coach, "id").equals(str(c, "coachId")));
        for (JsonObject l : store.find("commentLabels", l -> "tocoach".equals(str(l, "commentType")))) {
            String label = str(l, "labelName");
            int n = (int) comments.stream().filter(c -> str(c, "commentDetails").contains(label)).count();
            if (n > 0) counts.put(label, n);
        }
        List<String> labels = new ArrayList<>(counts.keySet());
        labels.sort(Comparator.comparingInt(counts::get).reversed());
        return labels.subList(0, Math.min(most, labels.size()));
    }

    private static boolean active(JsonObject coach) {
        return !coach.has("status") || num(coach, "status") == 1;
    }

    // ------------------------------------------------------------------ my courses

    /** The member's courses on one tab: type 1 in progress, 3 finished (no lessons left), 2 expired with lessons left. */
    private Object myCourses(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String type = req.get("type").isEmpty() ? "1" : req.get("type");
        List<JsonObject> mine = store.find("myCourses", cm -> str(member, "id").equals(str(cm, "memberId")) && type.equals(tab(cm)));
        mine.sort(Comparator.comparing((JsonObject cm) -> str(cm, "createTime")).reversed());
        return paged(mine, req, cm -> {
            JsonObject course = store.byId("courses", str(cm, "courseId"));
            JsonObject o = new JsonObject();
            o.addProperty("courseId", str(cm, "courseId"));
            o.addProperty("courseMemberId", str(cm, "id"));
            o.addProperty("courseName", course == null ? "" : str(course, "courseName"));
            o.addProperty("picturePath", course == null ? "" : abs(str(course, "picturePath")));
            o.addProperty("courseNum", fmt(num(cm, "courseNum")));
            o.addProperty("courseNumLeft", fmt(left(cm)));
            o.addProperty("courseEndTime", str(cm, "courseEndTime"));
            o.addProperty("consultantName", str(cm, "consultantName"));
            o.addProperty("consultantMobile", str(cm, "consultantMobile"));
            return o;
        });
    }

    private String tab(JsonObject cm) {
        if (left(cm) <= 0) return "3";
        return LocalDate.now().format(DAY).compareTo(str(cm, "courseEndTime")) > 0 ? "2" : "1";
    }

    /** Lessons not yet taken: the course's lessons less those that have taken place. */
    private int left(JsonObject cm) {
        return (int) num(cm, "courseNum") - (int) lessonsOf(cm).stream().filter(CourseApi::attended).count();
    }

    private List<JsonObject> lessonsOf(JsonObject cm) {
        List<JsonObject> lessons = store.find("courseLessons", l -> str(cm, "id").equals(str(l, "courseMemberId")));
        lessons.sort(Comparator.comparingDouble(l -> num(l, "lessonNo")));
        return lessons;
    }

    private static boolean attended(JsonObject lesson) {
        String[] span = str(lesson, "codeTime").split("-");
        return LocalDateTime.of(LocalDate.parse(str(lesson, "date"), DAY), clock(span[span.length - 1])).isBefore(LocalDateTime.now());
    }

    /** One of the member's courses with its lessons in the month year/month (ViewCourseActivity's calendar). */
    private Object myCourseCalendar(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject cm = store.byId("myCourses", req.get("courseMemberId"));
        if (cm == null || !str(member, "id").equals(str(cm, "memberId"))) return IceServer.fail("课程不存在");
        JsonObject course = store.byId("courses", str(cm, "courseId"));
        JsonObject coach = store.byId("coaches", str(cm, "coachId"));
        List<JsonObject> lessons = lessonsOf(cm);
        int year = req.getInt("year", LocalDate.now().getYear());
        int month = req.getInt("month", LocalDate.now().getMonthValue());
        JsonArray dates = new JsonArray();
        for (JsonObject l : lessons) {
            LocalDate day = LocalDate.parse(str(l, "date"), DAY);
            if (day.getYear() != year || day.getMonthValue() != month) continue;
            boolean done = attended(l);
            JsonObject d = new JsonObject();
            d.addProperty("courseMemberDetailid", id(l));
            d.addProperty("date", day.format(LOOSE_DAY));
            d.addProperty("codeTime", str(l, "codeTime"));
            d.addProperty("courseNum", fmt(num(l, "lessonNo")));
            d.addProperty("status", done ? 1 : 0);
            d.addProperty("isHoliday", 0);
            d.addProperty("istocoachComment", done && commentOn(l) == null ? 0 : 1);
            d.addProperty("istomemberComment", store.first("memberComments", mc -> str(l, "id").equals(str(mc, "courseDetailId"))) == null ? 0 : 1);
            d.addProperty("name", str(member, "nickname"));
            d.addProperty("title", course == null ? "" : str(course, "courseName"));
            dates.add(d);
        }
        int rank = rankIndex(str(cm, "level"));
        JsonObject o = new JsonObject();
        o.addProperty("courseMemberId", str(cm, "id"));
        o.addProperty("courseId", str(cm, "courseId"));
        o.addProperty("courseName", course == null ? "" : str(course, "courseName"));
        o.addProperty("courseTypeName", course != null && isTrial(course) ? "体验课" : "常规课");
        o.addProperty("courseLevel", rank < 0 ? "" : GRADES[rank]);
        o.addProperty("picturePath", course == null ? "" : abs(str(course, "picturePath")));
        o.addProperty("coursePeriod", course == null ? "" : fmt(num(course, "coursePeriod")));
        o.addProperty("coursePrice", money(num(cm, "price")));
        o.addProperty("courseNum", fmt(num(cm, "courseNum")));
        o.addProperty("courseNumLeft", fmt(left(cm)));
        o.addProperty("courseCurNum", (int) lessons.stream().filter(CourseApi::attended).count());
        o.addProperty("courseStartTime", str(cm, "createTime").length() >= 10 ? str(cm, "createTime").substring(0, 10) : "");
        o.addProperty("courseEndtime", str(cm, "courseEndTime"));
        o.addProperty("courseDetailStarttime", lessons.isEmpty() ? "" : str(lessons.get(0), "date"));
        o.addProperty("courseDetailEndtime", lessons.isEmpty() ? "" : str(lessons.get(lessons.size() - 1), "date"));
        o.addProperty("isused", left(cm) < num(cm, "courseNum") ? "1" : "0");
        o.addProperty("coachId", coach == null ? 0 : id(coach));
        o.addProperty("coachName", coach == null ? "" : str(coach, "name"));
        o.addProperty("coachingYears", coach == null ? 0 : (int) num(coach, "coachYears"));
        o.addProperty("avatar", coach == null ? "" : abs(str(coach, "imgUrl")));
        o.addProperty("memberId", str(member, "id"));
        o.addProperty("memberName", str(member, "nickname"));
        o.addProperty("memberMobile", str(member, "mobile"));
        o.add("courseAppDateDtos", dates);
        return o;
    }

    /** Entry codes of the member's courses in progress: the code, its QR image (Base64 PNG) and the next lesson. */
    private Object myCourseCodes(IceServer.Request req) throws Exception {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        List<JsonObject> mine = store.find("myCourses", cm -> str(member, "id").equals(str(cm, "memberId")) && "1".equals(tab(cm)));
        mine.sort(Comparator.comparing((JsonObject cm) -> str(cm, "createTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject cm : mine) {
            JsonObject course = store.byId("courses", str(cm, "courseId"));
            JsonObject next = lessonsOf(cm).stream().filter(l -> !attended(l)).findFirst().orElse(null);
            JsonObject o = new JsonObject();
            o.addProperty("id", id(cm));
            o.addProperty("code", str(cm, "code"));
            o.addProperty("codeQr", qrPng(str(cm, "code")));
            o.addProperty("courseName", course == null ? "" : str(course, "courseName"));
            o.addProperty("courseNum", fmt(num(cm, "courseNum")));
            o.addProperty("createTime", str(cm, "createTime"));
            o.addProperty("classTime", next == null ? "" : str(next, "date") + " " + str(next, "codeTime"));
            o.addProperty("leftTime", left(cm));
            o.addProperty("leftTimeString", left(cm) + "课节");
            o.addProperty("validity", str(cm, "courseEndTime"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String qrPng(String content) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        int size = 300;
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** How the member's lessons came and went: each course bought (+its lessons), each lesson taken (-1); newest first. */
    private Object lessonHistory(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        List<JsonObject> rows = new ArrayList<>();
        int left = 0;
        for (JsonObject cm : store.find("myCourses", cm -> str(member, "id").equals(str(cm, "memberId")))) {
            if (!"2".equals(tab(cm))) left += left(cm);
            rows.add(change(1, "+" + fmt(num(cm, "courseNum")), str(cm, "createTime")));
            for (JsonObject l : lessonsOf(cm)) {
                if (attended(l)) rows.add(change(2, "-1", str(l, "date") + " " + str(l, "codeTime").split("-")[0] + ":00"));
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("courseNum", String.valueOf(left));
        data.add("pageList", paged(rows, req, r -> r));
        return data;
    }

    private static JsonObject change(int reason, String num, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("changeReason", reason);
        o.addProperty("changedCourseNum", num);
        o.addProperty("createTime", time);
        return o;
    }

    // ------------------------------------------------------------------ favourites

    /** action "favorite" keeps bizId of kind bizType (1 coach, 2 course, 3 event, 4 course card) for the member; "unFavorite" drops it. */
    private Object toggleFavorite(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String type = req.get("bizType");
        String bizId = req.get("bizId");
        if (!FAVORITE_KINDS.containsKey(type) || store.byId(FAVORITE_KINDS.get(type), bizId) == null) return IceServer.fail("收藏的内容不存在");
        JsonObject kept = favorite(member, type, bizId);
        switch (req.get("action")) {
            case "favorite":
                if (kept == null) {
                    JsonObject f = new JsonObject();
                    f.addProperty("memberId", str(member, "id"));
                    f.addProperty("bizType", type);
                    f.addProperty("bizId", bizId);
                    f.addProperty("createTime", now());
                    store.add("favorites", f);
                }
                return new JsonObject();
            case "unFavorite":
                if (kept != null) store.remove("favorites", kept);
                return new JsonObject();
            default:
                return IceServer.fail("未知操作");
        }
    }

    /** Drops the member's favourites of kind bizType whose ids are listed in bizIds ("3,7,"). */
    private Object unFavoriteBatch(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        for (String bizId : req.get("bizIds").split(",")) {
            JsonObject kept = favorite(member, req.get("bizType"), bizId.trim());
            if (kept != null) store.remove("favorites", kept);
        }
        return new JsonObject();
    }

    /** Whether the member keeps id of kind type; not kept when nobody is logged in. */
    private Object favoriteStatus(IceServer.Request req) {
        JsonObject member = req.member();
        JsonObject data = new JsonObject();
        data.addProperty("isFavorite", member != null && favorite(member, req.get("type"), req.get("id")) != null ? 1 : 0);
        data.addProperty("userStatus", member == null ? 0 : 1);
        return data;
    }

    private JsonObject favorite(JsonObject member, String type, String bizId) {
        return store.first("favorites", f -> str(member, "id").equals(str(f, "memberId")) && type.equals(str(f, "bizType"))
                && bizId.equals(str(f, "bizId")));
    }

    /** The member's favourites of one kind that still exist, newest first, a page of them. */
    private Object favoriteList(IceServer.Request req, String type, Function<JsonObject, JsonObject> out) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        List<JsonObject> kept = store.find("favorites", f -> str(member, "id").equals(str(f, "memberId")) && type.equals(str(f, "bizType")));
        kept.sort(Comparator.comparing((JsonObject f) -> str(f, "createTime")).reversed());
        List<JsonObject> things = new ArrayList<>();
        for (JsonObject f : kept) {
            JsonObject thing = store.byId(FAVORITE_KINDS.get(type), str(f, "bizId"));
            if (thing != null) things.add(thing);
        }
        return paged(things, req, out);
    }

    private JsonObject coachFavoriteOut(JsonObject k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(k));
        o.addProperty("name", str(k, "name"));
        o.addProperty("imgUrl", abs(str(k, "imgUrl")));
        o.addProperty("coachGrade", str(k, "coachGrade"));
        o.addProperty("coachYears", (int) num(k, "coachYears"));
        return o;
    }

    private JsonObject courseFavoriteOut(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(c));
        o.addProperty("courseName", str(c, "courseName"));
        o.addProperty("courseNum", (int) num(c, "courseNum"));
        o.addProperty("brief", str(c, "brief"));
        o.addProperty("picturePath", abs(str(c, "picturePath")));
        for (String p : PRICES) o.addProperty(p, num(c, p));
        o.add("codeQr", null);
        o.add("courseMemberId", null);
        return o;
    }

    // ------------------------------------------------------------------ helpers

    /** A page of rows (pageNum from 1, pageSize 10 unless asked) with the counts the app's page beans read. */
    private static JsonObject paged(List<JsonObject> rows, IceServer.Request req, Function<JsonObject, JsonObject> out) {
        int size = Math.max(1, req.getInt("pageSize", 10));
        int pageNum = Math.max(1, req.getInt("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(rows.size(), pageNum * size); i++) list.add(out.apply(rows.get(i)));
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", size);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        page.addProperty("total", rows.size());
        page.add("list", list);
        return page;
    }

    private IceServer.Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}h1{font-size:20px}h2{font-size:16px}"
                + ".time{color:#999;font-size:12px}.comment{border-top:1px solid #eee}</style></head><body><h1>" + escape(title)
                + "</h1>" + body + "</body></html>";
        return IceServer.bytes(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A stored picture path as an address on this server (stored paths are relative). */
    private String abs(String path) {
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) return path;
        return server.baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static int gradeIndex(String grade) {
        for (int i = 0; i < GRADES.length; i++) {
            if (GRADES[i].equals(grade)) return i;
        }
        return -1;
    }

    /** The tier of a trial rank ("primary" ...) or a coach grade ("junior" ...), or -1. */
    private static int rankIndex(String rank) {
        for (int i = 0; i < RANKS.length; i++) {
            if (RANKS[i].equals(rank)) return i;
        }
        return gradeIndex(rank);
    }

    /** 07:00 is half-hour cell 14. */
    private static int halfHour(String clock) {
        LocalTime t = clock(clock);
        return t.getHour() * 2 + t.getMinute() / 30;
    }

    private static LocalTime clock(String text) {
        return LocalTime.parse(text.trim().length() == 4 ? "0" + text.trim() : text.trim(), CLOCK);
    }

    private static boolean overlaps(String a, String b) {
        String[] x = a.split("-");
        String[] y = b.split("-");
        if (x.length < 2 || y.length < 2) return false;
        return clock(x[0]).isBefore(clock(y[1])) && clock(y[0]).isBefore(clock(x[1]));
    }

    /** A day as the app sends it ("2026-3-5" or "2026-03-05"), or null. */
    private static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text.trim().length() > 10 ? text.trim().substring(0, 10) : text.trim(), LOOSE_DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static int id(JsonObject o) {
        return asInt(o, "id");
    }

    private static int asInt(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double num(JsonObject o, String name) {
        return parseDouble(str(o, name));
    }

    private static Boolean bool(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsBoolean();
    }

    private static double parseDouble(String s) {
        try {
            return s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A whole number without its ".0", else the number. */
    private static Number n(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    private static String fmt(double v) {
        return String.valueOf(n(v));
    }

    /** Money as the app's lists show it: "180.00". */
    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
