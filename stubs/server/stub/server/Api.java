package stub.server;

import static stub.server.Store.o;
import static stub.server.Store.page;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import stub.server.Store.Comment;
import stub.server.Store.Dream;
import stub.server.Store.Entry;
import stub.server.Store.Marker;
import stub.server.Store.Message;
import stub.server.Store.Moment;
import stub.server.Store.Order;
import stub.server.Store.User;

/**
 * Every endpoint of the app's Retrofit interfaces (g1.*Api, api.ImApi, api.MessageApi): form
 * fields in, the CommonResult envelope out. The caller is the user named by the request header
 * "uId" (what the app's RequestInterceptor adds), or else by a form field "uId".
 */
final class Api {
    /** A field sent as JSON null, where Gson leaves nulls out: the app reads a missing field as its default. */
    enum Null { VALUE }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().registerTypeAdapter(Null.class, new TypeAdapter<Null>() {
        @Override
        public void write(JsonWriter out, Null value) throws java.io.IOException {
            boolean nulls = out.getSerializeNulls();
            out.setSerializeNulls(true);
            out.nullValue();
            out.setSerializeNulls(nulls);
        }

        @Override
        public Null read(JsonReader in) {
            throw new UnsupportedOperationException();
        }
    }).create();
    private static final SecureRandom RANDOM = new SecureRandom();

    interface Handler {
        Object handle(Call c);
    }

    /** An error answer: errno other than 200, and a message for the user. */
    static final class Fail extends RuntimeException {
        final int errno;
        final String usermsg;

        Fail(int errno, String errmsg, String usermsg) {
            super(errmsg);
            this.errno = errno;
            this.usermsg = usermsg;
        }
    }

    final Store store;
    private final ImHub im;
    private final Uploads uploads;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Every text message "sent", in order, as printed. */
    final List<String> texts = new ArrayList<>();

    /** One request: its form fields and its caller. */
    final class Call {
        final Map<String, String> params;
        final String headerUid;

        Call(Map<String, String> params, String headerUid) {
            this.params = params;
            this.headerUid = headerUid;
        }

        String str(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "missing " + name, "参数错误");
            return v;
        }

