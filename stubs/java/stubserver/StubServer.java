/* Stand-in for the app's own server (HostConfig's default host: koucaiBook/…, member/…, getAliPay) and WeChat's open
 * API (sns/oauth2/access_token, sns/userinfo): a small HTTP server on the loopback, on a free port. Its content comes
 * from stubs/server/data.json; members, used WeChat codes, tokens and orders live in this object. Nothing pays by
 * itself: only a test's own payOrder / makePlus call makes a member Plus. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String LOOPBACK = "127.0.0.1";
    private static final long DAY = 24L * 3600 * 1000;
    private static final long LIFETIME = Long.MAX_VALUE; // plusUntil of a plan whose days are null (upType 3): no end

    private record Reply(int status, String body) {}

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject data;
    private final JsonObject members;
    private final Map<String, Integer> turns = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>(); // access_token → WeChat user key
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, Function<Map<String, String>, Reply>> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private int nextUid = 10001;

    private StubServer(JsonObject data) throws IOException {
        this.data = data;
        members = data.getAsJsonObject("members").deepCopy();
        routes.put("/koucaiBook/getListNew", p -> ok(data.get("vipCards")));
        routes.put("/koucaiBook/getItemList", p -> ok(gson.toJsonTree(items("genCategories", p.get("thisCategoryId")))));
        routes.put("/koucaiBook/getBei", p -> turn("bei" + p.get("category"), data.getAsJsonObject("bei").getAsJsonArray(p.get("category"))));
        routes.put("/koucaiBook/getChengyu", p -> turn("chengyu", data.getAsJsonArray("chengyu")));
        routes.put("/koucaiBook/getListByCateId", this::bookPage);
        routes.put("/koucaiBook/getListByCateIdQingShang", this::qingShangList);
        routes.put("/koucaiBook/getOneBookItem", this::oneBookItem);
        routes.put("/koucaiBook/getUrlCode", this::urlCode);
        routes.put("/member/getUserData", p -> ok(userData(members.getAsJsonObject(p.get("uid")))));
        routes.put("/member/trueVip", p -> ok(obj("isVip", plus(members.getAsJsonObject(p.get("uid"))))));
        routes.put("/member/weiXinLogin", this::weiXinLogin);
        routes.put("/member/getWeiXinPayNode", p -> order(p, "weixin"));
        routes.put("/getAliPay", p -> order(p, "alipay"));
        routes.put("/sns/oauth2/access_token", this::accessToken);
        routes.put("/sns/userinfo", this::userInfo);
        http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free loopback port with stubs/server/data.json (or the file named by -Dstubserver.data). */
    public static StubServer start() {
        String path = System.getProperty("stubserver.data", "stubs/server/data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), UTF_8)) {
            return new StubServer(new Gson().fromJson(reader, JsonObject.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Hands OkHttpUtils a client that sends every request here, keeping its path and query. */
    public void pointAppHere() {
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host(LOOPBACK).port(port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
    }

    public synchronized List<Map<String, Object>> orders() {
        return orders.stream().<Map<String, Object>>map(LinkedHashMap::new).toList();
    }

    /** The order turns paid and its member gets the Plus time of the order's plan (upType). */
    public synchronized void payOrder(String orderId) {
        for (Map<String, Object> order : orders) {
            if (order.get("orderId").equals(orderId)) {
                order.put("paid", true);
                addPlus((String) order.get("uid"), (String) order.get("upType"));
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    /** Makes a member Plus directly, with the lifetime plan (upType 3, the pay page's default). */
    public synchronized void makePlus(String uid) {
        if (!members.has(uid)) {
            throw new IllegalArgumentException("no member " + uid);
        }
        addPlus(uid, "3");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        Reply reply = refuse(404, "no such path");
        synchronized (this) {
            for (Map.Entry<String, Function<Map<String, String>, Reply>> route : routes.entrySet()) {
                if (path.endsWith(route.getKey())) {
                    try {
                        reply = route.getValue().apply(params);
                    } catch (RuntimeException e) {
                        reply = refuse(500, e.toString());
                    }
                    break;
                }
            }
        }
        byte[] body = reply.body().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Reads "a=1&b=2" into params. */
    private void parseForm(String form, Map<String, String> params) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
            params.put(key, value);
        }
    }

    /** A JSON object from key, value pairs (a value that is no JsonElement goes through Gson). */
    private JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement e ? e : gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    private Reply ok(JsonElement payload) {
        return new Reply(200, obj("code", 200, "msg", "ok", "data", payload).toString());
    }

    private Reply refuse(int code, String msg) {
        return new Reply(code, obj("code", code, "msg", msg).toString());
    }

    private Reply raw(Object body) {
        return new Reply(200, body.toString());
    }

    /** One item of the list, the next one on the next call under the same key. */
    private Reply turn(String key, JsonArray list) {
        if (list == null || list.size() == 0) {
            return refuse(404, "no items");
        }
        int n = turns.merge(key, 1, Integer::sum) - 1;
        return ok(list.get(n % list.size()));
    }

    /** A category's items: its "items", then "generate" ones (count, %d = index); each gets index and _id. */
    private List<JsonObject> items(String group, String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject category = data.getAsJsonObject(group).getAsJsonObject(categoryId);
        if (category == null) {
            return out;
        }
        if (category.has("items")) {
            for (JsonElement item : category.getAsJsonArray("items")) {
                out.add(item.getAsJsonObject().deepCopy());
            }
        }
        JsonObject rule = category.getAsJsonObject("generate");
        for (int n = 0; rule != null && n < rule.get("count").getAsInt(); n++) {
            String index = String.valueOf(out.size() + 1);
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> field : rule.entrySet()) {
                if (!field.getKey().equals("count")) {
                    item.addProperty(field.getKey(), field.getValue().getAsString().replace("%d", index));
                }
            }
            out.add(item);
        }
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("index", i + 1);
            if (!out.get(i).has("_id")) {
                out.get(i).addProperty("_id", categoryId + "-" + (i + 1));
            }
        }
        return out;
    }

    private Reply bookPage(Map<String, String> p) {
        String id = p.get("thisCategoryId");
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "100"));
        List<JsonObject> all = items("bookCategories", id);
        JsonObject category = data.getAsJsonObject("bookCategories").getAsJsonObject(id);
        JsonObject ref = category == null ? null : obj("_id", id, "title", category.get("title"));
        JsonArray list = new JsonArray();
        JsonArray count = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject item = all.get(i);
            if (i / limit + 1 == page) {
                list.add(obj("_id", item.get("_id"), "index", item.get("index"), "title", item.get("title"), "categoryId", ref));
            }
            if (i % limit == 0) {
                JsonElement last = all.get(Math.min(i + limit, all.size()) - 1).get("index");
                count.add(obj("str", item.get("index").getAsString() + "-" + last.getAsString(), "pageNum", i / limit + 1));
            }
        }
        JsonObject d = ref == null ? null : obj("_id", id, "title", ref.get("title"), "count", all.size());
        return ok(obj("list", list, "d", d, "count", count));
    }

    private Reply qingShangList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items("bookCategories", p.get("thisCategoryId"))) {
            list.add(obj("_id", item.get("_id"), "title", item.get("title")));
        }
        return ok(list);
    }

    private Reply oneBookItem(Map<String, String> p) {
        for (String categoryId : data.getAsJsonObject("bookCategories").keySet()) {
            for (JsonObject item : items("bookCategories", categoryId)) {
                if (item.get("_id").getAsString().equals(p.get("bookId"))) {
                    item.addProperty("categoryId", categoryId);
                    return ok(item);
                }
            }
        }
        return refuse(404, "no such book item");
    }

    private Reply urlCode(Map<String, String> p) {
        if (!plus(members.getAsJsonObject(p.get("uid")))) {
            return refuse(403, "not a Plus member");
        }
        JsonObject code = data.getAsJsonObject("vipCodes").getAsJsonObject(p.get("vid"));
        if (code == null) {
            return refuse(404, "no such card");
        }
        code = code.deepCopy();
        code.addProperty("_id", p.get("vid"));
        return ok(code);
    }

    private boolean plus(JsonObject member) {
        return member != null && member.has("plusUntil") && member.get("plusUntil").getAsLong() > System.currentTimeMillis();
    }

    private JsonObject userData(JsonObject member) {
        if (member == null) {
            return obj("isSet", false);
        }
        JsonObject answer = obj("isSet", true, "uid", member.get("uid"), "name", member.get("name"),
                "weiXinHeaderImg", member.get("weiXinHeaderImg"));
        if (plus(member)) {
            long until = member.get("plusUntil").getAsLong();
            answer.addProperty("plusStr", until == LIFETIME ? "Plus 会员 终身"
                    : "Plus 会员 至 " + Instant.ofEpochMilli(until).atZone(ZoneId.systemDefault()).toLocalDate());
        }
        return answer;
    }

    private void addPlus(String uid, String upType) {
        JsonObject member = members.getAsJsonObject(uid);
        long from = plus(member) ? member.get("plusUntil").getAsLong() : System.currentTimeMillis();
        JsonElement days = data.getAsJsonObject("plusDays").get(upType);
        member.addProperty("plusUntil", days.isJsonNull() || from == LIFETIME ? LIFETIME : from + days.getAsLong() * DAY);
    }

    /** Finds the member by WeChat openid, making it with a new uid at its first login; name and picture follow WeChat. */
    private Reply weiXinLogin(Map<String, String> p) {
        JsonObject member = null;
        for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
            if (entry.getValue().getAsJsonObject().get("weiXin").getAsString().equals(p.get("weiXin"))) {
                member = entry.getValue().getAsJsonObject();
            }
        }
        if (member == null) {
            while (members.has(String.valueOf(nextUid))) {
                nextUid++;
            }
            member = obj("uid", String.valueOf(nextUid), "weiXin", p.get("weiXin"));
            members.add(String.valueOf(nextUid), member);
        }
        member.addProperty("name", p.get("name"));
        member.addProperty("weiXinHeaderImg", p.get("weiXinHeaderImg"));
        member.addProperty("unionid", p.get("unionid"));
        return ok(userData(member));
    }

    /** A new unpaid order; the answer is the raw pay parameters (WeChat: JSON, Alipay: an order string). */
    private Reply order(Map<String, String> p, String channel) {
        String uid = p.get("uid");
        if (!members.has(uid)) {
            return refuse(404, "unknown uid");
        }
        String orderId = "order" + (orders.size() + 1);
        orders.add(new LinkedHashMap<>(Map.of("orderId", orderId, "uid", uid, "money", p.get("money"),
                "upType", p.get("upType"), "channel", channel, "paid", false)));
        JsonObject pay = data.getAsJsonObject("pay");
        String nonce = Long.toHexString(random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is only a Java hash of the order fields. WeChat Pay signs with the merchant key
        // and Alipay with RSA, and WeChat's prepayid comes from its own unified order.
        String sign = Integer.toHexString((orderId + p.get("money") + nonce + time).hashCode());
        if (channel.equals("alipay")) {
            return raw("app_id=" + pay.get("aliAppId").getAsString() + "&out_trade_no=" + orderId
                    + "&total_amount=" + p.get("money") + "&subject=Plus" + p.get("upType")
                    + "&timestamp=" + time + "&sign=" + sign);
        }
        return raw(obj("appid", pay.get("wxAppId"), "partnerid", pay.get("wxPartnerId"), "prepayid", orderId,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign));
    }

    /** A code "<wechat user>.<nonce>" of a user in data.json is good once, for a fresh token bound to that user. */
    private Reply accessToken(Map<String, String> p) {
        // Any unused code of the form user.nonce is accepted, with no check of appid, secret or
        // grant_type and no expiry. WeChat checks the app's appid and secret, and a code lapses
        // after five minutes.
        String code = p.getOrDefault("code", "");
        int dot = code.indexOf('.');
        JsonObject user = dot <= 0 ? null : data.getAsJsonObject("wechatUsers").getAsJsonObject(code.substring(0, dot));
        if (user == null || !usedCodes.add(code)) {
            return raw(obj("errcode", 40029, "errmsg", "invalid code"));
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, code.substring(0, dot));
        // The expires_in value says 7200, but a token here stays good for as long as the server
        // runs, while WeChat's access token lapses after that many seconds.
        return raw(obj("access_token", token, "expires_in", 7200, "openid", user.get("openid"),
                "scope", "snsapi_userinfo", "unionid", user.get("unionid")));
    }

    private Reply userInfo(Map<String, String> p) {
        // Only access_token is checked here and openid is ignored, while WeChat's sns/userinfo
        // needs both and also takes a lang parameter.
        String user = tokens.get(p.get("access_token"));
        if (user == null) {
            return raw(obj("errcode", 40001, "errmsg", "invalid credential"));
        }
        return raw(data.getAsJsonObject("wechatUsers").getAsJsonObject(user));
    }
}
