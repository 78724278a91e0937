// Part of the replacement for the app's /capi backend, which can't be had here: the in-memory data
// every answer is computed from, plus the small seed (catalogue, circles, topics, news, a few users
// and posts) loaded at start. Seed rows are plain data; nothing here is a canned answer.
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final int OK = 1511200, EXPIRED = 1511541, ELSEWHERE = 1511542, REPORTED = 1511501, FAIL = 1511400;
    static final ZoneId ZONE = ZoneId.of("GMT+8");
    /** Circle tasks: tasktype, text, button, points, daily limit. */
    static final Object[][] TASKS = {{5, "发布动态", "去发布", 10, 3}, {6, "评论动态", "去评论", 2, 10}, {7, "点赞动态", "去点赞", 1, 10}};

    static final class User {
        String uid, mobile, areacode = "86", nickname, image, bgimage = "", signature = "";
        int sex = 1, identity;
        boolean warn;
    }

    static final class Res {
        int type, width, height, videotime;
        String key, cover = "";
    }

    static final class Post {
        String id, uid, content = "", topicid = "", teamid = "", draw = "";
        int type, browse, share;
        List<Res> imgs = new ArrayList<>();
        boolean deleted;
        long time;
    }

    /** A comment or reply; kind = commenttype of the object (1 post, 3 product, 4 news, 6 column, 7 deal/team action). */
    static final class Comment {
        String id, obj, root, uid, toUid, content;
        int kind;
        long time;
    }

    /** A comment / like / fan message for user `to`. */
    static final class Msg {
        String id, kind, to, from, content, self = "", other = "", otherId = "", target = "";
        int ttype;
        long time;
        boolean read;
    }

    static final class Notice {
        String id, uid, title, content, link;
        int type;
        long time;
        Set<String> readBy = new HashSet<>();
    }

    static final class Circle {
        String id, name, image, bg, summary;
        List<String[]> tops = new ArrayList<>();
    }

    static final class Contrib {
        String uid, gid, text;
        int task, points;
        long time;
    }

    static final class Topic {
        String id, name, desc, img;
        int offline;
    }

    /** News (kind 0), column article (kind 1) or column video (kind 2). */
    static final class News {
        String id, cat, title, content, cover, publisher, file = "";
        int kind, browse;
        long time;
    }

    static final class Deal {
        String id, uid, title, desc, img, shop, link, price, sourcename, limit, buystep;
        int source;
    }

    static final class Product {
        String id, name, artno, series, cat, channel, year, date;
        int type, hot;
        boolean outofprint;
        double price;
        List<String> parts = new ArrayList<>();
    }

    static final class Wish {
        String id, uid, pid;
    }

    static final class Show {
        String id, uid, pid;
        List<Object[]> lines = new ArrayList<>(); // {itemid, num, price}
    }

    static final class Address {
        String id, uid, receiver, mobile, area, detail;
        int isdefault;
    }

    static final class Activity {
        String id, pid, express, orderdesc, tips;
        double price, fee;
        int stock;
        List<String> specs;
    }

    static final class Order {
        String no, uid, act, pid, name, image, receiver, mobile, address, company = "", expressno = "", paytype = "";
        int status, ptype;
        double price, fee;
        List<String> specs;
        long time, deadline, paytime, shiptime;
        List<String[]> track = new ArrayList<>(); // {content, time}, oldest first
        boolean hidden;
    }

    String base = "";
    final Random rnd = new Random();
    private final Map<String, Integer> seq = new HashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), replaced = new HashMap<>(), captchas = new HashMap<>(), smsCodes = new HashMap<>();
    final Set<List<String>> follows = new LinkedHashSet<>(), blacklist = new HashSet<>(), notInterested = new HashSet<>(), reports = new HashSet<>();
    final Map<String, LinkedHashMap<String, Long>> likes = new HashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Circle> circles = new LinkedHashMap<>();
    final Map<String, Set<String>> members = new HashMap<>();
    final Map<List<String>, Long> viewTimes = new HashMap<>();
    final List<Contrib> contribs = new ArrayList<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final Map<String, News> news = new LinkedHashMap<>();
    final Map<String, Deal> deals = new LinkedHashMap<>();
    final Map<String, Integer> dealSubscription = new HashMap<>();
    final Map<String, TreeSet<LocalDate>> checkins = new HashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Wish> wishes = new LinkedHashMap<>();
    final Map<String, Show> shows = new LinkedHashMap<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, Activity> activities = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Seed tables: {id, name, type}, {id, name}, … */
    final List<String[]> channels = new ArrayList<>(), newsTabs = new ArrayList<>(), banners = new ArrayList<>(), areas = new ArrayList<>(),
            productTabs = new ArrayList<>(), categories = new ArrayList<>(), series = new ArrayList<>(), hotKeywords = new ArrayList<>();
    final Map<String, String[][]> geo = new LinkedHashMap<>(); // province → {city, district…}

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    static <T> List<T> rev(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    static <T> List<T> where(Collection<T> c, Predicate<T> test) {
        return c.stream().filter(test).collect(Collectors.toList());
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t) {
        if (t <= 0) return "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone(ZONE));
        return f.format(new Date(t));
    }

    static LocalDate day(long t) {
        return new Date(t).toInstant().atZone(ZONE).toLocalDate();
    }

    String id(String prefix) {
        return prefix + seq.merge(prefix, 1, Integer::sum);
    }

    /** Absolute URL of an upload key (full URLs pass through). */
    String url(String key) {
        if (key == null || key.isEmpty()) return "";
        return key.startsWith("http") ? key : base + "/files/" + key;
    }

    String web(String name) {
        return base + "/web/" + name;
    }

    User user(String uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    User userByPhone(String area, String mobile) {
        String a = area.replace("+", "").isEmpty() ? "86" : area.replace("+", "");
        for (User u : users.values()) if (u.mobile.equals(mobile) && u.areacode.equals(a)) return u;
        User u = new User();
        u.uid = id("u");
        u.mobile = mobile;
        u.areacode = a;
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.image = "avatar/" + u.uid + ".png";
        users.put(u.uid, u);
        notice(u.uid, 1, "欢迎加入", "欢迎来到积木社区，快去发布你的第一条动态吧", "");
        return u;
    }

    String issueToken(User u) {
        String t = "tk" + Long.toHexString(rnd.nextLong()) + Long.toHexString(now());
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(u.uid)) replaced.put(e.getKey(), u.uid); // logged in elsewhere
        tokens.keySet().removeAll(replaced.keySet());
        tokens.put(t, u.uid);
        return t;
    }

    boolean follows(String a, String b) {
        return a != null && follows.contains(List.of(a, b));
    }

    /** Relation of a to b: 0 not following, 1 following, 2 mutual. */
    int relation(String a, String b) {
        return !follows(a, b) ? 0 : follows(b, a) ? 2 : 1;
    }

    /** Toggles a→b; returns 1 when now following. */
    int toggleFollow(String a, String b) {
        if (a.equals(b)) throw new ApiError("不能关注自己");
        user(b);
        if (follows.remove(List.of(a, b))) return 0;
        follows.add(List.of(a, b));
        message("fan", b, a, "关注了你", "", 0);
        return 1;
    }

    LinkedHashMap<String, Long> likers(int type, String ref) {
        return likes.computeIfAbsent(type + "|" + ref, k -> new LinkedHashMap<>());
    }

    int likeStatus(String uid, int type, String ref) {
        return uid != null && likers(type, ref).containsKey(uid) ? 3 : 4;
    }

    List<Comment> tops(int kind, String obj) {
        return where(comments.values(), c -> c.kind == kind && c.obj.equals(obj) && c.root == null);
    }

    List<Comment> replies(String root) {
        return where(comments.values(), c -> root.equals(c.root));
    }

    int commentCount(int kind, String obj) {
        return (int) comments.values().stream().filter(c -> c.kind == kind && c.obj.equals(obj)).count();
    }

    int fans(String uid) {
        return (int) follows.stream().filter(f -> f.get(1).equals(uid)).count();
    }

    List<Post> postsBy(String uid) {
        return where(rev(posts.values()), p -> !p.deleted && p.uid.equals(uid));
    }

    /** Posts a viewer's feeds show, newest first: not deleted, not marked "not interested", author not blacklisted. */
    List<Post> feed(String viewer) {
        return where(rev(posts.values()), p -> !p.deleted && !notInterested.contains(List.of(String.valueOf(viewer), p.id))
                && !blacklist.contains(List.of(String.valueOf(viewer), p.uid)));
    }

    /** Adds a message for `to` (none to oneself); returns it, or null. */
    Msg message(String kind, String to, String from, String content, String target, int ttype) {
        if (to == null || to.equals(from) || !users.containsKey(to)) return null;
        Msg g = new Msg();
        g.id = id("m");
        g.kind = kind;
        g.to = to;
        g.from = from;
        g.content = content;
        g.target = target;
        g.ttype = ttype;
        g.time = now();
        messages.add(g);
        return g;
    }

    void notice(String uid, int type, String title, String content, String link) {
        Notice n = new Notice();
        n.id = id("n");
        n.uid = uid;
        n.type = type;
        n.title = title;
        n.content = content;
        n.link = link;
        n.time = now();
        notices.add(n);
    }

    List<Notice> notices(String uid, int type) {
        return where(rev(notices), n -> n.type == type && (n.uid == null || n.uid.equals(uid)));
    }

    boolean joined(String uid, String gid) {
        return uid != null && members.computeIfAbsent(gid, k -> new LinkedHashSet<>()).contains(uid);
    }

    Circle circle(String gid) {
        Circle c = circles.get(gid);
        if (c == null) throw new ApiError("圈子不存在");
        return c;
    }

    int done(String uid, String gid, int task) {
        LocalDate today = LocalDate.now(ZONE);
        return (int) contribs.stream().filter(c -> c.uid.equals(uid) && c.gid.equals(gid) && c.task == task && day(c.time).equals(today)).count();
    }

    /** Records a circle task of a member, up to the task's daily limit. */
    void contribute(String uid, String gid, int task) {
        for (Object[] t : TASKS)
            if ((int) t[0] == task && circles.containsKey(gid) && done(uid, gid, task) < (int) t[4]) {
                Contrib c = new Contrib();
                c.uid = uid;
                c.gid = gid;
                c.task = task;
                c.text = (String) t[1];
                c.points = (int) t[3];
                c.time = now();
                contribs.add(c);
            }
    }

    Product product(String pid) {
        Product p = products.get(pid);
        if (p == null) throw new ApiError("商品不存在");
        return p;
    }

    // ---------------------------------------------------------------- seed

    private User seedUser(String mobile, String nickname, int identity, String signature) {
        User u = userByPhone("86", mobile);
        u.nickname = nickname;
        u.identity = identity;
        u.signature = signature;
        return u;
    }

    private Post seedPost(String uid, String content, int type, String topicid, String teamid, long ago, String... keys) {
        Post p = new Post();
        p.id = id("p");
        p.uid = uid;
        p.content = content;
        p.type = type;
        p.topicid = topicid;
        p.teamid = teamid;
        p.time = now() - ago;
        for (String k : keys) {
            Res r = new Res();
            r.type = type;
            r.key = k;
            r.width = 800;
            r.height = 600;
            if (type == 1) {
                r.cover = "seed/cover-" + p.id + ".png";
                r.videotime = 15;
            }
            p.imgs.add(r);
        }
        posts.put(p.id, p);
        return p;
    }

    private Product seedProduct(int type, String name, String artno, String series, String cat, String year, boolean outofprint, double price, int hot, String... parts) {
        Product p = new Product();
        p.id = id("pd");
        p.type = type;
        p.name = name;
        p.artno = artno;
        p.series = series;
        p.cat = cat;
        p.channel = cat.equals("c2") ? "ch2" : "ch1";
        p.year = year;
        p.date = year + "-0" + (1 + products.size() % 9) + "-01";
        p.outofprint = outofprint;
        p.price = price;
        p.hot = hot;
        p.parts.addAll(Arrays.asList(parts));
        products.put(p.id, p);
        return p;
    }

    void seed() {
        long h = 3600_000L;
        channels.addAll(List.of(new String[]{"ch-1", "关注", "-1"}, new String[]{"ch0", "推荐", "0"}, new String[]{"ch3", "资讯", "3"}));
        newsTabs.addAll(List.of(new String[]{"nc1", "行业资讯", "1"}, new String[]{"nc2", "好价", "2"}, new String[]{"nc3", "专栏", "1"}));
        areas.addAll(List.of(new String[]{"86", "中国大陆"}, new String[]{"852", "中国香港"}, new String[]{"853", "中国澳门"},
                new String[]{"886", "中国台湾"}, new String[]{"1", "美国"}, new String[]{"44", "英国"}));
        geo.put("广东省", new String[][]{{"广州市", "天河区", "越秀区", "海珠区"}, {"深圳市", "南山区", "福田区"}});
        geo.put("北京市", new String[][]{{"北京市", "朝阳区", "海淀区", "东城区"}});
        geo.put("上海市", new String[][]{{"上海市", "浦东新区", "徐汇区"}});
        hotKeywords.addAll(List.of(new String[]{"千年隼", "1", ""}, new String[]{"城市", "1", ""}, new String[]{"新品活动", "2", "activity?token="}));

        User u1 = seedUser("13800000000", "积木小王", 0, "一键登录的默认用户");
        User u2 = seedUser("13800000001", "拼搭达人", 0, "每天拼一点");
        User u3 = seedUser("13800000002", "收藏家老李", 0, "只收绝版");
        User u4 = seedUser("13800000003", "官方小编", 1, "官方账号");
        follows.add(List.of(u2.uid, u3.uid));
        follows.add(List.of(u3.uid, u2.uid));
        follows.add(List.of(u3.uid, u4.uid));

        String[][] cs = {{"乐高城市", "城市系列玩家的聚集地"}, {"机械组玩家", "齿轮、连杆与电机"}, {"星战收藏", "星球大战系列收藏交流"}};
        for (String[] c : cs) {
            Circle ci = new Circle();
            ci.id = id("g");
            ci.name = c[0];
            ci.summary = c[1];
            ci.image = "seed/circle-" + ci.id + ".png";
            ci.bg = "seed/circle-bg-" + ci.id + ".png";
            ci.tops.add(new String[]{"1", "置顶", "欢迎来到" + c[0] + "，发帖请遵守社区规范"});
            circles.put(ci.id, ci);
        }
        members.put("g1", new LinkedHashSet<>(List.of(u2.uid, u3.uid)));
        members.put("g2", new LinkedHashSet<>(List.of(u2.uid)));
        members.put("g3", new LinkedHashSet<>(List.of(u3.uid, u4.uid)));

        String[][] ts = {{"晒出你的收藏", "把你的收藏摆出来"}, {"新品速递", "最新上市的套装"}, {"MOC创意", "原创搭建作品"}, {"拼搭日常", "记录每天的拼搭"}};
        for (String[] t : ts) {
            Topic to = new Topic();
            to.id = id("t");
            to.name = t[0];
            to.desc = t[1];
            to.img = "seed/topic-" + to.id + ".png";
            topics.put(to.id, to);
        }

        seedPost(u4.uid, "新品速递：城市系列警察局开箱", 0, "t2", "g1", 30 * h, "seed/post1-800-600.png", "seed/post1b-800-600.png");
        seedPost(u3.uid, "我的绝版千年隼，收藏十年了", 0, "t1", "g3", 20 * h, "seed/post2-800-600.png");
        Post p3 = seedPost(u2.uid, "机械组起重机自己改了电机", 0, "t3", "g2", 10 * h, "seed/post3-800-600.png");
        seedPost(u2.uid, "十五秒看完整个拼搭过程", 1, "t4", "", 5 * h, "seed/video1.mp4");
        seedPost(u3.uid, "今天的拼搭日常", 0, "t4", "", 2 * h, "seed/post5-800-600.png");
        Comment c = new Comment();
        c.id = id("cm");
        c.kind = 1;
        c.obj = p3.id;
        c.uid = u3.uid;
        c.content = "电机用的哪一款？";
        c.time = now() - 9 * h;
        comments.put(c.id, c);
        likers(0, p3.id).put(u3.uid, now() - 9 * h);
        likers(0, p3.id).put(u4.uid, now() - 8 * h);

        banners.addAll(List.of(new String[]{"seed/banner1.png", web("banner1?token="), "1"}, new String[]{"seed/banner2.png", "t2", "2"},
                new String[]{"seed/banner3.png", "nw1", "3"}));
        String[][] ns = {{"nc1", "0", "城市系列 2024 新品发布"}, {"nc1", "0", "积木展会现场报道"}, {"nc1", "0", "官方公布下半年计划"},
                {"nc3", "1", "专栏：如何保养你的收藏"}, {"nc3", "2", "专栏视频：十分钟学会MOC"}};
        for (String[] n : ns) {
            News nw = new News();
            nw.id = id("nw");
            nw.cat = n[0];
            nw.kind = Integer.parseInt(n[1]);
            nw.title = n[2];
            nw.content = "<p>" + n[2] + "</p><p>正文内容。</p>";
            nw.cover = "seed/news-" + nw.id + ".png";
            nw.publisher = u4.uid;
            nw.file = nw.kind == 2 ? "seed/column-" + nw.id + ".mp4" : "";
            nw.time = now() - (10 - news.size()) * h;
            news.put(nw.id, nw);
        }
        String[][] ds = {{"城市系列警察局 直降 100", "某宝旗舰店", "499.00", "1", "淘宝"}, {"机械组跑车 历史低价", "某东自营", "1299.00", "3", "京东"}};
        for (String[] d : ds) {
            Deal de = new Deal();
            de.id = id("gp");
            de.uid = u4.uid;
            de.title = d[0];
            de.desc = d[0] + "，数量有限";
            de.img = "seed/deal-" + de.id + ".png";
            de.shop = d[1];
            de.link = web("deal-" + de.id);
            de.price = d[2];
            de.source = Integer.parseInt(d[3]);
            de.sourcename = d[4];
            de.limit = "每人限购 1 件";
            de.buystep = "领券后下单";
            deals.put(de.id, de);
        }

        productTabs.addAll(List.of(new String[]{"ch1", "乐高"}, new String[]{"ch2", "国产积木"}));
        categories.addAll(List.of(new String[]{"c1", "乐高"}, new String[]{"c2", "国产积木"}));
        series.addAll(List.of(new String[]{"s1", "城市", "c1", "LEGO"}, new String[]{"s2", "机械组", "c1", "LEGO"},
                new String[]{"s3", "星球大战", "c1", "LEGO"}, new String[]{"s4", "森宝", "c2", "森宝积木"}));
        Product b1 = seedProduct(2, "1x2 砖块 红色", "3004", "s1", "c1", "2020", false, 0.5, 10);
        Product b2 = seedProduct(2, "2x4 砖块 黑色", "3001", "s2", "c1", "2019", false, 0.8, 8);
        Product f1 = seedProduct(3, "警察人仔", "cty0001", "s1", "c1", "2021", false, 15, 30);
        Product f2 = seedProduct(3, "帝国风暴兵", "sw0001", "s3", "c1", "2018", true, 40, 50, b1.id);
        seedProduct(1, "城市警察局", "60316", "s1", "c1", "2022", false, 599, 90, b1.id, b2.id, f1.id);
        seedProduct(1, "机械组起重机", "42108", "s2", "c1", "2020", false, 1099, 70, b2.id);
        seedProduct(1, "千年隼", "75192", "s3", "c1", "2017", true, 5999, 99, b1.id, b2.id, f2.id);
        seedProduct(1, "城市消防站", "60320", "s1", "c1", "2023", false, 699, 60, b1.id, f1.id);
        seedProduct(1, "森宝航天站", "203301", "s4", "c2", "2022", false, 299, 40);
        for (Product p : new ArrayList<>(products.values()))
            if (p.type == 1) {
                Activity a = new Activity();
                a.id = id("act");
                a.pid = p.id;
                a.price = p.price;
                a.fee = p.price > 1000 ? 0 : 10;
                a.express = "顺丰速运";
                a.stock = p.price > 5000 ? 1 : 20;
                a.specs = List.of("官方正品", "全新未拆");
                a.orderdesc = "下单后 48 小时内发货";
                a.tips = web("buyertips");
                activities.put(a.id, a);
            }
        notice(null, 2, "新品活动开启", "城市系列新品限时优惠", web("activity?token="));
    }
}
