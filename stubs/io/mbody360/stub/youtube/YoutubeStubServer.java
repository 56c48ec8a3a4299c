/*
 * Stand-in for the YouTube Data API v3 (googleapis.com), which can't be had here: serves
 * GET /youtube/v3/videos?id=a,b&part=snippet,contentDetails from the videos it holds (the
 * "youtubeVideos" of the seed file), only the requested ids and parts, in the API's JSON form.
 *
 * Start from the checkout root: java -cp <gson.jar> stubs/io/mbody360/stub/youtube/YoutubeStubServer.java [seed.json] [port]
 * (defaults stubs/io/mbody360/stub/server/seed.json and 8361, BuildConfig.YOUTUBE_API_URL).
 */
package io.mbody360.stub.youtube;

import com.google.gson.JsonArray;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the seed's videos into a map by id, then answers requests on loopback from that map, but
 * only once start has been called.
 */
public final class YoutubeStubServer {
  private final Map<String, JsonObject> videos = new HashMap<>();
  private final HttpServer server;

  public YoutubeStubServer(File seedFile, int port) throws IOException {
    JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()),
        StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement each : seed.getAsJsonArray("youtubeVideos")) {
      videos.put(each.getAsJsonObject().get("id").getAsString(), each.getAsJsonObject());
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/youtube/v3/videos", this::handle);
  }

  public static void main(String[] args) throws IOException {
    YoutubeStubServer stub = new YoutubeStubServer(
        new File(args.length > 0 ? args[0] : "stubs/io/mbody360/stub/server/seed.json"),
        args.length > 1 ? Integer.parseInt(args[1]) : 8361);
    stub.server.start();
    System.out.println("YouTube stand-in on http://127.0.0.1:" + stub.server.getAddress().getPort()
        + "/youtube/v3/");
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** The base URL to give Retrofit. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      int at = pair.indexOf('=');
      if (at > 0) {
        query.put(pair.substring(0, at),
            URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8.name()));
      }
    }
    int code = 200;
    JsonObject answer = new JsonObject();
    // Unlike the real API, no API key or token is checked, and this error is a flat string rather
    // than the real nested error object.
    if (!query.containsKey("part") || !query.containsKey("id")) {
      code = 400;
      answer.addProperty("error", "Required parameters: part, id");
    } else {
      List<String> parts = Arrays.asList(query.get("part").split(","));
      JsonArray items = new JsonArray();
      for (String id : query.get("id").split(",")) {
        JsonObject video = videos.get(id);
        if (video == null) {
          continue;
        }
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#video");
        item.addProperty("id", id);
        for (String part : parts) {
          if (video.has(part)) {
            item.add(part, video.get(part));
          }
        }
        items.add(item);
      }
      // The real response also carries etag and pageInfo, which this stub leaves out.
      answer.addProperty("kind", "youtube#videoListResponse");
      answer.add("items", items);
    }
    byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
