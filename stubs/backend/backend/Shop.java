// Part of the replacement for the app's /capi backend, which can't be had here: product catalogue,
// search, wish list, show case, addresses, orders and their status, logistics and pay.
package backend;

import backend.Store.Activity;
import backend.Store.Address;
import backend.Store.Order;
import backend.Store.Product;
import backend.Store.Show;
import backend.Store.Wish;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Store.fmt;
import static backend.Store.m;
import static backend.Store.now;
import static backend.Store.rev;
import static backend.Store.where;

final class Shop {
    static final long PAY_TIME = 15 * 60_000L, RECEIVE_TIME = 10 * 86_400_000L;
    private static final Map<Integer, String> STATUS = Map.of(1, "待付款", 5, "待发货", 10, "待收货", 11, "已完成", 12, "已取消", 13, "超时已取消");
    private final Store s;

    Shop(Store s) {
        this.s = s;
    }

    void register(Map<String, BackendServer.Api> r) {
        r.put("/capi/product/open/home/tab", q -> s.productTabs.stream().map(t -> m("channelid", t[0], "name", t[1])).collect(Collectors.toList()));
        r.put("/capi/product/open/home/bannerandgrid", q -> {
            List<String[]> series = series(q.s("channelid"));
            List<Object> grid = new ArrayList<>();
            for (String[] x : series) grid.add(m("picture", s.url("seed/series-" + x[0] + ".png"), "percent", 100.0 / series.size(),
                    "width", 375.0 / series.size(), "hight", 100, "type", 2, "link", x[0], "keyword", x[1]));
            return m("banners", List.of(m("pic", s.url("seed/product-banner-" + q.s("channelid") + ".png"), "link", s.web("activity?token="), "type", 1)),
                    "grids", grid.isEmpty() ? List.of() : List.of(m("gridList", grid)));
        });
        r.put("/capi/product/open/home/productlist", q -> {
            List<String> cats = list(q.s("categoryvalue")), oop = list(q.s("outofprint")), years = list(q.s("year"));
            List<Product> all = where(s.products.values(), p -> p.channel.equals(q.s("channelid")) && (cats.isEmpty() || cats.contains(p.series))
                    && (oop.isEmpty() || oop.contains(p.outofprint ? "1" : "0")) && (years.isEmpty() || years.contains(p.year)));
            int sort = q.i("sorttype", 0);
            all.sort(sort == 0 ? Comparator.comparing((Product p) -> -p.hot) : sort == 1 ? Comparator.comparing((Product p) -> p.date).reversed()
                    : Comparator.comparing((Product p) -> p.date));
            return q.page(all, 10, this::sp);
        });
        r.put("/capi/product/open/category/get", q -> s.categories.stream().map(c -> m("categoryid", c[0], "name", c[1])).collect(Collectors.toList()));
        r.put("/capi/product/open/category/series", q -> {
            List<String[]> series = where(s.series, x -> x[2].equals(q.s("categoryid")));
            return series.stream().map(x -> x[3]).distinct().map(brand -> m("brandname", brand, "series", where(series, x -> x[3].equals(brand)).stream()
                    .map(x -> m("seriesid", x[0], "seriesname", x[1], "imgurl", s.url("seed/series-" + x[0] + ".png"), "lookmore", false, "child", List.of()))
                    .collect(Collectors.toList()))).collect(Collectors.toList());
        });
        r.put("/capi/product/open/home/sublist", q -> m("categories", series(q.s("channelid")).stream().map(x -> m("text", x[1], "value", x[0])).collect(Collectors.toList()),
                "outofprint", List.of(m("text", "在售", "value", "0"), m("text", "绝版", "value", "1")),
                "year", s.products.values().stream().filter(p -> p.channel.equals(q.s("channelid"))).map(p -> p.year).distinct()
                        .sorted(Comparator.reverseOrder()).map(y -> m("text", y, "value", y)).collect(Collectors.toList())));
        r.put("/capi/product/search/open/list", q -> {
            String key = q.s("keyword").toLowerCase();
            List<Product> all = where(s.products.values(), p -> (key.isEmpty() || p.name.toLowerCase().contains(key) || p.artno.toLowerCase().contains(key))
                    && (q.s("series").isEmpty() || p.series.equals(q.s("series"))) && (q.s("categoryid").isEmpty() || p.cat.equals(q.s("categoryid"))));
            all.sort(Comparator.comparing((Product p) -> -p.hot));
            return q.page(all, 20, this::sp);
        });
        r.put("/capi/product/search/open/hotkeyword", q -> s.hotKeywords.stream().map(k -> m("keyword", k[0], "linktype", Integer.parseInt(k[1]),
                "link", k[2].isEmpty() ? "" : s.web(k[2]))).collect(Collectors.toList()));
        r.put("/capi/product/open/productdetail", q -> {
            Product p = s.product(q.s("productid"));
            String series = s.series.stream().filter(x -> x[0].equals(p.series)).map(x -> x[1]).findFirst().orElse("");
            return m("productid", p.id, "productname", p.name, "type", p.type, "imgurls", List.of(image(s, p), s.url("seed/product-" + p.id + "-2.png")),
                    "focusstatus", wish(q.uid, p.id) != null, "commentcount", s.commentCount(3, p.id), "brandname", brand(p), "artno", p.artno,
                    "description", p.name + "，" + p.year + " 年发售", "properties", List.of(m("name", "编号", "value", p.artno), m("name", "年份", "value", p.year),
                            m("name", "系列", "value", series), m("name", "状态", "value", p.outofprint ? "绝版" : "在售")));
        });
        r.put("/capi/product/open/partorminifig", q -> q.page(where(parts(s.product(q.s("productid"))), p -> p.type == q.i("type", 2)), 10, this::sp));
        r.put("/capi/product/open/suitorassembly", q -> {
            Product part = s.product(q.s("productid"));
            return q.page(q.i("type", 1) == 1 ? where(s.products.values(), p -> p.parts.contains(part.id)) : parts(part), 15, this::sp);
        });
        r.put("/capi/product/wish/add", q -> {
            Wish w = wish(q.uid, s.product(q.s("productid")).id);
            if (w != null) s.wishes.remove(w.id);
            else {
                w = new Wish();
                w.id = s.id("w");
                w.uid = q.uid;
                w.pid = q.s("productid");
                s.wishes.put(w.id, w);
            }
            return m("status", w.uid != null && s.wishes.containsKey(w.id));
        });
        r.put("/capi/product/wish/delete", q -> {
            Wish w = s.wishes.get(q.s("wishid"));
            if (w == null || !w.uid.equals(q.uid)) throw new ApiError("心愿不存在");
            s.wishes.remove(w.id);
            return null;
        });
        r.put("/capi/product/wish/list", q -> q.page(wishes(q.uid), 10, this::wish));
        r.put("/capi/product/display/my", q -> summary(q.uid));
        r.put("/capi/product/display/list", q -> q.page(where(rev(s.shows.values()), x -> x.uid.equals(q.uid)), 10, x -> {
            Product p = s.products.get(x.pid);
            return m("displayid", x.id, "productid", p.id, "image", image(s, p), "name", p.name, "artno", p.artno, "outofprint", p.outofprint,
                    "price", amount(x), "num", count(x), "type", p.type);
        }));
        r.put("/capi/product/display/items", q -> {
            Product p = s.product(q.s("productid"));
            Show x = show(q.uid, p.id);
            List<Object> items = new ArrayList<>();
            if (x != null) for (Object[] l : x.lines) items.add(m("itemid", l[0], "num", l[1], "price", l[2], "type", 0));
            return m("image", image(s, p), "name", p.name, "artno", p.artno, "year", p.year, "type", p.type, "outofprint", p.outofprint,
                    "partsnum", parts(p).stream().filter(c -> c.type == 2).count(), "minifignum", parts(p).stream().filter(c -> c.type == 3).count(), "items", items);
        });
        r.put("/capi/product/display/add", q -> {
            Product p = s.product(q.s("productid"));
            Show x = show(q.uid, p.id);
            if (x == null) {
                x = new Show();
                x.id = s.id("d");
                x.uid = q.uid;
                x.pid = p.id;
            }
            x.lines.clear();
            for (JsonElement e : q.arr("items")) {
                JsonObject o = e.getAsJsonObject();
                int num = o.has("num") ? o.get("num").getAsInt() : 0;
                String itemid = o.has("itemid") && !o.get("itemid").isJsonNull() && !o.get("itemid").getAsString().isEmpty() ? o.get("itemid").getAsString() : s.id("it");
                if (num > 0) x.lines.add(new Object[]{itemid, num, o.has("price") ? o.get("price").getAsDouble() : 0.0});
            }
            if (x.lines.isEmpty()) s.shows.remove(x.id);
            else s.shows.put(x.id, x);
            return null;
        });
        r.put("/capi/product/display/delete", q -> {
            Show x = s.shows.get(q.s("displayid"));
            if (x == null || !x.uid.equals(q.uid)) throw new ApiError("展柜中没有这件商品");
            s.shows.remove(x.id);
            return null;
        });

        r.put("/capi/account/address/list", q -> addresses(q.uid).stream().map(this::address).collect(Collectors.toList()));
        r.put("/capi/account/address/update", q -> {
            Address a = address(q.uid, q.s("addressid"));
            if (q.i("isdel", 0) == 1) {
                s.addresses.remove(a.id);
                if (a.isdefault == 1 && !addresses(q.uid).isEmpty()) makeDefault(addresses(q.uid).get(0));
            } else if (q.i("isdefault", 0) == 1) makeDefault(a);
            return null;
        });
        r.put("/capi/account/address/provinces", q -> {
            List<Object> list = new ArrayList<>();
            for (String name : s.geo.keySet()) list.add(m("provinceid", String.valueOf(list.size() + 1), "name", name));
            return list;
        });
        r.put("/capi/account/address/cityanddistrict", q -> {
            List<String> names = new ArrayList<>(s.geo.keySet());
            int k = q.i("provinceid", 0) - 1;
            if (k < 0 || k >= names.size()) return List.of();
            return Arrays.stream(s.geo.get(names.get(k))).map(c -> m("name", c[0], "districtlist",
                    Arrays.stream(c, 1, c.length).map(d -> m("name", d)).collect(Collectors.toList()))).collect(Collectors.toList());
        });
        r.put("/capi/account/address/saveone", q -> {
            if (q.s("receiver").isBlank() || q.s("mobile").isBlank() || q.s("area").isBlank() || q.s("address").isBlank()) throw new ApiError("请填写完整的收货信息");
            Address a = q.s("addressid").isEmpty() ? new Address() : address(q.uid, q.s("addressid"));
            if (a.id == null) {
                a.id = s.id("a");
                a.uid = q.uid;
                a.isdefault = addresses(q.uid).isEmpty() ? 1 : 0;
                s.addresses.put(a.id, a);
            }
            a.receiver = q.s("receiver").trim();
            a.mobile = q.s("mobile").trim();
            a.area = q.s("area").trim();
            a.detail = q.s("address").trim();
            return null;
        });
        r.put("/capi/account/address/default", q -> addresses(q.uid).stream().filter(a -> a.isdefault == 1).findFirst().map(this::address).orElse(null));
        r.put("/capi/activity/order/settlement", q -> {
            Activity a = activity(q.s("activityid"));
            Product p = s.products.get(a.pid);
            return m("productlist", List.of(m("image", image(s, p), "name", p.name, "num", 1, "price", a.price, "specs", a.specs)),
                    "expresslist", List.of(m("name", a.express, "expressfee", a.fee)), "orderdesc", a.orderdesc, "buyertips", a.tips,
                    "payamount", a.price + a.fee);
        });
        r.put("/capi/order/activity/addorder", q -> {
            Activity a = activity(q.s("activityid"));
            if (q.s("addressid").isEmpty()) throw new ApiError("请添加收货地址");
            Address ad = address(q.uid, q.s("addressid"));
            if (a.stock <= 0) throw new ApiError("商品已售罄");
            a.stock--;
            Product p = s.products.get(a.pid);
            Order o = new Order();
            o.no = "NO" + System.currentTimeMillis() + s.orders.size();
            o.uid = q.uid;
            o.act = a.id;
            o.pid = p.id;
            o.ptype = p.type;
            o.name = p.name;
            o.image = image(s, p);
            o.specs = a.specs;
            o.price = a.price;
            o.fee = a.fee;
            o.receiver = ad.receiver;
            o.mobile = ad.mobile;
            o.address = ad.area + " " + ad.detail;
            o.status = 1;
            o.time = now();
            o.deadline = o.time + PAY_TIME;
            s.orders.put(o.no, o);
            return m("orderno", o.no, "payamount", o.price + o.fee, "overtime", PAY_TIME);
        });
        r.put("/capi/order/uorder/page", q -> {
            int process = q.i("process", 1);
            List<Order> all = where(rev(s.orders.values()), o -> o.uid.equals(q.uid) && !o.hidden && tab(status(o)) == process);
            return q.page(all, 10, o -> m("orderno", o.no, "status", o.status, "statusdesc", STATUS.get(o.status), "typedesc", "活动订单",
                    "freightfee", o.fee, "totalamount", o.price + o.fee, "paymentdate", fmt(o.deadline),
                    "products", List.of(m("productname", o.name, "productimage", o.image, "num", 1, "saleprice", o.price, "specs", o.specs)),
                    "paymentParamsBean", m("orderno", o.no, "overtime", Math.max(0, o.deadline - now()), "payamount", o.price + o.fee, "scenetype", 1)));
        });
        r.put("/capi/order/uorder/delete", q -> {
            Order o = order(q.uid, q.s("orderno"));
            if (tab(status(o)) != 4) throw new ApiError("订单未完成，不能删除");
            o.hidden = true;
            return null;
        });
        r.put("/capi/order/uorder/receivecomfirm", q -> {
            Order o = order(q.uid, q.s("orderno"));
            if (status(o) != 10) throw new ApiError("订单不是待收货状态");
            o.status = 11;
            o.track.add(new String[]{"已签收，感谢使用顺丰", fmt(now())});
            return null;
        });
        r.put("/capi/order/uorder/cancel", q -> {
            Order o = order(q.uid, q.s("orderno"));
            if (status(o) != 1) throw new ApiError("订单不能取消");
            o.status = 12;
            s.activities.get(o.act).stock++;
            return null;
        });
        r.put("/capi/order/uorder/lastprocess", q -> {
            Order o = order(q.uid, q.s("orderno"));
            return m("expresscompany", o.company, "expressno", o.expressno, "list", rev(o.track).stream().map(t -> m("content", t[0], "time", t[1])).collect(Collectors.toList()));
        });
        r.put("/capi/order/uorder/detail", q -> {
            Order o = order(q.uid, q.s("orderno"));
            long countdown = status(o) == 1 ? o.deadline - now() : o.status == 10 ? o.shiptime + RECEIVE_TIME - now() : 0;
            return m("orderno", o.no, "status", o.status, "statusdetaildesc", STATUS.get(o.status), "countdown", Math.max(0, countdown),
                    "consignee", o.receiver, "mobile", o.mobile, "address", o.address, "products", List.of(m("productid", o.pid, "type", o.ptype,
                            "productimage", o.image, "productname", o.name, "num", 1, "specs", o.specs, "saleprice", o.price)),
                    "producttotalamount", o.price, "expressfee", o.fee, "payamount", o.price + o.fee, "ordertime", fmt(o.time), "paytime", fmt(o.paytime),
                    "deliverytime", fmt(o.shiptime), "paytypedesc", o.paytype);
        });
        r.put("/capi/pay/public/pay/paytypelist", q -> List.of(m("id", "1", "name", "微信支付", "type", 1), m("id", "2", "name", "支付宝", "type", 2)));
        r.put("/capi/pay/public/pay/appprepay", q -> {
            Order o = s.orders.get(q.s("orderno"));
            if (o == null || status(o) != 1) throw new ApiError("订单不是待付款状态");
            // The prepay answer uses fixed appid and partnerid values and repeats the nonce as its
            // sign, unlike WeChat Pay's app payment, whose sign is a signature computed over these
            // fields.
            String nonce = Long.toHexString(s.rnd.nextLong());
            return m("appid", "stub-app", "partnerid", "stub-partner", "prepayid", "prepay-" + o.no, "noncestr", nonce,
                    "timestamp", String.valueOf(now() / 1000), "packagevalue", "Sign=WXPay", "sign", nonce, "orderinfo", "orderno=" + o.no);
        });
    }

