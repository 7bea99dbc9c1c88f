/*
 * Stand-in for the app's backend, which cannot be had here: a small in-memory JSON server on 127.0.0.1
 * (JDK HttpServer + Gson). The catalogue it only reads comes from /kqserver/catalogue.json; everything
 * else is built by the requests. SMS codes are printed to stdout instead of being sent. The app reaches
 * it through the system property kq.server; the public methods below are the shop's side for tests.
 */
package kqserver;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import javax.imageio.ImageIO;

/**
 * Answers every path outside /files, /img and /p as one JSON call: handle merges the form or
 * multipart body and the query string into params, call dispatches on the path under the object's
 * lock, and the reply carries errCode, errMsg and resultData, where an Err sets its own code and
 * any other RuntimeException gives code 1. The caller is the user whose id sessions maps from the
 * PASSPORT inside the asign parameter; only login.do adds tokens, and an unknown one gives errCode
 * 2. Tables are lists of Rows searched in order, and add numbers each new row from one counter
 * that also names uploads.
 */
public class KqServer implements HttpHandler {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Charset UTF8 = Charset.forName("UTF-8");

    /** A record: string fields (plus nested rows or lists in answers). */
    public static class Row extends LinkedHashMap<String, Object> {
        public String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        public Row set(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        public Row copy() {
            Row r = new Row();
            r.putAll(this);
            return r;
        }
    }

    static class Err extends RuntimeException {
        final String code;

        Err(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** All tables: the catalogue's (shops, mallItems, banners...) and those requests fill (users, orders...). */
    public final Map<String, List<Row>> db = new LinkedHashMap<>();
    /** Catalogue objects: shopConfig, sysConfig, webchatKeys (shop id -> WeChat Pay key, kept on the server). */
    public final Map<String, Row> conf = new HashMap<>();
    /** Pending SMS codes: mobile -> {kind, code}. */
    public final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Random rnd = new Random();
    HttpServer http;
    String url;
    File dir;
    int seq = 100;
    Map<String, String> params;
    Row currentUser;
    String passport;

    public static KqServer start() {
        try {
            KqServer k = new KqServer();
            // Port 0 lets the system choose a free port on the loopback address, so only this
            // machine can connect; url is built from that port before load, because the
            // catalogue's links need it.
            k.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            k.url = "http://127.0.0.1:" + k.http.getAddress().getPort();
            k.dir = Files.createTempDirectory("kqserver").toFile();
            k.load();
            k.http.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "kqserver");
                    t.setDaemon(true);
                    return t;
                }
            }));
            k.http.createContext("/", k);
            k.http.start();
            return k;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return url;
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    void load() throws IOException {
        // A /img/ or /files/ path right after a quote or comma becomes an absolute URL on this
        // run's port, so catalogue pictures load from this instance.
        String t = new String(readAll(KqServer.class.getResourceAsStream("/kqserver/catalogue.json")), UTF8).replaceAll("([\",])/(img|files)/", "$1" + url + "/$2/");
        JsonObject c = JsonParser.parseString(t).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (e.getValue().isJsonArray())
                db.put(e.getKey(), GSON.<List<Row>>fromJson(e.getValue(), new TypeToken<List<Row>>() {
                }.getType()));
            else conf.put(e.getKey(), GSON.fromJson(e.getValue(), Row.class));
        }
        // json() leaves a string alone and turns anything else into JSON text, so each question's
        // content reaches the app as a string.
        for (Row q : table("questions")) q.put("content", json(q.get("content")));
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceAll("/+", "/");
        try {
            if (path.matches("/(files|img|p)/.+")) {
                serve(x, path);
                return;
            }
            Map<String, String> p = new HashMap<>();
            byte[] body = readAll(x.getRequestBody());
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(ct, body, p);
            else form(new String(body, UTF8), p);
            if (x.getRequestURI().getRawQuery() != null) form(x.getRequestURI().getRawQuery(), p);
            Row r = new Row().set("errCode", "0", "errMsg", "");
            try {
                r.put("resultData", call(path, p));
            } catch (Err e) {
                r.set("errCode", e.code, "errMsg", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                r.set("errCode", "1", "errMsg", "请求参数有误");
            }
            send(x, 200, "application/json; charset=UTF-8", GSON.toJson(r).getBytes(UTF8));
        } catch (Exception e) {
            send(x, 404, "text/plain", new byte[0]);
        }
    }

