// Part of the replacement for the app's /capi backend, which can't be had here: feeds, posts,
// comments, likes, follows and user pages, plus the post/comment/user renderers.
package backend;

import backend.Store.Circle;
import backend.Store.Comment;
import backend.Store.Msg;
import backend.Store.Post;
import backend.Store.Res;
import backend.Store.Topic;
import backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.Store.fmt;
import static backend.Store.m;
import static backend.Store.now;
import static backend.Store.rev;
import static backend.Store.where;

final class Community {
    private static final Pattern SIZE = Pattern.compile("/(\\d+)-(\\d+)/");
    private final Store s;
    private final Shop shop;

    Community(Store s, Shop shop) {
        this.s = s;
        this.shop = shop;
    }

    void register(Map<String, BackendServer.Api> r) {
        r.put("/capi/community/channel/open/listall", q -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : s.channels) list.add(m("id", c[0], "name", c[1], "type", Integer.parseInt(c[2])));
            return list;
        });
        r.put("/capi/community/open/home/indexv2", q -> {
            Map<String, Object> page = q.page(s.feed(q.uid), 12, p -> item(p, q.uid), q.s("lastpostingid"), p -> p.id);
            List<?> rows = (List<?>) page.get("list");
            // every row carries the page's cursor, its last post: the app reads it from the first row
            for (Object row : rows) ((Map<String, Object>) row).put("lastpostingid", ((Map<?, ?>) rows.get(rows.size() - 1)).get("lastpostingid"));
            return page;
        });
        r.put("/capi/community/open/home/focuslist", q -> q.page(where(s.feed(q.uid), p -> s.follows(q.uid, p.uid)), 10,
                p -> item(p, q.uid), q.s("lastpostingid"), p -> p.id));
        r.put("/capi/community/open/home/suggestfocuslist", q -> q.page(hot(where(s.feed(q.uid), p -> !p.uid.equals(q.uid) && !s.follows(q.uid, p.uid))),
                10, p -> item(p, q.uid)));
        r.put("/capi/product/open/home/communitybanner", q -> {
            List<Object> list = new ArrayList<>();
            for (String[] b : s.banners) list.add(m("pic", s.url(b[0]), "link", b[1], "type", Integer.parseInt(b[2])));
            return list;
        });
        r.put("/capi/community/open/posting/detail", q -> {
            Post p = post(q.s("postingid"));
            if (!p.deleted) p.browse++;
            return detail(p, q.uid);
        });
        r.put("/capi/community/posting/open/nextpostinglist", q -> q.page(where(s.feed(q.uid), p -> p.type == 1 && !p.id.equals(q.s("postingid"))),
                5, p -> detail(p, q.uid)));
        r.put("/capi/community/posting/publish", this::publish);
        r.put("/capi/community/video/userpublish", q -> {
            Res v = new Res();
            v.type = 1;
            v.key = q.s("videoresourceurl");
            v.cover = q.s("coverpageimgurl");
            v.width = q.i("width", 0);
            v.height = q.i("height", 0);
            v.videotime = q.i("videotime", 0);
            if (v.key.isEmpty()) throw new ApiError("视频不能为空");
            return created(q, 1, List.of(v), "");
        });
        r.put("/capi/community/posting/delete", q -> {
            Post p = post(q.s("postingid"));
            if (!p.uid.equals(q.uid)) throw new ApiError("只能删除自己的动态");
            p.deleted = true;
            return null;
        });
        r.put("/capi/community/open/comm/share", q -> {
            String id = q.s("refid", "id", "postingid", "goodpriceid", "targetid");
            if (q.i("type", 1) == 2) {
                Store.Deal d = s.deals.get(id);
                if (d == null) throw new ApiError("好价不存在");
                return share(d.title, d.desc, s.web("deal-" + d.id), s.url(d.img));
            }
            Post p = post(id);
            return share(p);
        });
        r.put("/capi/community/open/share", q -> {
            Post p = s.posts.get(q.s("refid"));
            if (p != null) p.share++;
            return null;
        });
        r.put("/capi/community/open/user/notinterested", q -> {
            s.notInterested.add(List.of(q.caller(), post(q.s("postingid")).id));
            return null;
        });
        r.put("/capi/community/open/user/blacklist", q -> {
            String who = s.posts.containsKey(q.s("uid")) ? s.posts.get(q.s("uid")).uid : s.user(q.s("uid")).uid;
            if (who.equals(q.caller())) throw new ApiError("不能拉黑自己");
            s.blacklist.add(List.of(q.uid, who));
            return null;
        });
        r.put("/capi/community/user/report", q -> {
            if (!s.reports.add(List.of(q.uid, String.valueOf(q.i("reporttype", 0)), q.s("refid")))) throw new ApiError(Store.REPORTED, "已经举报过了");
            return null;
        });
        r.put("/capi/community/posting/open/userdynamic", q -> q.page(s.postsBy(owner(q)), 15, p -> m("type", 1, "post", post(p, q.uid))));
        r.put("/capi/community/open/center/userlike", q -> {
            String uid = owner(q);
            List<Post> liked = where(s.posts.values(), p -> !p.deleted && s.likers(0, p.id).containsKey(uid));
            liked.sort(Comparator.comparing((Post p) -> s.likers(0, p.id).get(uid)).reversed());
            return q.page(liked, 15, p -> post(p, q.uid));
        });

        r.put("/capi/community/comments/commentsandanswer", this::comment);
        r.put("/capi/community/comments/attitude", this::attitude);
        r.put("/capi/community/news/open/commentlist", q -> {
            List<Comment> tops = rev(s.tops(q.i("commenttype", q.i("type", 1)), q.s("refid")));
            if (q.i("tabtype", 2) == 1) tops.sort(Comparator.comparing((Comment c) -> -s.likers(1, c.id).size()));
            return q.page(tops, 10, c -> top(c, q.uid));
        });
        r.put("/capi/community/news/open/morecommentlist", q -> q.page(s.replies(q.s("topcommentid")), 10, c -> reply(c, q.uid), q.s("lastcommentid"), c -> c.id));
        r.put("/capi/community/open/posting/commentlist", q -> q.page(rev(s.tops(1, q.s("postingid"))), 10, c -> top(c, q.uid)));
        r.put("/capi/community/posting/open/newsecondcomments", q -> q.page(s.replies(q.s("rootid")), 10, c -> reply(c, q.uid), q.s("commentid"), c -> c.id));
        r.put("/capi/community/open/comments/secondlist", q -> q.page(s.replies(q.s("commentid")), 10, c -> reply(c, q.uid)));
        r.put("/capi/exchange/open/teamdynamic/secondlist", q -> q.page(s.replies(q.s("commentid")), 10, c -> reply(c, q.uid)));
        r.put("/capi/community/open/topcommentlist", q -> {
            Comment c = s.comments.get(q.s("commentid"));
            if (c == null) throw new ApiError("评论不存在");
            return reply(c, q.uid);
        });
        r.put("/capi/community/news/open/articlecommentlist", q -> q.page(rev(s.tops(6, q.s("detailid", "id", "refid", "newsid"))), 10, c -> top(c, q.uid)));
        r.put("/capi/exchange/open/teamdynamic/commentlist", q -> q.page(rev(s.tops(7, q.s("actionid", "dynamicid", "refid", "id"))), 10, c -> top(c, q.uid)));
        r.put("/capi/community/open/fabulouslist", q -> users(q, rev(s.likers(0, q.s("postingid")).keySet()), 0));

        r.put("/capi/community/user/follow", q -> m("status", s.toggleFollow(q.uid, s.user(q.s("uid")).uid)));
        r.put("/capi/community/user/msglistfollow", q -> m("status", s.toggleFollow(q.uid, s.user(q.s("uid")).uid)));
        r.put("/capi/community/open/center/personalmessage", q -> {
            User u = s.user(owner(q));
            int received = 0;
            for (Map.Entry<String, LinkedHashMap<String, Long>> e : s.likes.entrySet())
                if (u.uid.equals(ownerOf(Integer.parseInt(e.getKey().split("\\|")[0]), e.getKey().split("\\|", 2)[1]))) received += e.getValue().size();
            long following = s.follows.stream().filter(f -> f.get(0).equals(u.uid)).count();
            return m("relationship", s.relation(q.uid, u.uid), "imageurl", s.url(u.image), "themeurl", s.url(u.bgimage), "sex", u.sex,
                    "username", u.nickname, "signature", u.signature, "fanscount", String.valueOf(s.fans(u.uid)),
                    "receiveattitudecount", String.valueOf(received), "followcount", String.valueOf(following),
                    "wishes", shop.wishes(u.uid).stream().map(shop::wish).collect(Collectors.toList()), "display", shop.summary(u.uid));
        });
        r.put("/capi/community/open/center/attention", q -> {
            String uid = owner(q);
            return users(q, rev(s.follows.stream().filter(f -> f.get(0).equals(uid)).map(f -> f.get(1)).collect(Collectors.toList())), s.relation(q.uid, uid));
        });
        r.put("/capi/community/open/center/fanslist", q -> {
            String uid = owner(q);
            return users(q, rev(s.follows.stream().filter(f -> f.get(1).equals(uid)).map(f -> f.get(0)).collect(Collectors.toList())), s.relation(q.uid, uid));
        });
        r.put("/capi/community/recommend/userlist", q -> candidates(q.uid).stream().map(u -> m("userid", u.uid, "nickname", u.nickname,
                "imageurl", s.url(u.image), "identity", u.identity, "labelname", u.identity > 0 ? "官方认证" : "活跃用户",
                "fanscount", s.fans(u.uid), "postingcount", s.postsBy(u.uid).size())).collect(Collectors.toList()));
        r.put("/capi/community/recommend/followuserlist", q -> {
            for (String uid : q.strs("useridlist", "uidlist", "userids"))
                if (s.users.containsKey(uid) && !uid.equals(q.uid) && !s.follows(q.uid, uid)) s.toggleFollow(q.uid, uid);
            return null;
        });
        r.put("/capi/community/recommend/user/getfeed", q -> candidates(q.uid).stream().findFirst().map(this::talent).orElse(null));
        r.put("/capi/community/open/user/feedlist", q -> m("list", candidates(q.uid).stream().map(this::talent).collect(Collectors.toList())));
        r.put("/capi/community/open/user/feeduserlist", q -> m("list", candidates(q.uid).stream().limit(q.size(10)).map(this::talent).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- actions

    private Object publish(Req q) {
        List<Res> imgs = new ArrayList<>();
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : q.arr("imglist")) picked.add(e.getAsJsonObject());
        picked.sort(Comparator.comparingInt(o -> o.has("index") ? o.get("index").getAsInt() : 0)); // the order the user picked
        for (JsonObject o : picked) {
            Res r = new Res();
            r.key = o.has("resourceurl") ? o.get("resourceurl").getAsString() : "";
            Matcher wh = SIZE.matcher(r.key);
            if (wh.find()) {
                r.width = Integer.parseInt(wh.group(1));
                r.height = Integer.parseInt(wh.group(2));
            }
            if (!r.key.isEmpty()) imgs.add(r);
        }
        String draw = "";
        if (q.p.has("drawimage") && q.p.get("drawimage").isJsonObject() && q.p.getAsJsonObject("drawimage").has("images"))
            draw = q.p.getAsJsonObject("drawimage").get("images").getAsString();
        if (imgs.isEmpty() && q.s("content").isBlank()) throw new ApiError("内容不能为空");
        return created(q, 0, imgs, draw);
    }

    private Object created(Req q, int type, List<Res> imgs, String draw) {
        if (!q.s("teamid").isEmpty()) s.circle(q.s("teamid"));
        if (!q.s("topicid").isEmpty() && !s.topics.containsKey(q.s("topicid"))) throw new ApiError("话题不存在");
        Post p = new Post();
        p.id = s.id("p");
        p.uid = q.uid;
        p.content = q.s("content");
        p.type = type;
        p.topicid = q.s("topicid");
        p.teamid = q.s("teamid");
        p.imgs.addAll(imgs);
        for (int k = 0; k < imgs.size(); k++) imgs.get(k).type = type;
        p.draw = draw;
        p.time = now();
        s.posts.put(p.id, p);
        if (!p.teamid.isEmpty()) s.contribute(q.uid, p.teamid, 5);
        return m("postingid", p.id, "topicid", p.topicid);
    }

    private Object comment(Req q) {
        String content = q.s("content").trim(), target = q.s("targetid");
        if (content.isEmpty()) throw new ApiError("评论内容不能为空");
        Comment c = new Comment();
        String owner, self = "";
        if (q.i("operationtype", 1) == 2) {
            Comment parent = s.comments.get(target);
            if (parent == null) throw new ApiError("评论不存在");
            c.kind = parent.kind;
            c.obj = parent.obj;
            c.root = parent.root == null ? parent.id : parent.root;
            c.toUid = parent.uid;
            owner = parent.uid;
            self = parent.content;
        } else {
            c.kind = q.i("commenttype", 1);
            c.obj = target;
            if (c.kind == 1) self = post(target).content;
            owner = ownerOf(c.kind == 1 ? 0 : c.kind, target);
        }
        Post p = c.kind == 1 ? s.posts.get(c.obj) : null;
        if (p != null && p.deleted) throw new ApiError("动态已删除");
        c.id = s.id("cm");
        c.uid = q.uid;
        c.content = content;
        c.time = now();
        s.comments.put(c.id, c);
        Msg g = s.message("comment", owner, q.uid, q.i("operationtype", 1) == 2 ? "回复了你的评论" : c.kind == 1 ? "评论了你的动态" : "评论了你的内容", c.obj, c.kind);
        if (g != null) {
            g.self = self;
            g.other = content;
            g.otherId = c.id;
        }
        if (p != null && !p.teamid.isEmpty()) s.contribute(q.uid, p.teamid, 6);
        return m("commentid", c.id);
    }

    /** Sets (3) or clears (4) the caller's like; a new like tells the owner. Type 2 (reply) is a comment like. */
    private Object attitude(Req q) {
        int type = q.i("type", 0) == 2 ? 1 : q.i("type", 0);
        String ref = q.s("refid");
        boolean like = q.i("attitudestatus", 3) == 3;
        if (ref.isEmpty()) throw new ApiError("参数错误");
        if (type == 0) post(ref);
        LinkedHashMap<String, Long> likers = s.likers(type, ref);
        if (like && !likers.containsKey(q.uid)) {
            likers.put(q.uid, now());
            String owner = ownerOf(type, ref);
            Comment c = type == 1 ? s.comments.get(ref) : null;
            s.message("like", owner == null ? q.s("receiveuserid") : owner, q.uid, type == 0 ? "赞了你的动态" : type == 1 ? "赞了你的评论" : "赞了你的内容",
                    c != null ? c.obj : ref, c != null ? c.kind : type == 0 ? 1 : type);
            if (type == 0 && !s.posts.get(ref).teamid.isEmpty()) s.contribute(q.uid, s.posts.get(ref).teamid, 7);
        } else if (!like) {
            likers.remove(q.uid);
        }
        return m("status", like ? 3 : 4);
    }

    /** Owner of a likeable thing (attitude type: 0 post, 1 comment, 4/6 news, 7 deal), or null. */
    String ownerOf(int type, String ref) {
        if (type == 0) return s.posts.containsKey(ref) ? s.posts.get(ref).uid : null;
        if (type == 1) return s.comments.containsKey(ref) ? s.comments.get(ref).uid : null;
        if (type == 4 || type == 6) return s.news.containsKey(ref) ? s.news.get(ref).publisher : null;
        if (type == 7) return s.deals.containsKey(ref) ? s.deals.get(ref).uid : null;
        return null;
    }

    // ---------------------------------------------------------------- renderers

    Post post(String id) {
        Post p = s.posts.get(id);
        if (p == null) throw new ApiError("动态不存在");
        return p;
    }

    private static String owner(Req q) {
        String uid = q.s("uid", "userid");
        return uid.isEmpty() ? q.caller() : uid;
    }

    List<Post> hot(List<Post> posts) {
        posts.sort(Comparator.comparing((Post p) -> -(s.likers(0, p.id).size() + s.commentCount(1, p.id))));
        return posts;
    }

    /** A PostRecommendListBean row of type 1 (post). */
    Map<String, Object> item(Post p, String viewer) {
        return m("type", 1, "post", post(p, viewer), "news", List.of(), "recommenduser", List.of(), "postinggroupvos", List.of(),
                "shoeteam", List.of(), "lastpostingid", p.id, "lasttopicid", "", "lastspecialcolumnid", "", "lastzxarticleid", "");
    }

    /** PostListBean (also read as CollectPostBean). */
    Map<String, Object> post(Post p, String viewer) {
        User u = s.users.get(p.uid);
        Topic t = s.topics.get(p.topicid);
        Circle c = s.circles.get(p.teamid);
        int likes = s.likers(0, p.id).size();
        List<Object> imgs = new ArrayList<>(), comments = new ArrayList<>();
        for (int k = 0; k < p.imgs.size(); k++) {
            Res r = p.imgs.get(k);
            imgs.add(m("id", p.id + "-" + k, "index", k, "type", r.type, "resourceurl", s.url(r.key), "coverpageimgurl", s.url(r.cover), "gifurl", "",
                    "width", r.width, "height", r.height, "videotime", r.videotime, "playcount", 0, "labellist", List.of(), "remainNumber", 0));
        }
        for (Comment cm : rev(s.tops(1, p.id)).subList(0, Math.min(3, s.tops(1, p.id).size())))
            comments.add(m("id", cm.id, "content", cm.content, "fromuserid", cm.uid, "fromusername", s.users.get(cm.uid).nickname,
                    "attitudecount", s.likers(1, cm.id).size()));
        return m("id", p.id, "collected", 0, "postuserid", p.uid, "postuserimgurl", s.url(u.image), "publishtime", fmt(p.time), "username", u.nickname,
                "type", 1, "content", p.content, "topicid", p.topicid, "topicname", t == null ? "" : t.name, "teamid", p.teamid,
                "teamname", c == null ? "" : c.name, "quality", 0, "likecount", likes, "shareinfo", share(p), "productinfo", List.of(),
                "hotnewslist", List.of(), "imglist", imgs, "hotcommentlist", List.of(), "hottopiclist", List.of(),
                "commentcount", s.commentCount(1, p.id), "favorcount", likes, "topped", false, "shoeteamtop", false,
                "star", s.follows(viewer, p.uid) ? 1 : 0, "specialColumnList", List.of(), "talentList", List.of(), "fanscount", s.fans(p.uid),
                "teamleader", 0, "postingtype", p.type, "identity", u.identity, "attitudecount", likes,
                "attitudestatus", s.likeStatus(viewer, 0, p.id), "sharecount", p.share, "browsecount", p.browse, "commentlist", comments,
                "postingRouteType", 0, "hotcommentattributecount", 0, "isUserBlack", s.blacklist.contains(List.of(String.valueOf(viewer), p.uid)),
                "isShoesGroupLeader", false);
    }

    /** PostingDetailVO: the post fields plus likers, state and the drawings. */
    Map<String, Object> detail(Post p, String viewer) {
        Map<String, Object> d = post(p, viewer);
        Circle c = s.circles.get(p.teamid);
        List<String> likers = rev(s.likers(0, p.id).keySet());
        boolean pass = p.uid.equals(viewer) || s.tops(1, p.id).stream().anyMatch(cm -> cm.uid.equals(viewer));
        d.putAll(m("attitudelist", likers.stream().limit(8).map(uid -> s.url(s.users.get(uid).image)).collect(Collectors.toList()),
                "teamimgurl", c == null ? "" : s.url(c.image), "deleted", p.deleted ? 1 : 0, "verifystatus", 1,
                "drawimgurl", java.util.Arrays.stream(p.draw.split("\\|")).filter(k -> !k.isEmpty()).map(s::url).collect(Collectors.joining("|")),
                "drawrulepass", pass ? 1 : 0));
        return d;
    }

    Map<String, Object> share(Post p) {
        String title = p.content.length() > 20 ? p.content.substring(0, 20) : p.content;
        return share(title.isEmpty() ? "分享一条动态" : title, p.content, s.web("post-" + p.id), p.imgs.isEmpty() ? "" : s.url(p.type == 1 ? p.imgs.get(0).cover : p.imgs.get(0).key));
    }

    static Map<String, Object> share(String title, String content, String url, String icon) {
        return m("title", title, "content", content, "url", url, "icon", icon, "type", 1, "to", 0, "xcxid", "", "xcxurl", "", "xcxicon", "");
    }

    /** PostingCommentVO: a top comment with its reply count and first replies. */
    Map<String, Object> top(Comment c, String viewer) {
        User u = s.users.get(c.uid);
        List<Comment> replies = s.replies(c.id);
        return m("commentid", c.id, "userid", c.uid, "username", u.nickname, "userimgurl", s.url(u.image), "commenttime", fmt(c.time),
                "content", c.content, "commenttype", c.kind, "replycount", replies.size(), "attitudecount", s.likers(1, c.id).size(),
                "attitudestatus", s.likeStatus(viewer, 1, c.id), "identity", u.identity,
                "replylist", replies.stream().limit(3).map(x -> reply(x, viewer)).collect(Collectors.toList()));
    }

    /** ReplyVO / CommentVO. */
    Map<String, Object> reply(Comment c, String viewer) {
        User u = s.users.get(c.uid), to = c.toUid == null ? null : s.users.get(c.toUid);
        return m("commentid", c.id, "fromuserid", c.uid, "fromusername", u.nickname, "userimgurl", s.url(u.image), "commenttime", fmt(c.time),
                "content", c.content, "commenttype", c.kind, "touserid", to == null ? "" : to.uid, "tousername", to == null ? "" : to.nickname,
                "identity", u.identity, "attitudestatus", s.likeStatus(viewer, 1, c.id), "attitudecount", s.likers(1, c.id).size());
    }

    /** FollowingListBean of FollowingInfoBean rows. */
    private Map<String, Object> users(Req q, List<String> uids, int relationship) {
        Map<String, Object> page = q.page(uids, 20, uid -> {
            User u = s.users.get(uid);
            return m("uid", u.uid, "username", u.nickname, "imageurl", s.url(u.image), "signature", u.signature, "identity", u.identity,
                    "star", s.follows(q.uid, u.uid) ? 1 : 0);
        });
        page.put("relationship", relationship);
        return page;
    }

    /** Users to suggest: not the viewer, not followed, most posts first. */
    private List<User> candidates(String viewer) {
        List<User> list = where(s.users.values(), u -> !u.uid.equals(viewer) && !s.follows(viewer, u.uid));
        list.sort(Comparator.comparing((User u) -> -s.postsBy(u.uid).size()));
        return list;
    }

    private Map<String, Object> talent(User u) {
        return m("uid", u.uid, "username", u.nickname, "imageurl", s.url(u.image), "identity", u.identity, "fanscount", s.fans(u.uid),
                "postingcount", s.postsBy(u.uid).size(), "interactivecount", s.comments.values().stream().filter(c -> c.uid.equals(u.uid)).count(), "label", 0);
    }
}