    // ---------------------------------------------------------------- orders

    /** Status after the lazy payment timeout: an unpaid order past its deadline is cancelled (13). */
    private int status(Order o) {
        if (o.status == 1 && now() > o.deadline) {
            o.status = 13;
            s.activities.get(o.act).stock++;
        }
        return o.status;
    }

    private static int tab(int status) {
        return status == 1 ? 1 : status == 5 ? 2 : status == 10 ? 3 : 4;
    }

    private Order order(String uid, String no) {
        Order o = s.orders.get(no);
        if (o == null || !o.uid.equals(uid)) throw new ApiError("订单不存在");
        status(o);
        return o;
    }

    void pay(String no) {
        Order o = s.orders.get(no);
        if (o == null || status(o) != 1) throw new ApiError("订单不是待付款状态");
        o.status = 5;
        o.paytime = now();
        o.paytype = "微信支付";
    }

    void ship(String no) {
        Order o = s.orders.get(no);
        if (o == null || status(o) != 5) throw new ApiError("订单不是待发货状态");
        o.status = 10;
        o.shiptime = now();
        o.company = "顺丰速运";
        o.expressno = "SF" + (1_000_000_000L + s.rnd.nextInt(1_000_000_000));
        o.track.add(new String[]{"快件已揽收", fmt(o.shiptime)});
        o.track.add(new String[]{"快件运输中", fmt(o.shiptime)});
        s.notice(o.uid, 1, "订单已发货", "您的订单 " + o.no + " 已发货，运单号 " + o.expressno, "");
    }

