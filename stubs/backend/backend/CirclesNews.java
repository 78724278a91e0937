// Part of the replacement for the app's /capi backend, which can't be had here: circles, their
// contributions and rankings, topics, news, column articles/videos and good-price deals.
package backend;

import backend.Store.Circle;
import backend.Store.Contrib;
import backend.Store.Deal;
import backend.Store.News;
import backend.Store.Post;
import backend.Store.Topic;
import backend.Store.User;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.Store.fmt;
import static backend.Store.m;
import static backend.Store.now;
import static backend.Store.rev;
import static backend.Store.where;

final class CirclesNews {
    private final Store s;
    private final Community community;

    CirclesNews(Store s, Community community) {
        this.s = s;
        this.community = community;
    }

    void register(Map<String, BackendServer.Api> r) {
        r.put("/capi/community/team/open/allteam", q -> q.page(new ArrayList<>(s.circles.values()), 20, c -> row(c, q.uid)));
        r.put("/capi/community/team/publishposting", q -> {
            List<Circle> all = new ArrayList<>(s.circles.values());
            all.sort(Comparator.comparing((Circle c) -> s.joined(q.uid, c.id) ? 0 : 1));
            return all.stream().map(c -> row(c, q.uid)).collect(Collectors.toList());
        });
        r.put("/capi/community/team/open/myteam", q -> {
            List<Circle> list = where(s.circles.values(), c -> s.joined(q.uid, c.id));
            int type = list.isEmpty() ? 2 : 1;
            if (list.isEmpty()) {
                list = new ArrayList<>(s.circles.values());
                list.sort(Comparator.comparing((Circle c) -> -members(c.id).size()));
            }
            return m("type", type, "list", list.stream().map(c -> {
                long since = s.viewTimes.getOrDefault(List.of(String.valueOf(q.uid), c.id), 0L);
                long fresh = s.posts.values().stream().filter(p -> !p.deleted && p.teamid.equals(c.id) && p.time > since).count();
                return m("groupid", c.id, "name", c.name, "imageurl", s.url(c.image), "postcount", fresh, "membercount", members(c.id).size(), "type", type);
            }).collect(Collectors.toList()));
        });
        r.put("/capi/community/team/open/info", q -> {
            Circle c = s.circle(q.s("groupid", "teamid", "id"));
            List<Object> tops = new ArrayList<>();
            for (String[] t : c.tops) tops.add(m("type", 1, "tag", Integer.parseInt(t[0]), "content", t[2]));
            return m("name", c.name, "imageurl", s.url(c.image), "backgroundimage", s.url(c.bg), "summary", c.summary, "isjoin", s.joined(q.uid, c.id),
                    "membercount", members(c.id).size(), "imgurllist", rev(members(c.id)).stream().limit(5).map(u -> s.url(s.users.get(u).image)).collect(Collectors.toList()),
                    "list", tops, "tabs", List.of(m("name", "最新", "type", 1), m("name", "最热", "type", 2)));
        });
        r.put("/capi/community/team/open/dynamic", q -> {
            String gid = s.circle(q.s("groupid")).id;
            List<Post> posts = where(s.feed(q.uid), p -> p.teamid.equals(gid));
            return q.page(q.i("type", 1) == 2 ? community.hot(posts) : posts, 15, p -> community.item(p, q.uid));
        });
        r.put("/capi/community/team/join", q -> {
            members(s.circle(q.s("groupid")).id).add(q.uid);
            return m("isjoin", true);
        });
        r.put("/capi/community/team/quit", q -> {
            members(s.circle(q.s("groupid")).id).remove(q.uid);
            return m("isjoin", false);
        });
        r.put("/capi/community/team/viewtime", q -> {
            s.viewTimes.put(List.of(q.uid, s.circle(q.s("groupid")).id), now());
            return null;
        });
        r.put("/capi/community/team/open/recordlist", q -> q.page(where(rev(s.contribs), c -> c.uid.equals(q.uid) && c.gid.equals(q.s("groupid"))), 10,
                c -> m("contributionnum", c.points, "createdat", fmt(c.time), "tasktext", c.text)));
        r.put("/capi/community/team/open/contributioninfo", q -> {
            Circle c = s.circle(q.s("groupid"));
            User u = q.uid == null ? null : s.users.get(q.uid);
            List<String> week = new ArrayList<>(sums(c.id, true).keySet());
            return m("groupid", c.id, "name", c.name, "imageurl", s.url(c.image), "status", u == null ? 1 : s.joined(q.uid, c.id) ? 3 : 2,
                    "teammembernum", members(c.id).size(), "userid", u == null ? "" : u.uid, "userimageurl", u == null ? "" : s.url(u.image),
                    "usertotalnum", sums(c.id, false).getOrDefault(q.uid, 0), "userweeknum", sums(c.id, true).getOrDefault(q.uid, 0),
                    "userweekrank", week.indexOf(q.uid) + 1);
        });
        r.put("/capi/community/team/open/teamranklist", q -> {
            List<Object> list = new ArrayList<>();
            sums(s.circle(q.s("groupid")).id, q.i("tabtype", 1) == 1).forEach((uid, sum) -> list.add(m("userid", uid,
                    "nickname", s.users.get(uid).nickname, "imageurl", s.url(s.users.get(uid).image), "rownum", list.size() + 1, "totalnum", sum)));
            return list;
        });
        r.put("/capi/community/team/open/tasklist", q -> {
            String gid = s.circle(q.s("groupid")).id;
            List<Object> list = new ArrayList<>();
            for (Object[] t : Store.TASKS)
                list.add(m("tasktype", t[0], "tasktext", t[1], "buttontext", t[2], "contributionnum", t[3],
                        "finishednum", q.uid == null ? 0 : s.done(q.uid, gid, (int) t[0]), "limitnum", t[4]));
            return list;
        });
        r.put("/capi/community/recommend/teamlist", q -> where(s.circles.values(), c -> !s.joined(q.uid, c.id)).stream()
                .map(c -> m("teamid", c.id, "name", c.name, "imageurl", s.url(c.image), "membercount", members(c.id).size())).collect(Collectors.toList()));
        r.put("/capi/community/recommend/jointeamlist", q -> {
            for (String gid : q.strs("teamidlist")) if (s.circles.containsKey(gid)) members(gid).add(q.uid);
            return null;
        });

        r.put("/capi/community/open/topic/detail", q -> {
            Topic t = s.topics.get(q.s("topicid", "id"));
            if (t == null) throw new ApiError("话题不存在");
            List<Post> posts = where(s.posts.values(), p -> !p.deleted && p.topicid.equals(t.id));
            return m("id", t.id, "name", t.name, "description", t.desc, "imgurl", s.url(t.img), "offline", t.offline, "postingcount", posts.size(),
                    "joindiscussnum", String.valueOf(posts.stream().map(p -> p.uid).distinct().count()),
                    "shareinfo", Community.share(t.name, t.desc, s.web("topic-" + t.id), s.url(t.img)));
        });
        r.put("/capi/community/open/topic/postinglist", q -> {
            List<Post> posts = where(s.feed(q.uid), p -> p.topicid.equals(q.s("topicid")));
            return q.page(q.i("type", 2) == 1 ? community.hot(posts) : posts, 10, p -> community.post(p, q.uid));
        });
        r.put("/capi/community/topic/open/publishpostingtopiclist", q -> {
            List<Topic> list = where(s.topics.values(), t -> t.offline == 0);
            list.sort(Comparator.comparing((Topic t) -> -s.posts.values().stream().filter(p -> !p.deleted && p.topicid.equals(t.id)).count()));
            return list.stream().limit(q.size(6)).map(t -> m("id", t.id, "name", t.name)).collect(Collectors.toList());
        });

        r.put("/capi/community/channel/open/secondtablist", q -> {
            List<Object> list = new ArrayList<>();
            for (String[] t : s.newsTabs) list.add(m("id", t[0], "name", t[1], "type", Integer.parseInt(t[2])));
            return list;
        });
        r.put("/capi/community/news/open/newslist", q -> q.page(where(rev(s.news.values()), n -> n.kind != 2
                && (q.s("categoryid").isEmpty() || n.cat.equals(q.s("categoryid")))), 10, n -> m("id", n.id, "title", n.title, "coverurl", s.url(n.cover),
                "publisher", s.users.get(n.publisher).nickname, "publishtime", fmt(n.time), "commentcount", s.commentCount(kind(n), n.id))));
        r.put("/capi/community/news/open/newsdetail", q -> {
            News n = news(q.s("newsid", "id"));
            n.browse++;
            User pub = s.users.get(n.publisher);
            int k = kind(n);
            List<Object> related = where(rev(s.news.values()), x -> x != n && x.kind != 2).stream().limit(3).map(x -> m("id", x.id, "type", x.kind,
                    "filetype", 1, "title", x.title, "coverurl", s.url(x.cover), "publishtime", fmt(x.time), "commentcount", s.commentCount(kind(x), x.id),
                    "browsecount", x.browse, "likecount", s.likers(kind(x), x.id).size())).collect(Collectors.toList());
            return m("title", n.title, "content", n.content, "cssurl", "", "jsurl", "", "publisher", pub.nickname, "publisherid", pub.uid,
                    "publisherimg", s.url(pub.image), "publishtime", fmt(n.time), "identity", pub.identity, "star", s.follows(q.uid, pub.uid) ? 1 : 0,
                    "like", s.likeStatus(q.uid, k, n.id), "likecount", s.likers(k, n.id).size(), "commentcount", s.commentCount(k, n.id),
                    "browsecount", n.browse, "collect", 0, "shareinfo", Community.share(n.title, n.title, s.web("news-" + n.id), s.url(n.cover)),
                    "labellist", List.of(), "relatednewslist", related);
        });
        r.put("/capi/community/news/open/articledetail", q -> {
            News n = news(q.s("detailid", "id"));
            n.browse++;
            User pub = s.users.get(n.publisher);
            return m("detailid", n.id, "title", n.title, "name", n.title, "coverurl", s.url(n.cover), "fileurl", s.url(n.file), "publisherid", pub.uid,
                    "nickname", pub.nickname, "headimgurl", s.url(pub.image), "identity", pub.identity, "publishtime", fmt(n.time),
                    "isfollow", s.follows(q.uid, pub.uid) ? 1 : 0, "islike", s.likeStatus(q.uid, 6, n.id), "iscollect", 0, "follownum", s.fans(pub.uid),
                    "likenum", s.likers(6, n.id).size(), "commentnum", s.commentCount(6, n.id), "collectnum", 0, "sharenum", 0, "browsecount", n.browse,
                    "shareinfo", Community.share(n.title, n.title, s.web("news-" + n.id), s.url(n.cover)));
        });
        r.put("/capi/community/open/goodprice/list", q -> q.page(rev(s.deals.values()), 10, d -> m("goodpriceid", d.id, "userid", d.uid, "title", d.title,
                "shopname", d.shop, "price", d.price, "sourcename", d.sourcename, "likestatus", s.likeStatus(q.uid, 7, d.id) == 3 ? 1 : 0,
                "likecount", s.likers(7, d.id).size(), "imgurl", s.url(d.img))));
        r.put("/capi/community/open/goodprice/detail", q -> {
            Deal d = s.deals.get(q.s("goodpriceid", "id"));
            if (d == null) throw new ApiError("好价不存在");
            return m("id", d.id, "userid", d.uid, "title", d.title, "description", d.desc, "imgurl", s.url(d.img), "shopname", d.shop, "linkurl", d.link,
                    "price", d.price, "source", d.source, "sourcename", d.sourcename, "limitcondition", d.limit, "buystep", d.buystep,
                    "likestatus", s.likeStatus(q.uid, 7, d.id) == 3 ? 1 : 0, "likecount", s.likers(7, d.id).size(), "commentcount", s.commentCount(7, d.id));
        });
    }

    private Set<String> members(String gid) {
        return s.members.computeIfAbsent(gid, k -> new LinkedHashSet<>());
    }

    private Map<String, Object> row(Circle c, String uid) {
        return m("groupid", c.id, "name", c.name, "imageurl", s.url(c.image), "membercount", members(c.id).size(), "isjoin", s.joined(uid, c.id),
                "summary", c.summary);
    }

    /** Contribution points per user in a circle (this week or all time), highest first. */
    private Map<String, Integer> sums(String gid, boolean week) {
        LocalDate monday = LocalDate.now(Store.ZONE).with(DayOfWeek.MONDAY);
        Map<String, Integer> sum = new LinkedHashMap<>();
        for (Contrib c : s.contribs) if (c.gid.equals(gid) && (!week || !Store.day(c.time).isBefore(monday))) sum.merge(c.uid, c.points, Integer::sum);
        return sum.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a, LinkedHashMap::new));
    }

    private News news(String id) {
        News n = s.news.get(id);
        if (n == null) throw new ApiError("资讯不存在");
        return n;
    }

    /** Comment / like type of a news item: 4 news, 6 column article or video. */
    private static int kind(News n) {
        return n.kind == 0 ? 4 : 6;
    }
}
