// Part of the replacement for the app's /capi backend, which can't be had here: account, login,
// profile, config, check-in, upload tokens, deal subscription and messages.
package backend;

import backend.Store.Msg;
import backend.Store.Notice;
import backend.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Store.fmt;
import static backend.Store.m;
import static backend.Store.now;
import static backend.Store.where;

final class Account {
    static final String ONE_KEY_PHONE = "13800000000", NEWEST_VERSION = "1.0.0";
    private final Store s;

    Account(Store s) {
        this.s = s;
    }

    void register(Map<String, BackendServer.Api> r) {
        r.put("/capi/push/open/captcha", q -> {
            String uid = UUID.randomUUID().toString(), code = String.format("%04d", s.rnd.nextInt(10000));
            s.captchas.put(uid, code);
            return m("uid", uid, "captcha", Base64.getEncoder().encodeToString(BackendServer.png(0, code)));
        });
        r.put("/capi/account/open/user/sendcode", q -> {
            String mobile = q.s("mobile"), code = s.captchas.remove(q.s("uuid"));
            if (mobile.isEmpty()) throw new ApiError("请输入手机号");
            if (code == null || !code.equalsIgnoreCase(q.s("code").trim())) throw new ApiError("图形验证码错误");
            s.smsCodes.put(area(q) + "|" + mobile, String.format("%06d", s.rnd.nextInt(1_000_000)));
            return null;
        });
        r.put("/capi/account/open/user/login", q -> {
            String key = area(q) + "|" + q.s("mobile"), code = s.smsCodes.get(key);
            if (code == null || !code.equals(q.s("verifycode"))) throw new ApiError("验证码错误");
            s.smsCodes.remove(key);
            User u = s.userByPhone(area(q), q.s("mobile"));
            return login(u, s.issueToken(u));
        });
        r.put("/capi/account/open/user/onekeylogin", q -> {
            if (q.s("logintoken").isEmpty()) throw new ApiError("一键登录失败");
            Matcher digits = Pattern.compile("\\d{7,15}").matcher(q.s("logintoken"));
            User u = s.userByPhone("86", digits.find() ? digits.group() : ONE_KEY_PHONE);
            return login(u, s.issueToken(u));
        });
        r.put("/capi/account/user/autologin", q -> login(s.user(q.uid), q.headers.get("authorization")));
        r.put("/capi/account/open/config/area", q -> {
            List<Object> list = new ArrayList<>();
            for (String[] a : s.areas) list.add(m("code", a[0], "name", a[1]));
            return list;
        });
        r.put("/capi/account/user/userinfo", q -> {
            User u = s.user(q.uid);
            return m("nickname", u.nickname, "image", s.url(u.image), "bgimage", s.url(u.bgimage), "sex", u.sex, "signature", u.signature);
        });
        r.put("/capi/account/user/edituser", q -> {
            User u = s.user(q.uid);
            if (q.has("nickname")) {
                if (q.s("nickname").isBlank()) throw new ApiError("昵称不能为空");
                u.nickname = q.s("nickname").trim();
            }
            if (q.has("image")) u.image = q.s("image");
            if (q.has("bgimage")) u.bgimage = q.s("bgimage");
            if (q.has("signature")) u.signature = q.s("signature");
            if (q.has("sex")) u.sex = q.i("sex", u.sex);
            return null;
        });

        r.put("/capi/account/open/config/querytime", q -> now());
        r.put("/capi/product/open/policy", q -> m("userpolicy", s.web("userpolicy?token="), "privacypolicy", s.web("privacypolicy?token="),
                "communitypolicy", s.web("communitypolicy?token="), "h5domain", "127.0.0.1", "customertelephone", "400-800-1234"));
        r.put("/capi/product/open/versioninfo", q -> m("loadurl", s.url("app/app-" + NEWEST_VERSION + ".apk"), "newestversion", NEWEST_VERSION,
                "updatelog", "修复已知问题", "forceupdate", false, "hasnewer", older(q.headers.getOrDefault("version", ""), NEWEST_VERSION)));
        r.put("/capi/account/checkin", this::checkIn);
        r.put("/capi/account/checkin/warn", q -> {
            User u = s.user(q.uid);
            u.warn = !u.warn;
            return u.warn ? 1 : 0;
        });

        r.put("/capi/file/open/token", q -> m("token", upToken(), "domain", s.base + "/files/"));
        r.put("/capi/community/posting/open/gettoken", q -> m("ticket", upToken(),
                "expiretime", fmt(now() + 3600_000L), "resourcepath", "moment/" + (q.uid == null ? "anonymous" : q.uid)));

        r.put("/capi/account/open/goodprice/focusstatus", q -> subscription(q.uid));
        r.put("/capi/account/goodprice/focus/edit", q -> {
            s.dealSubscription.put(q.uid, q.i("status", q.i("type", q.i("focusstatus", 0))));
            return subscription(q.uid);
        });

        r.put("/capi/community/message/notreadcount", q -> {
            int fans = unread(q.uid, "fan"), likes = unread(q.uid, "like"), comments = unread(q.uid, "comment");
            int notices = (int) s.notices.stream().filter(n -> (n.uid == null || n.uid.equals(q.uid)) && !n.readBy.contains(q.uid)).count();
            return m("fanscount", fans, "likecount", likes, "commentcount", comments, "totalcount", fans + likes + comments + notices);
        });
        r.put("/capi/community/message/commentmessagelist", q -> messages(q, "comment"));
        r.put("/capi/community/message/fansmessagelist", q -> messages(q, "fan"));
        r.put("/capi/community/message/likemessagelist", q -> messages(q, "like"));
        r.put("/capi/community/message/setmessageread", q -> {
            List<String> ids = q.strs("messageids", "msgids", "ids");
            for (Msg g : s.messages) if (g.to.equals(q.uid) && ids.contains(g.id)) g.read = true;
            return null;
        });
        r.put("/capi/push/user/message/page", q -> q.page(s.notices(q.uid, q.i("type", 1)), 20, n -> m("msgid", n.id, "title", n.title,
                "content", n.content, "link", n.link, "sendtime", n.time, "isread", n.readBy.contains(q.uid) ? 1 : 0)));
        r.put("/capi/push/user/message/read", q -> {
            List<String> ids = q.strs("msgids");
            for (Notice n : s.notices) if (ids.contains(n.id) && (n.uid == null || n.uid.equals(q.uid))) n.readBy.add(q.uid);
            return null;
        });
        r.put("/capi/push/user/message/last", q -> {
            List<Notice> list = s.notices(q.uid, q.i("type", 1));
            int unread = (int) list.stream().filter(n -> !n.readBy.contains(q.uid)).count();
            return list.isEmpty() ? m("title", "", "sendtime", 0, "nums", 0) : m("title", list.get(0).title, "sendtime", list.get(0).time, "nums", unread);
        });
    }

