// Stand-in for the app's REST backend, which cannot be had here: a small working server on the JDK's
// HttpServer that serves the API of the contracts under /api/v2/ on 127.0.0.1, from an in-memory state
// loaded from stubs/backend/seed.json (the system property backend.seed may point elsewhere).
// Tests start it with BackendStandIn.start(0) and read what reached it through state().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendStandIn {
    static final String PREFIX = "/api/v2/";
    static final long TOKEN_SECONDS = 3600;

    /** A refused call: its status code and the error body of the contracts. */
    static class Fail extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();

        Fail(int code, String message) {
            super(message);
            this.code = code;
            body.addProperty("result", "error");
            body.addProperty("message", message);
        }

        Fail with(String key, JsonElement value) {
            body.add(key, value);
            return this;
        }
    }

    /** One request: the route with its numeric path segments as {id}, the query, the body and the caller. */
    static class Call {
        String method, path, route, contentType;
        List<Long> ids = new ArrayList<>();
        Map<String, List<String>> query = new HashMap<>();
        byte[] body;
        State.Employee employee;
        Map<String, String> responseHeaders = new LinkedHashMap<>();

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        Map<String, Multipart.Part> parts() { return Multipart.parse(contentType, body); }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }
    }

    /** A token pair; the pairs of one login share a family, which logout ends. */
    private static class Session {
        State.Employee employee;
        String access, refresh;
        long expiresAt;
        Object family;
    }

    private final HttpServer server;
    private final State state;
    private final Routes routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private boolean verbose;

    private BackendStandIn(int port, State state) throws IOException {
        this.state = state;
        this.routes = new Routes(state, gson);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** Starts a server with a fresh state from the seed; port 0 takes a free port. */
    public static BackendStandIn start(int port) throws IOException {
        Path seed = Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        return new BackendStandIn(port, State.load(seed));
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX; }

    public void stop() { server.stop(0); }

    /** What the server holds; read it under synchronized(state) while calls may still run. */
    public State state() { return state; }

    /** Makes every access token expired, so that the client's next call must refresh. */
    public void expireAccessTokens() {
        synchronized (state) {
            byAccess.values().forEach(s -> s.expiresAt = 0);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.verbose = true;
        System.out.println("Backend stand-in serving at " + backend.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        Call call = new Call();
        try {
            call.method = ex.getRequestMethod();
            call.path = ex.getRequestURI().getPath().substring(PREFIX.length()).replaceAll("/+$", "");
            List<String> route = new ArrayList<>();
            for (String segment : call.path.split("/")) {
                if (segment.matches("\\d+")) { call.ids.add(Long.parseLong(segment)); route.add("{id}"); } else route.add(segment);
            }
            call.route = String.join("/", route);
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).replace("[]", "");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    call.query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
            call.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            call.body = ex.getRequestBody().readAllBytes();
            synchronized (state) {
                out = dispatch(call, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Fail f) {
            code = f.code;
            out = f.body;
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | DateTimeParseException
                 | UnsupportedOperationException e) {
            code = 400;
            out = new Fail(400, "Bad request: " + e.getMessage()).body;
        } catch (RuntimeException e) {
            code = 500;
            out = new Fail(500, "Server error: " + e).body;
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        if (verbose) System.out.println(call.method + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        call.responseHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Call call, String authorization) {
        String key = call.method + " " + call.route;
        if (key.equals("POST auth/login")) return login(call.json());
        if (key.equals("POST auth/refresh")) {
            // The used refresh token stays valid, so that calls which raced with this refresh can refresh too.
            Session old = byRefresh.get(Routes.str(call.json(), "refresh_token"));
            if (old == null) throw new Fail(401, "Unknown refresh token");
            byAccess.remove(old.access);
            return issue(old.employee, old.family);
        }
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) throw new Fail(401, "Not logged in");
        Session session = byAccess.get(authorization.substring(7).trim());
        if (session == null) throw new Fail(401, "Unknown access token");
        if (session.expiresAt < System.currentTimeMillis()) throw new Fail(401, "The access token has expired");
        if (key.equals("POST auth/logout")) {
            byAccess.values().removeIf(s -> s.family == session.family);
            byRefresh.values().removeIf(s -> s.family == session.family);
            return new JsonObject();
        }
        call.employee = session.employee;
        return routes.route(call);
    }

    private Object login(JsonObject body) {
        String username = Routes.str(body, "username"), password = Routes.str(body, "password"), entity = Routes.str(body, "entity");
        Long companyId = Routes.lng(body, "company_id");
        List<State.Employee> logins = Routes.where(state.employees,
                e -> e.username.equals(username) && e.password.equals(password));
        if (logins.isEmpty()) throw new Fail(400, "Invalid username or password");
        if (companyId != null || entity != null) {
            logins = Routes.where(logins, e -> (companyId == null || e.company_id == companyId) && (entity == null || entity.equals(e.entity)));
            if (logins.isEmpty()) throw new Fail(400, "No such login for this account");
        }
        if (logins.size() > 1) {
            JsonArray available = new JsonArray();
            for (State.Employee e : logins) {
                State.Company c = routes.company(e);
                JsonObject o = new JsonObject();
                o.addProperty("entity", e.entity);
                o.addProperty("company_id", e.company_id);
                o.addProperty("company_name", c.company);
                o.addProperty("company_logo_url", c.company_logo_url);
                o.addProperty("forename", e.forename);
                o.addProperty("surname", e.surname);
                o.addProperty("email", e.email);
                o.addProperty("title", e.title);
                available.add(o);
            }
            throw new Fail(400, "Please choose the company to log in to").with("logins_available", available);
        }
        return issue(logins.get(0), new Object());
    }

    private JsonObject issue(State.Employee employee, Object family) {
        Session s = new Session();
        s.employee = employee;
        s.family = family;
        s.access = token();
        s.refresh = token();
        s.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("access_token", s.access);
        o.addProperty("refresh_token", s.refresh);
        return o;
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
