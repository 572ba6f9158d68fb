// Stand-in for the services the sales service calls through Feign (baseservice, cms, bd, sa, bi, tools)
// and for the Aliyun OSS object store (path style); answers are computed from standin/seed.json and what callers send.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInServer {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Map<String, Object> seed;
    private final List<Map<String, String>> sentMessages = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> chatTags = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    private StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json")) {
            seed = JSON.readValue(in, Map.class);
        }
        for (Map<String, Object> d : list("distributors")) {
            d.put("distributorId", d.get("id"));
            d.put("distributorName", d.get("name"));
            d.put("distributorType", d.get("type"));
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 18090);
        System.out.println("stand-in server listening on port " + start(port).getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** DingDing text messages received, each with userId and content. */
    public List<Map<String, String>> getSentMessages() {
        return Collections.unmodifiableList(sentMessages);
    }

    /** BI tag-by-chat calls received, each with qyWeixinUserid, externalUserid, tagInfo and time. */
    public List<Map<String, String>> getChatTags() {
        return Collections.unmodifiableList(chatTags);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(String name) {
        return (Map<String, Object>) seed.get(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseParams(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(body, StandardCharsets.UTF_8), p);
            }
            Object answer = route(path, p, body);
            if (answer != null) {
                send(ex, 200, "application/json;charset=UTF-8", JSON.writeValueAsBytes(answer));
            } else {
                objectStore(ex, path, body);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain;charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Map<String, String> p, byte[] body) throws IOException {
        switch (path) {
            case "/user/getUserNickName":
                return found(map("users").get(p.get("userId")), "unknown userId " + p.get("userId"));
            case "/user/getDistributorUser": {
                Object userId = map("employees").get(p.get("employeeId"));
                if (userId == null) {
                    return fail("no distributor user for employeeId " + p.get("employeeId"));
                }
                Map<String, Object> pair = new LinkedHashMap<>();
                pair.put("first", userId);
                pair.put("second", map("users").get(userId));
                return ok(pair);
            }
            case "/CustomerInf/getCustomerInfoByOpenId":
                return found(map("customersByOpenId").get(p.get("openId")), "unknown openId " + p.get("openId"));
            case "/distributor/getDistributorList":
                return ok(filter(list("distributors"), d -> eq(d.get("app"), p.get("app"))
                        && (empty(p.get("clientType")) || "-1".equals(p.get("clientType")) || eq(d.get("type"), p.get("clientType")))));
            case "/distributor/getDistributorByUserId":
                return first(filter(list("distributors"), d -> eq(d.get("app"), p.get("app")) && eq(d.get("userId"), p.get("userId"))),
                        "no distributor for userId " + p.get("userId"));
            case "/distributor/getDistributorById":
                return first(filter(list("distributors"), d -> eq(d.get("id"), p.get("id"))), "unknown distributor id " + p.get("id"));
            case "/dingding/sendTextMessage":
                sentMessages.add(pick(p, "userId", "content"));
                return ok("");
            case "/base/customer/getListWithByParm": {
                Object departments = JSON.readValue(body, Map.class).get("department");
                return filter(list("bdCustomers"), c -> departments == null || ((Collection<?>) departments).isEmpty()
                        || ((Collection<?>) departments).contains(c.get("departmentName")));
            }
            case "/material/loadList":
                return ok(list("materials"));
            case "/price/getSalePriceList": {
                List<Map<String, Object>> rows = filter(list("salePrices"),
                        r -> (empty(p.get("departmentFilter")) || eq(r.get("departmentId"), p.get("departmentFilter")))
                                && (empty(p.get("eqPriceId")) || eq(r.get("priceId"), p.get("eqPriceId"))));
                Map<String, Object> grid = new LinkedHashMap<>();
                grid.put("page", 1);
                grid.put("total", 1);
                grid.put("records", rows.size());
                grid.put("rows", rows);
                return grid;
            }
            case "/generateScene/signTagByChatContent":
                chatTags.add(pick(p, "qyWeixinUserid", "externalUserid", "tagInfo", "time"));
                return ok("");
            case "/order/getCustomerLastOrder": {
                int day = empty(p.get("day")) ? 0 : Integer.parseInt(p.get("day"));
                Map<String, Object> last = null;
                for (Map<String, Object> o : filter(list("orders"), o -> eq(o.get("erpCustomerId"), p.get("erpCustomerId")))) {
                    if (last == null || (Integer) o.get("daysAgo") < (Integer) last.get("daysAgo")) {
                        last = o;
                    }
                }
                if (last == null || (Integer) last.get("daysAgo") > day) {
                    return fail("no order of " + p.get("erpCustomerId") + " within " + day + " days");
                }
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("DAY_DIFF", last.get("daysAgo"));
                v.put("ORDER_NO", last.get("orderNo"));
                v.put("ORDER_DATE", LocalDate.now().minusDays((Integer) last.get("daysAgo")).toString());
                v.put("ERP_CUSTOMER_ID", last.get("erpCustomerId"));
                return ok(v);
            }
            case "/api/deleteDataByImportId": {
                Object rows = map("importRows").remove(p.get("importId"));
                return rows == null ? fail("unknown importId " + p.get("importId")) : ok(String.valueOf(((List<?>) rows).size()));
            }
            case "/standin/messages":
                return sentMessages;
            case "/standin/chatTags":
                return chatTags;
            default:
                return null;
        }
    }

    private void objectStore(HttpExchange ex, String path, byte[] body) throws Exception {
        // Only a path of the form bucket/object reaches the store, and the bucket segment is just
        // part of the key. Any bucket name is accepted, unlike Aliyun OSS, which answers
        // NoSuchBucket for a bucket that does not exist. No request signature or Authorization
        // header is checked either, whereas OSS refuses unsigned or wrongly signed requests with
        // 403.
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (key.indexOf('/') <= 0 || key.endsWith("/")) {
            send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = objects.get(key);
        // Every method other than PUT is treated as a read. A DELETE returns the stored bytes and
        // keeps the object, unlike OSS, where DeleteObject removes the object and answers 204 with
        // no body.
        if ("PUT".equals(ex.getRequestMethod())) {
            objects.put(key, body);
            ex.getResponseHeaders().set("ETag", etag(body));
            send(ex, 200, null, new byte[0]);
        } else if (data == null) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>standin</RequestId>"
                    + "<HostId>localhost</HostId></Error>";
            send(ex, 404, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        } else {
            // The answer is always application/octet-stream, whatever Content-Type the PUT
            // carried, unlike OSS, which stores the upload's Content-Type and returns it on GET.
            send(ex, 200, "application/octet-stream", data);
        }
    }

    private static Map<String, Object> ok(Object value) {
        return envelope(200, "success", value);
    }

    private static Map<String, Object> fail(String message) {
        return envelope(500, message, null);
    }

    private static Map<String, Object> envelope(int status, String message, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("value", value);
        return m;
    }

    private static Map<String, Object> found(Object value, String message) {
        return value == null ? fail(message) : ok(value);
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows, String message) {
        return rows.isEmpty() ? fail(message) : ok(rows.get(0));
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Predicate<Map<String, Object>> test) {
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    private static boolean eq(Object seedValue, String param) {
        return seedValue != null && String.valueOf(seedValue).equals(param);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> pick(Map<String, String> p, String... names) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String n : names) {
            m.put(n, p.get(n));
        }
        return m;
    }

    private static void parseParams(String s, Map<String, String> into) throws IOException {
        if (empty(s)) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String name = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(name, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String etag(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02X", b));
        }
        return sb.append('"').toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            ex.getResponseBody().write(data);
        }
    }
}