        String opt(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        long lng(String name) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + name, "参数错误");
            }
        }

        int num(String name, int def) {
            String v = opt(name);
            try {
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + name, "参数错误");
            }
        }

        Integer optNum(String name) {
            return opt(name) == null ? null : num(name, 0);
        }

        boolean bool(String name, boolean def) {
            String v = opt(name);
            return v == null ? def : v.equals("true") || v.equals("1");
        }

        /** The caller, or null when nobody is logged in. */
        User viewer() {
            String uid = headerUid != null && !headerUid.isEmpty() ? headerUid : opt("uId");
            return store.user(uid);
        }

        User me() {
            User u = viewer();
            if (u == null) throw new Fail(401, "not logged in", "请先登录");
            return u;
        }
    }

    Api(Store store, ImHub im, Uploads uploads) {
        this.store = store;
        this.im = im;
        this.uploads = uploads;
        system();
        users();
        dreams();
        comments();
        moments();
        chat();
        pay();
    }

    /** The envelope for path, or null when no endpoint has that path. */
    String handle(String path, Map<String, String> params, String headerUid) {
        Handler h = routes.get(path);
        if (h == null) return null;
        Map<String, Object> error = o("errno", 200, "errmsg", "", "usermsg", "");
        Object data = null;
        synchronized (store) {
            try {
                data = h.handle(new Call(params, headerUid));
            } catch (Fail f) {
                error = o("errno", f.errno, "errmsg", f.getMessage(), "usermsg", f.usermsg);
            }
        }
        return "{\"data\":" + GSON.toJson(data) + ",\"error\":" + GSON.toJson(error) + "}";
    }

    /** The text of a shared link's page (/share/kind/id), or null when there is nothing public. */
    String sharePage(String kind, String id) {
        synchronized (store) {
            try {
                if (kind.equals("dream")) {
                    Dream d = store.dreams.get(Long.parseLong(id));
                    if (d != null && store.visible(d, null)) return d.title + "\n" + d.tag + "\n" + store.url(d.coverKey);
                } else if (kind.equals("moment")) {
                    Moment m = store.moments.get(Long.parseLong(id));
                    if (m != null && store.visible(m, null)) return m.content;
                } else if (kind.equals("app")) {
                    User u = store.user(id);
                    if (u != null) return "邀请码：" + u.inviteCode;
                }
            } catch (NumberFormatException e) {
                return null;
            }
            return null;
        }
    }

    /** The sync packet's payload (bean.SyncStatus) for a user. */
    String statusJson(String uId) {
        synchronized (store) {
            return GSON.toJson(store.syncStatus(store.user(uId)));
        }
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private static void check(boolean ok, int errno, String usermsg) {
        if (!ok) throw new Fail(errno, usermsg, usermsg);
    }

    private void push(String uId) {
        User u = store.user(uId);
        if (u != null) im.push(uId, GSON.toJson(store.syncStatus(u)));
    }

    private static <T> List<T> newestFirst(List<T> list, Comparator<T> byTime) {
        list.sort(byTime.reversed());
        return list;
    }

    private User other(Call c, String field) {
        User u = store.user(c.str(field));
        if (u == null) throw new Fail(404, "no user", "用户不存在");
        return u;
    }

    private static void award(User u, int score, int scoreSource, float contribution, int contributionSource,
                              String other) {
        if (score != 0) {
            u.score += score;
            u.scores.add(new Entry(score, scoreSource, other));
        }
        if (contribution != 0) {
            u.contribution += contribution;
            u.contributions.add(new Entry(contribution, contributionSource, other));
        }
    }

    private void report(User me, String kind, Object id, int source) {
        store.reports.add(o("uId", me.uId, "kind", kind, "id", id, "source", source, "time", System.currentTimeMillis()));
        System.out.println("[report] " + me.uId + " reported " + kind + " " + id);
    }

    // ---- /sys, /sync ----

    private void system() {
        on("/sys/vcode", c -> {
            String phone = c.str("phone");
            String area = c.opt("areaCode") == null ? "+86" : c.opt("areaCode");
            check(phone.matches("\\d{5,15}"), 1001, "手机号格式不正确");
            Store.Code code = store.codes.get(area + phone);
            long now = System.currentTimeMillis();
            check(code == null || now - code.sentAt > 60_000, 1002, "验证码已发送，请稍后再试");
            code = new Store.Code();
            code.code = String.format("%06d", RANDOM.nextInt(1_000_000));
            code.sentAt = now;
            code.expiresAt = now + 5 * 60_000;
            store.codes.put(area + phone, code);
            // The code is printed and kept in texts, not sent as an SMS to the phone. A client can
            // only log in by reading the code from this output.
            String text = "[SMS to " + area + " " + phone + "] 您的验证码是 " + code.code + "，5分钟内有效。";
            texts.add(text);
            System.out.println(text);
            return null;
        });
        on("/sys/login", c -> {
            String phone = c.opt("phone");
            String area = c.opt("areaCode") == null ? "+86" : c.opt("areaCode");
            check(phone != null, 1001, "请输入手机号");
            check(c.opt("vCode") != null, 1003, "请输入验证码");
            Store.Code code = store.codes.get(area + phone);
            check(code != null && code.code.equals(c.opt("vCode")), 1003, "验证码错误");
            check(code.expiresAt > System.currentTimeMillis(), 1004, "验证码已过期");
            String uid = store.uidByPhone.get(area + phone);
            User u = store.user(uid);
            if (u == null) {
                User inviter = null;
                if (c.opt("inviteCode") != null) {
                    for (User x : store.users.values()) {
                        if (!x.deleted && c.opt("inviteCode").equalsIgnoreCase(x.inviteCode)) inviter = x;
                    }
                    check(inviter != null, 1005, "邀请码无效");
                }
                u = new User();
                u.uId = store.nextUid();
                u.phone = phone;
                u.areaCode = area;
                u.inviteCode = Long.toString(Long.parseLong(u.uId) * 7919L, 36).toUpperCase(Locale.ROOT);
                store.users.put(u.uId, u);
                store.uidByPhone.put(area + phone, u.uId);
                award(u, 10, 0, 0, 0, null);
                if (inviter != null) {
                    award(u, 10, 4, 1, 2, inviter.uId);
                    award(inviter, 10, 4, 1, 2, u.uId);
                }
            }
            store.codes.remove(area + phone);
            return o("uId", u.uId, "user", store.userView(u, u));
        });
        on("/sys/init", c -> {
            User u = c.viewer();
            if (u != null && c.opt("pushToken") != null) u.pushToken = c.opt("pushToken");
            return o("needUpdate", false, "isForce", false, "updateInfo", "", "updateUrl", "",
                    "share", o("title", "邀请你一起记录梦想", "text", u == null ? "" : "我的邀请码：" + u.inviteCode,
                            "imgUrl", "", "clickUrl", store.base + "share/app/" + (u == null ? 0 : u.uId)));
        });
        on("/sys/resume", c -> {
            User u = c.viewer();
            Map<String, Object> dreamMap = new LinkedHashMap<>();
            if (u != null) {
                for (Dream d : store.dreams.values()) {
                    if (!d.uId.equals(u.uId) || d.status == Store.DREAM_DELETED) continue;
                    Map<String, Object> markerMap = new LinkedHashMap<>();
                    for (Marker m : store.markersOf(d)) {
                        List<Comment> list = store.visibleOnly(store.commentsOn(0, m.id), u);
                        markerMap.put(String.valueOf(m.id), o("commentNum", list.size(), "lastComment",
                                list.isEmpty() ? null : store.comment(list.get(list.size() - 1), u)));
                    }
                    dreamMap.put(String.valueOf(d.id), o("commentNum", store.dreamCommentNum(d),
                            "share", store.share("dream", d.id, d.title, d.tag, d.coverKey),
                            "hasLiked", d.likes.containsKey(u.uId), "likeNum", d.likes.size(),
                            "dreamMarkerMap", markerMap));
                }
            }
            return o("dreamMap", dreamMap, "isManager", false);
        });
        on("/sync/status", c -> store.syncStatus(c.viewer()));
        on("/sys/uptoken", c -> {
            c.me();
            return uploads.token(c.opt("key"));
        });
        on("/sys/deleteAccount", c -> {
            User u = c.me();
            u.deleted = true;
            store.uidByPhone.remove(u.areaCode + u.phone);
            for (User x : store.users.values()) x.following.remove(u.uId);
            im.close(u.uId);
            System.out.println("[account] " + u.uId + " deleted");
            return null;
        });
    }

    // ---- /u ----

    private List<User> usersBy(Predicate<User> p) {
        List<User> out = new ArrayList<>();
        for (User u : store.users.values()) if (!u.deleted && p.test(u)) out.add(u);
        return out;
    }

    private void users() {
        on("/u/profile", c -> {
            User v = c.viewer();
            String yuid = c.opt("yUId");
            User u = yuid == null ? v : store.user(yuid);
            check(u != null, 404, "用户不存在");
            return store.userView(u, v);
        });
        on("/u/update", c -> {
            User u = c.me();
            if (c.opt("nickName") != null) {
                String name = c.opt("nickName").trim();
                check(!name.isEmpty() && name.length() <= 20, 1101, "昵称需为1到20个字");
                u.nickName = name;
            }
            if (c.opt("portraitKey") != null) u.portraitKey = c.opt("portraitKey");
            if (c.optNum("sex") != null) {
                check(c.optNum("sex") >= 0 && c.optNum("sex") <= 2, 400, "参数错误");
                u.sex = c.optNum("sex");
            }
            if (c.opt("position") != null) u.position = c.opt("position");
            if (c.opt("birthday") != null) u.birthday = c.opt("birthday");
            if (c.optNum("freeMoney") != null) u.freeMoney = c.optNum("freeMoney");
            if (c.opt("career") != null) u.career = c.opt("career");
            if (c.opt("city") != null) u.city = c.opt("city");
            return store.userView(u, u);
        });
        on("/u/follow", c -> {
            User me = c.me();
            User u = other(c, "followedUId");
            check(!u.uId.equals(me.uId), 1102, "不能关注自己");
            check(!Store.blocked(me, u), 1103, "你们之间存在拉黑关系");
            me.following.putIfAbsent(u.uId, System.currentTimeMillis());
            return null;
        });
        on("/u/delfollow", c -> {
            c.me().following.remove(c.str("followedUId"));
            return null;
        });
        on("/u/black", c -> {
            User me = c.me();
            User u = other(c, "blackUId");
            check(!u.uId.equals(me.uId), 1104, "不能拉黑自己");
            me.blacks.putIfAbsent(u.uId, System.currentTimeMillis());
            me.following.remove(u.uId);
            u.following.remove(me.uId);
            return null;
        });
        on("/u/delblack", c -> {
            c.me().blacks.remove(c.str("blackUId"));
            return null;
        });
        on("/u/blacklist", c -> {
            User me = c.me();
            List<String> ids = new ArrayList<>(me.blacks.keySet());
            Collections.reverse(ids);
            ids.removeIf(id -> store.users.get(id) == null);
            return page(ids, c.params, id -> store.userView(store.users.get(id), me));
        });
        on("/u/userfollowlist", c -> {
            User me = c.me();
            List<String> ids = new ArrayList<>(me.following.keySet());
            Collections.reverse(ids);
            ids.removeIf(id -> store.user(id) == null);
            return page(ids, c.params, id -> store.userView(store.users.get(id), me));
        });
        on("/u/userfollowedlist", c -> {
            User me = c.me();
            List<User> list = newestFirst(usersBy(u -> u.following.containsKey(me.uId)),
                    Comparator.comparingLong(u -> u.following.get(me.uId)));
            return page(list, c.params, u -> store.userView(u, me));
        });
        on("/u/notdisturb", c -> {
            c.me().notDisturb = c.bool("notdisturb", false);
            return null;
        });
        on("/u/feedback", c -> {
            User me = c.me();
            String content = c.opt("content");
            check(content != null && !content.trim().isEmpty(), 1105, "请输入反馈内容");
            store.feedback.add(o("uId", me.uId, "content", content, "time", System.currentTimeMillis()));
            System.out.println("[feedback] " + me.uId + ": " + content);
            return null;
        });
        on("/u/report", c -> {
            User me = c.me();
            User u = other(c, "reportUId");
            report(me, "user", u.uId, c.num("source", 0));
            return null;
        });
        on("/u/exchange", c -> {
            User me = c.me();
            int n = c.num("contribution", 1);
            check(n >= 1, 400, "参数错误");
            check(me.contribution >= n, 1106, "贡献点不足，无法兑换");
            award(me, 5 * n, 6, -n, 4, null);
            return null;
        });
        on("/u/scorelist", c -> {
            User me = c.me();
            List<Entry> list = newestFirst(new ArrayList<>(me.scores), Comparator.comparingLong(e -> e.time));
            return page(list, c.params, e -> o("score", (int) e.amount, "source", e.source,
                    "user", e.other == null ? null : store.userView(e.other, me), "timeStr", Store.timeStr(e.time)));
        });
        on("/u/contributionlist", c -> {
            User me = c.me();
            List<Entry> list = newestFirst(new ArrayList<>(me.contributions), Comparator.comparingLong(e -> e.time));
            return page(list, c.params, e -> o("contribution", e.amount, "source", e.source,
                    "user", e.other == null ? null : store.userView(e.other, me), "timeStr", Store.timeStr(e.time)));
        });
        on("/u/dreamlist", c -> {
            User v = c.viewer();
            String yuid = c.opt("yUId") != null ? c.opt("yUId") : (v == null ? "" : v.uId);
            List<Dream> list = dreamsBy(v, d -> d.uId.equals(yuid));
            return page(list, c.params, d -> store.dreamBo(d, v));
        });
        on("/u/momentlist", c -> {
            User v = c.viewer();
            String yuid = c.opt("yUId") != null ? c.opt("yUId") : (v == null ? "" : v.uId);
            List<Moment> list = momentsBy(v, m -> m.uId.equals(yuid));
            return page(list, c.params, m -> store.moment(m, v));
        });
        on("/u/dreamfollowlist", c -> {
            User me = c.me();
            List<Dream> list = dreamsBy(me, d -> d.followers.containsKey(me.uId));
            list.sort(Comparator.comparingLong((Dream d) -> d.followers.get(me.uId)).reversed());
            return page(list, c.params, d -> store.dreamBo(d, me));
        });
        on("/u/momnetfollowlist", c -> {
            User me = c.me();
            return page(momentsBy(me, m -> me.following.containsKey(m.uId)), c.params, m -> store.moment(m, me));
        });
        on("/u/dreamfollowedlist", c -> {
            User me = c.me();
            List<Object[]> list = new ArrayList<>();
            for (Dream d : dreamsBy(me, d -> d.uId.equals(me.uId))) {
                d.followers.forEach((uid, time) -> {
                    if (store.user(uid) != null && !Store.blocked(me, store.user(uid))) list.add(new Object[]{uid, time, d});
                });
            }
            return page(newestFirst(list, Comparator.comparingLong(x -> (Long) x[1])), c.params,
                    x -> o("user", store.userView((String) x[0], me), "timeStr", Store.timeStr((Long) x[1]),
                            "dream", store.dreamBo((Dream) x[2], me)));
        });
        on("/u/likeddreamlist", c -> {
            User me = c.me();
            List<Object[]> list = new ArrayList<>();
            for (Dream d : dreamsBy(me, d -> d.uId.equals(me.uId))) likers(me, d.likes, d, list);
            return page(newestFirst(list, Comparator.comparingLong(x -> (Long) x[1])), c.params,
                    x -> o("user", store.userView((String) x[0], me), "timeStr", Store.timeStr((Long) x[1]),
                            "dream", store.dreamBo((Dream) x[2], me)));
        });
        on("/u/likedmomentlist", c -> {
            User me = c.me();
            List<Object[]> list = new ArrayList<>();
            for (Moment m : momentsBy(me, m -> m.uId.equals(me.uId))) likers(me, m.likes, m, list);
            return page(newestFirst(list, Comparator.comparingLong(x -> (Long) x[1])), c.params,
                    x -> o("user", store.userView((String) x[0], me), "timeStr", Store.timeStr((Long) x[1]),
                            "moment", store.moment((Moment) x[2], me)));
        });
        on("/u/likeddreamcommentlist", c -> likedComments(c, 0));
        on("/u/likedmomentcommentlist", c -> likedComments(c, 1));
        on("/u/commentedlist", c -> commented(c, 0));
        on("/u/momentcommentedlist", c -> commented(c, 1));
    }

    private void likers(User me, Map<String, Long> likes, Object target, List<Object[]> out) {
        likes.forEach((uid, time) -> {
            if (!uid.equals(me.uId) && store.user(uid) != null && !Store.blocked(me, store.user(uid))) {
                out.add(new Object[]{uid, time, target});
            }
        });
    }

    private Object likedComments(Call c, int type) {
        User me = c.me();
        List<Object[]> list = new ArrayList<>();
        for (Comment x : store.comments.values()) {
            if (x.type == type && x.uId.equals(me.uId) && store.visible(x, me)) likers(me, x.likes, x, list);
        }
        return page(newestFirst(list, Comparator.comparingLong(x -> (Long) x[1])), c.params,
                x -> o("user", store.userView((String) x[0], me), "timeStr", Store.timeStr((Long) x[1]),
                        "comment", store.comment((Comment) x[2], me)));
    }

    /** Comments by others on my dreams / moments, or replies to me. Reading them clears the badge. */
    private Object commented(Call c, int type) {
        User me = c.me();
        List<Comment> list = new ArrayList<>();
        for (Comment x : store.comments.values()) {
            if (x.type == type && store.commentedTo(x, me) && store.visible(x, me)) list.add(x);
        }
        newestFirst(list, Comparator.comparingLong(x -> x.time));
        if (c.opt("offset") == null) me.commentedSeen = System.currentTimeMillis();
        return page(list, c.params, x -> o("comment", store.comment(x, me),
                "dream", type == 0 ? store.dreamBo(store.dreams.get(x.dreamId), me) : null,
                "moment", type == 1 ? store.moment(store.moments.get(x.momentId), me) : null));
    }

    // ---- /dream ----

    private List<Dream> dreamsBy(User v, Predicate<Dream> p) {
        List<Dream> out = new ArrayList<>();
        for (Dream d : store.dreams.values()) if (store.visible(d, v) && p.test(d)) out.add(d);
        return newestFirst(out, Comparator.comparingLong(d -> d.addTime));
    }

    private Dream dream(Call c, User v) {
        Dream d = store.dreams.get(c.lng("dreamId"));
        check(d != null && store.visible(d, v), 404, "梦想不存在");
        return d;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private Object sameAs(Call c, String field, Predicate<User> match) {
        User v = c.viewer();
        check(c.opt(field) != null, 1201, "请先完善资料");
        return page(dreamsBy(v, d -> match.test(store.users.get(d.uId))), c.params, d -> store.dreamBo(d, v));
    }

    private void dreams() {
        on("/dream/add", c -> {
            User me = c.me();
            String localId = c.str("localId");
            long dreamId = c.params.containsKey("dreamId") ? c.lng("dreamId") : -1;
            Dream d = null;
            if (dreamId > 0) {
                d = store.dreams.get(dreamId);
                check(d != null && d.status != Store.DREAM_DELETED, 404, "梦想不存在");
                check(d.uId.equals(me.uId), 403, "无权修改");
            } else {
                for (Dream x : store.dreams.values()) if (x.uId.equals(me.uId) && x.localId.equals(localId)) d = x;
            }
            String title = c.opt("title") == null ? "" : c.opt("title");
            check(!title.trim().isEmpty() || (d != null && c.num("status", 0) == Store.DREAM_DELETED), 1202, "请填写梦想");
            if (d == null) {
                d = new Dream();
                d.id = store.nextId();
                d.uId = me.uId;
                d.localId = localId;
                store.dreams.put(d.id, d);
            }
            if (!title.trim().isEmpty()) d.title = title;
            d.tag = c.opt("tag") == null ? "" : c.opt("tag");
            if (c.opt("coverKey") != null) d.coverKey = c.opt("coverKey");
            d.completeTime = c.opt("completeTime") == null ? "" : c.opt("completeTime");
            d.progress = Math.max(0, Math.min(100, c.num("progress", 0)));
            d.recommend = c.opt("recommend");
            d.isOpen = c.bool("isOpen", true);
            d.isRemind = c.bool("isRemind", false);
            d.remindPeriod = c.num("remindPeriod", 0);
            d.remindTime = c.opt("remindTime") == null ? "" : c.opt("remindTime");
            d.addTime = c.opt("addTime") == null ? System.currentTimeMillis() : c.lng("addTime");
            d.type = c.num("type", 0);
            d.status = c.num("status", 0);
            d.isMain = c.bool("isMain", false);
            if (d.isMain) {
                for (Dream x : store.dreams.values()) if (x != d && x.uId.equals(me.uId)) x.isMain = false;
            }
            return store.dreamRecord(d, me);
        });
        on("/dream/marker/add", c -> {
            User me = c.me();
            Dream d = store.dreams.get(c.lng("dreamId"));
            check(d != null && d.status != Store.DREAM_DELETED, 404, "梦想不存在");
            check(d.uId.equals(me.uId), 403, "无权修改");
            String localId = c.str("localId");
            long markerId = c.params.containsKey("dreamMarkerId") ? c.lng("dreamMarkerId") : -1;
            Marker m = null;
            if (markerId > 0) {
                m = store.markers.get(markerId);
                check(m != null && m.dreamId == d.id, 404, "见证不存在");
            } else {
                for (Marker x : store.markers.values()) if (x.uId.equals(me.uId) && x.localId.equals(localId)) m = x;
            }
            if (m == null) {
                m = new Marker();
                m.id = store.nextId();
                m.uId = me.uId;
                m.localId = localId;
                store.markers.put(m.id, m);
            }
            m.dreamId = d.id;
            m.dreamLocalId = c.opt("dreamLocalId") == null ? d.localId : c.opt("dreamLocalId");
            m.content = c.opt("content") == null ? "" : c.opt("content");
            m.imageKeys = c.opt("imagesKey") == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(c.opt("imagesKey").split(",")));
            m.imageKeys.removeIf(String::isEmpty);
            m.oldProgress = c.num("oldProgress", -1);
            m.progress = Math.max(0, Math.min(100, c.num("progress", 0)));
            m.addTime = c.opt("addTime") == null ? System.currentTimeMillis() : c.lng("addTime");
            m.status = c.num("status", 0);
            List<Marker> list = store.markersOf(d);
            if (!list.isEmpty()) d.progress = list.get(list.size() - 1).progress;
            return store.markerRecord(m);
        });
        on("/dream/get", c -> {
            User v = c.viewer();
            return store.dreamRecord(dream(c, v), v);
        });
        on("/dream/marker/get", c -> {
            User v = c.viewer();
            Marker m = store.markers.get(c.lng("dreamMarkerId"));
            Dream d = m == null ? null : store.dreams.get(m.dreamId);
            check(m != null && m.status == 0 && d != null && store.visible(d, v), 404, "见证不存在");
            return store.markerRecord(m);
        });
        on("/dream/follow", c -> {
            User me = c.me();
            Dream d = dream(c, me);
            check(!d.uId.equals(me.uId), 1203, "不能关注自己的梦想");
            d.followers.putIfAbsent(me.uId, System.currentTimeMillis());
            return null;
        });
        on("/dream/delfollow", c -> {
            User me = c.me();
            dream(c, me).followers.remove(me.uId);
            return null;
        });
        on("/dream/like", c -> {
            User me = c.me();
            dream(c, me).likes.putIfAbsent(me.uId, System.currentTimeMillis());
            return null;
        });
        on("/dream/dellike", c -> {
            User me = c.me();
            dream(c, me).likes.remove(me.uId);
            return null;
        });
        on("/dream/report", c -> {
            User me = c.me();
            Dream d = dream(c, me);
            d.reportedBy.add(me.uId);
            report(me, "dream", d.id, 0);
            return null;
        });
        on("/dream/latestlist", c -> {
            User v = c.viewer();
            return page(dreamsBy(v, d -> true), c.params, d -> store.dreamBo(d, v));
        });
        on("/dream/citylist", c -> sameAs(c, "city", u -> c.opt("city").equals(u.city)));
        on("/dream/careerlist", c -> sameAs(c, "career", u -> c.opt("career").equals(u.career)));
        on("/dream/freemoneylist", c -> sameAs(c, "freeMoney", u -> c.optNum("freeMoney").equals(u.freeMoney)));
        on("/dream/birthdaylist", c -> sameAs(c, "birthday", u -> {
            String a = digits(c.opt("birthday")), b = digits(u.birthday);
            return a.length() >= 4 && b.length() >= 4 && a.substring(a.length() - 4).equals(b.substring(b.length() - 4));
        }));
        on("/dream/search", c -> {
            User v = c.viewer();
            String k = c.opt("keyword") == null ? "" : c.opt("keyword").trim().toLowerCase(Locale.ROOT);
            check(!k.isEmpty(), 1204, "请输入关键字");
            return page(dreamsBy(v, d -> d.title.toLowerCase(Locale.ROOT).contains(k)
                    || d.tag.toLowerCase(Locale.ROOT).contains(k)
                    || store.users.get(d.uId).nickName.toLowerCase(Locale.ROOT).contains(k)), c.params,
                    d -> store.dreamBo(d, v));
        });
    }

    // ---- comments: /dream/comment, /moment/comment ----

    private Comment comment(Call c, User v) {
        Comment x = store.comments.get(c.lng("commentId"));
        check(x != null && store.visible(x, v), 404, "评论不存在");
        return x;
    }

    private Object addComment(Call c, int type) {
        User me = c.me();
        Comment x = new Comment();
        x.type = type;
        if (type == 0) {
            Marker m = store.markers.get(c.lng("dreamMarkerId"));
            Dream d = m == null ? null : store.dreams.get(m.dreamId);
            check(m != null && m.status == 0 && d != null && store.visible(d, me), 404, "梦想不存在");
            x.markerId = m.id;
            x.dreamId = d.id;
            x.ownerUId = d.uId;
        } else {
            Moment m = store.moments.get(c.lng("momentId"));
            check(m != null && store.visible(m, me), 404, "动态不存在");
            x.momentId = m.id;
            x.ownerUId = m.uId;
        }
        check(!Store.blocked(me, store.users.get(x.ownerUId)), 1103, "你们之间存在拉黑关系");
        String content = c.opt("content");
        check(content != null && !content.trim().isEmpty(), 1301, "请输入评论内容");
        check(content.length() <= 500, 1302, "评论最多500字");
        x.content = content;
        x.uId = me.uId;
        x.source = c.num("source", 0);
        x.toUId = x.ownerUId;
        if (c.opt("rId") != null) {
            Comment parent = comment(store.comments.get(c.lng("rId")), me);
            check(parent.type == type && parent.markerId == x.markerId && parent.momentId == x.momentId, 400, "参数错误");
            x.rId = parent.id;
            x.toUId = parent.uId;
        }
        x.id = store.nextId();
        store.comments.put(x.id, x);
        award(me, 1, 1, 0, 0, null);
        if (!x.ownerUId.equals(me.uId)) push(x.ownerUId);
        if (!x.toUId.equals(me.uId) && !x.toUId.equals(x.ownerUId)) push(x.toUId);
        return store.comment(x, me);
    }

    private Comment comment(Comment x, User v) {
        check(x != null && store.visible(x, v), 404, "评论不存在");
        return x;
    }

    private Object likeComment(Call c) {
        User me = c.me();
        Comment x = comment(c, me);
        if (x.likes.putIfAbsent(me.uId, System.currentTimeMillis()) == null && !x.uId.equals(me.uId)) {
            User author = store.user(x.uId);
            boolean byOwner = me.uId.equals(x.ownerUId);
            if (author != null) award(author, byOwner ? 3 : 1, byOwner ? 3 : 2, byOwner ? 1f : 0.1f, byOwner ? 1 : 0, me.uId);
        }
        return null;
    }

    private void comments() {
        on("/dream/comment/add", c -> addComment(c, 0));
        on("/moment/comment/add", c -> addComment(c, 1));
        on("/dream/comment/list", c -> {
            User v = c.viewer();
            List<Comment> list = store.visibleOnly(store.commentsOn(0, c.lng("dreamMarkerId")), v);
            return page(list, c.params, x -> store.comment(x, v));
        });
        on("/moment/comment/list", c -> {
            User v = c.viewer();
            List<Comment> list = store.visibleOnly(store.commentsOn(1, c.lng("momentId")), v);
            return page(list, c.params, x -> store.comment(x, v));
        });
        on("/dream/comment/like", this::likeComment);
        on("/moment/comment/like", this::likeComment);
        on("/moment/comment/dellike", c -> {
            User me = c.me();
            comment(c, me).likes.remove(me.uId);
            return null;
        });
        Handler delete = c -> {
            User me = c.me();
            Comment x = comment(c, me);
            check(x.uId.equals(me.uId) || x.ownerUId.equals(me.uId), 403, "无权删除");
            x.deleted = true;
            return null;
        };
        on("/dream/comment/del", delete);
        on("/moment/comment/del", delete);
        Handler report = c -> {
            User me = c.me();
            Comment x = comment(c, me);
            x.reportedBy.add(me.uId);
            report(me, "comment", x.id, x.source);
            return null;
        };
        on("/dream/comment/report", report);
        on("/moment/comment/report", report);
    }

    // ---- /moment ----

    private List<Moment> momentsBy(User v, Predicate<Moment> p) {
        List<Moment> out = new ArrayList<>();
        for (Moment m : store.moments.values()) if (store.visible(m, v) && p.test(m)) out.add(m);
        return newestFirst(out, Comparator.comparingLong(m -> m.addTime));
    }

    private Moment moment(Call c, User v) {
        Moment m = store.moments.get(c.lng("momentId"));
        check(m != null && store.visible(m, v), 404, "动态不存在");
        return m;
    }

    private void moments() {
        on("/moment/add", c -> {
            User me = c.me();
            Moment m = new Moment();
            m.content = c.opt("content") == null ? "" : c.opt("content");
            if (c.opt("imagesKey") != null) m.imageKeys = new ArrayList<>(Arrays.asList(c.opt("imagesKey").split(",")));
            m.imageKeys.removeIf(String::isEmpty);
            check(!m.content.trim().isEmpty() || !m.imageKeys.isEmpty(), 1401, "请输入内容");
            check(m.imageKeys.size() <= 9, 1402, "最多9张图片");
            m.status = c.num("status", 0);
            m.id = store.nextId();
            m.uId = me.uId;
            store.moments.put(m.id, m);
            return store.moment(m, me);
        });
        on("/moment/recommendlist", c -> {
            User v = c.viewer();
            List<Moment> list = momentsBy(v, m -> true);
            list.sort(Comparator.comparingInt((Moment m) -> m.likes.size() * 2 + store.commentsOn(1, m.id).size())
                    .reversed().thenComparing(Comparator.comparingLong((Moment m) -> m.addTime).reversed()));
            return page(list, c.params, m -> store.moment(m, v));
        });
        on("/moment/like", c -> {
            User me = c.me();
            moment(c, me).likes.putIfAbsent(me.uId, System.currentTimeMillis());
            return null;
        });
        on("/moment/dellike", c -> {
            User me = c.me();
            moment(c, me).likes.remove(me.uId);
            return null;
        });
        on("/moment/del", c -> {
            User me = c.me();
            Moment m = moment(c, me);
            check(m.uId.equals(me.uId), 403, "无权删除");
            m.deleted = true;
            return null;
        });
        on("/moment/update", c -> {
            User me = c.me();
            Moment m = moment(c, me);
            check(m.uId.equals(me.uId), 403, "无权修改");
            int status = c.num("status", 0);
            check(status == 0 || status == 1, 400, "参数错误");
            m.status = status;
            return null;
        });
        on("/moment/report", c -> {
            User me = c.me();
            Moment m = moment(c, me);
            m.reportedBy.add(me.uId);
            report(me, "moment", m.id, 0);
            return null;
        });
    }

    // ---- /im ----

    private void log(String uId, Message m) {
        store.imLog.computeIfAbsent(uId, k -> new ArrayList<>()).add(new long[]{store.nextSeq(), m.mId});
    }

    private void chat() {
        on("/im/send", c -> {
            User me = c.me();
            User to = other(c, "toUId");
            check(!to.uId.equals(me.uId), 1501, "不能给自己发私信");
            check(!me.blacks.containsKey(to.uId), 1502, "你已将对方拉黑");
            check(!to.blacks.containsKey(me.uId), 1503, "对方已将你拉黑");
            int type = c.num("type", 1);
            check(type >= 1 && type <= 4, 400, "不支持的消息类型");
            String content = c.opt("content");
            check(content != null && !content.trim().isEmpty(), 1504, type == 1 ? "请输入内容" : "文件未上传");
            check(content.length() <= 2000, 1505, "消息过长");
            Message m = new Message();
            m.mId = store.nextId();
            m.from = me.uId;
            m.to = to.uId;
            m.localMId = c.params.containsKey("localMId") ? c.lng("localMId") : 0;
            m.type = type;
            m.content = content;
            m.duration = c.num("duration", 0);
            m.width = c.num("width", 0);
            m.height = c.num("height", 0);
            m.rId = c.params.containsKey("rId") ? c.lng("rId") : 0;
            store.messages.put(m.mId, m);
            log(me.uId, m);
            log(to.uId, m);
            push(to.uId);
            List<Object> msgList = new ArrayList<>();
            msgList.add(store.msg(m, me.uId));
            return o("user", store.userView(to, me), "msgList", msgList);
        });
        on("/im/recall", c -> {
            User me = c.me();
            Message m = store.messages.get(c.lng("mId"));
            check(m != null && m.from.equals(me.uId), 404, "消息不存在");
            check(!m.recalled, 1506, "消息已撤回");
            check(System.currentTimeMillis() - m.time <= 120_000, 1507, "超过2分钟的消息无法撤回");
            m.recalled = true;
            log(me.uId, m);
            log(m.to, m);
            push(m.to);
            return null;
        });
        on("/im/sync", c -> {
            User me = c.me();
            long after;
            try {
                after = Long.parseLong(c.params.getOrDefault("seq", "0"));
            } catch (NumberFormatException e) {
                after = 0;
            }
            List<long[]> log = store.imLog.getOrDefault(me.uId, new ArrayList<>());
            Map<String, Map<Long, Object>> byPeer = new LinkedHashMap<>();
            long last = after;
            int n = 0;
            boolean more = false;
            for (long[] e : log) {
                if (e[0] <= after) continue;
                if (n == 100) {
                    more = true;
                    break;
                }
                Message m = store.messages.get(e[1]);
                String peer = m.from.equals(me.uId) ? m.to : m.from;
                Map<Long, Object> msgs = byPeer.computeIfAbsent(peer, k -> new LinkedHashMap<>());
                msgs.remove(m.mId);
                msgs.put(m.mId, store.msg(m, me.uId));
                last = e[0];
                n++;
            }
            me.syncedSeq = Math.max(me.syncedSeq, last);
            List<Object> chats = new ArrayList<>();
            byPeer.forEach((peer, msgs) -> chats.add(o("user", store.userView(peer, me), "msgList",
                    new ArrayList<>(msgs.values()))));
            return o("list", chats, "hasMore", more, "pageKey", "seq", "pageValue", String.valueOf(last),
                    "totalNum", (long) n);
        });
    }

    // ---- pay ----

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private void pay() {
        on("/pay/new", c -> {
            User me = c.me();
            Order order = new Order();
            String money = c.str("money");
            try {
                order.money = Float.parseFloat(money);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad money", "参数错误");
            }
            check(order.money > 0, 1601, "金额不正确");
            order.pType = c.num("pType", 0);
            check(order.pType == 0 || order.pType == 1, 1602, "不支持的支付方式");
            order.type = c.num("type", 0);
            order.id = store.nextId();
            order.uId = me.uId;
            store.orders.put(order.id, order);
            String amount = String.format(Locale.ROOT, "%.2f", order.money);
            // Unlike a real merchant server, this order string has app_id "stub" and a random hex
            // sign rather than a key-made signature. Alipay will not accept it as a real payment
            // order.
            String ali = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + order.id
                    + "&total_amount=" + amount + "&subject=order" + order.type + "&sign=" + hex(16);
            long now = System.currentTimeMillis() / 1000;
            return o("orderId", order.id, "ali", ali, "weixinOrder", o("appId", "wxstub", "partnerId", "stub",
                    "prepayId", "prepay" + order.id, "packageValue", "Sign=WXPay", "nonceStr", hex(8),
                    "timeStamp", String.valueOf(now), "sign", hex(16)));
        });
        on("/pay/result", c -> {
            User me = c.me();
            Order order = store.orders.get(c.lng("orderId"));
            check(order != null && order.uId.equals(me.uId), 404, "订单不存在");
            check(order.paid, 1603, "订单未支付");
            return null;
        });
    }
}