    void serve(HttpExchange x, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (path.startsWith("/p/")) {
            Row b = find("banners", name);
            send(x, 200, "text/html; charset=UTF-8", ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + b.s("title")
                    + "</h3><p>" + b.s("content") + "</p></body></html>").getBytes(UTF8));
        } else if (path.startsWith("/img/")) {
            // Every /img/ name draws a plain 96 by 96 PNG in one colour, with its hue taken from
            // the low 8 bits of the name's hash, so catalogue pictures are placeholders and a
            // given name always gets the same colour.
            BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int c = java.awt.Color.HSBtoRGB((name.hashCode() & 255) / 255f, 0.45f, 0.85f);
            for (int i = 0; i < 96 * 96; i++) im.setRGB(i % 96, i / 96, c);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            send(x, 200, "image/png", o.toByteArray());
        } else {
            // Only uploads saved in this run's temporary folder are found; a name that isn't there
            // throws, and handle turns that into an empty 404, as it does for an unknown banner
            // under /p/.
            File f = new File(dir, new File(name).getName());
            String type = URLConnection.guessContentTypeFromName(name);
            send(x, 200, type == null ? "application/octet-stream" : type, readAll(new FileInputStream(f)));
        }
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        OutputStream o = x.getResponseBody();
        o.write(b);
        o.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        in.close();
        return o.toByteArray();
    }

    static void form(String s, Map<String, String> p) throws IOException {
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    /** Text parts become params; a file part is stored and its URL put under "@file". */
    void multipart(String ct, byte[] b, Map<String, String> p) throws IOException {
        String bd = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
        String s = new String(b, "ISO-8859-1");
        for (int i = s.indexOf(bd); i >= 0; ) {
            int h = s.indexOf("\r\n\r\n", i), e = h < 0 ? -1 : s.indexOf("\r\n" + bd, h + 4);
            if (e < 0) break;
            String head = s.substring(i + bd.length(), h);
            Matcher n = Pattern.compile("[; ]name=\"?([^\";\r\n]+)").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find()) {
                String fn = (++seq) + "_" + f.group(1).replaceAll("[^\\w.]", "_");
                FileOutputStream o = new FileOutputStream(new File(dir, fn));
                o.write(b, h + 4, e - h - 4);
                o.close();
                p.put("@file", url + "/files/" + fn);
            } else if (n.find()) p.put(n.group(1), new String(b, h + 4, e - h - 4, UTF8));
            i = e + 2;
        }
    }

    /**
     * Four pool threads take requests, but params, currentUser and passport are shared fields, so
     * the lock covers the whole call; clearing currentUser makes each request look up its own
     * token once.
     */
    synchronized Object call(String path, Map<String, String> p) {
        params = p;
        currentUser = null;
        return api(path.replaceAll("^/|/$", ""));
    }

    // ---------------------------------------------------------------- store helpers

    public synchronized List<Row> table(String name) {
        List<Row> t = db.get(name);
        if (t == null) db.put(name, t = new ArrayList<>());
        return t;
    }

    Row add(String t, Row r) {
        table(t).add(r.set("id", "" + (++seq), "createTime", now(0)));
        return r;
    }

    Row find(String t, String id) {
        for (Row r : table(t)) if (r.s("id").equals(id)) return r;
        return null;
    }

    List<Row> where(String t, String... kv) {
        List<Row> l = new ArrayList<>();
        next:
        for (Row r : table(t)) {
            for (int i = 0; i < kv.length; i += 2) if (!r.s(kv[i]).equals(kv[i + 1])) continue next;
            l.add(r);
        }
        return l;
    }

    Row mine(String t, String id, String what) {
        Row r = find(t, id);
        if (r == null || !r.s("userId").equals(uid())) throw fail(what + "不存在");
        return r;
    }

    List<Row> byIds(String t, String ids) {
        List<Row> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            Row r = find(t, id.trim());
            if (r != null) l.add(r);
        }
        return l;
    }

    static Err fail(String msg) {
        return new Err("1", msg);
    }

    String q(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    static String now(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMillis));
    }

    static String day(int plusDays) {
        return now(plusDays * 86400000L).substring(0, 10);
    }

    static double d(String s) {
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static int i(String s) {
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static String m(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String json(Object o) {
        return o instanceof String ? (String) o : GSON.toJson(o);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(rnd.nextInt(10));
        return b.toString();
    }

    static List<Row> newest(List<Row> l) {
        List<Row> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    /**
     * Page 2 of size 10 over 15 rows gives rows 10 to 14, a page past the end gives an empty list,
     * and a missing size means 10.
     */
    Row page(List<Row> all) {
        int n = Math.max(1, i(q("pageNum"))), z = q("pageSize").isEmpty() ? 10 : Math.max(1, i(q("pageSize")));
        int total = all.size();
        return new Row().set("total", "" + total, "list", new ArrayList<>(all.subList(Math.min((n - 1) * z, total), Math.min(n * z, total))));
    }

    // ---------------------------------------------------------------- users, money, points, coupons

    String uid() {
        return u().s("id");
    }

    Row u() {
        if (currentUser == null) {
            try {
                passport = JsonParser.parseString(params.get("asign")).getAsJsonObject().get("PASSPORT").getAsString();
            } catch (RuntimeException e) {
                passport = "";
            }
            String id = sessions.get(passport);
            currentUser = id == null ? null : find("users", id);
            if (currentUser == null) throw new Err("2", "登录已失效，请重新登录");
        }
        return currentUser;
    }

    public synchronized Row user(String loginName) {
        List<Row> l = where("users", "loginName", loginName);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean member(Row u, String shopId) {
        return Arrays.asList(u.s("shops").split(",")).contains(shopId);
    }

    Row profile(Row u) {
        Row r = u.copy();
        r.remove("passWord");
        r.remove("tradePwd");
        return r.set("isTradePwd", u.s("tradePwd").isEmpty() ? "2" : "1", "packerNum", "" + usable(u).size());
    }

    void assignSa(Row u) {
        Row a = find("advisors", u.s("saId"));
        if (a == null || !a.s("shopId").equals(u.s("shopId"))) {
            List<Row> l = where("advisors", "shopId", u.s("shopId"));
            u.put("saId", l.isEmpty() ? "0" : l.get(0).s("id"));
        }
    }

    Row shop() {
        return find("shops", u().s("shopId"));
    }

    Row config() {
        return conf.get("shopConfig");
    }

    void sendCode(String mobile, String kind) {
        String c = digits(6);
        sms.put(mobile, new String[]{kind, c, String.valueOf(System.currentTimeMillis())});
        System.out.println("[kqserver] SMS to " + mobile + ": 验证码 " + c);
    }

    /**
     * Codes never leave the process: sendCode prints them, and a new code replaces the pending one
     * for that number; a matching code is removed before its five-minute age is tested, so an
     * expired code has to be requested again.
     */
    void checkCode(String mobile, String kind, String code) {
        String[] s = sms.get(mobile);
        if (s == null || !s[0].equals(kind) || !s[1].equals(code)) throw fail("验证码错误");
        sms.remove(mobile);
        if (System.currentTimeMillis() - Long.parseLong(s[2]) > 5 * 60 * 1000) throw fail("验证码已过期");
    }

    void money(Row u, double a, String dir) {
        double b = d(u.s("balance")) + ("2".equals(dir) ? a : -a);
        if (b < -0.001) throw fail("余额不足");
        u.put("balance", m(b));
        add("accountRecords", new Row().set("userId", u.s("id"), "amount", m(a), "fundDirection", dir));
    }

    void points(Row u, int n, String type, String name) {
        int v = i(u.s("integral")) + n;
        if (v < 0) throw fail("积分不足");
        u.put("integral", "" + v);
        add("integrals", new Row().set("userId", u.s("id"), "type", type, "typeName", name, "integral", "" + Math.abs(n)));
    }

    void grant(Row u, String packerId) {
        Row d = find("redPackers", packerId), c = d.copy();
        c.remove("expires");
        add("coupons", c.set("userId", u.s("id"), "sysRedPackerId", packerId, "code", digits(8), "status", "1", "typeName", d.s("name"), "shown", "",
                "expiresDay", now(i(d.s("expires")) * 86400000L)));
    }

    List<Row> usable(Row u) {
        // Expiry dates and now() share one fixed-width pattern, so comparing them as text orders
        // them by time; a coupon counts only while its expiresDay is later than now.
        List<Row> l = new ArrayList<>();
        for (Row c : where("coupons", "userId", u.s("id"), "status", "1")) if (c.s("expiresDay").compareTo(now(0)) > 0) l.add(c);
        return l;
    }

    Row sa(Row a) {
        int[] n = new int[4];
        int served = 0, ok = 0;
        for (Row o : where("orders", "saId", a.s("id"))) {
            if (o.s("state").matches("5|6|12")) served++;
            if ("6".equals(o.s("state"))) n[Math.min(3, Math.max(0, i(o.s("ratingScore"))))]++;
        }
        List<Row> ans = where("answers", "answerUserType", "2", "answerUserId", a.s("id"));
        for (Row x : ans) if ("1".equals(x.s("isAnswerOk"))) ok++;
        return a.copy().set("serviceNum", "" + served, "perfectNum", "" + n[3], "satisfiedNum", "" + n[2], "dissatisfiedNum", "" + n[1],
                "answerTotal", "" + ans.size(), "okAnswerNum", "" + ok);
    }

    // ---------------------------------------------------------------- service orders

    List<Row> slots() {
        // Offers the next seven days, today excluded, for every catalogue slot; an id is the date
        // as yyyyMMdd followed by the slot's index, and a slot with position 3 and one order not
        // in state 8 shows 2 free.
        List<Row> r = new ArrayList<>(), ts = table("timeSlots");
        for (int d = 1; d <= 7; d++)
            for (int k = 0; k < ts.size(); k++) {
                String id = day(d).replace("-", "") + k;
                int used = 0;
                for (Row o : where("orders", "appointmentId", id, "shopId", u().s("shopId"))) if (!"8".equals(o.s("state"))) used++;
                r.add(ts.get(k).copy().set("id", id, "day", day(d), "position", "" + Math.max(0, i(ts.get(k).s("position")) - used)));
            }
        return r;
    }

    Row book() {
        Row u = u(), st = find("serviceTypes", q("serviceTypeId"));
        if (st == null) throw fail("请选择服务类型");
        if (q("appointmentTime").isEmpty()) throw fail("请选择预约时间");
        String disc = "0.00";
        if (!q("appointmentId").isEmpty()) {
            Row sl = null;
            for (Row x : slots()) if (x.s("id").equals(q("appointmentId"))) sl = x;
            if (sl == null || i(sl.s("position")) <= 0) throw fail("该时段已约满，请选择其他时段");
            if (d(sl.s("discount")) > 0) disc = sl.s("discount");
        }
        Row car = q("carId").isEmpty() ? new Row() : mine("cars", q("carId"), "车辆");
        if (!q("carMileage").isEmpty()) car.put("carMileage", q("carMileage"));
        Row a = find("advisors", q("saId").isEmpty() ? u.s("saId") : q("saId")), sh = shop();
        if (a == null) a = new Row().set("id", "0");
        return add("orders", new Row().set("userId", u.s("id"), "userName", u.s("realName"), "userAvatar", u.s("avatar"), "userPhone", u.s("loginName"),
                "shopId", sh.s("id"), "shopName", sh.s("name"), "shopPhone", sh.s("phone"), "shopCoordinate", sh.s("coordinate"),
                "saId", a.s("id"), "saName", a.s("realname"), "consultantAvatar", a.s("avatar"), "consultantMobile", a.s("loginName"),
                "serviceTypeId", st.s("id"), "serviceTypeName", st.s("name"), "carId", car.s("id"), "carModel", car.s("carModel"), "carNumber", car.s("carNumber"), "carMileage", car.s("carMileage"),
                "appointmentId", q("appointmentId"), "appointmentTime", q("appointmentTime"), "remark", q("remark"), "remarkImgs", q("remarkImgs"), "orderPic", "",
                "state", "1", "settleType", "", "payDiscount", disc, "payType", "", "amount", "0.00", "payAmount", "0.00", "hourCost", "0.00", "materialCost", "0.00", "otherCost", "0.00",
                "redPackerIds", "", "storeIds", "", "serEstimateTime", "", "serEndTime", ""));
    }

    Row payable(String id) {
        Row o = mine("orders", id, "订单");
        if (!"4".equals(o.s("state"))) throw fail("订单当前不能支付");
        return o;
    }

    void payOrder(Row o, String type, String state) {
        o.set("state", state, "payType", type, "payTime", now(0));
        for (Row c : byIds("coupons", o.s("redPackerIds"))) c.put("status", "2");
        for (Row s : byIds("stores", o.s("storeIds"))) s.put("status", "2");
    }

    // ---------------------------------------------------------------- mall

    Row withItem(Row o) {
        return o.copy().set("mallItem", find("mallItems", o.s("itemId")), "mallVirtualItems", where("virtualItems", "mallOrderId", o.s("id")));
    }

    /**
     * A mall item of type 2 yields one code row per unit bought; otherwise, when the item is kept
     * at the shop, each unit yields packageCount store rows, so num 2 with packageCount 3 gives
     * six rows, each priced at a third of the market price.
     */
    void mallPaid(Row o, String type) {
        Row it = find("mallItems", o.s("itemId"));
        int n = i(o.s("num")), pc = Math.max(1, i(it.s("packageCount")));
        boolean store = "2".equals(o.s("deliveryMode")) || "1".equals(it.s("isStore"));
        o.set("status", store ? "4" : "2", "payType", type, "payTime", now(0));
        if ("2".equals(it.s("type")))
            for (int k = 0; k < n; k++)
                add("virtualItems", new Row().set("mallOrderId", o.s("id"), "itemId", it.s("id"), "no", "KQ" + digits(10), "code", digits(8)));
        else if (store)
            for (int k = 0; k < n * pc; k++)
                add("stores", new Row().set("userId", o.s("userId"), "shopId", o.s("shopId"), "itemId", it.s("id"), "mallOrderId", o.s("id"), "name", it.s("name"),
                        "pic", it.s("pic").split(",")[0], "price", it.s("price"), "marketPrice", m(d(it.s("marketPrice")) / pc), "buyType", it.s("buyType"),
                        "integral", it.s("integral"), "code", digits(8), "status", "1"));
    }

    List<Row> storeGroups(List<Row> stores) {
        Map<String, Row> g = new LinkedHashMap<>();
        for (Row s : stores) {
            Row r = g.get(s.s("itemId"));
            if (r == null) g.put(s.s("itemId"), r = s.copy().set("id", s.s("itemId"), "num", "0", "storeList", new ArrayList<Row>()));
            r.put("num", "" + (i(r.s("num")) + 1));
            ((List<Row>) r.get("storeList")).add(s);
        }
        return new ArrayList<>(g.values());
    }

    // ---------------------------------------------------------------- endpoints

    Object api(String k) {
        Row u, o, r;
        switch (k) {
            // account
            case "getRegCode.do":
                u = user(q("mobile"));
                if (u != null && member(u, q("shopId"))) throw fail("该手机号已注册");
                sendCode(q("mobile"), "reg");
                return null;
            case "register.do":
                if (find("shops", q("shopId")) == null) throw fail("请先选择4S店");
                checkCode(q("loginName"), "reg", q("code"));
                u = user(q("loginName"));
                if (u == null)
                    u = add("users", new Row().set("loginName", q("loginName"), "passWord", q("passWord"), "shopId", q("shopId"), "shops", q("shopId"),
                            "referee", q("referee"), "realName", "", "avatar", "", "gender", "", "integral", "0", "balance", "0.00",
                            "saId", "0", "jpushId", "", "tradePwd", "", "status", "1"));
                else if (member(u, q("shopId"))) throw fail("该手机号已注册");
                else if (!u.s("passWord").equals(q("passWord"))) throw fail("该手机号已注册，请使用原密码");
                else u.set("shops", u.s("shops") + "," + q("shopId"), "shopId", q("shopId"));
                assignSa(u);
                return null;
            case "login.do":
                u = user(q("loginName"));
                if (u == null) throw fail("该用户不存在");
                if (!u.s("passWord").equals(q("passWord"))) throw fail("密码错误");
                if (!q("shopId").isEmpty()) {
                    if (!member(u, q("shopId"))) throw fail("您未在该门店注册");
                    u.put("shopId", q("shopId"));
                    assignSa(u);
                }
                // Each login adds a fresh token without dropping older ones, so earlier sessions
                // of the same user stay valid until logout.do removes them one at a time.
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u.s("id"));
                u.put("lastLoginTime", now(0));
                return profile(u).set("asign", new Row().set("userId", u.s("id"), "loginName", u.s("loginName"),
                        "lastLoginTime", u.s("lastLoginTime"), "PASSPORT", token, "clientId", q("clientId")));
            case "logout.do":
                try {
                    u();
                } catch (Err e) {
                    return null;
                }
                sessions.remove(passport);
                return null;
            case "user/getForgetPwdCode.do":
                if (user(q("mobile")) == null) throw fail("该手机号未注册");
                sendCode(q("mobile"), "pwd");
                return null;
            case "user/setPassword":
                u = user(q("loginName"));
                if (u == null) throw fail("该手机号未注册");
                checkCode(q("loginName"), "pwd", q("code"));
                u.put("passWord", q("newPassword"));
                return null;
            case "user/updateUserPassword":
                if (!u().s("passWord").equals(q("oldPassword"))) throw fail("原密码错误");
                u().put("passWord", q("newPassword"));
                return null;
            case "user/getUserInfo":
                return profile(u());
            case "user/upUserInfo":
                for (String f : "realName gender jpushId".split(" "))
                    if (params.containsKey(f)) u().put(f, q(f));
                if (!q("carModel").isEmpty()) {
                    List<Row> c = where("cars", "userId", uid(), "carNumber", q("carNumber"));
                    carFields(c.isEmpty() ? add("cars", new Row().set("userId", uid(), "shopId", u().s("shopId"))) : c.get(0));
                }
                return null;
            case "user/uploadAvatar":
                if (q("@file").isEmpty()) throw fail("没有上传文件");
                u().put("avatar", q("@file"));
                return q("@file");
            case "user/setTradePwd":
                u().put("tradePwd", q("tradePwd"));
                return null;
            case "user/upTradePwd":
                if (!u().s("tradePwd").equals(q("otradePwd"))) throw fail("原交易密码错误");
                u().put("tradePwd", q("tradePwd"));
                return null;
            case "user/getForgetTpwdCode":
                sendCode(u().s("loginName"), "tpwd");
                return null;
            case "user/resetTradePwd":
                checkCode(u().s("loginName"), "tpwd", q("code"));
                u().put("tradePwd", q("tradePwd"));
                return null;
            case "userAccount/yzTradePwd":
                if (u().s("tradePwd").isEmpty()) throw fail("请先设置交易密码");
                if (!u().s("tradePwd").equals(q("tradePwd"))) throw fail("交易密码错误");
                return null;
            case "sysConfig/get":
                return conf.get("sysConfig");
            // shops
            case "shop/getShopById":
                return find("shops", q("shopId"));
            case "shop/shopList": {
                List<Row> l = new ArrayList<>();
                for (Row s : table("shops")) if ((s.s("name") + s.s("brand")).contains(q("name"))) l.add(s);
                return page(l);
            }
            case "shop/getShopInfo":
                return shop();
            case "shop/switchShopList":
                return byIds("shops", u().s("shops"));
            case "shop/ugetConfig":
                return config();
            // sign-in, points, newbie tasks
            case "user/isSign":
                return where("signs", "userId", uid(), "day", day(0)).isEmpty() ? "2" : "1";
            case "user/sign": {
                u = u();
                if (!where("signs", "userId", u.s("id"), "day", day(0)).isEmpty()) throw fail("今天已经签到过了");
                Row c = config();
                int n = "1".equals(c.s("isSignInIntegral")) ? i(c.s("signInIntegral")) : 0;
                add("signs", new Row().set("userId", u.s("id"), "day", day(0)));
                points(u, n, "1", "每日签到");
                return "" + n;
            }
            case "user/signData":
                return where("signs", "userId", uid());
            case "integral/getRecord":
                return page(newest(where("integrals", "userId", uid())));
            case "newbieTask/list": {
                List<Row> l = new ArrayList<>();
                for (Row t : table("newbieTasks"))
                    l.add(t.copy().set("isComplete", taskDone(t.s("type")) ? "1" : "2",
                            "isReceive", where("taskReceipts", "userId", uid(), "type", t.s("type")).isEmpty() ? "2" : "1",
                            "sysRedPacker", find("redPackers", t.s("sysPackerId"))));
                return l;
            }
            case "newbieTask/receive": {
                List<Row> l = where("newbieTasks", "type", q("type"));
                if (l.isEmpty()) throw fail("任务不存在");
                if (!taskDone(q("type"))) throw fail("任务尚未完成");
                if (!where("taskReceipts", "userId", uid(), "type", q("type")).isEmpty()) throw fail("奖励已领取");
                add("taskReceipts", new Row().set("userId", uid(), "type", q("type")));
                if ("1".equals(l.get(0).s("rewardType"))) points(u(), i(l.get(0).s("integral")), "3", "新手任务奖励");
                else grant(u(), l.get(0).s("sysPackerId"));
                return null;
            }
            // wallet
            case "userAccount/accountInfo":
                return new Row().set("balance", u().s("balance"));
            case "accountRecord/pageList":
                return page(newest(where("accountRecords", "userId", uid())));
            case "userAccount/pay":
                if (!(d(q("amount")) > 0)) throw fail("请输入正确的金额");
                money(u(), d(q("amount")), "4");
                return null;
            case "rechargeActivity/list": {
                List<Row> l = new ArrayList<>();
                for (Row a : table("rechargeActivities")) {
                    Row c = new Row();
                    c.putAll((Map<String, Object>) a.get("coupons"));
                    List<Row> content = new ArrayList<>();
                    double sum = 0;
                    for (Map<String, Object> e : (List<Map<String, Object>>) c.get("content")) {
                        Row p = find("redPackers", "" + e.get("id"));
                        content.add(new Row().set("id", p.s("id"), "name", p.s("name"), "number", e.get("number"), "amount", p.s("amount")));
                        sum += d(p.s("amount")) * i("" + e.get("number"));
                    }
                    l.add(a.copy().set("coupons", c.set("content", json(content), "amount", m(sum))));
                }
                return l;
            }
            case "rechargeRecord/apply":
                if (!(d(q("amount")) > 0)) throw fail("请输入正确的金额");
                return add("recharges", new Row().set("userId", uid(), "amount", m(d(q("amount"))), "couponsId", q("couponsId"), "status", "1"));
            // coupons
            case "userRedPacker/getAvailableRedPacker":
                return usable(u());
            case "userRedPacker/getExtendPacker": {
                List<Row> l = where("coupons", "userId", uid(), "shown", "");
                for (Row c : l) c.put("shown", "1");
                return l;
            }
            case "userRedPacker/getUserRedPacker": {
                return page(newest(where("coupons", "userId", uid())));
            }
            // advisors
            case "sa/getSaInfo":
                r = find("advisors", q("id"));
                if (r == null) throw fail("服务顾问不存在");
                return sa(r);
            case "sa/getSaList": {
                List<Row> l = new ArrayList<>();
                for (Row a : where("advisors", "shopId", u().s("shopId"))) l.add(sa(a));
                return l;
            }
            case "order/getOrdersBySaId":
                return page(newest(where("orders", "saId", q("saId"), "state", "6", "ratingScore", q("score"))));
            case "order/getCommentCountSaId":
                r = sa(find("advisors", q("saId")));
                return new Row().set("perfect", i(r.s("perfectNum")), "satisfied", i(r.s("satisfiedNum")), "dissatisfied", i(r.s("dissatisfiedNum")));
            // service orders
            case "serviceType/getServiceType":
                return table("serviceTypes");
            case "ment/getAppointMent":
                return slots();
            case "order/addServiceOrder":
                return book();
            case "order/myOrder": {
                List<Row> l = new ArrayList<>();
                for (Row x : newest(where("orders", "userId", uid())))
                    if ((q("state").isEmpty() || q("state").equals(x.s("state"))) && (q("serviceTypeId").isEmpty() || q("serviceTypeId").equals(x.s("serviceTypeId"))))
                        l.add(x);
                return page(l);
            }
            case "order/myorderInfo":
                o = mine("orders", q("orderId"), "订单");
                return o.copy().set("redPackerList", byIds("coupons", o.s("redPackerIds")), "storeList", byIds("stores", o.s("storeIds")));
            case "order/orderRemind":
                for (Row x : newest(where("orders", "userId", uid())))
                    if (x.s("appointmentTime").startsWith(day(0)) && x.s("state").matches("[12347]")) return x;
                return null;
            case "order/navigation":
                o = mine("orders", q("orderId"), "订单");
                if ("1".equals(o.s("state"))) o.put("state", "7");
                return o.set("position", q("position"), "arrivalTime", now(i(q("position")) * 60000L));
            case "order/setPosition":
                return mine("orders", q("orderId"), "订单").set("position", q("position"), "arrivalTime", now(i(q("position")) * 60000L));
            case "order/upPayAmount":
                o = payable(q("id"));
                for (Row c : byIds("coupons", q("redPackerIds")))
                    if (!c.s("userId").equals(uid()) || !"1".equals(c.s("status"))) throw fail("优惠券不可用");
                for (Row s : byIds("stores", q("storeIds")))
                    if (!s.s("userId").equals(uid()) || !"1".equals(s.s("status"))) throw fail("存储商品不可用");
                o.set("payAmount", m(d(q("payAmount"))), "redPackerIds", q("redPackerIds"), "storeIds", q("storeIds"));
                return null;
            case "order/balancePay":
                o = payable(q("id"));
                money(u(), d(o.s("payAmount")), "1");
                payOrder(o, "balance", "5");
                return null;
            case "order/cashPay":
                payOrder(payable(q("id")), "cash", "12");
                return null;
            case "quetions/list": {
                Row c = config();
                return new Row().set("questionGiftType", c.s("questionGiftType"), "questionIntegral", c.s("questionIntegral"),
                        "sysRedPacker", find("redPackers", c.s("questionPackerId")), "questions", table("questions"));
            }
            case "order/orderComment": {
                o = mine("orders", q("id"), "订单");
                if (!"5".equals(o.s("state"))) throw fail("该订单暂不能评价");
                for (String qa : q("questionAnswer").split("\\|")) {
                    int c = qa.indexOf(':');
                    if (c > 0) add("commentAnswers", new Row().set("serviceOrderId", o.s("id"), "questionId", qa.substring(0, c), "answerContent", qa.substring(c + 1)));
                }
                o.set("state", "6", "ratingScore", q("ratingScore"), "ratingContent", q("ratingContent"), "isAnonymity", q("isAnonymity"), "ratingTime", now(0));
                Row c = config();
                if ("1".equals(c.s("questionGiftType"))) {
                    points(u(), i(c.s("questionIntegral")), "2", "服务评价奖励");
                    o.put("questionIntegral", c.s("questionIntegral"));
                } else grant(u(), c.s("questionPackerId"));
                return null;
            }
            case "order/getCommentInfo": {
                o = mine("orders", q("id"), "订单");
                List<Row> l = new ArrayList<>();
                for (Row a : where("commentAnswers", "serviceOrderId", o.s("id")))
                    l.add(a.copy().set("questions", find("questions", a.s("questionId"))));
                return o.copy().set("questionGiftType", config().s("questionGiftType"), "questionAnswerList", l);
            }
            // cars
            case "usercar/getUserCarList":
                return where("cars", "userId", uid());
            case "usercar/addCar":
                return carFields(add("cars", new Row().set("userId", uid(), "shopId", u().s("shopId"))));
            case "usercar/upUserCar":
                return carFields(mine("cars", q("id"), "车辆"));
            case "usercar/delCar":
                table("cars").remove(mine("cars", q("id"), "车辆"));
                return null;
            case "model/allModel": {
                List<Row> l = new ArrayList<>();
                for (Row x : table("models"))
                    if (x.s("model").contains(q("model"))) l.add(x);
                return l;
            }
            // banners
            case "banner/bannerList": {
                List<Row> l = new ArrayList<>();
                for (Row b : table("banners")) if (q("type").isEmpty() || q("type").equals(b.s("type"))) l.add(banner(b));
                return page(l);
            }
            case "banner/info":
                r = find("banners", q("id"));
                if (r == null) throw fail("活动不存在");
                return banner(r);
            case "banner/entered": {
                r = find("banners", q("bannerId"));
                if (r == null || !r.s("type").matches("[23]")) throw fail("该活动无需报名");
                if (!where("entries", "bannerId", r.s("id"), "userId", uid()).isEmpty()) throw fail("您已报名该活动");
                if (i(r.s("sum")) > 0 && where("entries", "bannerId", r.s("id")).size() >= i(r.s("sum"))) throw fail("报名人数已满");
                add("entries", new Row().set("bannerId", r.s("id"), "userId", uid()));
                return null;
            }
            case "banner/myBanner": {
                List<Row> l = new ArrayList<>();
                for (Row e : newest(where("entries", "userId", uid()))) l.add(banner(find("banners", e.s("bannerId"))));
                return page(l);
            }
            // messages
            case "usermsg/myMsg":
                return page(newest(where("messages", "userId", uid())));
            case "usermsg/delMsg":
                for (Row x : byIds("messages", q("ids"))) if (x.s("userId").equals(uid())) table("messages").remove(x);
                return null;
            // Q&A
            case "ask/pageAskList":
                return page(newest(where("asks", "shopId", u().s("shopId"))));
            case "ask/myAsk":
                return page(newest(where("asks", "askUserId", uid())));
            case "ask/addAsk": {
                u = u();
                if (q("content").isEmpty()) throw fail("请输入问题内容");
                boolean reward = "1".equals(q("isReward"));
                if (reward) {
                    if (i(q("integral")) <= 0) throw fail("请输入悬赏积分");
                    points(u, -i(q("integral")), "5", "悬赏提问");
                }
                List<Row> cars = where("cars", "userId", u.s("id"));
                Row car = cars.isEmpty() ? new Row() : cars.get(0);
                return add("asks", new Row().set("shopId", u.s("shopId"), "askUserId", u.s("id"), "askUserRealName", u.s("realName"),
                        "askUserAvatar", u.s("avatar"), "askCarModel", car.s("carModel"),
                        "content", q("content"), "pic", q("pic"), "isAnonymity", q("isAnonymity"), "isReward", reward ? "1" : "2",
                        "integral", reward ? "" + i(q("integral")) : "0", "isAnswerOk", "0", "answerSum", "0", "browseSum", "0"));
            }
            case "ask/askInfo":
                r = find("asks", q("id"));
                if (r == null) throw fail("问题不存在");
                r.put("browseSum", "" + (i(r.s("browseSum")) + 1));
                return r.copy().set("answerList", where("answers", "askId", r.s("id")));
            case "ask/answer":
                if (q("content").isEmpty()) throw fail("请输入回答内容");
                return answer(q("askId"), "1", uid(), u().s("realName"), u().s("avatar"), q("content"));
            case "ask/adopt": {
                r = find("asks", q("askId"));
                Row a = find("answers", q("answerId"));
                if (r == null || a == null || !a.s("askId").equals(r.s("id"))) throw fail("回答不存在");
                if (!r.s("askUserId").equals(uid())) throw fail("只有提问者可以采纳");
                if ("1".equals(r.s("isAnswerOk"))) throw fail("已采纳过答案");
                a.put("isAnswerOk", "1");
                r.set("isAnswerOk", "1", "answerUserId", a.s("answerUserId"));
                Row who = "1".equals(a.s("answerUserType")) ? find("users", a.s("answerUserId")) : null;
                if ("1".equals(r.s("isReward")) && who != null) points(who, i(r.s("integral")), "6", "回答被采纳");
                return null;
            }
            // rescue, feedback
            case "roadSide/addRoadSide":
                return add("roadSides", new Row().set("userId", uid(), "address", q("address"), "coordinate", q("coordinate"), "remark", q("remark"),
                        "remarkImgs", q("remarkImgs"), "carModel", q("carModel"), "carNumber", q("carNumber"), "handleTime", ""));
            case "roadSide/myRoadSide": {
                List<Row> l = new ArrayList<>();
                for (Row x : newest(where("roadSides", "userId", uid()))) l.add(x.copy().set("userInfo", profile(u())));
                return l;
            }
            case "feedBack/addFeedBack":
                if (q("content").isEmpty()) throw fail("请输入反馈内容");
                r = new Row().set("userId", uid(), "shopId", u().s("shopId"));
                for (Map.Entry<String, String> e : params.entrySet()) if (!e.getKey().matches("url|asign|version")) r.put(e.getKey(), e.getValue());
                return add("feedbacks", r);
            // mall
            case "mallItem/recommendList":
                return page(where("mallItems", "isRecommend", "1"));
            case "mallItem/hotList": {
                List<Row> l = q("buyType").isEmpty() ? new ArrayList<>(table("mallItems")) : where("mallItems", "buyType", q("buyType"));
                Collections.sort(l, new java.util.Comparator<Row>() {
                    @Override
                    public int compare(Row a, Row b) {
                        return i(b.s("sum")) - i(a.s("sum"));
                    }
                });
                return page(l);
            }
            case "mallItem/itemInfo":
                r = find("mallItems", q("id"));
                if (r == null) throw fail("商品不存在");
                return r;
            case "mallOrder/add": {
                Row it = find("mallItems", q("itemId"));
                int n = i(q("num"));
                if (it == null) throw fail("商品不存在");
                if (n <= 0) throw fail("请选择购买数量");
                if (i(it.s("num")) < n) throw fail("库存不足");
                Row ad = q("addressId").isEmpty() ? null : mine("addresses", q("addressId"), "收货地址");
                String mode = q("deliveryMode");
                if (ad == null && "1".equals(it.s("type")) && "1".equals(mode) && !"1".equals(it.s("isStore"))) throw fail("请添加收货地址");
                // Any buyType but 1 is paid in points at once: the points come off before stock
                // and sales change, so too few points throws with the item untouched, and then
                // mallPaid runs with type integral.
                boolean pts = !"1".equals(it.s("buyType"));
                o = new Row().set("userId", uid(), "shopId", u().s("shopId"), "itemId", it.s("id"), "num", "" + n, "itemType", it.s("type"),
                        "buyType", it.s("buyType"), "deliveryMode", mode, "amount", m(d(it.s("marketPrice")) * n), "payAmount", pts ? "0.00" : m(d(it.s("price")) * n),
                        "integral", pts ? "" + i(it.s("integral")) * n : "0", "name", ad == null ? "" : ad.s("name"), "phone", ad == null ? "" : ad.s("phone"),
                        "address", ad == null ? "" : ad.s("location") + ad.s("address"), "status", "1", "payType", "");
                if (pts) points(u(), -i(o.s("integral")), "4", "积分兑换");
                it.set("num", "" + (i(it.s("num")) - n), "sum", "" + (i(it.s("sum")) + n));
                add("mallOrders", o);
                if (pts) mallPaid(o, "integral");
                return o;
            }
            case "mallOrder/balancePay":
                o = mine("mallOrders", q("id"), "订单");
                if (!"1".equals(o.s("status"))) throw fail("订单当前不能支付");
                money(u(), d(o.s("payAmount")), "3");
                mallPaid(o, "balance");
                return withItem(o);
            case "mallOrder/myOrderList": {
                List<Row> l = new ArrayList<>();
                for (Row x : newest(where("mallOrders", "userId", uid()))) l.add(withItem(x));
                return page(l);
            }
            case "mallOrder/info":
                return withItem(mine("mallOrders", q("id"), "订单"));
            case "mallStore/usableStore":
                return storeGroups(where("stores", "userId", uid(), "status", "1"));
            case "mallStore/myStore":
                return storeGroups(where("stores", "userId", uid(), "status", q("status")));
            case "mallAddress/addressList": {
                List<Row> l = newest(where("addresses", "userId", uid()));
                for (Row a : new ArrayList<>(l))
                    if ("1".equals(a.s("isDefault"))) {
                        l.remove(a);
                        l.add(0, a);
                    }
                return l;
            }
            case "mallAddress/add":
                return addressFields(add("addresses", new Row().set("userId", uid(), "shopId", u().s("shopId"),
                        "isDefault", where("addresses", "userId", uid()).isEmpty() ? "1" : "2")));
            case "mallAddress/edit":
                addressFields(mine("addresses", q("id"), "收货地址"));
                return "";
            case "mallAddress/setDefault":
                r = mine("addresses", q("id"), "收货地址");
                for (Row a : where("addresses", "userId", uid())) a.put("isDefault", a == r ? "1" : "2");
                return null;
            case "mallAddress/del": {
                r = mine("addresses", q("id"), "收货地址");
                table("addresses").remove(r);
                List<Row> l = where("addresses", "userId", uid());
                if ("1".equals(r.s("isDefault")) && !l.isEmpty()) l.get(l.size() - 1).put("isDefault", "1");
                return null;
            }
            // payments, uploads
            case "getsign":
                if (q("content").isEmpty()) throw fail("缺少签名内容");
                // The text is only hashed with SHA-256 and no private key, unlike a payment-order
                // signature, which is made with the merchant's private key; it only gives the app
                // a stable value.
                return Base64.getEncoder().encodeToString(sha("SHA-256", q("content")));
            case "webchat/unifiedOrder": {
                if (!q("totalFee").matches("\\d+(\\.\\d{1,2})?")) throw fail("金额格式错误");
                Row s = shop();
                // The prepayId is an MD5 of the trade number and fee made here, not one issued by
                // WeChat Pay's unified order service, so WeChat knows no such order; a payment is
                // completed by calling paid.
                r = new Row().set("appid", s.s("webchatAppId"), "partnerid", s.s("webchat"), "prepayId", "wx" + hex(sha("MD5", q("outTradeNo") + q("totalFee"))),
                        "noncestr", digits(16), "timestamp", "" + System.currentTimeMillis() / 1000);
                StringBuilder b = new StringBuilder();
                // The string to sign lists the fields in insertion order, appid to timestamp, then
                // key= and the shop's entry in webchatKeys, and its MD5 in upper-case hex becomes
                // the sign.
                for (Map.Entry<String, Object> e : r.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
                return r.set("sign", hex(sha("MD5", b + "key=" + conf.get("webchatKeys").s(s.s("id")))).toUpperCase());
            }
            case "upload":
                if (q("@file").isEmpty()) throw fail("没有上传文件");
                return q("@file");
            default:
                throw new Err("404", "未知接口 " + k);
        }
    }

    boolean taskDone(String type) {
        Row u = u();
        if ("1".equals(type)) return !u.s("realName").isEmpty();
        if ("2".equals(type)) return !where("orders", "userId", u.s("id")).isEmpty();
        return "3".equals(type) && !where("recharges", "userId", u.s("id"), "status", "2").isEmpty();
    }

    Row banner(Row b) {
        return b.copy().set("url", url + "/p/" + b.s("id"), "isSignUp", where("entries", "bannerId", b.s("id"), "userId", uid()).isEmpty() ? "2" : "1");
    }

    Row carFields(Row c) {
        for (String f : "carModel carNumber carMileage".split(" ")) if (params.containsKey(f)) c.put(f, q(f));
        for (Row md : where("models", "model", c.s("carModel"))) {
            Row b = find("brands", md.s("brandId"));
            c.set("carBrand", b.s("name"), "carBrandPic", b.s("pic"));
        }
        return c;
    }

    Row addressFields(Row a) {
        for (String f : "name phone location address".split(" ")) if (params.containsKey(f)) a.put(f, q(f));
        return a;
    }

    Row answer(String askId, String type, String uid, String name, String avatar, String content) {
        Row r = find("asks", askId);
        if (r == null) throw fail("问题不存在");
        r.put("answerSum", "" + (i(r.s("answerSum")) + 1));
        return add("answers", new Row().set("askId", askId, "content", content, "answerUserType", type, "answerUserId", uid,
                "answerUserRealName", name, "answerUserAvatar", avatar, "isAnswerOk", "0"));
    }

    static byte[] sha(String alg, String s) {
        try {
            return MessageDigest.getInstance(alg).digest(s.getBytes(UTF8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---------------------------------------------------------------- the shop's side, for tests and runs

    /** The code last sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        String[] s = sms.get(mobile);
        return s == null ? null : s[1];
    }

    /** The shop books a service order for a user (params as order/addServiceOrder: serviceTypeId, appointmentTime, carId...). */
    public synchronized Row book(String loginName, String... kv) {
        // Sets params and currentUser directly instead of parsing a request, so book() runs as if
        // that user had called order/addServiceOrder.
        params = new HashMap<>();
        for (int k = 0; k < kv.length; k += 2) params.put(kv[k], kv[k + 1]);
        currentUser = user(loginName);
        return book();
    }

    /** In service (3, done in an hour), paid (5), cancelled (8)... */
    public synchronized Row setOrderState(String orderId, String state) {
        Row o = find("orders", orderId).set("state", state);
        if ("3".equals(state)) o.put("serEstimateTime", now(3600000));
        return o;
    }

    /** Itemised settlement: the order waits for payment (state 4) of labour + material + other. */
    public synchronized Row settle(String orderId, String hourCost, String materialCost, String otherCost) {
        double a = d(hourCost) + d(materialCost) + d(otherCost);
        return find("orders", orderId).set("settleType", "1", "hourCost", m(d(hourCost)), "materialCost", m(d(materialCost)), "otherCost", m(d(otherCost)),
                "amount", m(a), "payAmount", m(a), "state", "4", "serEndTime", now(0));
    }

    /** Fixed-amount settlement: the order waits for payment (state 4) of payAmount. */
    public synchronized Row settle(String orderId, String payAmount) {
        return find("orders", orderId).set("settleType", "2", "amount", m(d(payAmount)), "payAmount", m(d(payAmount)), "state", "4", "serEndTime", now(0));
    }

    public synchronized Row sendMessage(String loginName, String content) {
        Row u = user(loginName);
        return add("messages", new Row().set("userId", u.s("id"), "content", content));
    }

    /** The payment platform's notify for an app order number: CZ (top-up), AS (service order), GM (mall order). */
    public synchronized void paid(String outTradeNo, String payType) {
        String id = outTradeNo.substring(2);
        if (outTradeNo.startsWith("CZ")) {
            Row r = find("recharges", id);
            if (!"1".equals(r.s("status"))) return;
            Row u = find("users", r.s("userId"));
            r.put("status", "2");
            money(u, d(r.s("amount")), "2");
            Row a = find("rechargeActivities", r.s("couponsId"));
            // Coupons come only when the top-up reaches the activity's amount, and each listed
            // packer is granted number times.
            if (a != null && d(r.s("amount")) >= d(a.s("amount")))
                for (Map<String, Object> e : (List<Map<String, Object>>) ((Map<String, Object>) a.get("coupons")).get("content"))
                    for (int k = 0; k < i("" + e.get("number")); k++) grant(u, "" + e.get("id"));
        } else if (outTradeNo.startsWith("AS")) {
            Row o = find("orders", id);
            if ("4".equals(o.s("state"))) payOrder(o, payType, "5");
        } else {
            Row o = find("mallOrders", id);
            if ("1".equals(o.s("status"))) mallPaid(o, payType);
        }
    }

    /** An advisor answers a question. */
    public synchronized Row answer(String askId, String saId, String content) {
        Row a = find("advisors", saId);
        return answer(askId, "2", saId, a.s("realname"), a.s("avatar"), content);
    }

    /** Sets fields of any row, e.g. update("mallOrders", id, "status", "3"). */
    public synchronized Row update(String table, String id, Object... kv) {
        return find(table, id).set(kv);
    }
}
