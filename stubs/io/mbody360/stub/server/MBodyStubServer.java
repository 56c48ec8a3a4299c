/*
 * Stand-in for the app's backend (the server behind MBodyRestApi and MBodyDocumentsRestApi), which
 * can't be had here. A plain JDK HTTP server on 127.0.0.1 that holds users, practitioners, tracks,
 * plans, configuration lists, documents and uploaded entries in memory, starting from a seed JSON
 * file. It checks logins and session tokens, stores entries (per day, or per track for goal values
 * and purchased medications) and hands out their server ids, and answers `days` from what it
 * stores, and keeps each client's chat messages. Error codes: 401 bad login or session, 404 unknown track,
 * entry, day or kind, 494 track inactive, 495 track deleted, 496 entry out of sync (the server
 * holds a newer copy, or the day already has its one entry of that kind); password reset 497
 * expired code, 498 wrong code, 499 weak password. It also answers the minimum app version.
 * It keeps each client's device token for push messages, serves the terms and privacy pages (their
 * addresses under `pages`) and, as the "assets" document, a zip of the `icons` folder beside the seed.
 * Under `photos/{photoId}` it serves, without a session, `photo.png` beside the seed for each photo
 * id that a seed practitioner names.
 *
 * Start from the checkout root: java -cp <gson.jar> stubs/io/mbody360/stub/server/MBodyStubServer.java [seed.json] [port]
 * (defaults stubs/io/mbody360/stub/server/seed.json and 8360; the app's BuildConfig.API_BASE_URL
 * is http://127.0.0.1:8360/api/). The seed user logs in as client@example.com / tracker.
 */
