/*
 * Stand-in for the school's server (it can't be had here): a small JDK-only HTTP server on
 * 127.0.0.1 with its own data file of users and weekly lessons (stubs/server/data.txt). It answers
 * CheckLogin on /UserApi.ashx and GetScheduleInfoByUserIdAndTimeRange on /MobileXdf.ashx in the
 * shapes that the app parses, checks the signs it can recompute, and knows only the sessions it
 * issued since it started.
 */
package schoolserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {
    // The placeholders that the app signs with, as its sources give them.
    static final String LOGIN_SALT = "LOGIN_SALT_PLACEHOLDER";
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    static final String APP_KEY = "APP_KEY_PLACEHOLDER";

    private final List<String[]> users = new ArrayList<>();
    private final List<String[]> lessons = new ArrayList<>();
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    private HttpServer server;

    public SchoolServer(Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] row = line.split("\\|");
            if (row[0].equals("user")) {
                users.add(row);
            } else if (row[0].equals("lesson")) {
                lessons.add(row);
            }
        }
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one) and returns the base address. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/UserApi.ashx", exchange -> answer(exchange, checkLogin(form(exchange))));
        server.createContext("/MobileXdf.ashx", exchange -> answer(exchange, schedule(form(exchange))));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    String checkLogin(Map<String, String> form) {
        String params = form.getOrDefault("params", "");
        if (!"CheckLogin".equals(form.get("method")) || !md5(params + LOGIN_SALT).equals(form.get("sign"))) {
            return "签名错误";
        }
        String json;
        try {
            json = new String(Base64.getDecoder().decode(params), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "参数错误";
        }
        for (String[] user : users) {
            if (user[1].equals(field(json, "UserName")) && user[2].equals(field(json, "Password"))) {
                String cookie = UUID.randomUUID().toString();
                sessions.put(cookie, user);
                String userJson = "{\"userId\":" + quote(user[3]) + ",\"nickName\":" + quote(user[4])
                        + ",\"email\":" + quote(user[5]) + ",\"createdTime\":" + quote(user[7])
                        + ",\"tokenKey\":" + quote(user[8]) + "}";
                // The description is "role_avatar"; the stand-in has no avatars.
                return "0$" + userJson + "$" + cookie + "$" + user[6] + "_";
            }
        }
        return "用户名或密码错误";
    }

    String schedule(Map<String, String> form) {
        String query = form.getOrDefault("postData", "");
        String token = form.getOrDefault("postToken", "");
        String userId = field(query, "UserId");
        String begin = field(query, "BeginDate");
        String end = field(query, "EndDate");
        String signed = String.format("BeginDate=%s&EndDate=%s&Token=%s&UserId=%s%s",
                begin, end, field(query, "Token"), userId, SIGN_SALT);
        if (!md5(signed).equals(form.get("sign"))) {
            return "{\"code\":400,\"message\":\"签名错误\"}";
        }
        String[] user = null;
        for (Map.Entry<String, String[]> session : sessions.entrySet()) {
            String key = field(token, "FromAppId") + field(token, "CallApiUrl") + field(token, "CallMethod")
                    + userId + userId + session.getValue()[8] + session.getKey() + APP_KEY;
            if (session.getValue()[3].equals(userId) && md5(key.toLowerCase()).toUpperCase().equals(field(token, "MethodKey"))) {
                user = session.getValue();
            }
        }
        if (user == null) {
            return "{\"code\":401,\"message\":\"session expired\"}";
        }
        LocalDate from = LocalDate.parse(begin);
        LocalDate to = LocalDate.parse(end);
        List<String> items = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (String[] lesson : lessons) {
                if (lesson[1].equals(userId) && day.getDayOfWeek().getValue() == Integer.parseInt(lesson[7])
                        && !day.isBefore(LocalDate.parse(lesson[10])) && !day.isAfter(LocalDate.parse(lesson[11]))) {
                    items.add("{\"sectBegin\":" + quote(day + " " + lesson[8] + ":00")
                            + ",\"sectEnd\":" + quote(day + " " + lesson[9] + ":00")
                            + ",\"classCode\":" + quote(lesson[2]) + ",\"className\":" + quote(lesson[3])
                            + ",\"courseName\":" + quote(lesson[4]) + ",\"studentNames\":" + quote(lesson[5])
                            + ",\"printAddress\":" + quote(lesson[6]) + "}");
                }
            }
        }
        items.sort(null);
        return "{\"code\":0,\"message\":\"\",\"data\":[" + String.join(",", items) + "]}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A string field of a flat JSON object, "" when it is missing. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return "";
        }
        // Gson escapes some characters as a backslash, "u" and four hex digits.
        Matcher escape = Pattern.compile("\\\\u([0-9a-fA-F]{4})|\\\\(.)").matcher(m.group(1));
        StringBuffer value = new StringBuffer();
        while (escape.find()) {
            String c = escape.group(1) != null ? String.valueOf((char) Integer.parseInt(escape.group(1), 16)) : escape.group(2);
            escape.appendReplacement(value, Matcher.quoteReplacement(c));
        }
        return escape.appendTail(value).toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
