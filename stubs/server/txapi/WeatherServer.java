// Stand-in for the weather web API (txService) that these machines can't reach. JDK only.
// Serves tianqi/index?city=X&type=1 (today), tianqi/index?city=X&type=7 (the week) and
// citylookup/index?area=Q (search), each answer computed from the request and a data file.
// Run: java stubs/server/txapi/WeatherServer.java PORT [DATA] (DATA defaults to weather.csv here);
// tests and the launcher call start(port, data) in-process.
package txapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public final class WeatherServer {
  public static final Path DEFAULT_DATA = Path.of("stubs/server/txapi/weather.csv");
  private static final String[] CITY_FIELDS = {"provincecn", "provinceen", "citycn", "cityen",
      "areacn", "areaen", "areaid", "adcode", "latitude", "longitude", "quality"};
  private static final String[] DAY_FIELDS = {"weather", "weathercode", "real", "highest",
      "lowest", "wind", "windsc"};
  private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

  /** One city: its CITY_FIELDS and its days, each a map of DAY_FIELDS. */
  private record City(Map<String, String> info, List<Map<String, String>> days) {}

  private final List<City> cities = new ArrayList<>();

  private WeatherServer(Path data) throws IOException {
    for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
      String[] cells = line.split(",", -1);
      if (cells[0].equals("C")) {
        cities.add(new City(fields(CITY_FIELDS, cells), new ArrayList<>()));
      } else if (cells[0].equals("D")) {
        cities.get(cities.size() - 1).days().add(fields(DAY_FIELDS, cells));
      }
    }
  }

  private static Map<String, String> fields(String[] names, String[] cells) {
    Map<String, String> map = new HashMap<>();
    for (int i = 0; i < names.length; i++) {
      map.put(names[i], cells[i + 1]);
    }
    return map;
  }

  public static HttpServer start(int port, Path data) throws IOException {
    WeatherServer weather = new WeatherServer(data);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", weather::handle);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(Integer.parseInt(args[0]),
        args.length > 1 ? Path.of(args[1]) : DEFAULT_DATA);
    System.out.println("weather server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
    }
    String path = exchange.getRequestURI().getPath();
    String body;
    if (path.endsWith("/tianqi/index")) {
      body = weather(query.getOrDefault("city", ""), query.getOrDefault("type", "1"));
    } else if (path.endsWith("/citylookup/index")) {
      body = search(query.getOrDefault("area", "").trim());
    } else {
      body = reply(404, "no such API: " + path, null);
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private String weather(String name, String type) {
    City city = cities.stream()
        .filter(c -> c.info().get("areacn").equals(name) || c.info().get("areaen").equalsIgnoreCase(name))
        .findFirst().orElse(null);
    if (city == null) {
      return reply(250, "unknown city: " + name, null);
    }
    if (type.equals("1")) {
      Map<String, String> today = city.days().get(0);
      return reply(200, "success", object(
          "area", city.info().get("areacn"), "weather", today.get("weather"),
          "real", today.get("real"), "highest", today.get("highest"),
          "lowest", today.get("lowest"), "quality", city.info().get("quality")));
    }
    StringJoiner list = new StringJoiner(",", "[", "]");
    for (int i = 0; i < city.days().size(); i++) {
      Map<String, String> day = city.days().get(i);
      LocalDate date = LocalDate.now().plusDays(i);
      List<String> pairs = new ArrayList<>(List.of("date", date.toString(),
          "week", WEEKDAYS[date.getDayOfWeek().getValue() - 1]));
      for (String field : DAY_FIELDS) {
        pairs.add(field);
        pairs.add(day.get(field));
      }
      list.add(object(pairs.toArray(new String[0])));
    }
    return reply(200, "success", "{\"list\":" + list + "}");
  }

  private String search(String text) {
    if (text.isEmpty()) {
      return reply(250, "empty query", null);
    }
    String lower = text.toLowerCase();
    StringJoiner list = new StringJoiner(",", "[", "]");
    for (City city : cities) {
      Map<String, String> info = city.info();
      boolean match = false;
      for (String field : new String[] {"areacn", "areaen", "citycn", "cityen", "provincecn", "provinceen"}) {
        match |= info.get(field).toLowerCase().contains(lower);
      }
      if (match) {
        List<String> pairs = new ArrayList<>();
        for (String field : CITY_FIELDS) {
          if (!field.equals("quality")) {
            pairs.add(field);
            pairs.add(info.get(field));
          }
        }
        String areatype = info.get("areacn").equals(info.get("citycn")) ? "1" : "2";
        list.add(object(pairs.toArray(new String[0])).replaceFirst("}$", ",\"areatype\":" + areatype + "}"));
      }
    }
    return list.length() == 2 ? reply(250, "no city matches: " + text, null)
        : reply(200, "success", "{\"list\":" + list + "}");
  }

  private static String reply(int code, String msg, String result) {
    return "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"result\":" + result + "}";
  }

  /** A JSON object of string values from alternating names and values. */
  private static String object(String... pairs) {
    StringJoiner json = new StringJoiner(",", "{", "}");
    for (int i = 0; i < pairs.length; i += 2) {
      json.add(quote(pairs[i]) + ":" + quote(pairs[i + 1]));
    }
    return json.toString();
  }

  private static String quote(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
