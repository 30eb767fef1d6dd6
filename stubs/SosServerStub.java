// Stand-in for the SOS server (its PHP endpoints under .../sos/api/), which can't be had here.
// A plain JDK HTTP server on 127.0.0.1 that keeps rescuers and open SOS alerts in memory and answers the
// endpoints that the app calls, in the shapes that the app parses. start() points sos.api.url (Api.BASE_URL) at it.
package com.example.sos_app_new_server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SosServerStub {
  private static final String PATH = "/sos/api/";
  private static SosServerStub running;
  private final Gson gson = new Gson();
  private final Map<String, Map<String, String>> rescuers = new ConcurrentHashMap<>();
  private final Set<String> openSos = ConcurrentHashMap.newKeySet();

  /** Starts the stub once and points the app's setting sos.api.url at it. */
  public static synchronized SosServerStub start() throws IOException {
    if (running == null) {
      running = new SosServerStub();
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext(PATH, running::handle);
      server.start();
      System.setProperty("sos.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
    return running;
  }

  public Map<String, String> rescuer(String id) {
    return rescuers.get(id);
  }

  public void openSos(String rescuerId) {
    openSos.add(rescuerId);
  }

  public void closeSos(String rescuerId) {
    openSos.remove(rescuerId);
  }

  /** rescuer_account.php: stores a new rescuer; an id already taken is refused. */
  public Map<String, Object> register(Rescuer rescuer) {
    JsonObject json = gson.toJsonTree(rescuer).getAsJsonObject();
    String id = json.get("rescuerId").getAsString();
    Map<String, String> row = new LinkedHashMap<>();
    row.put("rescuer_id", id);
    row.put("name", json.get("name").getAsString());
    row.put("mobile_number", json.get("mobileNumber").getAsString());
    row.put("email", json.get("email").getAsString());
    row.put("postal_address", json.get("address").getAsString());
    row.put("status", "active");
    row.put("create_at", java.time.LocalDateTime.now().withNano(0).toString());
    row.put("password", json.get("password").getAsString());
    if (rescuers.putIfAbsent(id, row) != null) {
      return Map.of("success", 0, "message", "Rescuer ID " + id + " already exists");
    }
    return Map.of("success", 1, "message", "Rescuer inserted successfully");
  }

  private void handle(HttpExchange exchange) throws IOException {
    String endpoint = exchange.getRequestURI().getPath().substring(PATH.length());
    String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
    Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
    Object answer = null;
    switch (endpoint) {
      case "rescuer_account.php":
        answer = register(gson.fromJson(body, Rescuer.class));
        break;
      case "LoginApi/user/login":
        Map<String, String> row = rescuers.get(query.get("mno"));
        boolean success = row != null && row.get("password").equals(query.get("password"));
        answer = Map.of("success", success, "message", success ? "Login successful" : "Invalid rescuer ID or password");
        break;
      case "RescuerDetails.php":
        answer = rescuers.containsKey(query.get("f1")) ? List.of(rescuers.get(query.get("f1"))) : List.of();
        break;
      case "forget_password.php":
        Map<String, String> found = rescuers.get(form(body).get("rescuer_id"));
        answer = found == null
            ? Map.of("status", "error", "message", "Rescuer ID not found")
            : Map.of("status", "success", "mobile_number", found.get("mobile_number"), "password", found.get("password"));
        break;
      case "Testing_Get_sos_status.php":
        String id = query.get("f1");
        answer = rescuers.containsKey(id) ? List.of(Map.of("sos_status", openSos.contains(id) ? "5" : "0")) : List.of();
        break;
      default:
    }
    byte[] out = gson.toJson(answer).getBytes(UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
    exchange.getResponseBody().write(out);
    exchange.close();
  }

  private static Map<String, String> form(String encoded) {
    Map<String, String> values = new HashMap<>();
    if (encoded != null && !encoded.isEmpty()) {
      for (String pair : encoded.split("&")) {
        String[] kv = pair.split("=", 2);
        values.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
      }
    }
    return values;
  }
}