    private Activity activity(String id) {
        Activity a = s.activities.get(id);
        if (a == null) throw new ApiError("活动不存在");
        return a;
    }

    // ---------------------------------------------------------------- addresses

    private List<Address> addresses(String uid) {
        List<Address> list = where(rev(s.addresses.values()), a -> a.uid.equals(uid));
        list.sort(Comparator.comparing((Address a) -> -a.isdefault));
        return list;
    }

    private Address address(String uid, String id) {
        Address a = s.addresses.get(id);
        if (a == null || !a.uid.equals(uid)) throw new ApiError("地址不存在");
        return a;
    }

    private void makeDefault(Address a) {
        for (Address x : s.addresses.values()) if (x.uid.equals(a.uid)) x.isdefault = x == a ? 1 : 0;
    }

    private Map<String, Object> address(Address a) {
        return m("addressid", a.id, "receiver", a.receiver, "mobile", a.mobile, "address", a.area + " " + a.detail, "isdefault", a.isdefault);
    }

    // ---------------------------------------------------------------- products, wishes, show case

    static String image(Store s, Product p) {
        return s.url("seed/product-" + p.id + ".png");
    }

    private String brand(Product p) {
        return s.series.stream().filter(x -> x[0].equals(p.series)).map(x -> x[3]).findFirst().orElse("");
    }

