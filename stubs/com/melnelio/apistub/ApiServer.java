/*
 * Stand-in for the app's web API (its server, which can't be had here). It serves a data folder
 * over HTTPS on 127.0.0.1:443, for every hostname the app names: the JVM maps those names to
 * 127.0.0.1 with a hosts file (-Djdk.net.hosts.file) and trusts the stand-in's certificate through
 * the PKCS12 keystore the build makes (-Djavax.net.ssl.trustStore, -Djavax.net.ssl.trustStorePassword); the server takes
 * its key from that same keystore. The data files are read on each request, so a tester may
 * rewrite them between calls; sign-in tokens and changed passwords live in memory.
 * Billing stand-in: nobody has paid, so every user is answered with premium false.
 */
package com.melnelio.apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer implements HttpHandler {
    private static final List<String> FEEDS = Arrays.asList(
            "/api/advices.json", "/api/betcombine.json", "/api/lotofoot.json", "/api/betday.json");
    // yyyy-MM-dd and the date picker's unpadded yyyy-M-d both parse with this pattern
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT);
    private static final String JSON = "application/json; charset=utf-8";

    private static HttpsServer server;

    private final File dataDir;
    // token -> e-mail of the user it was given to
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    // e-mail -> password set through editpasswords, which wins over users.json
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Serves dataDir on 127.0.0.1:443 until stop(); a server already running is stopped first.
     * The key comes from the keystore named by javax.net.ssl.trustStore.
     */
    public static synchronized void start(File dataDir) throws IOException, GeneralSecurityException {
        stop();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        // The default TLS provider: under Robolectric that is Conscrypt, and a context asked from
        // "SunJSSE" fails every handshake once Conscrypt is installed.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", new ApiServer(dataDir));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (method.equals("GET") && FEEDS.contains(path))
                sendFile(exchange, path.substring("/api/".length()));
            else if (method.equals("GET") && path.equals("/api/parionsport.json"))
                parionsSport(exchange, query.get("date"));
            else if (method.equals("POST") && path.equals("/api/signinusers.json"))
                signIn(exchange, body(exchange));
            else if (method.equals("POST") && path.equals("/api/users/editpasswords"))
                editPassword(exchange, query.get("access_token"), body(exchange));
            else if (method.equals("GET") && path.equals("/mobile/bonus"))
                send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>Club premium</title></head><body><h1>Club premium</h1><p>premium="
                        + html(query.get("premium")) + "</p></body></html>");
            else
                reply(exchange, 404, error("not found"));
        } catch (RuntimeException | JSONException e) {
            // a data file that is not what the routes expect
            reply(exchange, 500, error(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(dataDir, name);
        if (file.isFile())
            send(exchange, 200, JSON, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        else
            reply(exchange, 404, error("no " + name + " in the data folder"));
    }

    /** The rows of parionsport.json whose date_end is written with day D, e.g. 2026-12-12T20:45:00+0100. */
    private void parionsSport(HttpExchange exchange, String date) throws IOException, JSONException {
        LocalDate day;
        try {
            day = LocalDate.parse(date, DAY);
        } catch (RuntimeException e) {
            reply(exchange, 400, error("date must be yyyy-M-d"));
            return;
        }
        JSONArray all = new JSONArray(read("parionsport.json"));
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("date_end").startsWith(day.toString()))
                rows.put(all.getJSONObject(i));
        }
        send(exchange, 200, JSON, rows.toString());
    }

    private void signIn(HttpExchange exchange, JSONObject body) throws IOException, JSONException {
        if (body == null) {
            reply(exchange, 400, error("body must be a JSON object"));
            return;
        }
        JSONArray users = new JSONArray(read("users.json"));
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            String email = user.getString("email");
            String password = passwords.containsKey(email) ? passwords.get(email) : user.getString("password");
            if (email.equals(body.optString("email")) && password.equals(body.optString("password"))) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                String token = HexFormat.of().formatHex(bytes);
                tokens.put(token, email);
                JSONObject answerUser = new JSONObject();
                for (String key : new String[] {"email", "username", "firstname", "lastname", "total_points"})
                    answerUser.put(key, user.opt(key));
                // billing stand-in: whatever the data says
                answerUser.put("premium", false);
                reply(exchange, 200, new JSONObject().put("token", token).put("user", answerUser));
                return;
            }
        }
        reply(exchange, 401, error("wrong e-mail or password"));
    }

    private void editPassword(HttpExchange exchange, String token, JSONObject body) throws IOException, JSONException {
        String email = token == null ? null : tokens.get(token);
        String password = body == null ? "" : body.optString("password");
        if (email == null)
            reply(exchange, 401, error("unknown access_token"));
        else if (password.isEmpty())
            reply(exchange, 400, error("no password"));
        else {
            passwords.put(email, password);
            reply(exchange, 200, new JSONObject().put("email", email));
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** The request body as a JSON object, or null when it is not one. */
    private static JSONObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JSONObject error(String message) {
        return new JSONObject(Collections.singletonMap("error", message));
    }

    private static String html(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
        send(exchange, status, JSON, json.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        // -1 is how HttpExchange is told the body is empty (0 would mean chunked)
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
