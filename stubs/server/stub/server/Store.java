package stub.server;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The stub server's state for one run, and the JSON views of it that the app's beans read
 * (com.calvilix.common.bean.*, bean.im.*, common.db.Dream/DreamMarker). Views depend on who looks:
 * hasLiked, isSelf, hasFollow and the rest are the viewer's. Callers hold the lock (this).
 */
final class Store {
    static final int PAGE_SIZE = 20;
    static final int DREAM_DELETED = -7;

    final String mediaHost;
    final String base;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> uidByPhone = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<Long, Dream> dreams = new LinkedHashMap<>();
    final Map<Long, Marker> markers = new LinkedHashMap<>();
    final Map<Long, Moment> moments = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Message> messages = new LinkedHashMap<>();
    /** Per user, the IM events (seq, mId) that syncChat hands out in order. */
    final Map<String, List<long[]>> imLog = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    private long ids = 1000;
    private long seq = 0;
    private int uids = 100000;

    Store(String base, String mediaHost) {
        this.base = base;
        this.mediaHost = mediaHost;
    }

    long nextId() {
        return ++ids;
    }

    long nextSeq() {
        return ++seq;
    }

    String nextUid() {
        return String.valueOf(++uids);
    }

    // ---- entities ----

    static final class Code {
        String code;
        long sentAt;
        long expiresAt;
    }

    static final class Entry {
        final float amount;
        final int source;
        final String other;
        final long time = System.currentTimeMillis();

        Entry(float amount, int source, String other) {
            this.amount = amount;
            this.source = source;
            this.other = other;
        }
    }

    static final class User {
        String uId, phone, areaCode, inviteCode, pushToken;
        String nickName = "", portraitKey, position, birthday, career, city;
        Integer sex = 0, freeMoney;
        boolean vip, notDisturb, deleted;
        float contribution;
        int score;
        long created = System.currentTimeMillis();
        long commentedSeen, syncedSeq;
        final Map<String, Long> following = new LinkedHashMap<>();
        final Map<String, Long> blacks = new LinkedHashMap<>();
        final List<Entry> scores = new ArrayList<>();
        final List<Entry> contributions = new ArrayList<>();
    }

    static final class Dream {
        long id, addTime;
        String uId, localId, tag = "", coverKey, title = "", completeTime = "", recommend, remindTime = "";
        int progress, remindPeriod, type, status;
        boolean isOpen, isRemind, isMain;
        final Map<String, Long> likes = new LinkedHashMap<>();
        final Map<String, Long> followers = new LinkedHashMap<>();
        final Set<String> reportedBy = new HashSet<>();
    }

    static final class Marker {
        long id, dreamId, addTime;
        String uId, localId, dreamLocalId = "", content = "";
        List<String> imageKeys = new ArrayList<>();
        int oldProgress, progress, status;
    }

    static final class Moment {
        long id, addTime = System.currentTimeMillis();
        String uId, content = "";
        List<String> imageKeys = new ArrayList<>();
        int status;
        boolean deleted;
        final Map<String, Long> likes = new LinkedHashMap<>();
        final Set<String> reportedBy = new HashSet<>();
    }

    /** type 0: on a dream entry (dreamId, markerId); type 1: on a moment. ownerUId owns that. */
    static final class Comment {
        long id, dreamId, markerId, momentId, time = System.currentTimeMillis();
        int type, source;
        String uId, toUId, ownerUId, content;
        Long rId;
        boolean deleted;
        final Map<String, Long> likes = new LinkedHashMap<>();
        final Set<String> reportedBy = new HashSet<>();
    }

    static final class Message {
        long mId, localMId, rId, time = System.currentTimeMillis();
        String from, to, content;
        int type, duration, width, height;
        boolean recalled;
    }

    static final class Order {
        long id, time = System.currentTimeMillis();
        String uId;
        float money;
        int pType, type;
        boolean paid;
    }

    // ---- rules ----

    User user(String uId) {
        User u = uId == null ? null : users.get(uId);
        return u == null || u.deleted ? null : u;
    }

