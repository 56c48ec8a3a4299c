/*
 * Stand-in for the Vimeo API (api.vimeo.com), which can't be had here: serves GET /videos/{id}
 * from the videos it holds (the "vimeoVideos" of the seed file), 404 for an unknown id, and 401
 * without an Authorization header, as the real API does.
 *
 * Start from the checkout root: java -cp <gson.jar> stubs/io/mbody360/stub/vimeo/VimeoStubServer.java [seed.json] [port]
 * (defaults stubs/io/mbody360/stub/server/seed.json and 8362, BuildConfig.VIMEO_API_URL).
 */
package io.mbody360.stub.vimeo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class VimeoStubServer {
  private final Map<String, JsonObject> videos = new HashMap<>();
  private final HttpServer server;

  public VimeoStubServer(File seedFile, int port) throws IOException {
    JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()),
        StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement each : seed.getAsJsonArray("vimeoVideos")) {
      videos.put(each.getAsJsonObject().get("id").getAsString(), each.getAsJsonObject());
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/videos/", this::handle);
  }

  public static void main(String[] args) throws IOException {
    VimeoStubServer stub = new VimeoStubServer(
        new File(args.length > 0 ? args[0] : "stubs/io/mbody360/stub/server/seed.json"),
        args.length > 1 ? Integer.parseInt(args[1]) : 8362);
    stub.server.start();
    System.out.println("Vimeo stand-in on http://127.0.0.1:" + stub.server.getAddress().getPort() + "/");
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** The base URL to give Retrofit. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  private void handle(HttpExchange exchange) throws IOException {
    String id = exchange.getRequestURI().getPath().substring("/videos/".length());
    JsonObject video = videos.get(id);
    int code = exchange.getRequestHeaders().getFirst("Authorization") == null ? 401
        : video == null ? 404 : 200;
    byte[] body = (code == 200 ? video.toString() : "{\"error\":\"" + code + "\"}")
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
