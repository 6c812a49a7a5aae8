package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the app's API server, which can't be had here. GET /ktp/{nik} answers the record
 * from ktp.json beside this class (404 for an unknown NIK); POST /subscription/check answers, for
 * a purchase token, whether the subscription is paid, with start, expire and now in epoch seconds.
 * Only registerPaid, a test's own call, makes a token paid.
 */
public class ApiServer extends NanoHTTPD {

    /** Remote Config's stand-in settings point api_url here. */
    public static final int PORT = 8089;
    private static final long MONTH_SECONDS = 30L * 24 * 60 * 60;
    private static final Map<String, Long> PAID_SINCE = new ConcurrentHashMap<>();
    private static ApiServer running;

    private final Gson gson = new Gson();
    private final JsonArray records;

    private ApiServer() throws IOException {
        super("127.0.0.1", PORT);
        try (InputStreamReader in = new InputStreamReader(ApiServer.class.getResourceAsStream("ktp.json"), StandardCharsets.UTF_8)) {
            records = gson.fromJson(in, JsonArray.class);
        }
    }

    public static synchronized void startOnce() throws IOException {
        if (running == null) {
            running = new ApiServer();
            running.start();
        }
    }

    public static void registerPaid(String purchaseToken) {
        PAID_SINCE.put(purchaseToken, System.currentTimeMillis() / 1000);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (session.getMethod() == Method.GET && uri.startsWith("/ktp/")) {
            String nik = uri.substring("/ktp/".length());
            for (JsonElement record : records) {
                if (record.getAsJsonObject().get("nik").getAsString().equals(nik)) {
                    return json(Response.Status.OK, record);
                }
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "NIK not found");
        }
        if (session.getMethod() == Method.POST && uri.equals("/subscription/check")) {
            Map<String, String> body = new HashMap<>();
            try {
                session.parseBody(body);
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
            }
            JsonObject request = gson.fromJson(body.get("postData"), JsonObject.class);
            Long start = request.has("purchaseToken") ? PAID_SINCE.get(request.get("purchaseToken").getAsString()) : null;
            JsonObject answer = new JsonObject();
            answer.addProperty("subscribed", start != null);
            if (start != null) {
                answer.addProperty("start", start);
                answer.addProperty("expire", start + MONTH_SECONDS);
            }
            answer.addProperty("now", System.currentTimeMillis() / 1000);
            return json(Response.Status.OK, answer);
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
    }

    private Response json(Response.Status status, JsonElement body) {
        return newFixedLengthResponse(status, "application/json", gson.toJson(body));
    }
}
