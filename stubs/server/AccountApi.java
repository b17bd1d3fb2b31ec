// Part of the backend stand-in (see IceServer): members and their account — SMS codes, login, register, passwords,
// logout and deregistration, the profile, points and daily sign-in, membership levels, the member archive, messages,
// message settings, feedback and the coach's comments on a member's lessons.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static server.Store.str;

/**
 * Answers the app's member calls (codes, login, profile, points, levels, messages, feedback and
 * lesson comments) by reading and changing records in the shared store, with no check beyond the
 * ones written here; unlike the real member service, which delivers the check code to the phone by
 * SMS, sendCheckCode here only stores the random six-digit code on the phone's entry and sends
 * nothing.
 */
class AccountApi {
    /** Points a daily sign-in gives ("每天可签到一次，每次签到可获得%d积分"). */
    static final int SIGN_POINT = 5;
    /** How long a sent SMS code stays valid. */
    private static final long CODE_MINUTES = 5;
    private static final String SIGN_TEXT = "每日签到";
    private static final String READ = "已读";
    private static final String UNREAD = "未读";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter CELL_DAY = DateTimeFormatter.ofPattern("MM.dd");

    private final IceServer server;
    private final Store store;
    private final Random random = new Random();

    AccountApi(IceServer server) {
        this.server = server;
        this.store = server.store;
        // SMS codes and logging in
        server.route("memberapi/api/gettoken.do", this::getToken);
        server.route("memberapi/api/sendCheckCode.do", this::sendCheckCode);
        server.route("memberapi/api/loginByCheckCode.do", this::loginByCheckCode);
        server.route("memberapi/api/verifyCheckCode.do", this::verifyCheckCode);
        server.route("memberapi/api/login.do", this::login);
        server.route("memberapi/api/register.do", this::register);
        server.route("memberapi/api/changePwd.do", this::changePwd);
        server.route("memberapi/api/member/modifyPwd.do", this::modifyPwd);
        server.route("memberapi/api/logout.do", this::logout);
        server.route("memberapi/member/unregistry.do", this::unregister);
        // profile
        server.route("memberapi/api/member/getPersonalData.do", this::personalData);
        server.route("memberapi/api/member/getBasePersonalData.do", this::basePersonalData);
        server.route("memberapi/api/member/update.do", this::updateProfile);
        server.route("fileapi/icefile/upload.do", this::upload);
        // points, levels, archive
        server.route("memberapi/api/member/sign/index.do", this::signIndex);
        server.route("memberapi/api/member/sign.do", this::sign);
        server.route("memberapi/api/member/point/record.do", this::pointRecords);
        server.route("memberapi/api/member/privilege/mine.do", this::myPrivileges);
        server.route("memberapi/api/member/privilege/mine/explain.do", this::privilegeExplain);
        server.route("memberapi/api/member/archives.do", this::archives);
        // messages
        server.route("backofficeapi/message/stat.do", this::messageStat);
        server.route("backofficeapi/message/find.do", this::personMessages);
        server.route("backofficeapi/message/update2read.do", this::readPersonMessage);
        server.route("backofficeapi/message/readMessageBatch.do", this::readAllPersonMessages);
        server.route("memberapi/api/news/obtain/category.do", this::messageCategories);
        server.route("memberapi/api/news/send/record.do", this::systemMessages);
        server.route("memberapi/api/news/setting/read.do", this::readSystemMessage);
        server.route("memberapi/api/news/readSystemMessageBatch.do", this::readAllSystemMessages);
        server.route("backofficeapi/messageSetting/getMessageTree.do", this::messageSettings);
        server.route("backofficeapi/messageSetting/updateMessageSetting.do", this::updateMessageSetting);
        // feedback and comments
        server.route("memberapi/feedback/create.do", this::feedback);
        server.route("memberapi/tomember_comment/loadcommentstatus.do", this::commentStatus);
    }

    // ---------------------------------------------------------------- SMS codes and logging in

