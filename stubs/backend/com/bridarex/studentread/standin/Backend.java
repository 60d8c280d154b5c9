/*
 * Backend stand-in: a small working replacement, written for this project, of the app's server,
 * which can't be had here. A plain Java HTTP server on this machine with its data in memory,
 * seeded from the data files in stubs/backend/data. Every reply is HTTP 200 with
 * {"status", "msg", "data"}: status 200 on success, another status and a msg on a refusal.
 * Each area of the app has its own class that registers its paths (AccountApi, ...).
 */
package com.bridarex.studentread.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class Backend {

    /** One path: gets the request, returns the reply's data, or throws Refused. */
    public interface Handler {
        Object handle(Request request);
    }

    /** The path values after "area/name/", decoded, and the JSON body of a POST (or null). */
    public static class Request {
        public final List<String> params;
        public final JsonObject body;

        Request(List<String> params, JsonObject body) {
            this.params = params;
            this.body = body;
        }

        public String get(int i) {
            if (i >= params.size()) throw new Refused("缺少参数");
            return params.get(i);
        }

        public int getInt(int i) {
            try {
                return Integer.parseInt(get(i).trim());
            } catch (NumberFormatException e) {
                throw new Refused("参数不正确");
            }
        }
    }

    /** A refusal: the app shows its msg as it is. */
    public static class Refused extends RuntimeException {
        public final int status;

        public Refused(String msg) {
            this(400, msg);
        }

        public Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final File dataDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private String baseUrl = "";

    public final AccountApi accounts;
    public final BookApi books;
    public final TestApi tests;
    public final PoemApi poems;
    public final HomeworkApi homework;
    public final ReportApi report;

    public Backend(File dataDir) {
        this.dataDir = dataDir;
        accounts = new AccountApi(this);
        books = new BookApi(this);
        tests = new TestApi(this);
        poems = new PoemApi(this);
        homework = new HomeworkApi(this);
        report = new ReportApi(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Reads a seed file of this stand-in's data folder into the given type. */
    public <T> T seed(String name, Class<T> type) {
        try (Reader r = new InputStreamReader(new java.io.FileInputStream(new File(dataDir, name)), StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, type);
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + name, e);
        }
    }

    /** A pupil's phone has changed: what the areas keep under the old phone follows the pupil. */
    public void movePhone(String from, String to) {
        for (AccountApi.MoneyRecord m : accounts.records) if (from.equals(m.student_phone)) m.student_phone = to;
        for (BookApi.DoCard d : books.doCards) if (from.equals(d.student_phone)) d.student_phone = to;
        for (TestApi.TestRecord t : tests.records) if (from.equals(t.student_phone)) t.student_phone = to;
        for (HomeworkApi.HomeworkDoCard d : homework.doCards) if (from.equals(d.student_phone)) d.student_phone = to;
        move(books.shelves, from, to);
        move(books.searchHistory, from, to);
        move(poems.readPoems, from, to);
        move(poems.readIdioms, from, to);
    }

    private static <V> void move(Map<String, V> map, String from, String to) {
        V v = map.remove(from);
        if (v != null) map.put(to, v);
    }

    /** The address the app is to use, ending in "/", e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The URL of a placeholder picture that this stand-in serves. */
    public String imageUrl(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    /** Makes a 6-digit code for a phone, as the SMS service would send it, and writes it on the console. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to a phone (what the pupil reads on the phone). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Checks a code that comes back; a used code is spent. */
    public synchronized void checkCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Refused("验证码错误");
        codes.remove(phone);
    }

    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        List<String> segs = new ArrayList<>();
        // an empty value keeps its place ("a/b/1//x" has "" as its second value)
        for (String s : raw.substring(1).split("/", -1)) {
            segs.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
        }
        if (segs.get(0).equals("img")) {
            reply(ex, "image/png", Files.readAllBytes(new File(dataDir, "placeholder.png").toPath()));
            return;
        }
        if (segs.get(0).equals("mp3")) {
            reply(ex, "audio/mpeg", silentMp3());
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        Handler h = segs.size() >= 2 ? routes.get(segs.get(0) + "/" + segs.get(1)) : null;
        if (h == null) {
            out.put("status", 404);
            out.put("msg", "没有这个接口");
            out.put("data", null);
        } else {
            JsonObject body = null;
            if ("POST".equals(ex.getRequestMethod())) {
                try (InputStream in = ex.getRequestBody()) {
                    body = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                }
            }
            try {
                Object data;
                synchronized (this) {
                    data = h.handle(new Request(segs.subList(2, segs.size()), body));
                }
                out.put("status", 200);
                out.put("msg", data instanceof Reply ? ((Reply) data).msg : "成功");
                out.put("data", data instanceof Reply ? ((Reply) data).data : data);
            } catch (Refused r) {
                out.put("status", r.status);
                out.put("msg", r.getMessage());
                out.put("data", null);
            }
        }
        reply(ex, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A quarter second of silence as MPEG-1 Layer III: frames of 32 kbit/s, 44.1 kHz, mono, each a
     * 4-byte header followed by zeros (side info and main data of zero length: no sound).
     */
    static byte[] silentMp3() {
        int frame = 144 * 32000 / 44100;
        byte[] out = new byte[frame * 10];
        for (int i = 0; i < out.length; i += frame) {
            out[i] = (byte) 0xFF;
            out[i + 1] = (byte) 0xFB;
            out[i + 2] = (byte) 0x10;
            out[i + 3] = (byte) 0xC4;
        }
        return out;
    }

    /** A success whose msg the app shows or compares. */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** The time of a record, "yyyy-MM-dd HH:mm:ss", as every area keeps it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A JSON object built in order: map("k1", v1, "k2", v2, ...). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void reply(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Starts the stand-in: java ... Backend [port] (default 8080), data from stubs/backend/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend b = new Backend(new File(System.getProperty("studentread.data", "stubs/backend/data")));
        b.start(port);
        System.out.println("[stand-in] serving " + b.baseUrl() + " (Ctrl-C to stop)");
    }
}
