// Stand-in for a Wavelog server, for tests and local runs: HTTP on 127.0.0.1 (port 0 takes a free
// one). It answers the station_info call for its API key with its one station profile, takes ADIF
// uploads to api/qso (created; a duplicate for a contact it already holds; a failure for a wrong
// key), and serves a LoTW user list (CSV) at /lotw-user-activity.csv.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WavelogServer implements AutoCloseable {
    private static final Pattern FIELD = Pattern.compile("<([A-Za-z_]+):(\\d+)(?::[A-Za-z])?>");

    private final HttpServer server;
    private final String key;
    private final String callsign;
    private final String grid;
    private final String lotwUsers;
    /**
     * Unlike a Wavelog server, which stores contacts in its database, this stub keeps them only in
     * memory, so they are gone once the server closes.
     */
    private final List<String> contacts = new ArrayList<>();

    public WavelogServer(int port, String key, String callsign, String grid, String lotwUsers) throws IOException {
        this.key = key;
        this.callsign = callsign;
        this.grid = grid;
        this.lotwUsers = lotwUsers;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/index.php/api/station_info/", exchange -> json(exchange, this::stationInfo));
        server.createContext("/index.php/api/qso", exchange -> json(exchange, this::qso));
        server.createContext("/lotw-user-activity.csv", exchange -> answer(exchange, 200, lotwUsers));
        server.start();
    }

    /** The address that the app's Wavelog setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The contacts it holds, each as "CALL QSO_DATE TIME_ON BAND MODE". */
    public synchronized List<String> contacts() {
        return new ArrayList<>(contacts);
    }

    private interface JsonHandler {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    /** A request that is not JSON as the API expects gets a 400 answer. */
    private static void json(HttpExchange exchange, JsonHandler handler) throws IOException {
        try {
            handler.handle(exchange);
        } catch (JSONException e) {
            answer(exchange, 400, "{\"status\":\"failed\",\"reason\":\"wrong JSON\"}");
        }
    }

    private void stationInfo(HttpExchange exchange) throws IOException, JSONException {
        String given = exchange.getRequestURI().getPath().substring("/index.php/api/station_info/".length());
        if (!given.equals(key)) {
            answer(exchange, 401, "{\"status\":\"failed\",\"reason\":\"missing or invalid api key\"}");
            return;
        }
        // A single fixed profile with id "1" and the name "Home", where a Wavelog server lists the
        // station profiles stored for the key's account.
        JSONObject station = new JSONObject().put("station_id", "1").put("station_profile_name", "Home")
                .put("station_callsign", callsign).put("station_gridsquare", grid).put("station_active", "1");
        answer(exchange, 200, new JSONArray().put(station).toString());
    }

    private synchronized void qso(HttpExchange exchange) throws IOException, JSONException {
        JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!key.equals(request.optString("key"))) {
            answer(exchange, 401, "{\"status\":\"failed\",\"reason\":\"missing or invalid api key\"}");
            return;
        }
        if (!"1".equals(request.optString("station_profile_id"))) {
            answer(exchange, 400, "{\"status\":\"failed\",\"reason\":\"station profile not found\"}");
            return;
        }
        int created = 0;
        List<String> duplicates = new ArrayList<>();
        for (String record : request.optString("string").split("(?i)<eor>")) {
            String contact = contact(record);
            if (contact == null) {
                continue;
            }
            if (contacts.contains(contact)) {
                duplicates.add("Duplicate for " + contact.split(" ")[0]);
            } else {
                contacts.add(contact);
                created++;
            }
        }
        if (created == 0 && !duplicates.isEmpty()) {
            answer(exchange, 409, new JSONObject().put("status", "dupe").put("messages", new JSONArray(duplicates)).toString());
        } else {
            answer(exchange, 201, new JSONObject().put("status", "created").put("type", "adif").put("adif_count", created)
                    .put("adif_errors", 0).put("messages", new JSONArray(duplicates)).toString());
        }
    }

    /** The fields that tell one contact from another, or null for a record without a callsign. */
    private static String contact(String record) throws JSONException {
        JSONObject fields = new JSONObject();
        Matcher matcher = FIELD.matcher(record);
        while (matcher.find()) {
            int length = Integer.parseInt(matcher.group(2));
            fields.put(matcher.group(1).toLowerCase(Locale.ROOT), record.substring(matcher.end(), matcher.end() + length));
        }
        if (!fields.has("call")) {
            return null;
        }
        return String.join(" ", fields.optString("call"), fields.optString("qso_date"), fields.optString("time_on"),
                fields.optString("band"), fields.optString("mode"));
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