    /** A one-time token for the phone; sendCheckCode.do only sends a code with it. */
    private Object getToken(IceServer.Request req) {
        String mobile = req.get("mobile").trim();
        if (mobile.isEmpty()) return IceServer.fail("手机号码不能为空");
        JsonObject entry = codeEntry(mobile);
        String token = Store.newToken();
        entry.addProperty("sendToken", token);
        return token;
    }

    /** Makes a new random six-digit code for the phone; type 11 logs in, 21 registers, 31 resets the password. */
    private Object sendCheckCode(IceServer.Request req) {
        String mobile = req.get("mobile").trim();
        String area = area(req.get("area"));
        String type = req.get("type");
        if (!validPhone(area, mobile)) return IceServer.fail("手机号码格式错误");
        JsonObject entry = store.first("smsCodes", c -> mobile.equals(str(c, "mobile")));
        if (entry == null || str(entry, "sendToken").isEmpty() || !str(entry, "sendToken").equals(req.get("token"))) {
            return IceServer.fail("请求已失效，请重新获取验证码");
        }
        JsonObject member = memberByPhone(area, mobile);
        if ("21".equals(type) && member != null) return IceServer.fail("该手机号已经注册");
        if (("11".equals(type) || "31".equals(type)) && member == null) return IceServer.fail("该手机号未注册，请先注册");
        if (!"11".equals(type) && !"21".equals(type) && !"31".equals(type)) return IceServer.fail("验证码类型错误");
        entry.addProperty("sendToken", "");
        entry.addProperty("area", area);
        entry.addProperty("type", type);
        entry.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        entry.addProperty("sentAt", now());
        return null;
    }

    private Object loginByCheckCode(IceServer.Request req) {
        String mobile = req.get("mobile").trim();
        String area = area(req.get("area"));
        String wrong = checkCode(area, mobile, req.get("checkCode"), "11");
        if (wrong != null) return IceServer.fail(wrong);
        JsonObject member = memberByPhone(area, mobile);
        if (member == null) return IceServer.fail("该手机号未注册，请先注册");
        if ("false".equals(str(member, "passWordChenk"))) {
            // still on the initial password: no login until it is changed, and the code stays valid for changePwd.do
            JsonObject answer = loginAnswer(member);
            answer.addProperty("authtoken", "");
            answer.addProperty("isRemind", 1);
            answer.addProperty("remindSlogan", "您的账号仍在使用初始密码，为了账号安全，请先修改密码");
            return answer;
        }
        dropCode(mobile);
        return startSession(member);
    }

    /** Checks a code without using it up (the reset that follows uses it). */
    private Object verifyCheckCode(IceServer.Request req) {
        String mobile = req.get("mobile").trim();
        String area = area(req.get("area"));
        String wrong = checkCode(area, mobile, req.get("checkCode"), req.get("type"));
        if (wrong != null) return IceServer.fail(wrong);
        JsonObject member = memberByPhone(area, mobile);
        if (member == null) return IceServer.fail("该手机号未注册，请先注册");
        JsonObject answer = loginAnswer(member);
        answer.addProperty("authtoken", "");
        return answer;
    }

    /** The password arrives as the app sends it: the lower-case hex MD5 of what was typed. */
    private Object login(IceServer.Request req) {
        String mobile = req.get("mobile").trim();
        JsonObject member = memberByPhone(area(req.get("area")), mobile);
        if (member == null) return IceServer.fail("该手机号未注册，请先注册");
        if (!str(member, "password").equalsIgnoreCase(req.get("password"))) return IceServer.fail("账号或密码错误");
        return startSession(member);
    }