    static boolean blocked(User a, User b) {
        return a != null && b != null && (a.blacks.containsKey(b.uId) || b.blacks.containsKey(a.uId));
    }

    boolean sees(User v, String ownerUId) {
        User owner = users.get(ownerUId);
        return owner != null && !owner.deleted && !blocked(v, owner);
    }

    static boolean self(User v, String uId) {
        return v != null && v.uId.equals(uId);
    }

    boolean visible(Dream d, User v) {
        return d.status != DREAM_DELETED && sees(v, d.uId) && (d.isOpen || self(v, d.uId))
                && (v == null || !d.reportedBy.contains(v.uId));
    }

    boolean visible(Moment m, User v) {
        return !m.deleted && sees(v, m.uId) && (m.status == 0 || self(v, m.uId))
                && (v == null || !m.reportedBy.contains(v.uId));
    }

    boolean visible(Comment c, User v) {
        if (c.deleted || !sees(v, c.uId) || (v != null && c.reportedBy.contains(v.uId))) return false;
        if (c.type == 0) {
            Dream d = dreams.get(c.dreamId);
            return d != null && visible(d, v);
        }
        Moment m = moments.get(c.momentId);
        return m != null && visible(m, v);
    }

    List<Comment> commentsOn(int type, long targetId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.deleted && c.type == type && (type == 0 ? c.markerId : c.momentId) == targetId) out.add(c);
        }
        return out;
    }

    int dreamCommentNum(Dream d) {
        int n = 0;
        for (Comment c : comments.values()) if (!c.deleted && c.type == 0 && c.dreamId == d.id) n++;
        return n;
    }

    List<Comment> replies(Comment parent) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) if (!c.deleted && parent.id == (c.rId == null ? -1 : c.rId)) out.add(c);
        return out;
    }

    List<Marker> markersOf(Dream d) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : markers.values()) if (m.dreamId == d.id && m.status == 0) out.add(m);
        out.sort((a, b) -> Long.compare(a.addTime, b.addTime));
        return out;
    }

    int likesReceived(User u) {
        int n = 0;
        for (Dream d : dreams.values()) if (d.uId.equals(u.uId)) n += d.likes.size();
        for (Moment m : moments.values()) if (m.uId.equals(u.uId) && !m.deleted) n += m.likes.size();
        for (Comment c : comments.values()) if (c.uId.equals(u.uId) && !c.deleted) n += c.likes.size();
        return n;
    }

    long lastSeq(String uId) {
        List<long[]> log = imLog.get(uId);
        return log == null || log.isEmpty() ? 0 : log.get(log.size() - 1)[0];
    }

    /** Comments by others on the user's dreams and moments, or replies to the user. */
    boolean commentedTo(Comment c, User u) {
        return !c.deleted && !c.uId.equals(u.uId) && (u.uId.equals(c.ownerUId) || u.uId.equals(c.toUId));
    }

    // ---- views ----

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String url(String key) {
        if (key == null || key.isEmpty()) return "";
        return key.startsWith("http://") || key.startsWith("https://") ? key : mediaHost + key;
    }

    Map<String, Object> media(String key) {
        return o("localPath", "", "key", key == null ? "" : key, "url", url(key));
    }

    List<Object> medias(List<String> keys) {
        List<Object> out = new ArrayList<>();
        for (String k : keys) out.add(media(k));
        return out;
    }

    static String timeStr(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < 60_000) return "刚刚";
        if (ago < 3_600_000) return ago / 60_000 + "分钟前";
        if (ago < 86_400_000) return ago / 3_600_000 + "小时前";
        LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
        boolean thisYear = t.getYear() == LocalDateTime.now().getYear();
        return t.format(DateTimeFormatter.ofPattern(thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd"));
    }

    Map<String, Object> share(String kind, long id, String title, String text, String imageKey) {
        return o("title", title, "text", text, "imgUrl", url(imageKey), "clickUrl", base + "share/" + kind + "/" + id);
    }

    Map<String, Object> userView(User u, User v) {
        boolean self = self(v, u.uId);
        int followed = 0;
        for (User other : users.values()) if (!other.deleted && other.following.containsKey(u.uId)) followed++;
        int following = 0;
        for (String f : u.following.keySet()) if (user(f) != null) following++;
        Map<String, Object> base = o("uId", u.uId, "phone", self ? u.phone : "",
                "nickName", u.deleted ? "已注销" : u.nickName, "sex", u.sex, "portraitUrl",
                u.portraitKey == null ? Api.Null.VALUE : url(u.portraitKey),
                "contribution", u.contribution, "score", u.score, "inviteCode", self ? u.inviteCode : null,
                "position", u.position, "birthday", u.birthday, "freeMoney", u.freeMoney, "career", u.career,
                "city", u.city, "vip", u.vip, "notDisturb", u.notDisturb);
        return o("isSelf", self, "userBase", base,
                "userFollow", o("hasFollow", v != null && v.following.containsKey(u.uId),
                        "hasFollowed", v != null && u.following.containsKey(v.uId)),
                "userInfo", o("followNum", following, "followedNum", followed, "likedNum", likesReceived(u)),
                "userBlack", o("hasBlack", v != null && v.blacks.containsKey(u.uId),
                        "hasBlacked", v != null && u.blacks.containsKey(v.uId)));
    }

    Map<String, Object> userView(String uId, User v) {
        User u = users.get(uId);
        return u == null ? null : userView(u, v);
    }

    /** common.db.Dream: the owner's record, as addDream and getDream answer. */
    Map<String, Object> dreamRecord(Dream d, User v) {
        return o("localId", d.localId, "dreamId", d.id, "uId", d.uId, "tag", d.tag, "cover", media(d.coverKey),
                "title", d.title, "completeTime", d.completeTime, "progress", d.progress, "recommend", d.recommend,
                "isOpen", d.isOpen, "isRemind", d.isRemind, "remindPeriod", d.remindPeriod,
                "remindTime", d.remindTime, "addTime", d.addTime, "type", d.type, "status", d.status,
                "isMain", d.isMain, "syncStatus", 2, "user", userView(d.uId, v));
    }

    /** common.db.DreamMarker. */
    Map<String, Object> markerRecord(Marker m) {
        return o("localId", m.localId, "dreamMarkerId", m.id, "images", medias(m.imageKeys), "content", m.content,
                "oldProgress", m.oldProgress, "progress", m.progress, "addTime", m.addTime, "syncStatus", 2,
                "dreamLocalId", m.dreamLocalId, "dreamId", m.dreamId, "status", m.status);
    }

    /** bean.DreamBo. */
    Map<String, Object> dreamBo(Dream d, User v) {
        List<Object> markerList = new ArrayList<>();
        for (Marker m : markersOf(d)) markerList.add(markerBo(m, v));
        return o("dreamId", d.id, "tag", d.tag, "cover", d.coverKey == null ? null : media(d.coverKey),
                "title", d.title, "completeTime", d.completeTime, "progress", d.progress, "recommend", d.recommend,
                "type", d.type, "status", d.status, "isMain", d.isMain, "timeStr", timeStr(d.addTime),
                "hasFollowed", v != null && d.followers.containsKey(v.uId), "user", userView(d.uId, v),
                "markerList", markerList, "commentNum", dreamCommentNum(d),
                "share", share("dream", d.id, d.title, d.tag, d.coverKey),
                "hasLiked", v != null && d.likes.containsKey(v.uId), "likeNum", d.likes.size(), "isDetail", false);
    }

    /** bean.DreamMarkerBo. */
    Map<String, Object> markerBo(Marker m, User v) {
        List<Comment> list = visibleOnly(commentsOn(0, m.id), v);
        return o("dreamMarkerId", m.id, "images", medias(m.imageKeys), "content", m.content,
                "oldProgress", m.oldProgress, "progress", m.progress, "addTime", m.addTime, "dreamId", m.dreamId,
                "timeStr", timeStr(m.addTime), "commentNum", list.size(),
                "lastComment", list.isEmpty() ? null : comment(list.get(list.size() - 1), v));
    }

    /** bean.Moment. */
    Map<String, Object> moment(Moment m, User v) {
        return o("momentId", m.id, "images", medias(m.imageKeys), "content", m.content, "addTime", m.addTime,
                "timeStr", timeStr(m.addTime), "user", userView(m.uId, v),
                "commentNum", visibleOnly(commentsOn(1, m.id), v).size(),
                "hasLiked", v != null && m.likes.containsKey(v.uId), "likeNum", m.likes.size(), "status", m.status,
                "share", share("moment", m.id, "", m.content, m.imageKeys.isEmpty() ? null : m.imageKeys.get(0)),
                "isLocalSelf", false);
    }

    List<Comment> visibleOnly(Collection<Comment> list, User v) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : list) if (visible(c, v)) out.add(c);
        return out;
    }

    Map<String, Object> comment(Comment c, User v) {
        return comment(c, v, 0);
    }

    /** bean.Comment: replyComment follows the chain of replies up to three levels. */
    private Map<String, Object> comment(Comment c, User v, int depth) {
        Comment parent = c.rId == null ? null : comments.get(c.rId);
        List<Comment> replies = visibleOnly(replies(c), v);
        List<Object> replied = null;
        if (depth == 0) {
            replied = new ArrayList<>();
            for (Comment r : replies) replied.add(comment(r, v, 3));
        }
        return o("type", c.type, "commentId", c.id, "content", c.deleted ? "该评论已删除" : c.content,
                "timeStr", timeStr(c.time), "user", userView(c.uId, v), "replyNum", replies.size(),
                "replyComment", parent != null && depth < 3 ? comment(parent, v, depth + 1) : null,
                "replied", replied, "hasLiked", v != null && c.likes.containsKey(v.uId),
                "hasAuthorLiked", c.likes.containsKey(c.ownerUId), "likeNum", c.likes.size(),
                "dreamUId", c.type == 0 ? c.ownerUId : "", "dreamId", c.dreamId, "dreamMarkerId", c.markerId,
                "momentId", c.momentId, "momentUId", c.type == 1 ? c.ownerUId : "",
                "isAuthor", c.uId.equals(c.ownerUId), "isClickMore", false);
    }

    /** bean.im.Msg as the given user sees it. */
    Map<String, Object> msg(Message m, String forUid) {
        boolean self = m.from.equals(forUid);
        int type = m.recalled ? 6 : m.type;
        boolean media = !m.recalled && (m.type == 2 || m.type == 3 || m.type == 4);
        Map<String, Object> content = o("text", media || m.recalled ? "" : m.content,
                "mediaData", media ? media(m.content) : null, "duration", m.duration, "width", m.width,
                "height", m.height, "rId", m.rId, "compatibleText", "");
        return o("mId", m.mId, "localMId", self ? m.localMId : 0L, "isSelf", self, "type", type, "content", content);
    }

    Map<String, Object> syncStatus(User u) {
        int commented = 0;
        if (u != null) {
            for (Comment c : comments.values()) if (commentedTo(c, u) && c.time > u.commentedSeen) commented++;
        }
        return o("invalid", 0, "bolNewMsg", u != null && lastSeq(u.uId) > u.syncedSeq,
                "serverTime", System.currentTimeMillis(), "newCommentedNum", commented);
    }

    /** lib.network.bean.Page: pageKey "offset", pageValue where the next page starts. */
    static <T> Map<String, Object> page(List<T> all, Map<String, String> params, Function<T, Object> view) {
        int n = all.size();
        int from;
        try {
            from = Math.max(0, Math.min(n, Integer.parseInt(params.getOrDefault("offset", "0"))));
        } catch (NumberFormatException e) {
            from = 0;
        }
        int to = Math.min(n, from + PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (T t : all.subList(from, to)) list.add(view.apply(t));
        return o("list", list, "hasMore", to < n, "pageKey", "offset", "pageValue", String.valueOf(to),
                "totalNum", (long) n);
    }
}
