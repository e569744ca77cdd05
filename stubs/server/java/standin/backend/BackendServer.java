/*
 * Stand-in of the driver app's backend (driver/*) and of the flight data service (flight/query):
 * a small HTTP server on 127.0.0.1 that keeps its data in memory (State, seeded from /seed.json)
 * and answers the app's calls as the real services do.
 */
package standin.backend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final ObjectMapper JSON = new ObjectMapper()
            .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static final Pattern GRAB = Pattern.compile("driver/trips/(\\d+)/grab");
    private static final Pattern BILL = Pattern.compile("driver/bills/(\\d+)");
    private static final String SHARE_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>分享</title></head><body>"
            + "<h3>邀请好友一起当司机</h3>"
            + "<button onclick=\"stub.shareToWeChat()\">微信好友</button><button onclick=\"stub.shareToWechatMoments()\">朋友圈</button>"
            + "<button onclick=\"stub.shareToQQ()\">QQ好友</button><button onclick=\"stub.shareToQzone()\">QQ空间</button>"
            + "<button onclick=\"stub.shareToSinaWeibo()\">新浪微博</button></body></html>";

    public final State state;
    private final HttpServer http;

    private BackendServer(State state, HttpServer http) {
        this.state = state;
        this.http = http;
    }

    /** Starts a server on a free port with freshly seeded data. */
    public static BackendServer start() throws IOException {
        State state;
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            state = JSON.readValue(in, State.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BackendServer server = new BackendServer(state, http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A status and a body: a String is sent as HTML, anything else as JSON. */
    record Reply(int code, Object body) {
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String path = ex.getRequestURI().getPath().substring(1);
            synchronized (state) {
                reply = route(ex.getRequestMethod(), path, params, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        boolean html = reply.body() instanceof String;
        byte[] bytes = html ? ((String) reply.body()).getBytes(StandardCharsets.UTF_8) : JSON.writeValueAsBytes(reply.body());
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String method, String path, Map<String, String> p, String token) {
        String call = method + " " + path;
        switch (call) {
            case "POST driver/login": {
                State.Driver d = state.driver(p.get("mobile"));
                if (d == null || !d.password.equals(p.get("password"))) return error(400, "手机号或密码错误");
                return ok(d);
            }
            case "GET driver/version": {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("version_code", state.versionCode);
                v.put("version_name", state.versionName);
                v.put("url", absolute(state.versionUrl));
                v.put("description", state.versionDescription);
                return ok(v);
            }
            case "GET driver/share":
                return new Reply(200, SHARE_PAGE);
            case "GET flight/query":
                return ok(flight(p.get("key"), p.get("name"), p.get("date")));
        }
        State.Driver me = state.byToken(token);
        if (path.startsWith("driver/") && me == null) return error(401, "登录已失效");
        switch (call) {
            case "GET driver/trips": {
                List<State.Trip> open = new ArrayList<>();
                for (State.Trip t : state.trips) {
                    if (t.status == 0 && t.driverId == null && Objects.equals(t.city, p.get("city"))) open.add(t);
                }
                return open.isEmpty() ? error(404, "附近暂无订单") : ok(open);
            }
            case "POST driver/work":
                if (!me.certified) return error(403, "您还未通过司机认证");
                me.working = !me.working;
                return ok(status(me.working ? 1 : 0));
            case "GET driver/trips/current":
                for (State.Trip t : state.trips) {
                    if (Integer.valueOf(me.id).equals(t.driverId) && t.status >= 1 && t.status <= 3) return ok(t);
                }
                return error(404, "没有未完成的行程");
            case "GET driver/trips/mine": {
                List<State.Trip> mine = new ArrayList<>();
                for (State.Trip t : state.trips) {
                    if (Integer.valueOf(me.id).equals(t.driverId)) mine.add(t);
                }
                mine.sort(Comparator.comparing((State.Trip t) -> t.time).reversed());
                return page(mine, p);
            }
            case "GET driver/wallet/info":
                return ok(me);
            case "GET driver/wallet/records": {
                List<State.WalletRecord> mine = new ArrayList<>();
                for (State.WalletRecord r : state.records) {
                    if (r.driverId == me.id) mine.add(r);
                }
                mine.sort(Comparator.comparing((State.WalletRecord r) -> r.createdAt).reversed());
                return page(mine, p);
            }
            case "GET driver/cards":
                return ok(cards(me));
            case "POST driver/cards": {
                if (blank(p.get("name")) || blank(p.get("bank")) || blank(p.get("card_id"))) {
                    return error(400, "请填写完整的银行卡信息");
                }
                State.Card c = new State.Card();
                c.id = state.nextId();
                c.driverId = me.id;
                c.holder = p.get("name");
                c.name = p.get("bank");
                c.cardId = p.get("card_id");
                state.cards.add(c);
                return ok(status("添加成功"));
            }
            case "POST driver/wallet/withdraw": {
                int amount = Integer.parseInt(p.get("amount"));
                int cardId = Integer.parseInt(p.get("card_id"));
                if (cards(me).stream().noneMatch(c -> c.id == cardId)) return error(400, "请选择银行卡");
                if (amount <= 0) return error(400, "请填写金额");
                if (amount > me.balance) return error(400, "余额不足");
                me.balance -= amount;
                State.WalletRecord r = new State.WalletRecord();
                r.id = state.nextId();
                r.driverId = me.id;
                r.createdAt = now();
                r.type = 5;
                r.amount = amount;
                state.records.add(r);
                return ok(status("提现请求已提交"));
            }
            case "POST driver/feedback": {
                if (blank(p.get("content"))) return error(400, "请填写反馈内容");
                State.Feedback f = new State.Feedback();
                f.driverId = me.id;
                f.content = p.get("content");
                f.createdAt = now();
                state.feedback.add(f);
                return ok(status("感谢您的反馈"));
            }
            case "GET driver/share/info": {
                State.Share s = new State.Share();
                s.title = state.share.title;
                s.text = state.share.text;
                s.imageUrl = absolute(state.share.imageUrl);
                s.url = absolute(state.share.url);
                return ok(s);
            }
            case "POST driver/password":
                if (!me.password.equals(p.get("old_password"))) return error(400, "原密码错误");
                if (blank(p.get("new_password"))) return error(400, "请填写新密码");
                me.password = p.get("new_password");
                return ok(status("密码修改成功"));
            case "GET driver/status": {
                State.Driver d = state.driver(p.get("mobile"));
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("status", d == null ? 0 : d.certStatus);
                if (d != null) {
                    Map<String, String> data = new LinkedHashMap<>();
                    data.put("name", d.realName);
                    data.put("car", d.car);
                    data.put("remark", d.remark);
                    s.put("data", data);
                }
                return ok(s);
            }
        }
        Matcher m = GRAB.matcher(path);
        if (method.equals("POST") && m.matches()) {
            State.Trip t = state.trip(Integer.parseInt(m.group(1)));
            if (t == null) return error(404, "订单不存在");
            if (t.status != 0 || t.driverId != null) return error(400, "订单已被抢");
            t.driverId = me.id;
            t.status = 1;
            return ok(t);
        }
        m = BILL.matcher(path);
        if (method.equals("GET") && m.matches()) {
            State.Trip t = state.trip(Integer.parseInt(m.group(1)));
            if (t != null && Integer.valueOf(me.id).equals(t.driverId)) {
                for (State.Passenger u : t.accounts) {
                    if (u.bill != null && !u.bill.sent) return ok(u.bill);
                }
            }
            return error(404, "没有待发送的账单");
        }
        if (method.equals("POST") && m.matches()) {
            int id = Integer.parseInt(m.group(1));
            for (State.Trip t : state.trips) {
                if (!Integer.valueOf(me.id).equals(t.driverId)) continue;
                for (State.Passenger u : t.accounts) {
                    if (u.bill == null || u.bill.id != id) continue;
                    if (u.bill.sent) return error(400, "账单已发送");
                    u.bill.sent = true;
                    u.bill.highwayFee = (int) Math.round(Double.parseDouble(p.get("highway_fee")));
                    u.bill.parkingFee = (int) Math.round(Double.parseDouble(p.get("parking_fee")));
                    u.bill.extraFee = (int) Math.round(Double.parseDouble(p.get("extra_fee")));
                    if (t.accounts.stream().allMatch(a -> a.bill == null || a.bill.sent)) t.status = 4;
                    return ok(status("账单已发送"));
                }
            }
            return error(404, "账单不存在");
        }
        return error(404, "Not Found");
    }

    /** The flight data service: always HTTP 200, the outcome is in resultcode and reason. */
    private Map<String, Object> flight(String key, String name, String date) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (state.flightKey == null || !state.flightKey.equals(key)) {
            answer.put("resultcode", "10001");
            answer.put("reason", "错误的请求KEY");
            return answer;
        }
        for (State.Flight f : state.flights) {
            if (!f.info.get("fno").equalsIgnoreCase(String.valueOf(name))) continue;
            List<Map<String, String>> legs = new ArrayList<>();
            for (Map<String, String> leg : f.list) {
                if (date != null && leg.get("jhqftime_full").startsWith(date)) legs.add(leg);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("info", f.info);
            result.put("list", legs);
            answer.put("resultcode", "200");
            answer.put("reason", "查询成功");
            answer.put("result", result);
            return answer;
        }
        answer.put("resultcode", "208");
        answer.put("reason", "查询不到该航班信息");
        return answer;
    }

    private List<State.Card> cards(State.Driver me) {
        List<State.Card> mine = new ArrayList<>();
        for (State.Card c : state.cards) {
            if (c.driverId == me.id) mine.add(c);
        }
        return mine;
    }

    /** Page 1 is the first; an empty page is a 404. */
    private static Reply page(List<?> all, Map<String, String> p) {
        int perPage = Integer.parseInt(p.getOrDefault("per_page", "20"));
        int from = Math.max(0, (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * perPage);
        if (from >= all.size()) return error(404, "没有更多数据");
        return ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage))));
    }

    private String absolute(String link) {
        return link == null || link.startsWith("http") ? link : url() + link;
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status_code", code);
        body.put("message", message);
        return new Reply(code, body);
    }

    private static Map<String, Object> status(Object message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status_code", 200);
        body.put("message", message);
        return body;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Decodes an urlencoded UTF-8 query or form body. */
    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