    private Object register(IceServer.Request req) {
        String mobile = req.get("mobile").trim();
        String area = area(req.get("area"));
        if (!validPhone(area, mobile)) return IceServer.fail("手机号码格式错误");
        if (memberByPhone(area, mobile) != null) return IceServer.fail("该手机号已经注册");
        if (req.get("password").isEmpty()) return IceServer.fail("密码不能为空");
        String wrong = checkCode(area, mobile, req.get("checkCode"), "21");
        if (wrong != null) return IceServer.fail(wrong);
        dropCode(mobile);
        JsonObject member = new JsonObject();
        member.addProperty("id", store.newId());
        member.addProperty("area", area);
        member.addProperty("mobile", mobile);
        member.addProperty("password", req.get("password").toLowerCase());
        member.addProperty("passWordChenk", true);
        member.addProperty("nickname", "冰友" + mobile.substring(mobile.length() - 4));
        member.addProperty("storeId", req.get("storeId"));
        member.addProperty("clientType", req.get("clientType"));
        member.addProperty("point", 0);
        member.addProperty("consumeMoney", 0);
        member.addProperty("shoeSize", 0);
        member.addProperty("profileCompleted", false);
        member.add("mutedMessages", new JsonArray());
        member.addProperty("createTime", now());
        store.add("members", member);
        addPersonMessage(member, "注册成功", "欢迎加入冰纷万象！完善个人资料即可领取礼券。");
        return startSession(member);
    }

    /** Resets the password with an SMS code (forgotten password, or the change the login asked for). */
    private Object changePwd(IceServer.Request req) {
        String mobile = req.get("mobile").trim();
        String area = area(req.get("area"));
        JsonObject member = memberByPhone(area, mobile);
        if (member == null) return IceServer.fail("该手机号未注册，请先注册");
        JsonObject entry = store.first("smsCodes", c -> mobile.equals(str(c, "mobile")));
        String type = entry == null ? "31" : str(entry, "type");
        String wrong = checkCode(area, mobile, req.get("checkCode"), "11".equals(type) ? "11" : "31");
        if (wrong != null) return IceServer.fail(wrong);
        if (req.get("password").isEmpty()) return IceServer.fail("密码不能为空");
        dropCode(mobile);
        member.addProperty("password", req.get("password").toLowerCase());
        member.addProperty("passWordChenk", true);
        member.addProperty("token", "");
        return null;
    }

    /** The logged-in member changes the password, giving the old one; the session stays. */
    private Object modifyPwd(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        if (!str(member, "password").equalsIgnoreCase(req.get("oldPassword"))) return IceServer.fail("原密码错误");
        if (req.get("newPassword").isEmpty()) return IceServer.fail("新密码不能为空");
        member.addProperty("password", req.get("newPassword").toLowerCase());
        member.addProperty("passWordChenk", true);
        return null;
    }

    private Object logout(IceServer.Request req) {
        JsonObject member = req.member();
        if (member != null) member.addProperty("token", "");
        return null;
    }

    /** Deregisters the account: the member is gone, so its phone and token are refused afterwards. */
    private Object unregister(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        store.remove("members", member);
        dropCode(str(member, "mobile"));
        return "注销成功";
    }

    // ---------------------------------------------------------------- profile

    /** The drawer header: nickname, avatar, level and points. */
    private Object personalData(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject out = new JsonObject();
        out.addProperty("nickname", str(member, "nickname"));
        out.addProperty("avatar", str(member, "avatar"));
        out.addProperty("level", level(member));
        out.addProperty("point", (int) num(member, "point"));
        return out;
    }

    /** The editable profile; province, city and area are the codes of the app's address list. */
    private Object basePersonalData(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject out = new JsonObject();
        out.addProperty("mobile", str(member, "mobile"));
        out.addProperty("nickname", str(member, "nickname"));
        out.addProperty("avatar", str(member, "avatar"));
        out.addProperty("gender", str(member, "gender"));
        out.addProperty("birthday", str(member, "birthday"));
        out.addProperty("province", str(member, "provinceId"));
        out.addProperty("provinceId", str(member, "provinceId"));
        out.addProperty("city", str(member, "cityId"));
        out.addProperty("cityId", str(member, "cityId"));
        out.addProperty("area", str(member, "areaId"));
        out.addProperty("areaId", str(member, "areaId"));
        out.addProperty("address", str(member, "address"));
        out.addProperty("school", str(member, "school"));
        out.addProperty("shoeSize", (int) num(member, "shoeSize"));
        return out;
    }