    /** SearchResultProductBean. */
    private Map<String, Object> sp(Product p) {
        return m("productid", p.id, "productname", p.name, "image", image(s, p), "artno", p.artno, "brandlogo", s.url("seed/brand-" + p.cat + ".png"), "type", p.type);
    }

    private List<Product> parts(Product p) {
        return p.parts.stream().map(s.products::get).collect(Collectors.toList());
    }

    private List<String[]> series(String channel) {
        return where(s.series, x -> x[2].equals(channel.replace("ch", "c")));
    }

    private static List<String> list(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private Wish wish(String uid, String pid) {
        return s.wishes.values().stream().filter(w -> w.uid.equals(uid) && w.pid.equals(pid)).findFirst().orElse(null);
    }

    List<Wish> wishes(String uid) {
        return where(rev(s.wishes.values()), w -> w.uid.equals(uid));
    }

    /** WishListBean. */
    Map<String, Object> wish(Wish w) {
        Product p = s.products.get(w.pid);
        return m("wishid", w.id, "productid", p.id, "image", image(s, p), "name", p.name, "artno", p.artno, "itemtype", 0, "type", p.type);
    }

    private Show show(String uid, String pid) {
        return s.shows.values().stream().filter(x -> x.uid.equals(uid) && x.pid.equals(pid)).findFirst().orElse(null);
    }

    private static int count(Show x) {
        return x.lines.stream().mapToInt(l -> (int) l[1]).sum();
    }

    private static double amount(Show x) {
        return x.lines.stream().mapToDouble(l -> (int) l[1] * (double) l[2]).sum();
    }

    /** ShowCaseInfoBean of a user's show case. */
    Map<String, Object> summary(String uid) {
        int[] num = new int[4];
        double total = 0;
        int oop = 0;
        for (Show x : s.shows.values())
            if (x.uid.equals(uid)) {
                Product p = s.products.get(x.pid);
                num[p.type] += count(x);
                total += amount(x);
                if (p.outofprint) oop += count(x);
            }
        int level = total < 1000 ? 1 : total < 5000 ? 2 : total < 20000 ? 3 : 4;
        return m("purchaseamout", (int) total, "setsnum", num[1], "partsnum", num[2], "minifigsnum", num[3], "level", level,
                "leveldesc", new String[]{"", "入门玩家", "进阶玩家", "资深玩家", "骨灰玩家"}[level], "outofprintnum", oop);
    }
}