package io.mbody360.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MBodyStubServer {
  /** PlanModel.Day fields that hold one entry per day; the other kinds hold lists. */
  private static final List<String> SINGLE_KINDS = Arrays.asList(
      "eliminationEntry", "meditationEntry", "sleepEntry", "intermittentFastingEntry");
  private static final List<String> LIST_KINDS = Arrays.asList(
      "bodyEntry", "conditionEntries", "exercisesEntries", "noteEntries", "nutritionEntries",
      "nutritionNoteEntries", "planedMealEntries", "customPlannedMealEntries", "supplementEntries",
      "bloodSugarEntries", "bloodPressureEntries", "medicationEntries", "temperatureEntries",
      "heartRateVariabilityEntries");
  /** Kinds kept for the whole track, not for a day, so absent from `days`. */
  private static final List<String> TRACK_KINDS = Arrays.asList("goalEntries", "purchasedMedications");

  private final JsonObject seed;
  private final Map<String, String> sessions = new HashMap<>(); // token -> clientId
  private final Map<String, JsonObject> entries = new HashMap<>(); // entry id -> stored entry
  private final Map<String, JsonArray> messages = new HashMap<>(); // clientId -> chat messages
  private final Map<String, String> deviceTokens = new HashMap<>(); // clientId -> push token
  private final File icons;
  private final HttpServer server;
  private long lastTimestamp;

  public MBodyStubServer(File seedFile, int port) throws IOException {
    seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()),
        StandardCharsets.UTF_8)).getAsJsonObject();
    icons = new File(seedFile.getAbsoluteFile().getParentFile(), "icons");
    // A track with "startDaysAgo" runs from that many days before today for its plan's duration.
    java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
    for (JsonElement each : seed.getAsJsonArray("tracks")) {
      JsonObject track = each.getAsJsonObject();
      if (track.has("startDaysAgo")) {
        java.time.LocalDate start = java.time.LocalDate.now().minusDays(track.get("startDaysAgo").getAsLong());
        track.addProperty("startDate", start.format(format));
        track.addProperty("endDate", start.plusDays(plan(track).get("duration").getAsLong() - 1).format(format));
      }
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/api/", this::handle);
  }

  public static void main(String[] args) throws IOException {
    MBodyStubServer stub = new MBodyStubServer(
        new File(args.length > 0 ? args[0] : "stubs/io/mbody360/stub/server/seed.json"),
        args.length > 1 ? Integer.parseInt(args[1]) : 8360);
    stub.start();
    System.out.println("Backend stand-in on " + stub.baseUrl());
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** The base URL to give Retrofit, e.g. http://127.0.0.1:8360/api/. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
  }

  private static final class HttpError extends Exception {
    final int code;

    HttpError(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    int code = 200;
    byte[] body;
    String type = "application/json";
    try {
      String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
      String method = exchange.getRequestMethod();
      Object result = route(method, path, exchange);
      if (result instanceof byte[]) {
        body = (byte[]) result;
        type = "application/octet-stream";
      } else if (result instanceof String) {
        body = ((String) result).getBytes(StandardCharsets.UTF_8);
        type = "text/html; charset=utf-8";
      } else {
        body = result == null ? new byte[0] : result.toString().getBytes(StandardCharsets.UTF_8);
      }
    } catch (HttpError e) {
      code = e.code;
      body = e.getMessage().getBytes(StandardCharsets.UTF_8);
      type = "text/plain";
    } catch (RuntimeException e) {
      code = 400;
      body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
      type = "text/plain";
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private Object route(String method, String[] p, HttpExchange exchange) throws HttpError {
    if (method.equals("POST") && p.length == 1 && p[0].equals("login")) {
      return login(readBody(exchange));
    }
    if (method.equals("GET") && p.length == 1 && p[0].equals("version")) {
      JsonObject version = new JsonObject();
      version.addProperty("minVersionCode", seed.get("minVersionCode").getAsInt());
      return version;
    }
    if (method.equals("POST") && p.length == 2 && p[0].equals("password")) {
      return password(p[1], readBody(exchange));
    }
    if (method.equals("GET") && p[0].equals("pages")) {
      return p.length == 1 ? pages() : require(seed.getAsJsonObject("pages").get(p[1]), "page " + p[1]).getAsString();
    }
    if (method.equals("GET") && p.length == 2 && p[0].equals("photos")) {
      return photo(p[1]);
    }
    String clientId = session(exchange);
    if (method.equals("GET") && p.length == 2 && p[0].equals("practitioners")) {
      return find(seed.getAsJsonArray("practitioners"), p[1], "practitioner");
    }
    if (method.equals("GET") && p.length == 2 && p[0].equals("documents") && p[1].equals("assets")) {
      return zip(icons);
    }
    if (method.equals("GET") && p.length == 2 && p[0].equals("documents")) {
      JsonElement document = seed.getAsJsonObject("documents").get(p[1]);
      if (document == null) {
        throw new HttpError(404, "No document " + p[1]);
      }
      return document.getAsString().getBytes(StandardCharsets.UTF_8);
    }
    if (method.equals("GET") && p.length == 3 && p[0].equals("configuration")
        && p[1].equals("exercises")) {
      return require(seed.getAsJsonObject("exercises").get(p[2]), "exercise category " + p[2]);
    }
    if (method.equals("GET") && p.length == 3 && p[0].equals("configuration")
        && p[1].equals("conditions")) {
      return require(seed.getAsJsonObject("conditions").get(p[2]), "condition category " + p[2]);
    }
    if (method.equals("GET") && p.length == 2 && p[0].equals("configuration")) {
      return require(seed.getAsJsonObject("configurationLists").get(p[1]), "list " + p[1]);
    }
    if (p.length < 3 || !p[0].equals("clients")) {
      throw new HttpError(404, "No such endpoint");
    }
    if (!p[1].equals(clientId)) {
      throw new HttpError(401, "Session is not for client " + p[1]);
    }
    if (method.equals("PUT") && p.length == 3 && p[2].equals("password")) {
      return changePassword(clientId, readBody(exchange));
    }
    if (method.equals("PUT") && p.length == 3 && p[2].equals("device-token")) {
      String token = text(readBody(exchange), "token");
      if (token.isEmpty()) {
        deviceTokens.remove(clientId);
      } else {
        deviceTokens.put(clientId, token);
      }
      return null;
    }
    if (method.equals("GET") && p.length == 3 && p[2].equals("tracks")) {
      return tracksOf(clientId);
    }
    if (p.length == 3 && p[2].equals("messages")) {
      JsonArray chat = messages.computeIfAbsent(clientId, k -> new JsonArray());
      if (method.equals("POST")) {
        JsonObject message = readBody(exchange);
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("fromId", clientId);
        chat.add(message);
        return message;
      }
      return chat;
    }
    JsonObject track = track(clientId, p[3]);
    if (method.equals("GET") && p.length == 5 && p[4].equals("days")) {
      return days(track);
    }
    if (method.equals("GET") && p.length == 5 && p[4].equals("plan")) {
      return plan(track);
    }
    if (method.equals("PUT") && p.length == 5 && p[4].equals("dates")) {
      checkWritable(track);
      JsonObject dates = readBody(exchange);
      track.add("startDate", dates.get("startDate"));
      track.add("endDate", dates.get("endDate"));
      return publicTrack(track);
    }
    if (p.length >= 6 && p[4].equals("entries")) {
      checkWritable(track);
      String kind = p[5];
      if (!SINGLE_KINDS.contains(kind) && !LIST_KINDS.contains(kind) && !TRACK_KINDS.contains(kind)) {
        throw new HttpError(404, "No entry kind " + kind);
      }
      if (method.equals("POST") && p.length == 6) {
        return newEntry(track, kind, readBody(exchange));
      }
      JsonObject stored = entries.get(p.length == 7 ? p[6] : "");
      if (stored == null || !stored.get("trackId").getAsString().equals(p[3])
          || !stored.get("kind").getAsString().equals(kind)) {
        throw new HttpError(404, "No entry " + (p.length == 7 ? p[6] : ""));
      }
      if (method.equals("PUT")) {
        return updateEntry(stored, readBody(exchange));
      }
      if (method.equals("DELETE")) {
        entries.remove(p[6]);
        return null;
      }
    }
    throw new HttpError(404, "No such endpoint");
  }

  /**
   * "forgot": makes a reset code for a known address (the mail is printed); "reset": sets the
   * password for a held code, 497 if the code expired, 498 if no such code, 499 if the password
   * is weak (under 8 characters, or without both a letter and a digit).
   */
  private Object password(String action, JsonObject body) throws HttpError {
    JsonArray codes = seed.getAsJsonArray("resetCodes");
    if (action.equals("forgot")) {
      JsonObject user = null;
      for (JsonElement each : seed.getAsJsonArray("users")) {
        if (each.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(text(body, "email"))) {
          user = each.getAsJsonObject();
        }
      }
      if (user == null) {
        throw new HttpError(404, "No account for " + text(body, "email"));
      }
      JsonObject code = new JsonObject();
      code.addProperty("code", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
      code.addProperty("email", user.get("email").getAsString());
      code.addProperty("expired", false);
      codes.add(code);
      System.out.println("Mail to " + text(code, "email") + ": reset code " + text(code, "code"));
      return null;
    }
    if (!action.equals("reset")) {
      throw new HttpError(404, "No such endpoint");
    }
    for (JsonElement each : codes) {
      JsonObject code = each.getAsJsonObject();
      if (!text(code, "code").equals(text(body, "code"))) {
        continue;
      }
      if (code.get("expired").getAsBoolean()) {
        throw new HttpError(497, "The code has expired");
      }
      String password = String.valueOf(text(body, "password"));
      if (password.length() < 8 || !password.matches(".*[0-9].*") || !password.matches(".*[A-Za-z].*")) {
        throw new HttpError(499, "The password is too weak");
      }
      for (JsonElement user : seed.getAsJsonArray("users")) {
        if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(text(code, "email"))) {
          user.getAsJsonObject().addProperty("password", password);
        }
      }
      codes.remove(each);
      return null;
    }
    throw new HttpError(498, "Wrong code");
  }

  private JsonObject login(JsonObject credentials) throws HttpError {
    for (JsonElement each : seed.getAsJsonArray("users")) {
      JsonObject user = each.getAsJsonObject();
      if (user.get("email").getAsString().equalsIgnoreCase(text(credentials, "email"))
          && user.get("password").getAsString().equals(text(credentials, "password"))) {
        String clientId = user.get("clientId").getAsString();
        String token = UUID.randomUUID().toString();
        sessions.put(token, clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("clientId", clientId);
        answer.add("practitioner",
            find(seed.getAsJsonArray("practitioners"), text(user, "practitionerId"), "practitioner"));
        answer.add("tracks", tracksOf(clientId));
        answer.add("firstName", user.get("firstName"));
        answer.add("lastName", user.get("lastName"));
        answer.add("practiceName", answer.getAsJsonObject("practitioner").get("practiceName"));
        return answer;
      }
    }
    throw new HttpError(401, "Wrong email or password");
  }

  /** The push token that the client's device handed in, or null. */
  public synchronized String deviceToken(String clientId) {
    return deviceTokens.get(clientId);
  }

  /** The pages' addresses on this server, by the keys that the app stores them under. */
  private JsonObject pages() {
    JsonObject addresses = new JsonObject();
    for (Map.Entry<String, JsonElement> each : seed.getAsJsonObject("pageAddresses").entrySet()) {
      addresses.addProperty(each.getKey(), baseUrl() + each.getValue().getAsString());
    }
    return addresses;
  }

  /** The placeholder photo, for a photo id that a seed practitioner names. */
  private byte[] photo(String photoId) throws HttpError {
    for (JsonElement each : seed.getAsJsonArray("practitioners")) {
      JsonElement id = each.getAsJsonObject().get("photoId");
      if (id != null && !id.isJsonNull() && id.getAsString().equals(photoId)) {
        try {
          return Files.readAllBytes(new File(icons.getParentFile(), "photo.png").toPath());
        } catch (IOException e) {
          throw new java.io.UncheckedIOException(e);
        }
      }
    }
    throw new HttpError(404, "No photo " + photoId);
  }

  /** The files of a folder as a zip. */
  private static byte[] zip(File folder) {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
      for (File file : folder.listFiles()) {
        zip.putNextEntry(new java.util.zip.ZipEntry(file.getName()));
        zip.write(Files.readAllBytes(file.toPath()));
      }
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  private Object changePassword(String clientId, JsonObject credentials) throws HttpError {
    for (JsonElement each : seed.getAsJsonArray("users")) {
      JsonObject user = each.getAsJsonObject();
      if (user.get("clientId").getAsString().equals(clientId)) {
        user.addProperty("password", text(credentials, "password"));
        return null;
      }
    }
    throw new HttpError(404, "No user for client " + clientId);
  }

  private String session(HttpExchange exchange) throws HttpError {
    String header = exchange.getRequestHeaders().getFirst("Authorization");
    String clientId = header == null || !header.startsWith("Bearer ")
        ? null : sessions.get(header.substring("Bearer ".length()));
    if (clientId == null) {
      throw new HttpError(401, "Not logged in");
    }
    return clientId;
  }

  private JsonArray tracksOf(String clientId) {
    JsonArray tracks = new JsonArray();
    for (JsonElement each : seed.getAsJsonArray("tracks")) {
      JsonObject track = each.getAsJsonObject();
      if (track.get("clientId").getAsString().equals(clientId) && !isTrue(track, "deleted")) {
        tracks.add(publicTrack(track));
      }
    }
    return tracks;
  }

  private JsonObject publicTrack(JsonObject track) {
    JsonObject copy = new JsonObject();
    for (String key : new String[] {"id", "startDate", "endDate", "active", "belongsToGroup"}) {
      copy.add(key, track.get(key));
    }
    copy.add("planName", plan(track).get("name"));
    return copy;
  }

  private JsonObject track(String clientId, String trackId) throws HttpError {
    JsonObject track = find(seed.getAsJsonArray("tracks"), trackId, "track");
    if (!track.get("clientId").getAsString().equals(clientId)) {
      throw new HttpError(404, "No track " + trackId);
    }
    return track;
  }

  private JsonObject plan(JsonObject track) {
    return seed.getAsJsonObject("plans").getAsJsonObject(track.get("planId").getAsString());
  }

  private void checkWritable(JsonObject track) throws HttpError {
    if (isTrue(track, "deleted")) {
      throw new HttpError(495, "Track deleted");
    }
    if (!isTrue(track, "active")) {
      throw new HttpError(494, "Track inactive");
    }
  }

  private JsonObject days(JsonObject track) throws HttpError {
    if (isTrue(track, "deleted")) {
      throw new HttpError(495, "Track deleted");
    }
    String trackId = track.get("id").getAsString();
    int duration = plan(track).get("duration").getAsInt();
    JsonArray days = new JsonArray();
    for (int number = 1; number <= duration; number++) {
      JsonObject day = new JsonObject();
      day.addProperty("id", trackId + "-" + number);
      day.addProperty("number", number);
      for (String kind : LIST_KINDS) {
        day.add(kind, new JsonArray());
      }
      days.add(day);
    }
    for (JsonObject stored : entries.values()) {
      if (!stored.get("trackId").getAsString().equals(trackId)
          || TRACK_KINDS.contains(stored.get("kind").getAsString())) {
        continue;
      }
      JsonObject day = days.get(stored.get("dayNumber").getAsInt() - 1).getAsJsonObject();
      String kind = stored.get("kind").getAsString();
      JsonObject entry = stored.getAsJsonObject("values").deepCopy();
      entry.add("id", stored.get("id"));
      entry.add("timestamp", stored.get("timestamp"));
      if (SINGLE_KINDS.contains(kind)) {
        day.add(kind, entry);
      } else {
        day.getAsJsonArray(kind).add(entry);
        if (kind.equals("noteEntries")) {
          day.add("noteEntry", entry);
        }
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("days", days);
    return answer;
  }

  private JsonObject newEntry(JsonObject track, String kind, JsonObject request) throws HttpError {
    int dayNumber = request.get("dayNumber").getAsInt();
    if (!TRACK_KINDS.contains(kind)
        && (dayNumber < 1 || dayNumber > plan(track).get("duration").getAsInt())) {
      throw new HttpError(404, "No day " + dayNumber);
    }
    String trackId = track.get("id").getAsString();
    if (SINGLE_KINDS.contains(kind)) {
      for (JsonObject stored : entries.values()) {
        if (stored.get("trackId").getAsString().equals(trackId)
            && stored.get("kind").getAsString().equals(kind)
            && stored.get("dayNumber").getAsInt() == dayNumber) {
          throw new HttpError(496, "Day " + dayNumber + " already has its " + kind);
        }
      }
    }
    JsonObject stored = new JsonObject();
    stored.addProperty("id", UUID.randomUUID().toString());
    stored.addProperty("trackId", trackId);
    stored.addProperty("kind", kind);
    stored.addProperty("dayNumber", dayNumber);
    entries.put(stored.get("id").getAsString(), stored);
    return store(stored, request);
  }

  private JsonObject updateEntry(JsonObject stored, JsonObject request) throws HttpError {
    if (request.get("timestamp").getAsLong() < stored.get("timestamp").getAsLong()) {
      throw new HttpError(496, "The server holds a newer copy of entry " + stored.get("id"));
    }
    return store(stored, request);
  }

  private JsonObject store(JsonObject stored, JsonObject request) {
    JsonElement values = request.get("values");
    stored.add("values", values == null || values.isJsonNull() ? new JsonObject() : values);
    lastTimestamp = Math.max(lastTimestamp + 1, System.currentTimeMillis());
    stored.addProperty("timestamp", lastTimestamp);
    JsonObject answer = new JsonObject();
    answer.add("id", stored.get("id"));
    answer.addProperty("timestamp", lastTimestamp);
    return answer;
  }

  private static JsonObject find(JsonArray items, String id, String what) throws HttpError {
    for (JsonElement each : items) {
      if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
        return each.getAsJsonObject();
      }
    }
    throw new HttpError(404, "No " + what + " " + id);
  }

  private static JsonElement require(JsonElement element, String what) throws HttpError {
    if (element == null) {
      throw new HttpError(404, "No " + what);
    }
    return element;
  }

  private static JsonObject readBody(HttpExchange exchange) {
    JsonElement body = new Gson().fromJson(
        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
    return body == null || body instanceof JsonNull ? new JsonObject() : body.getAsJsonObject();
  }

  private static String text(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  private static boolean isTrue(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value != null && !value.isJsonNull() && value.getAsBoolean();
  }
}