    /**
     * Saves the fields sent (UserInfoPresenter sends only the non-empty ones, and shoeSize always). The first save
     * that leaves the profile complete sets profileCompleted and answers isFirst "true", after which the app asks for
     * the completion coupon (coupon-user-rel/register-complete/create.do, served by TicketApi).
     */
    private Object updateProfile(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String gender = req.get("gender");
        if (!gender.isEmpty() && !gender.matches("[mfs]")) return IceServer.fail("性别不正确");
        String birthday = req.get("birthday");
        if (!birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) return IceServer.fail("生日不能晚于今天");
            } catch (RuntimeException e) {
                return IceServer.fail("生日格式不正确");
            }
        }
        String[][] fields = {{"name", "nickname"}, {"avatar", "avatar"}, {"gender", "gender"}, {"birthday", "birthday"},
                {"province", "provinceId"}, {"city", "cityId"}, {"area", "areaId"}, {"address", "address"}, {"school", "school"}};
        for (String[] f : fields) {
            String value = req.get(f[0]).trim();
            if (!value.isEmpty()) member.addProperty(f[1], value);
        }
        int shoeSize = req.getInt("shoeSize", -1);
        if (shoeSize > 0) member.addProperty("shoeSize", shoeSize);
        boolean first = false;
        if (!"true".equals(str(member, "profileCompleted")) && profileComplete(member)) {
            member.addProperty("profileCompleted", true);
            first = true;
        }
        JsonObject out = new JsonObject();
        out.addProperty("avatarUrl", str(member, "avatar"));
        out.addProperty("isFirst", String.valueOf(first));
        out.addProperty("storeId", toInt(str(member, "storeId").isEmpty() ? req.get("storeId") : str(member, "storeId")));
        return out;
    }

    /** Keeps an uploaded picture (the avatar) and answers its address on this server. */
    private Object upload(IceServer.Request req) {
        if (req.member() == null) return IceServer.expired();
        byte[] content = req.files.get("file");
        if (content == null || content.length == 0) return IceServer.fail("请选择要上传的图片");
        String name = req.get("file.filename").replaceAll("[^A-Za-z0-9._-]", "_");
        String folder = req.get("folderName").replaceAll("[^A-Za-z0-9_-]", "");
        String path = store.upload((folder.isEmpty() ? "" : folder + "-") + (name.isEmpty() ? "image.jpg" : name), content);
        JsonObject out = new JsonObject();
        out.addProperty("pictureName", path.substring(path.lastIndexOf('/') + 1));
        out.addProperty("pictureUrl", server.baseUrl() + path);
        return out;
    }

    // ---------------------------------------------------------------- points, levels, archive

    /** Points, today's state (1 signed, 2 not yet), the streak and this week's seven cells. */
    private Object signIndex(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        LocalDate today = LocalDate.now();
        JsonObject out = new JsonObject();
        out.addProperty("point", (int) num(member, "point"));
        out.addProperty("signPoint", SIGN_POINT);
        out.addProperty("todayStatus", signOn(member, today) != null ? 1 : 2);
        int days = 0;
        for (LocalDate d = signOn(member, today) != null ? today : today.minusDays(1); signOn(member, d) != null; d = d.minusDays(1)) {
            days++;
        }
        out.addProperty("days", days);
        JsonArray cells = new JsonArray();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            JsonObject record = signOn(member, d);
            JsonObject cell = new JsonObject();
            cell.addProperty("time", d.equals(today) ? "今日签" : d.format(CELL_DAY));
            cell.addProperty("status", record != null ? "1" : d.isBefore(today) ? "3" : "2");
            cell.addProperty("todaySignPoint", String.valueOf(record != null ? (int) num(record, "operateScore") : SIGN_POINT));
            cells.add(cell);
        }
        out.add("signList", cells);
        return out;
    }

    private Object sign(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        LocalDate today = LocalDate.now();
        if (signOn(member, today) != null) return IceServer.fail("今日已签到");
        JsonObject record = addPoints(store, member, SIGN_POINT, SIGN_TEXT);
        record.addProperty("signDate", today.toString());
        return "签到成功，获得" + SIGN_POINT + "积分";
    }

    /** type 1 every record, 2 points gained, 3 points spent; newest first. */
    private Object pointRecords(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String memberId = str(member, "id");
        int type = req.getInt("type", 1);
        List<JsonObject> records = store.find("pointRecords", r -> memberId.equals(str(r, "memberId"))
                && (type == 2 ? (int) num(r, "operateScore") > 0 : type != 3 || (int) num(r, "operateScore") < 0));
        records.sort(newestFirst("createTime"));
        JsonArray list = new JsonArray();
        for (JsonObject r : page(records, req)) {
            JsonObject row = new JsonObject();
            row.addProperty("transferType", str(r, "transferType"));
            row.addProperty("operateScore", (int) num(r, "operateScore"));
            row.addProperty("createTime", str(r, "createTime"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", records.size());
        out.add("list", list);
        return out;
    }

    /** Level, points, total spending and the privileges of every level up to the member's. */
    private Object myPrivileges(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String level = level(member);
        JsonArray privileges = new JsonArray();
        for (JsonElement e : store.all("memberLevels")) {
            JsonObject l = e.getAsJsonObject();
            for (JsonElement p : l.getAsJsonArray("privileges")) privileges.add(p.deepCopy());
            if (level.equals(str(l, "code"))) break;
        }
        JsonObject out = new JsonObject();
        out.addProperty("level", level);
        out.addProperty("point", (int) num(member, "point"));
        out.addProperty("consumeMoney", num(member, "consumeMoney"));
        out.add("memberPrivilege", privileges);
        return out;
    }

    /** What the levels are: the definition and, from the entry level to VIP, what each takes and gives. */
    private Object privilegeExplain(IceServer.Request req) {
        if (req.member() == null) return IceServer.expired();
        JsonObject info = store.first("memberLevelInfo", o -> true);
        JsonObject out = new JsonObject();
        out.addProperty("define", str(info, "define"));
        out.addProperty("defineExplain", str(info, "defineExplain"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.all("memberLevels")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("levelConsumContent", str(l, "levelConsumContent"));
            row.addProperty("content", str(l, "content"));
            list.add(row);
        }
        out.add("privilegeList", list);
        return out;
    }

    private Object archives(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String memberId = str(member, "id");
        JsonObject archive = store.first("archives", a -> memberId.equals(str(a, "memberId")));
        JsonObject out = new JsonObject();
        out.addProperty("studentGrade", archive == null ? "" : str(archive, "studentGrade"));
        out.addProperty("studentPlane", archive == null ? "" : str(archive, "studentPlane"));
        for (String list : new String[]{"coursesList", "matchList", "activityList"}) {
            out.add(list, archive != null && archive.has(list) ? archive.get(list).deepCopy() : new JsonArray());
        }
        return out;
    }

    // ---------------------------------------------------------------- messages

    /** The member's latest personal message (the message centre row and the home page dot). */
    private Object messageStat(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        List<JsonObject> mine = messages(member, "person");
        JsonObject out = new JsonObject();
        if (mine.isEmpty()) {
            out.add("message", JsonNull.INSTANCE);
        } else {
            JsonObject m = mine.get(0);
            JsonObject last = new JsonObject();
            last.addProperty("content", str(m, "content"));
            last.addProperty("createTime", str(m, "createTime"));
            last.addProperty("status", str(m, "status"));
            out.add("message", last);
        }
        return out;
    }

    private Object personMessages(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        List<JsonObject> mine = messages(member, "person");
        JsonArray list = new JsonArray();
        for (JsonObject m : page(mine, req)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", toInt(str(m, "id")));
            row.addProperty("title", str(m, "title"));
            row.addProperty("content", str(m, "content"));
            row.addProperty("createTime", str(m, "createTime"));
            row.addProperty("status", str(m, "status"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.add("list", list);
        return out;
    }

    private Object readPersonMessage(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject m = ownMessage(member, "person", req.get("id"));
        if (m == null) return IceServer.fail("消息不存在");
        m.addProperty("status", READ);
        return null;
    }

    private Object readAllPersonMessages(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        int n = 0;
        for (JsonObject m : messages(member, "person")) {
            if (UNREAD.equals(str(m, "status"))) n++;
            m.addProperty("status", READ);
        }
        return String.valueOf(n);
    }

    /** One row per system message category that has messages for the member, the newest category first. */
    private Object messageCategories(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        List<JsonObject> mine = messages(member, "system");
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject m : mine) {
            String type = str(m, "newsType");
            if (seen.contains(type)) continue;
            seen.add(type);
            JsonObject category = store.first("messageCategories", c -> type.equals(str(c, "code")));
            boolean allRead = mine.stream().filter(o -> type.equals(str(o, "newsType"))).allMatch(o -> num(o, "isRead") == 1);
            JsonObject row = new JsonObject();
            row.addProperty("systemCode", type);
            row.addProperty("systemName", category == null ? type : str(category, "name"));
            row.addProperty("isRead", allRead ? 1 : 2);
            row.addProperty("newsDetail", str(m, "newsDetail"));
            row.addProperty("sendDate", str(m, "sendDate"));
            out.add(row);
        }
        return out;
    }

    /** The member's system messages of one category (newsType), newest first; isRead 1 read, 2 unread. */
    private Object systemMessages(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String type = req.get("newsType");
        List<JsonObject> mine = messages(member, "system");
        mine.removeIf(m -> !type.isEmpty() && !type.equals(str(m, "newsType")));
        int pageSize = Math.max(1, req.getInt("pageSize", 10));
        JsonArray list = new JsonArray();
        for (JsonObject m : page(mine, req)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", toInt(str(m, "id")));
            row.addProperty("phone", str(member, "mobile"));
            row.addProperty("newsType", str(m, "newsType"));
            row.addProperty("newsTitle", str(m, "newsTitle"));
            row.addProperty("newsSubtitle", str(m, "newsSubtitle"));
            row.addProperty("newsDetail", str(m, "newsDetail"));
            row.addProperty("isRead", (int) num(m, "isRead"));
            row.addProperty("sendDate", str(m, "sendDate"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.addProperty("pages", (mine.size() + pageSize - 1) / pageSize);
        out.addProperty("pageNum", Math.max(1, req.getInt("pageNum", 1)));
        out.add("list", list);
        return out;
    }

    /** JSON body {"id": ...} with the authtoken header. */
    private Object readSystemMessage(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonObject m = ownMessage(member, "system", req.get("id"));
        if (m == null) return IceServer.fail("消息不存在");
        m.addProperty("isRead", 1);
        return null;
    }

    private Object readAllSystemMessages(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        int n = 0;
        for (JsonObject m : messages(member, "system")) {
            if ((int) num(m, "isRead") != 1) n++;
            m.addProperty("isRead", 1);
        }
        return String.valueOf(n);
    }

    /** The settings tree (root, groups, switches) with the member's own on/off state. */
    private Object messageSettings(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonArray muted = muted(member);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all("messageSettings")) {
            JsonObject root = e.getAsJsonObject().deepCopy();
            for (JsonElement group : root.getAsJsonArray("children")) {
                for (JsonElement row : group.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject r = row.getAsJsonObject();
                    r.addProperty("isOpen", !muted.contains(r.get("id")));
                }
            }
            out.add(root);
        }
        return out;
    }

    private Object updateMessageSetting(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        JsonElement id = null;
        for (JsonElement e : store.all("messageSettings")) {
            for (JsonElement group : e.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement row : group.getAsJsonObject().getAsJsonArray("children")) {
                    if (str(row.getAsJsonObject(), "id").equals(req.get("id"))) id = row.getAsJsonObject().get("id");
                }
            }
        }
        if (id == null) return IceServer.fail("消息类型不存在");
        if (!"true".equals(req.get("isOpen")) && !"false".equals(req.get("isOpen"))) return IceServer.fail("参数错误");
        JsonArray muted = muted(member);
        muted.remove(id);
        if ("false".equals(req.get("isOpen"))) muted.add(id);
        return null;
    }

    // ---------------------------------------------------------------- feedback and comments

    private Object feedback(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String message = req.get("message").trim();
        if (message.isEmpty()) return IceServer.fail("反馈内容不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("memberId", str(member, "id"));
        row.addProperty("phone", req.get("phone").isEmpty() ? str(member, "mobile") : req.get("phone"));
        row.addProperty("storeId", req.get("storeId"));
        row.addProperty("port", req.get("port"));
        row.addProperty("message", message);
        row.addProperty("createTime", now());
        store.add("feedback", row);
        return null;
    }

    /** The coach's comment on one of the member's lessons; a list of one, as the dialog shows the first. */
    private Object commentStatus(IceServer.Request req) {
        JsonObject member = req.member();
        if (member == null) return IceServer.expired();
        String memberId = str(member, "id");
        List<JsonObject> found = store.find("memberComments", c -> memberId.equals(str(c, "memberId"))
                && str(c, "courseDetailId").equals(req.get("tCourseDetailId"))
                && (req.get("coachId").isEmpty() || str(c, "coachId").equals(req.get("coachId"))));
        if (found.isEmpty()) return IceServer.fail("教练暂未评价该节课");
        JsonArray out = new JsonArray();
        for (JsonObject c : found) {
            JsonObject row = new JsonObject();
            row.addProperty("coachName", str(c, "coachName"));
            row.addProperty("courseName", str(c, "courseName"));
            row.addProperty("flowerNum", c.get("flowerNum").getAsFloat());
            row.addProperty("commentDetails", str(c, "commentDetails"));
            row.addProperty("courseCurNum", c.get("courseCurNum").getAsInt());
            row.addProperty("courseNum", c.get("courseNum").getAsInt());
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- shared with the other domains

    /** The level by total spending: 5000, 20000 and 50000 open the next levels. */
    static String level(JsonObject member) {
        double money = num(member, "consumeMoney");
        if (money >= 50000) return "VIP_LEVEL";
        if (money >= 20000) return "HIGH_LEVEL";
        if (money >= 5000) return "IN_LEVEL";
        return "LOW_LEVEL";
    }

    /** Adds (or with a negative amount spends) points and records why; answers the record. */
    static JsonObject addPoints(Store store, JsonObject member, int amount, String why) {
        member.addProperty("point", (int) num(member, "point") + amount);
        JsonObject record = new JsonObject();
        record.addProperty("memberId", str(member, "id"));
        record.addProperty("transferType", why);
        record.addProperty("operateScore", amount);
        record.addProperty("createTime", now());
        return store.add("pointRecords", record);
    }

    /** Puts a personal message ("消息通知") in the member's message centre. */
    static JsonObject addPersonMessage(Store store, JsonObject member, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("kind", "person");
        m.addProperty("memberId", str(member, "id"));
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createTime", now());
        m.addProperty("status", UNREAD);
        return store.add("messages", m);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject addPersonMessage(JsonObject member, String title, String content) {
        return addPersonMessage(store, member, title, content);
    }

    private JsonObject startSession(JsonObject member) {
        member.addProperty("token", Store.newToken());
        member.addProperty("lastLoginTime", now());
        return loginAnswer(member);
    }

    /** The login answer: UserLoginBean's fields, plus id and name as the older screens read them. */
    private JsonObject loginAnswer(JsonObject member) {
        JsonObject out = new JsonObject();
        out.addProperty("id", toInt(str(member, "id")));
        out.addProperty("userId", toInt(str(member, "id")));
        out.addProperty("authtoken", str(member, "token"));
        out.addProperty("mobile", str(member, "mobile"));
        out.addProperty("area", str(member, "area"));
        out.addProperty("name", str(member, "nickname"));
        out.addProperty("wxOpenId", str(member, "wxOpenId"));
        out.addProperty("passWordChenk", !"false".equals(str(member, "passWordChenk")));
        out.addProperty("isRemind", 0);
        out.addProperty("remindSlogan", "");
        return out;
    }

    private JsonObject memberByPhone(String area, String mobile) {
        return store.first("members", m -> mobile.equals(str(m, "mobile")) && area.equals(area(str(m, "area"))));
    }

    private static String area(String area) {
        return area == null || area.trim().isEmpty() ? "86" : area.trim().replace("+", "");
    }

    private static boolean validPhone(String area, String mobile) {
        if ("86".equals(area)) return mobile.matches("1\\d{10}");
        if ("852".equals(area)) return mobile.matches("[569]\\d{7}");
        return false;
    }

    private JsonObject codeEntry(String mobile) {
        JsonObject entry = store.first("smsCodes", c -> mobile.equals(str(c, "mobile")));
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("mobile", mobile);
            store.add("smsCodes", entry);
        }
        return entry;
    }

    /** Why the code does not do, or null when it is the phone's current code of that type and still fresh. */
    private String checkCode(String area, String mobile, String code, String type) {
        JsonObject entry = store.first("smsCodes", c -> mobile.equals(str(c, "mobile")));
        if (entry == null || str(entry, "code").isEmpty()) return "请先获取验证码";
        if (!str(entry, "code").equals(code == null ? "" : code.trim())) return "验证码错误";
        if (!area.equals(str(entry, "area")) || !type.equals(str(entry, "type"))) return "验证码错误";
        if (LocalDateTime.parse(str(entry, "sentAt"), TIME).plusMinutes(CODE_MINUTES).isBefore(LocalDateTime.now())) {
            return "验证码已过期，请重新获取";
        }
        return null;
    }

    private void dropCode(String mobile) {
        JsonObject entry = store.first("smsCodes", c -> mobile.equals(str(c, "mobile")));
        if (entry != null) store.remove("smsCodes", entry);
    }

    private JsonObject signOn(JsonObject member, LocalDate day) {
        String memberId = str(member, "id");
        return store.first("pointRecords", r -> memberId.equals(str(r, "memberId")) && day.toString().equals(str(r, "signDate")));
    }

    /** The ids of the message switches the member turned off. */
    private static JsonArray muted(JsonObject member) {
        if (!member.has("mutedMessages") || !member.get("mutedMessages").isJsonArray()) member.add("mutedMessages", new JsonArray());
        return member.getAsJsonArray("mutedMessages");
    }

    private static boolean profileComplete(JsonObject m) {
        for (String f : new String[]{"nickname", "avatar", "gender", "birthday", "provinceId", "cityId", "school"}) {
            if (str(m, f).isEmpty()) return false;
        }
        return num(m, "shoeSize") > 0;
    }

    /** The member's messages of one kind ("person" or "system"), newest first. */
    private List<JsonObject> messages(JsonObject member, String kind) {
        String memberId = str(member, "id");
        List<JsonObject> list = store.find("messages", m -> kind.equals(str(m, "kind")) && memberId.equals(str(m, "memberId")));
        list.sort(newestFirst("system".equals(kind) ? "sendDate" : "createTime"));
        return list;
    }

    private JsonObject ownMessage(JsonObject member, String kind, String id) {
        String memberId = str(member, "id");
        return store.first("messages", m -> kind.equals(str(m, "kind")) && memberId.equals(str(m, "memberId")) && str(m, "id").equals(id));
    }

    private static Comparator<JsonObject> newestFirst(String timeField) {
        Comparator<JsonObject> byTime = Comparator.comparing(o -> str(o, timeField));
        return byTime.thenComparing(o -> toInt(str(o, "id"))).reversed();
    }

    private static List<JsonObject> page(List<JsonObject> all, IceServer.Request req) {
        int size = Math.max(1, req.getInt("pageSize", 10));
        int from = (Math.max(1, req.getInt("pageNum", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static double num(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
