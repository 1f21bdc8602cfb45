// Stand-in for the Calvitia backend, used by the tests and the start command (not part of the app).
// A small in-memory HTTP server speaking the app's wire protocol: plain form login, AES-encrypted
// JSON under mobile/ and logout, generated media under media/, and the crash report endpoint.
package com.calvitia.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStandIn {

    /** The key the app's encrypted client uses (UTF-8 bytes, 32 bytes = AES-256). */
    public static final String AES_KEY = "AES_KEY_PLACEHOLDER_000000000000";

    private static final String CATALOGUE = "/stubs/tutorials.json";
    private static final String CRASH_PATH = "/~appserver/carshreport/crashcall.php";
    private static final String SIGNUP = "mobile/signup";
    private static final String RESET = "mobile/reset-password-page";
    private static final Set<String> ENCRYPTED_ROUTES = Set.of(SIGNUP, RESET,
            "mobile/tutorial-by-exetype", "mobile/find-tutorial-userwise",
            "mobile/save-tutorial-trackment", "mobile/delete-tutorial-trackment",
            "mobile/insert-tutorial-datewise", "mobile/view-tutorial-datewise", "logout");

    private static final class User {
        final int id;
        final String fullName, email, password, userType;
        final List<String> saved = new ArrayList<>();
        List<String> dates = new ArrayList<>();

        User(int id, String fullName, String email, String password, String userType) {
            this.id = id;
            this.fullName = fullName;
            this.email = email;
            this.password = password;
            this.userType = userType;
        }
    }

    /** Ends a request with a bare HTTP status (no body). */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status) {
            super("HTTP " + status, null, false, false);
            this.status = status;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecretKeySpec key;
    private final List<JsonObject> catalogue = new ArrayList<>();
    private final Map<String, byte[]> media = new HashMap<>();    // "media/x.png" -> bytes
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();      // by normalised email
    private final Map<String, User> tokens = new HashMap<>();
    private final List<String> crashReports = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private int nextUserId = 1;
    private HttpServer server;
    private ExecutorService executor;
    private int port = -1;

    public BackendStandIn() {
        this(AES_KEY);
    }

    public BackendStandIn(String aesKey) {
        key = new SecretKeySpec(aesKey.getBytes(UTF_8), "AES");
        try (InputStream in = BackendStandIn.class.getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                throw new IllegalStateException("Class path resource " + CATALOGUE + " is missing");
            }
            for (JsonElement e : gson.fromJson(new InputStreamReader(in, UTF_8), JsonArray.class)) {
                JsonObject t = e.getAsJsonObject();
                catalogue.add(t);
                for (String field : new String[] {"thumbnail", "video", "audio"}) {
                    if (t.has(field)) {
                        media.put(t.get(field).getAsString(), field.equals("thumbnail") ? StandInMedia.thumbnail(catalogue.size() - 1) : StandInMedia.WAV);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- lifecycle

    public int start() {
        return start(0);
    }

    public synchronized int start(int requestedPort) {
        if (server != null) {
            throw new IllegalStateException("Already started");
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return port;
    }

    public synchronized String baseUrl() {
        if (port < 0) {
            throw new IllegalStateException("Not started");
        }
        return "http://127.0.0.1:" + port + "/";
    }

    public String crashReportUrl() {
        return baseUrl() + CRASH_PATH.substring(1);
    }

    public void stop() {
        HttpServer s;
        ExecutorService e;
        synchronized (this) {
            s = server;
            e = executor;
            server = null;
            executor = null;
        }
        if (s != null) {
            s.stop(0);
            e.shutdownNow();
        }
    }

    // ---------------------------------------------------------------- test API

    public synchronized void addUser(String fullName, String email, String password) {
        if (users.containsKey(norm(email))) {
            throw new IllegalArgumentException("User already exists: " + email);
        }
        createUser(fullName, email, password, "user");
    }

    public synchronized String signIn(String email) {
        return newToken(user(email));
    }

    public synchronized void revokeTokens() {
        tokens.clear();
    }

    public synchronized List<String> savedTutorialIds(String email) {
        return new ArrayList<>(user(email).saved);
    }

    public synchronized List<String> planDates(String email) {
        return new ArrayList<>(user(email).dates);
    }

    public synchronized void setPlanDates(String email, List<String> dates) {
        user(email).dates = new ArrayList<>(dates);
    }

    public List<String> crashReports() {
        return new ArrayList<>(crashReports);
    }

    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        requests.add(method + " " + path);
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/media/")) {
                byte[] bytes = media.get(path.substring(1));
                if (bytes == null) {
                    throw new HttpError(404);
                }
                requireMethod(ex, method, "GET", "HEAD");
                ex.getResponseHeaders().set("Content-Length", Integer.toString(bytes.length));
                send(ex, 200, path.endsWith(".png") ? "image/png" : "audio/wav", bytes);
            } else if (path.equals(CRASH_PATH)) {
                requireMethod(ex, method, "POST");
                crashReports.add(new String(body, UTF_8));
                send(ex, 200, "text/plain; charset=utf-8", "OK".getBytes(UTF_8));
            } else if (path.equals("/login")) {
                requireMethod(ex, method, "POST");
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(login(form(body))).getBytes(UTF_8));
            } else if (ENCRYPTED_ROUTES.contains(path.substring(1))) {
                requireMethod(ex, method, "POST");
                JsonObject in = decrypt(body);
                JsonObject out;
                synchronized (this) {
                    out = api(path.substring(1), in, bearer(ex));
                }
                send(ex, 200, "application/text", encrypt(gson.toJson(out)).getBytes(UTF_8));
            } else {
                throw new HttpError(404);
            }
        } catch (HttpError e) {
            send(ex, e.status, null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, null, null);
        } finally {
            ex.close();
        }
    }

    private static void requireMethod(HttpExchange ex, String method, String... allowed) {
        for (String a : allowed) {
            if (a.equals(method)) {
                return;
            }
        }
        ex.getResponseHeaders().set("Allow", String.join(", ", allowed));
        throw new HttpError(405);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean noBody = bytes == null || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, UTF_8).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(URLDecoder.decode(name, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return fields;
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return "";
        }
        header = header.trim();
        return header.regionMatches(true, 0, "Bearer", 0, 6) ? header.substring(6).trim() : header;
    }

    // ---------------------------------------------------------------- AES/ECB/PKCS5Padding, Base64 on the wire

    private String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a request body into a JSON object; an empty body is an empty object. */
    private JsonObject decrypt(byte[] body) {
        String text = new String(body, UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            String json = new String(c.doFinal(Base64.getMimeDecoder().decode(text)), UTF_8);
            JsonElement e = gson.fromJson(json, JsonElement.class);
            if (e == null || !e.isJsonObject()) {
                throw new HttpError(400);
            }
            return e.getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new HttpError(400);
        }
    }

    // ---------------------------------------------------------------- the API (callers hold the lock)

    private synchronized JsonObject login(Map<String, String> form) {
        User u = users.get(norm(form.get("username")));
        if (u == null || !u.password.equals(form.get("password"))) {
            return answer(0, "Invalid email or password", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", Integer.toString(u.id));
        data.addProperty("token", newToken(u));
        return answer(1, "Login successful", data);
    }

    private JsonObject api(String route, JsonObject in, String token) {
        User user = null;
        if (!route.equals(SIGNUP) && !route.equals(RESET)) {
            user = tokens.get(token);
            if (user == null) {
                JsonObject o = answer(0, "Your session has expired, please sign in again", null);
                o.addProperty("status", "UNAUTHORIZED");
                return o;
            }
        }
        switch (route) {
            case SIGNUP: {
                String email = field(in, "email").trim();
                String fullName = field(in, "full_name");
                String password = field(in, "password");
                if (users.containsKey(norm(email))) {
                    return answer(0, "This email is already registered", null);
                }
                String type = in.has("user_type") && !in.get("user_type").isJsonNull() ? in.get("user_type").getAsString() : "user";
                User u = createUser(fullName, email, password, type);
                JsonObject data = new JsonObject();
                data.addProperty("userId", u.id);
                data.addProperty("fullName", u.fullName);
                data.addProperty("email", u.email);
                data.addProperty("userType", u.userType);
                data.addProperty("active", true);
                return answer(1, "Sign up successful", data);
            }
            case RESET:
                return users.containsKey(norm(field(in, "email")))
                        ? answer(1, "We have sent a password reset link to your email", null)
                        : answer(0, "No account found for this email", null);
            case "mobile/tutorial-by-exetype": {
                String type = field(in, "tutorial_type").trim();
                JsonArray list = new JsonArray();
                for (JsonObject t : catalogue) {
                    if (t.get("tutorial_type").getAsString().equals(type)) {
                        list.add(absolute(t));
                    }
                }
                return answer(1, list.size() == 0 ? "No tutorials found" : "Tutorials found", list);
            }
            case "mobile/find-tutorial-userwise": {
                JsonArray list = new JsonArray();
                for (String id : user.saved) {
                    list.add(absolute(tutorial(id)));
                }
                // Nothing saved yet: the answer carries no data at all
                return list.size() == 0 ? answer(1, "No tutorials saved yet", null) : answer(1, "Tutorials found", list);
            }
            case "mobile/save-tutorial-trackment": {
                String id = field(in, "tutorial_id").trim();
                if (tutorial(id) == null) {
                    return answer(0, "Tutorial not found", null);
                }
                if (user.saved.contains(id)) {
                    return answer(0, "This tutorial is already in your exercises", null);
                }
                user.saved.add(id);
                return answer(1, "Tutorial added to your exercises", null);
            }
            case "mobile/delete-tutorial-trackment":
                return user.saved.remove(field(in, "tutorial_id").trim())
                        ? answer(1, "Tutorial removed", null)
                        : answer(0, "Tutorial not found in your exercises", null);
            case "mobile/insert-tutorial-datewise": {
                JsonElement dates = in.get("dates");
                if (dates == null || !dates.isJsonArray()) {
                    throw new HttpError(400);
                }
                List<String> list = new ArrayList<>();
                for (JsonElement d : dates.getAsJsonArray()) {
                    String date = d.isJsonPrimitive() ? d.getAsString().trim() : String.valueOf(d);
                    try {
                        LocalDate.parse(date);
                    } catch (DateTimeParseException e) {
                        return answer(0, "Invalid date: " + date, null);
                    }
                    list.add(date);
                }
                user.dates = list;
                return answer(1, "Dates saved", null);
            }
            case "mobile/view-tutorial-datewise": {
                String today = LocalDate.now().toString();
                int remaining = 0;
                JsonArray dates = new JsonArray();
                for (String d : user.dates) {
                    dates.add(d);
                    if (d.compareTo(today) >= 0) {
                        remaining++;
                    }
                }
                JsonObject data = new JsonObject();
                data.add("dates", dates);
                data.addProperty("total_days", user.dates.size());
                data.addProperty("days_remaining", remaining);
                data.addProperty("exercise_completed", user.dates.size() - remaining);
                return answer(1, "Success", data);
            }
            case "logout":
                tokens.remove(token);
                return answer(1, "Logged out", null);
            default:
                throw new HttpError(404);
        }
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** A required, non-blank string field of a request, or HTTP 400. */
    private static String field(JsonObject in, String name) {
        JsonElement e = in.get(name);
        if (e == null || !e.isJsonPrimitive() || e.getAsString().isBlank()) {
            throw new HttpError(400);
        }
        return e.getAsString();
    }

    private JsonObject tutorial(String id) {
        for (JsonObject t : catalogue) {
            if (t.get("tutorial_id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** A copy of a catalogue entry with its media names turned into URLs on this server. */
    private JsonObject absolute(JsonObject t) {
        JsonObject copy = t.deepCopy();
        for (String field : new String[] {"thumbnail", "video", "audio"}) {
            if (copy.has(field)) {
                copy.addProperty(field, baseUrl() + copy.get(field).getAsString());
            }
        }
        return copy;
    }

    private User createUser(String fullName, String email, String password, String userType) {
        User u = new User(nextUserId++, fullName, email.trim(), password, userType);
        users.put(norm(email), u);
        return u;
    }

    private User user(String email) {
        User u = users.get(norm(email));
        if (u == null) {
            throw new IllegalArgumentException("No such user: " + email);
        }
        return u;
    }

    private String newToken(User u) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, u);
        return token;
    }

    private static String norm(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }
}