    private static String area(Req q) {
        String a = q.s("areacode").replace("+", "");
        return a.isEmpty() ? "86" : a;
    }

    private Map<String, Object> login(User u, String token) {
        return m("token", token, "uid", u.uid, "nickname", u.nickname, "image", s.url(u.image));
    }

    /** True when dotted version a is lower than b (an unknown version counts as older). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length && x[k].matches("\\d+") ? Integer.parseInt(x[k]) : 0, q = k < y.length && y[k].matches("\\d+") ? Integer.parseInt(y[k]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** Today's check-in (once a day); the list marks the days done in the current 7-day round of the streak. */
    private Object checkIn(Req q) {
        User u = s.user(q.uid);
        TreeSet<LocalDate> days = s.checkins.computeIfAbsent(u.uid, k -> new TreeSet<>());
        LocalDate today = LocalDate.now(Store.ZONE);
        boolean first = days.add(today);
        int streak = 0;
        while (days.contains(today.minusDays(streak))) streak++;
        int done = (streak - 1) % 7 + 1;
        List<Object> list = new ArrayList<>();
        for (int k = 1; k <= 7; k++) list.add(m("text", "第" + k + "天", "rewardtext", "+" + (k == 7 ? 20 : 5) + "积分", "checkin", k <= done));
        return m("showpop", first, "couponcount", days.size() / 7, "couponurl", s.web("coupon?token="), "rewardtext", "已连续签到" + streak + "天",
                "list", list, "setwarn", u.warn, "warn", u.warn);
    }

    private Object subscription(String uid) {
        int st = uid == null ? 0 : s.dealSubscription.getOrDefault(uid, 0);
        boolean show = st != 1 && st != 2;
        return m("status", st, "show", show, "isShow", show, "subscribe", st == 1, "isSubscribe", st == 1);
    }

    private int unread(String uid, String kind) {
        return (int) s.messages.stream().filter(g -> g.to.equals(uid) && g.kind.equals(kind) && !g.read).count();
    }

    /** Comment / fan / like messages of the caller, newest first (cursor lastmessageid). */
    private Object messages(Req q, String kind) {
        List<Msg> all = where(Store.rev(s.messages), g -> g.to.equals(q.uid) && g.kind.equals(kind));
        return q.page(all, 20, g -> {
            User f = s.users.get(g.from);
            Map<String, Object> row = m("messageid", g.id, "userid", g.from, "nickname", f.nickname, "imageurl", s.url(f.image),
                    "identity", f.identity, "content", g.content, "sendtime", g.time, "isread", g.read);
            if (kind.equals("fan")) {
                row.put("status", s.relation(q.uid, g.from));
                return row;
            }
            Store.Post p = g.ttype == 1 ? s.posts.get(g.target) : null;
            Store.Product pr = g.ttype == 3 ? s.products.get(g.target) : null;
            row.putAll(m("targetid", g.target, "targettype", g.ttype, "postingtype", p == null ? 0 : p.type, "producttype", pr == null ? 0 : pr.type,
                    "status", p != null && p.deleted ? 1 : 0, "targetimgurl", p != null && !p.imgs.isEmpty()
                            ? s.url(p.type == 1 ? p.imgs.get(0).cover : p.imgs.get(0).key) : pr != null ? Shop.image(s, pr) : "",
                    "selfcomment", g.self, "othercomment", g.other, "othercommentid", g.otherId));
            return row;
        }, q.s("lastmessageid"), g -> g.id);
    }

    /** An upload token in Qiniu's form (access key, signature, policy), which its SDK reads before it uploads; not checked here. */
    private static String upToken() {
        String policy = "{\"scope\":\"uploads\",\"deadline\":" + (now() / 1000 + 3600) + "}";
        // The access key and the signature are fixed words here, where a real upload token of this
        // form carries the key's name and a URL-safe Base64 HMAC-SHA1 of the encoded policy under
        // the secret key; only the policy part, a scope and a deadline in Unix seconds one hour
        // ahead, has real content.
        return "ak:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
