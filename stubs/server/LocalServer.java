// Local stand-in for the football web API (headers X-RapidAPI-Host/X-RapidAPI-Key, paths under the "Url" of the
// database node), the tips host (/app_json_scrits/json_<category>.php) and the database REST read (/<path>.json),
// with the logo images their data names (/logos/<name>.png). Every answer is built from the small data set in
// stubs/server/data (read at start; fixture dates relative to the start date) and the query parameters.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public final class LocalServer {
    /** Dates carry the offset as the API writes it, "+00:00". */
    static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());
    static final Set<String> NOT_STARTED = Set.of("NS", "TBD", "PST", "CANC");
    static final Set<String> PLAYED = Set.of("FT", "AET", "PEN");
    static final Set<String> LIVE = Set.of("1H", "HT", "2H", "ET", "BT", "P", "LIVE");
    static final Set<String> CALLED_OFF = Set.of("PST", "CANC", "ABD", "AWD", "WO");
    static final Object NOT_FOUND = new Object();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String host, key;
    private final Map<String, Object> statusNames, tips;
    private final Map<Integer, Map<String, Object>> leagues = new LinkedHashMap<>(), teams = new LinkedHashMap<>();
    private final List<Fx> fixtures = new ArrayList<>();
    private final AtomicInteger requests = new AtomicInteger();
    private final Map<String, byte[]> logos = new ConcurrentHashMap<>();

    /** One fixture of the data with its kick-off computed from the start time. */
    private static final class Fx {
        final Map<String, Object> m;
        final int id, league, home, away;
        final String status;
        final Instant kickoff;

        Fx(Map<String, Object> m, Instant start) {
            this.m = m;
            id = i(m.get("id"));
            league = i(m.get("league"));
            home = i(m.get("home"));
            away = i(m.get("away"));
            status = (String) m.get("status");
            kickoff = m.containsKey("minutes")
                    ? start.truncatedTo(ChronoUnit.MINUTES).plus(i(m.get("minutes")), ChronoUnit.MINUTES)
                    : LocalDate.now().plusDays(i(m.get("day"))).atTime(LocalTime.parse((String) m.get("time")))
                            .atZone(ZoneId.systemDefault()).toInstant();
        }

        boolean plays(int team) {
            return home == team || away == team;
        }

        Integer goal(String field, int side) {
            List<?> g = (List<?>) m.get(field);
            return g == null || g.get(side) == null ? null : i(g.get(side));
        }
    }

    private LocalServer(int port, Path data) throws IOException {
        Map<String, Object> football = map(Json.parse(Files.readString(data.resolve("football.json"))));
        tips = map(Json.parse(Files.readString(data.resolve("tips.json"))));
        host = (String) football.get("host");
        key = (String) football.get("key");
        statusNames = map(football.get("statusNames"));
        for (Object o : (List<?>) football.get("leagues")) leagues.put(i(map(o).get("id")), map(o));
        for (Object o : (List<?>) football.get("teams")) teams.put(i(map(o).get("id")), map(o));
        Instant start = Instant.now();
        for (Object o : (List<?>) football.get("fixtures")) fixtures.add(new Fx(map(o), start));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on {@code port} (0 = any free port) with the data under stubs/server/data. */
    public static LocalServer start(int port) {
        try {
            return new LocalServer(port, dataDir());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Local server at " + server.baseUrl());
    }

    /** The system property localserver.data, else stubs/server/data found from the working directory upwards. */
    static Path dataDir() {
        String dir = System.getProperty("localserver.data");
        if (dir != null) {
            return Path.of(dir);
        }
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            for (Path c : new Path[] {d.resolve("stubs/server/data"), d.resolve("server/data")}) {
                if (Files.isRegularFile(c.resolve("football.json"))) {
                    return c;
                }
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dlocalserver.data=<dir>");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/logos/") && path.endsWith(".png")) {
                byte[] png = logo(path.substring(7, path.length() - 4));
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png", png == null ? new byte[0] : png);
                return;
            }
            int code = 200;
            Object body;
            if (path.startsWith("/app_json_scrits/json_") && path.endsWith(".php")) {
                body = tips(path.substring(22, path.length() - 4));
            } else if (path.endsWith(".json")) {
                body = database(path.substring(1, path.length() - 5));
            } else if (!key.equals(ex.getRequestHeaders().getFirst("X-RapidAPI-Key"))) {
                code = 403;
                body = obj("message", "Invalid or missing X-RapidAPI-Key");
            } else {
                body = api(path.substring(1), query(ex.getRequestURI().getRawQuery()));
            }
            if (body == NOT_FOUND) {
                code = 404;
                body = obj("message", "Endpoint '" + path + "' does not exist");
            }
            send(ex, code, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", Json.write(obj("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (!part.isEmpty()) {
                    q.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    // ---- database REST read: the node at the path, or null ----

    private Object database(String path) {
        Object node = obj("apidetails", obj("Header", host, "Key", key, "Url", baseUrl() + "/"));
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node instanceof Map<?, ?> m ? m.get(segment) : null;
            }
        }
        return node;
    }

    // ---- football API ----

    private Object api(String endpoint, Map<String, String> q) {
        int count = requests.incrementAndGet();
        Fx f = fixture(num(q.get("fixture")));
        List<Object> response = switch (endpoint) {
            case "status" -> list(obj("account", obj("firstname", "Local", "lastname", "Server", "email", "local@127.0.0.1"),
                    "subscription", obj("plan", "Free", "end", API_DATE.format(Instant.now().plus(365, ChronoUnit.DAYS)), "active", true),
                    "requests", obj("current", count, "limit_day", 100)));
            case "fixtures" -> fixtures(q, q.containsKey("id"));
            case "fixtures/headtohead" -> fixtures(q, false);
            case "fixtures/events" -> f == null ? list() : events(f, q.get("type"));
            case "fixtures/lineups" -> f == null ? list() : lineups(f);
            case "fixtures/statistics" -> f == null ? list() : statistics(f);
            case "standings" -> standings(num(q.get("league")), num(q.get("season")));
            case "predictions" -> f == null || !f.m.containsKey("odds") ? list() : list(prediction(f));
            case "odds" -> f == null ? list() : odds(f, num(q.get("bookmaker")), q.containsKey("bet") ? num(q.get("bet")) : null);
            default -> null;
        };
        if (response == null) {
            return NOT_FOUND;
        }
        return obj("get", endpoint, "parameters", q, "errors", list(), "results", response.size(),
                "paging", obj("current", 1, "total", 1), "response", response);
    }

    private Fx fixture(int id) {
        return fixtures.stream().filter(f -> f.id == id).findFirst().orElse(null);
    }

    /** fixtures?id= | team= | league= | season= | date= | live= with last= / next=, and headtohead?h2h=A-B. */
    private List<Object> fixtures(Map<String, String> q, boolean full) {
        Stream<Fx> s = fixtures.stream();
        if (q.containsKey("id")) s = s.filter(f -> f.id == num(q.get("id")));
        if (q.containsKey("team")) s = s.filter(f -> f.plays(num(q.get("team"))));
        if (q.containsKey("league")) s = s.filter(f -> f.league == num(q.get("league")));
        if (q.containsKey("season")) s = s.filter(f -> i(leagues.get(f.league).get("season")) == num(q.get("season")));
        if (q.containsKey("date")) s = s.filter(f -> DAY.format(f.kickoff).equals(q.get("date")));
        if (q.containsKey("live")) s = s.filter(f -> LIVE.contains(f.status));
        if (q.containsKey("h2h")) {
            String[] pair = q.get("h2h").split("-");
            s = s.filter(f -> pair.length == 2 && f.plays(num(pair[0])) && f.plays(num(pair[1])) && num(pair[0]) != num(pair[1]));
        }
        if (q.containsKey("last")) {
            s = s.filter(f -> PLAYED.contains(f.status)).sorted(Comparator.comparing((Fx f) -> f.kickoff).reversed())
                    .limit(Math.max(0, num(q.get("last"))));
        } else if (q.containsKey("next")) {
            s = s.filter(f -> f.status.equals("NS")).sorted(Comparator.comparing(f -> f.kickoff)).limit(Math.max(0, num(q.get("next"))));
        } else {
            s = s.sorted(Comparator.comparing(f -> f.kickoff));
        }
        return s.map(f -> fixtureJson(f, full)).collect(Collectors.toList());
    }

    private Map<String, Object> fixtureJson(Fx f, boolean full) {
        boolean started = !NOT_STARTED.contains(f.status);
        List<?> venue = (List<?>) teams.get(f.home).get("venue");
        long ts = f.kickoff.getEpochSecond();
        Integer gh = f.goal("goals", 0), ga = f.goal("goals", 1);
        Object elapsed = f.m.containsKey("elapsed") ? f.m.get("elapsed") : PLAYED.contains(f.status) ? (f.status.equals("FT") ? 90 : 120) : null;
        Map<String, Object> json = obj(
                "fixture", obj("id", f.id, "referee", f.m.get("referee"), "timezone", "UTC", "date", API_DATE.format(f.kickoff),
                        "timestamp", ts, "periods", obj("first", started ? ts : null, "second", started && !f.status.equals("1H") ? ts + 3600 : null),
                        "venue", obj("id", null, "name", venue.get(0), "city", venue.get(1)),
                        "status", obj("long", statusNames.get(f.status), "short", f.status, "elapsed", elapsed)),
                "league", league(f),
                "teams", obj("home", with(team(f.home), "winner", winner(f, 0)), "away", with(team(f.away), "winner", winner(f, 1))),
                "goals", obj("home", gh, "away", ga),
                "score", obj("halftime", started && !f.status.equals("1H") ? obj("home", halfTimeGoals(f, "h"), "away", halfTimeGoals(f, "a")) : pair(null, null),
                        "fulltime", PLAYED.contains(f.status) ? pair(gh, ga) : pair(null, null),
                        "extratime", pair(null, null),
                        "penalty", pair(f.goal("penalty", 0), f.goal("penalty", 1))));
        if (full) {
            json.put("events", events(f, null));
            json.put("lineups", lineups(f));
            json.put("statistics", statistics(f));
        }
        return json;
    }

    /** true/false per side once the match has a score (shoot-out decides PEN); null for a draw or no score. */
    private static Boolean winner(Fx f, int side) {
        Integer h = f.goal("goals", 0), a = f.goal("goals", 1);
        if (NOT_STARTED.contains(f.status) || h == null || a == null) return null;
        if (f.status.equals("PEN") && f.goal("penalty", 0) != null) {
            h = f.goal("penalty", 0);
            a = f.goal("penalty", 1);
        }
        return h.equals(a) ? null : (side == 0) == (h > a);
    }

    private static int halfTimeGoals(Fx f, String side) {
        int n = 0;
        for (Object o : (List<?>) f.m.getOrDefault("events", List.of())) {
            List<?> e = (List<?>) o;
            if (i(e.get(0)) <= 45 && side.equals(e.get(1)) && e.get(2).equals("Goal") && !e.get(3).equals("Missed Penalty")) n++;
        }
        return n;
    }

    private List<Object> events(Fx f, String type) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) f.m.getOrDefault("events", List.of())) {
            List<?> e = (List<?>) o;
            if (type == null || type.equalsIgnoreCase((String) e.get(2))) {
                out.add(obj("time", obj("elapsed", e.get(0), "extra", null), "team", team("h".equals(e.get(1)) ? f.home : f.away),
                        "player", player(f, (String) e.get(4)), "assist", player(f, (String) e.get(5)),
                        "type", e.get(2), "detail", e.get(3), "comments", e.get(6)));
            }
        }
        return out;
    }

    private Map<String, Object> player(Fx f, String name) {
        Integer id = null;
        for (int t : new int[] {f.home, f.away}) {
            int index = ((List<?>) teams.get(t).get("squad")).indexOf(name);
            if (index >= 0) id = t * 100 + index + 1;
        }
        return obj("id", id, "name", name);
    }

    /** Both teams' line-ups once the match has started: squad order is G, then the formation's lines, then 3 subs. */
    private List<Object> lineups(Fx f) {
        List<Object> out = new ArrayList<>();
        if (NOT_STARTED.contains(f.status)) return out;
        for (int t : new int[] {f.home, f.away}) {
            Map<String, Object> team = teams.get(t);
            String formation = (String) team.get("formation");
            int[] lines = Arrays.stream(formation.split("-")).mapToInt(Integer::parseInt).toArray();
            String positions = "G" + "D".repeat(lines[0]) + "M".repeat(Arrays.stream(lines).sum() - lines[0] - lines[lines.length - 1])
                    + "F".repeat(lines[lines.length - 1]) + "GDM";
            List<Object> startXI = new ArrayList<>(), substitutes = new ArrayList<>();
            List<?> squad = (List<?>) team.get("squad");
            for (int p = 0; p < squad.size() && p < positions.length(); p++) {
                (p < 11 ? startXI : substitutes).add(obj("player", obj("id", t * 100 + p + 1, "name", squad.get(p), "number", p + 1,
                        "pos", String.valueOf(positions.charAt(p)), "grid", null)));
            }
            out.add(obj("team", team(t), "formation", formation, "startXI", startXI, "substitutes", substitutes,
                    "coach", obj("id", t, "name", team.get("coach"), "photo", null)));
        }
        return out;
    }

    private List<Object> statistics(Fx f) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> stats = map(f.m.get("stats"));
        if (stats == null) return out;
        for (int side = 0; side < 2; side++) {
            List<Object> values = new ArrayList<>();
            for (Map.Entry<String, Object> e : stats.entrySet()) values.add(obj("type", e.getKey(), "value", ((List<?>) e.getValue()).get(side)));
            out.add(obj("team", team(side == 0 ? f.home : f.away), "statistics", values));
        }
        return out;
    }

    /** The league table of the finished fixtures (PEN counts as a draw), ranked by points, goal difference, goals. */
    private List<Object> standings(int leagueId, int season) {
        Map<String, Object> league = leagues.get(leagueId);
        if (league == null || i(league.get("season")) != season) return list();
        Map<Integer, int[]> rec = new LinkedHashMap<>(); // played, win, draw, lose, for, against
        teams.forEach((id, t) -> { if (i(t.get("league")) == leagueId) rec.put(id, new int[6]); });
        for (Fx f : fixtures) {
            if (f.league == leagueId && PLAYED.contains(f.status)) {
                record(rec.get(f.home), f.goal("goals", 0), f.goal("goals", 1));
                record(rec.get(f.away), f.goal("goals", 1), f.goal("goals", 0));
            }
        }
        List<Map.Entry<Integer, int[]>> sorted = new ArrayList<>(rec.entrySet());
        sorted.sort(Comparator.comparingInt((Map.Entry<Integer, int[]> e) -> -(3 * e.getValue()[1] + e.getValue()[2]))
                .thenComparingInt(e -> e.getValue()[5] - e.getValue()[4]).thenComparingInt(e -> -e.getValue()[4]));
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : sorted) {
            int[] r = e.getValue();
            rows.add(obj("rank", rows.size() + 1, "team", team(e.getKey()), "points", 3 * r[1] + r[2], "goalsDiff", r[4] - r[5],
                    "group", league.get("name"), "description", null,
                    "all", obj("played", r[0], "win", r[1], "draw", r[2], "lose", r[3], "goals", obj("for", r[4], "against", r[5]))));
        }
        return list(obj("league", obj("id", leagueId, "name", league.get("name"), "country", league.get("country"),
                "logo", logoUrl(league.get("logo")), "flag", null, "season", season, "standings", list(rows))));
    }

    private static void record(int[] r, int scored, int conceded) {
        r[0]++;
        r[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        r[4] += scored;
        r[5] += conceded;
    }

    /** Percentages from the 1X2 odds (none for a fixture without odds); the favourite wins, "or draw" when it is under 55 %. */
    private Map<String, Object> prediction(Fx f) {
        List<?> odds = (List<?>) f.m.get("odds");
        double ph = 1 / d(odds.get(0)), pd = 1 / d(odds.get(1)), pa = 1 / d(odds.get(2)), sum = ph + pd + pa;
        int home = (int) Math.round(100 * ph / sum), away = (int) Math.round(100 * pa / sum);
        int favourite = ph >= pa ? f.home : f.away;
        String name = (String) teams.get(favourite).get("name");
        boolean winOrDraw = Math.max(home, away) < 55;
        return obj("predictions", obj("winner", obj("id", favourite, "name", name, "comment", winOrDraw ? "Win or draw" : "Win"),
                        "win_or_draw", winOrDraw, "under_over", null, "goals", obj("home", null, "away", null),
                        "advice", winOrDraw ? "Double chance : " + name + " or draw" : "Winner : " + name,
                        "percent", obj("home", home + "%", "draw", (100 - home - away) + "%", "away", away + "%")),
                "league", league(f), "teams", obj("home", team(f.home), "away", team(f.away)));
    }

    /** Bets 1, 2, 5, 8, 12 from the fixture's odds [home, draw, away, both score, over 2.5]; the others derived. */
    private List<Object> odds(Fx f, int bookmaker, Integer bet) {
        List<?> o = (List<?>) f.m.get("odds");
        if (o == null) return list();
        double h = d(o.get(0)), x = d(o.get(1)), a = d(o.get(2)), yes = d(o.get(3)), over = d(o.get(4));
        List<Object> bets = list(
                bet(1, "Match Winner", "Home", h, "Draw", x, "Away", a),
                bet(2, "Home/Away", "Home", 1 + h / a, "Away", 1 + a / h),
                bet(5, "Goals Over/Under", "Over 2.5", over, "Under 2.5", 1 / (1.06 - 1 / over)),
                bet(8, "Both Teams Score", "Yes", yes, "No", 1 / (1.06 - 1 / yes)),
                bet(12, "Double Chance", "Home/Draw", h * x / (h + x), "Home/Away", h * a / (h + a), "Draw/Away", x * a / (x + a)));
        bets.removeIf(b -> bet != null && i(map(b).get("id")) != bet);
        if (bets.isEmpty()) return list();
        return list(obj("league", league(f), "fixture", obj("id", f.id, "timezone", "UTC", "date", API_DATE.format(f.kickoff),
                        "timestamp", f.kickoff.getEpochSecond()), "update", API_DATE.format(Instant.now()),
                "bookmakers", list(obj("id", bookmaker, "name", "Bookmaker " + bookmaker, "bets", bets))));
    }

    private static Map<String, Object> bet(int id, String name, Object... valueOdds) {
        List<Object> values = new ArrayList<>();
        for (int v = 0; v < valueOdds.length; v += 2) {
            values.add(obj("value", valueOdds[v], "odd", String.format(Locale.US, "%.2f", (Double) valueOdds[v + 1])));
        }
        return obj("id", id, "name", name, "values", values);
    }

    private Map<String, Object> league(Fx f) {
        Map<String, Object> l = leagues.get(f.league);
        return obj("id", f.league, "name", l.get("name"), "country", l.get("country"), "logo", logoUrl(l.get("logo")),
                "flag", null, "season", l.get("season"), "round", "Regular Season - " + f.m.get("round"));
    }

    private Map<String, Object> team(int id) {
        Map<String, Object> t = teams.get(id);
        return obj("id", id, "name", t.get("name"), "logo", logoUrl(t.get("logo")));
    }

    private String logoUrl(Object name) {
        return baseUrl() + "/logos/" + name + ".png";
    }

    // ---- tips host ----

    /** The category's rows (one per tipped fixture, by kick-off) as the tips contract names them. */
    private Object tips(String category) {
        Map<String, Object> tipped = category.startsWith("_") ? null : map(tips.get(category));
        if (tipped == null) return NOT_FOUND;
        List<Object> rows = new ArrayList<>();
        for (Fx f : fixtures.stream().sorted(Comparator.comparing(f -> f.kickoff)).collect(Collectors.toList())) {
            String tip = (String) tipped.get(String.valueOf(f.id));
            if (tip == null) continue;
            String[] codeOdds = tip.split("@");
            Integer h = f.goal("goals", 0), a = f.goal("goals", 1);
            Map<String, Object> league = leagues.get(f.league);
            rows.add(obj("fixture_id", f.id, "date", DAY.format(f.kickoff),
                    "home_team", teams.get(f.home).get("name"), "away_team", teams.get(f.away).get("name"),
                    "home_logo", logoUrl(teams.get(f.home).get("logo")), "away_logo", logoUrl(teams.get(f.away).get("logo")),
                    "league_name", league.get("name"), "league_logo", logoUrl(league.get("logo")),
                    "fixture_time", TIME.format(f.kickoff),
                    "tip", Arrays.stream(codeOdds[0].split("&")).map(LocalServer::tipName).collect(Collectors.joining(" & ")),
                    "result", CALLED_OFF.contains(f.status) ? "postp" : !PLAYED.contains(f.status) ? "pending"
                            : Arrays.stream(codeOdds[0].split("&")).allMatch(c -> holds(c, h, a)) ? "win" : "lose",
                    "status", f.status,
                    "details", codeOdds.length > 1 ? "Odds: " + codeOdds[1] : "",
                    "result_label", statusNames.get(f.status),
                    "result_value", h == null || a == null ? "-" : h + " - " + a,
                    "info_icon", logoUrl("info")));
        }
        return obj("response", rows);
    }

    private static String tipName(String code) {
        return switch (code) {
            case "1" -> "Home Win";
            case "X" -> "Draw";
            case "2" -> "Away Win";
            case "1X" -> "Home or Draw";
            case "12" -> "Home or Away";
            case "X2" -> "Draw or Away";
            case "GG" -> "Both Teams to Score";
            case "NG" -> "No Goal";
            default -> (code.charAt(0) == 'O' ? "Over " : "Under ") + code.substring(1);
        };
    }

    private static boolean holds(String code, int h, int a) {
        return switch (code) {
            case "1" -> h > a;
            case "X" -> h == a;
            case "2" -> h < a;
            case "1X" -> h >= a;
            case "12" -> h != a;
            case "X2" -> h <= a;
            case "GG" -> h > 0 && a > 0;
            case "NG" -> h == 0 || a == 0;
            default -> code.charAt(0) == 'O' ? h + a > Double.parseDouble(code.substring(1)) : h + a < Double.parseDouble(code.substring(1));
        };
    }

    // ---- logos: one solid colour per name ----

    private byte[] logo(String name) {
        if (!name.matches("[A-Za-z0-9_-]+")) return null;
        return logos.computeIfAbsent(name, n -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((n.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    // ---- small helpers ----

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) m.put((String) keyValues[k], keyValues[k + 1]);
        return m;
    }

    static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        return m;
    }

    static Map<String, Object> pair(Object home, Object away) {
        return obj("home", home, "away", away);
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    static int i(Object o) {
        return ((Number) o).intValue();
    }

    static double d(Object o) {
        return ((Number) o).doubleValue();
    }

    /** The number in a query parameter, or -1 when it is missing or not a number. */
    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
