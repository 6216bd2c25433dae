/*
 * StubServer: a stand-in for the vendor's web API, used by the app's tests and by the start command.
 * It keeps real state in memory (users, contracted materials, carts, orders, approvals, addresses,
 * per-material unit settings, stock and stock log, app version), seeded from one data file,
 * stubs/server/seed.json (relative to the working directory; system property esims.stubData overrides it),
 * and answers in the JSON shapes of the app's response beans. JDK com.sun.net.httpserver + Gson only.
 *
 * Port: from system property esims.baseUrl (default http://127.0.0.1:18080/). ensureStarted() starts it once
 * per JVM (a port already bound counts as started); main(args) runs it alone (args[0] = port or base URL).
 *
 * Requests: the endpoint is the last path segment (any host or prefix such as ISIMS/api/, B2B/api/,
 * OnlineApproval/api/), matched case-insensitively. Query string and form body (x-www-form-urlencoded, UTF-8)
 * are merged; parameter names are case-insensitive; appid and encrypt are ignored. An id <= 0 (e.g. the
 * app's -1 "not set", or brandId/typeId -1 "all") applies no filter.
 * Replies: {"RetCode":"0" | other code,"RetMsg":why (Chinese),"Total":n,"Message":...}. Paged lists take
 * pageIndex (from 1) and pageSize (absent = all) and answer Message = {"PageIndex","PageSize","Count","Message":[..]}.
 *
 * Endpoints (parameters; reply Message):
 *  User.Login                    username, password, ipaddress -> {UserID,UserName,NickName,CompanyID,CompanyName,DeptID,DeptName,Mobile,Email}
 *  User.ChangeUserPassword       username, oldPwdMD5, newPwdMD5 (upper-case MD5; old must match the stored password)
 *  app.GetCurrentAndroidAppVersion  -> {CurrentAndroidAppVersion, CurrentAndroidAppDownloadUrl = <this server>/download/iSims.apk}
 *  Material.GetListContactBrand  companyId -> [{BrandID,BrandName}]
 *  Material.GetListContactMaterialType  companyId -> [{MaterialTypeID,MaterialTypeName,TypeLevel,ParentTypeID,DelFlag,..}]
 *  Material.GetContactMaterialList  companyId, invName (substring), brandId, typeId (-1 = all), pageIndex, pageSize -> page of materials
 *  Cart.Add                      userid, materialId, num (default 1), isReturnCartList (1 = whole cart), [sellCompanyId, contactDetailsId, invCode, invName, brandName, specification]; same material again raises its Num
 *  Cart.GetListCartInfoByUserID  userid -> Message = the cart rows as a JSON *string* "[...]" (always present, also on errors)
 *  Cart.CartInfoUpdateCheckFlag  userid, companyId, cartid (empty = all rows), isChecked (0/1)
 *  Cart.Plus                     userid, cartid, num (added to the row's Num, may be negative; result must stay >= 1), isReturnCartList -> [row]
 *  Cart.BatchRemove              userid, companyId, CartListJson (JSON array of cart rows; their CartID are removed)
 *  Order.Create                  userid, orderJson (JSON array of cart rows, by CartID), orderAddressId (0 = default address) -> order number; rows leave the cart; an approval opens
 *  Order.GetOrderList            pageIndex, pageSize, queryDetail (1 = with OrderDetails), [userid, companyId] -> page of orders, newest first
 *  Order.GetOrderDetailsList     orderID, [companyID, userID] -> [order lines]
 *  Order.OrderOperateApproval    companyid, userID, orderid, operateType (0 agree / 1 reject, reject needs remark), remark
 *  Approval.GetApprovalListByUserInfo  userID, companyID, pageIndex, pageSize -> page of open approvals {ApprovalID,BusinessCode,CompanyID,ApprovalTitle,UpdateTime,NickName,OrderID}
 *  Company.GetUserAddress        userid, [pageIndex, pageSize] -> page of {IDX,UserID,CompanyID,ContactName,ContactTel,Province,City,Area,Address,DefaultFlag}
 *  Company.SetDefaultUserAddress CompanyID, UserAddressID
 *  Company.CreateUserAddress     UserID, CompanyID, ContactName, ContactTel, Province, City, Area, Address (a user's first address becomes the default)
 *  Material.GetMaterialCustomList  companyID, userID, invName (substring), pageIndex, pageSize -> page of unit settings
 *  Material.SyncMaterialCustomInfoByContactMaterialList  companyID, [userID] -> adds the company's contracted materials missing from the settings
 *  Material.UpdateMaterialCustomInfo  companyID, userID, materialID, inStockRate, outStockRate (positive integers), inStockUnit, outStockUnit
 *  MaterialStock.GetMaterialStockList  companyID, deptID, invCode (substring, empty = all), pageIndex, pageSize -> page of lots with stock > 0
 *  MaterialStock.MaterialStockBatchOut  companyid, userid, detailsjson (JSON array of {MaterialID,InvCode,LotNo,StockUnit,Qty}) -> lowers stock, writes log rows; refused if a Qty exceeds the lot's stock
 *  MaterialStock.GetMaterialStockLogList  companyID, deptID, pageIndex, pageSize -> page of stock log rows, newest first
 * Control and files:
 *  POST /stub/reset              re-seeds all state from the data file
 *  POST /stub/version?v=1.4.0    sets the current app version
 *  POST /stub/fail?n=1[&mode=error|drop|slow][&after=0]  after `after` more API requests, the next n fail:
 *                                error: RetCode "500" with no Message; drop: the connection closes with no reply, as
 *                                when the network fails; slow: the real reply comes 1.5 s late
 *  GET  /download/iSims.apk      the app download (DownloadSize bytes, with Content-Length)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * All state lives in static fields, so each class loader that loads this class has its own copy.
 * That is why reset() reaches the running server over HTTP instead of using these fields. Every
 * request that reads or changes state does so while holding LOCK, one request at a time.
 */
public final class StubServer {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Guards state and the fail-injection counters: handle, download, create and control do their
     * reads and writes inside synchronized (LOCK). ensureStarted synchronizes on the class
     * instead, which is a different monitor.
     */
    private static final Object LOCK = new Object();
    private static boolean started;
    private static HttpServer server;
    /**
     * The whole in-memory data set. /stub/reset replaces it as a whole, so a reference to it is
     * only valid within one request.
     */
    private static State state;
    /**
     * Fail injection set by /stub/fail. failNext is how many API requests still fail, failAfter
     * how many pass before the first of them, and failMode which kind. Only requests whose path
     * lacks /stub/ count.
     */
    private static int failNext;
    private static int failAfter;
    private static String failMode;

    private StubServer() {
    }

    /** Starts the server once per JVM on the port of esims.baseUrl; a port already bound counts as started. */
    public static synchronized void ensureStarted() {
        // The method is synchronized on the class, so two first calls cannot both try to bind;
        // later calls return here.
        if (started) {
            return;
        }
        URL base = baseUrl(null);
        try {
            // create loads the seed data before binding, so an unreadable data file fails this
            // call even when the port turns out to be taken by another server.
            final HttpServer s = create(base);
            // Started from a daemon thread, so the dispatcher thread is a daemon and the tests' JVM can exit.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    s.start();
                }
            }, "stub-server-start");
            t.setDaemon(true);
            t.start();
            // join waits until start has returned, so the server accepts connections before
            // ensureStarted returns.
            t.join();
            server = s;
        } catch (BindException e) {
            // Bound already: another class loader of this JVM (or the start command) runs the server.
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start on " + base + ": " + e, e);
        }
        // Reached both after a bind here and after a BindException, so a later call never retries.
        // Any other failure throws before this line, leaving started false so the next call tries
        // again.
        started = true;
    }

    /** Asks the running server (whichever class loader started it) to re-seed all state. */
    public static void reset() {
        try {
            // The request goes over HTTP because the server may belong to another class loader
            // whose statics this class cannot see. The relative name resolves under the base URL's
            // path, which baseUrl always ends with a slash.
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl(null), "stub/reset").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Closing the empty output stream sends the POST with no body.
            c.getOutputStream().close();
            int code = c.getResponseCode();
            // Statuses from 400 up carry their body on the error stream, so the stream is chosen
            // by code and the reply is drained before disconnect.
            readAll(code < 400 ? c.getInputStream() : c.getErrorStream());
            c.disconnect();
            if (code != 200) {
                throw new IllegalStateException("stub reset answered HTTP " + code);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stub reset failed: " + e, e);
        }
    }

    /** Runs the server on its own: port from args[0] (a port or a base URL) or esims.baseUrl. */
    public static void main(String[] args) throws Exception {
        URL base = baseUrl(args.length > 0 ? args[0] : null);
        server = create(base);
        // Started from the non-daemon main thread, so the dispatcher thread is not a daemon and
        // the JVM keeps serving after main returns, unlike the start in ensureStarted.
        server.start();
        started = true;
        System.out.println("stub server on " + base + " (data " + dataPath() + ")");
    }

    // ---------------------------------------------------------------- plumbing

    private static HttpServer create(URL base) throws IOException {
        int port = base.getPort() < 0 ? 80 : base.getPort();
        synchronized (LOCK) {
            // Loaded only the first time in this class loader; a later create reuses the existing
            // state.
            if (state == null) {
                state = State.load();
            }
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(base.getHost(), port), 0);
        // One context at the root catches every path; handle does its own routing by path and last
        // segment.
        s.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                StubServer.handle(ex);
            }
        });
        // A cached pool runs exchanges on separate threads, so a slow reply sleeping outside LOCK
        // does not hold up others. Daemon threads never keep the JVM alive by themselves.
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        return s;
    }

    private static URL baseUrl(String arg) {
        String b = arg;
        // Digits only means a bare port on the local address.
        if (b != null && b.matches("\\d+")) {
            b = "http://127.0.0.1:" + b + "/";
        }
        if (b == null || b.trim().isEmpty()) {
            b = System.getProperty("esims.baseUrl", DEFAULT_BASE_URL);
        }
        if (!b.endsWith("/")) {
            b = b + "/";
        }
        try {
            return new URL(b);
        } catch (IOException e) {
            throw new IllegalArgumentException("bad base URL " + b, e);
        }
    }

    private static String dataPath() {
        // A relative default resolves against the JVM's working directory, so without
        // esims.stubData the server must run from the directory that holds stubs/.
        return System.getProperty("esims.stubData", "stubs/server/seed.json");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // The endpoint is everything after the last slash: /ISIMS/api/User.Login gives
            // User.Login. A path ending in a slash gives an empty name, which ends in the 404
            // reply.
            String seg = path.substring(path.lastIndexOf('/') + 1);
            // Downloads are answered before parameters are read and before fail injection, so
            // /stub/fail never affects them.
            if (path.contains("/download/")) {
                download(ex, seg);
                return;
            }
            P p = params(ex);
            // The Host header is put into the version reply's download URL, so the client gets
            // back the same host and port it used. The local socket address is the fallback when
            // no header is sent.
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
            }
            String body;
            int status = 200;
            String mode = null;
            synchronized (LOCK) {
                // Control requests are never failed and never use up the counters. failAfter is
                // decremented only while failures are pending: with n=1 and after=2, the first two
                // API requests pass (2 to 1, 1 to 0) and the third fails because 0 <= 0.
                if (!path.contains("/stub/") && failNext > 0 && failAfter-- <= 0) {
                    failNext--;
                    mode = failMode;
                }
                if ("drop".equals(mode)) {
                    return; // the finally closes the connection with no reply
                }
                // An injected error replaces the handler, so that request changes no state. Slow
                // mode runs the real handler and only delays the reply. A mode name other than
                // error, drop or slow still uses up n but answers normally.
                JsonObject reply = "error".equals(mode) ? fail("500", "服务器繁忙，请稍后再试！")
                        : path.contains("/stub/") ? control(seg, p) : api(seg, p, host);
                // api and control return null only for an unknown name, which becomes HTTP 404.
                // Every other reply goes out as HTTP 200, including failures reported in RetCode
                // and injected errors.
                if (reply == null) {
                    status = 404;
                    reply = fail("404", "未知接口：" + seg);
                }
                // Serialized while LOCK is still held, so the text reflects the state exactly as
                // this request left it.
                body = GSON.toJson(reply);
            }
            if ("slow".equals(mode)) {
                // The delay runs after LOCK is released, so other requests are served meanwhile.
                Thread.sleep(1500);
            }
            send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail("500", "服务器内部错误：" + t)).getBytes(StandardCharsets.UTF_8));
        } finally {
            // Every exchange ends here. In drop mode it is the only step, so the client sees the
            // connection close with no status line.
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For HEAD, -1 tells HttpServer there is no body, so only the status and headers are sent.
        // Otherwise the exact length is declared before writing.
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    private static void download(HttpExchange ex, String name) throws IOException {
        byte[] apk;
        synchronized (LOCK) {
            String path = s(state.version, "DownloadPath");
            // Only the file named by the last segment of the version's DownloadPath exists. Any
            // other name under /download/ gets a plain-text 404.
            if (!name.equals(path.substring(path.lastIndexOf('/') + 1))) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The size comes from DownloadSize and is raised to at least 4 so the fixed prefix
            // fits; a missing or non-numeric value gives 4 bytes. Only this read needs LOCK, so
            // the bytes are filled afterwards.
            apk = new byte[Math.max(4, i(state.version, "DownloadSize"))];
        }
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 3;
        apk[3] = 4;
        // Each remaining byte depends only on its index, so every download of the same size is
        // byte-for-byte identical.
        for (int k = 4; k < apk.length; k++) {
            apk[k] = (byte) (k * 31 + 7);
        }
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        send(ex, 200, "application/vnd.android.package-archive", apk);
    }

    /** Request parameters: query string and form (or JSON object) body merged, names case-insensitive. */
    static final class P {
        /**
         * CASE_INSENSITIVE_ORDER makes UserID, userid and USERID one key. When a name appears in
         * both query and body, the body's value wins because params writes it last.
         */
        final Map<String, String> m = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

        String str(String k) {
            String v = m.get(k);
            // Absent parameters read as the empty string and values are trimmed, so callers test
            // isEmpty rather than null.
            return v == null ? "" : v.trim();
        }

        double dbl(String k, double def) {
            try {
                // An absent or blank value makes parseDouble throw, so it gives def, as does any
                // text that is not a number.
                return Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int integer(String k, int def) {
            // NaN marks "no value", so the text NaN also yields def. Going through double lets
            // "3.0" and "3.9" both give 3, since the cast truncates toward zero and -0.5 gives 0.
            double v = dbl(k, Double.NaN);
            return Double.isNaN(v) ? def : (int) v;
        }

        int id(String k) {
            // A missing id reads as 0, which every filter written as id <= 0 treats like the app's
            // -1: no restriction.
            return integer(k, 0);
        }
    }

    private static P params(HttpExchange ex) throws IOException {
        P p = new P();
        // getRawQuery keeps percent escapes, so an encoded & or = inside a value is not mistaken
        // for a separator before form decodes each part.
        form(ex.getRequestURI().getRawQuery(), p.m);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        // A body starting with { is read as a JSON object instead of a form. Primitive members
        // give their text, nested arrays or objects their JSON text (so CartListJson may be sent
        // as a real array), and JSON null gives "".
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.m.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(body, p.m);
        }
        return p;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // A pair with no = gives its name with an empty value. Empty pairs from && or a
            // trailing & are skipped by the check above.
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            // URLDecoder also turns + into a space, as form encoding requires. A malformed %
            // sequence makes it throw, and the raw text is kept instead.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // HttpURLConnection.getErrorStream returns null when there is no error body, which gives
        // an empty array here.
        if (in == null) {
            return out.toByteArray();
        }
        byte[] buf = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop. The stream is closed
        // afterwards, so callers must not read it again.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- replies and JSON helpers

    private static JsonObject ok(String msg) {
        return reply("0", msg);
    }

    private static JsonObject fail(String code, String msg) {
        return reply(code, msg);
    }

    /**
     * Total starts at 0 and Message is absent; callers with data overwrite Total and add Message.
     * RetCode is a string, "0" meaning success.
     */
    private static JsonObject reply(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("RetCode", code);
        r.addProperty("RetMsg", msg);
        r.addProperty("Total", 0);
        return r;
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject r = ok("");
        r.addProperty("Total", rows.size());
        r.add("Message", array(rows));
        return r;
    }

    /**
     * An absent or zero pageSize returns every row as page 1. With 25 rows and pageSize 10,
     * pageIndex 3 gives rows 20 to 24 and pageIndex 4 an empty page; an index below 1 is treated
     * as 1. Count and Total always give all 25.
     */
    private static JsonObject page(List<JsonObject> rows, P p) {
        int size = p.integer("pageSize", 0);
        int index = Math.max(1, p.integer("pageIndex", 1));
        if (size <= 0) {
            size = rows.size();
            index = 1;
        }
        // Computed in long so a huge pageIndex times pageSize cannot overflow int before it is
        // clamped to the row count.
        long from = Math.min((long) rows.size(), (long) (index - 1) * size);
        long to = Math.min((long) rows.size(), from + size);
        JsonObject w = new JsonObject();
        w.addProperty("PageIndex", index);
        w.addProperty("PageSize", size);
        w.addProperty("Count", rows.size());
        w.add("Message", array(rows.subList((int) from, (int) to)));
        JsonObject r = ok("");
        r.addProperty("Total", rows.size());
        r.add("Message", w);
        return r;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            // Each row is deep-copied, so a reply never shares objects with the state, and later
            // changes to the state cannot alter a reply already built.
            a.add(o.deepCopy());
        }
        return a;
    }

    /**
     * A null object, a missing key and JSON null all give "". A nested object or array gives its
     * JSON text. A number gives its text as stored, so a seed value written 5.0 reads as "5.0".
     */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            // Anything not parseable as a number, including "", gives 0, so a missing numeric
            // field reads as 0 in every comparison.
            return Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    /**
     * Returns the first row whose field text equals value exactly, or null. Because the comparison
     * is on text, the int overload finds a seed id only when the seed writes it as an integer
     * literal: 5 matches, 5.0 does not.
     */
    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject find(List<JsonObject> rows, String key, int value) {
        return find(rows, key, String.valueOf(value));
    }

    private static boolean contains(String text, String part) {
        // An empty part matches everything, which is how an empty invName or invCode means no
        // filter. Locale.ROOT keeps the case-insensitive test independent of the default locale.
        return part.isEmpty() || text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /**
     * Returns null both for unparsable text, such as an absent parameter, and for valid JSON that
     * is not an array. Callers turn null into a RetCode 2 reply.
     */
    private static JsonArray parseArray(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String now() {
        // Local time to the millisecond with no zone. The fixed-width layout, largest unit first,
        // makes string order equal time order, which newestFirst relies on.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date());
    }

    /**
     * Upper-case hex, two digits per byte, 32 characters in all. This is the form stored in
     * PwdMD5; changePassword upper-cases the client's hashes to match it.
     */
    static String md5(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String qty(double q) {
        // Whole numbers print without a decimal part, so 3.0 gives "3" while 2.5 stays "2.5"; used
        // in the over-stock message.
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }

    /** Newest first by a time field, then by a descending id. */
    private static Comparator<JsonObject> newestFirst(final String time, final String id) {
        return new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                // Time fields are compared as strings, which follows time order only because
                // stored times share the now() layout. Example: two rows with equal WriteTime and
                // IDX 3 and 5 come out 5 first.
                int c = s(b, time).compareTo(s(a, time));
                return c != 0 ? c : Integer.compare(i(b, id), i(a, id));
            }
        };
    }

    // ---------------------------------------------------------------- control

    private static JsonObject control(String seg, P p) throws IOException {
        if ("reset".equalsIgnoreCase(seg)) {
            // Reloading replaces every list, the carts and the id counters with a fresh State and
            // clears pending failures. failAfter and failMode are left as they are, and the next
            // /stub/fail sets all three again.
            state = State.load();
            failNext = 0;
            return ok("已重置");
        }
        if ("fail".equalsIgnoreCase(seg)) {
            failNext = p.integer("n", 1);
            // n defaults to 1 and mode to error.
            failMode = p.str("mode").isEmpty() ? "error" : p.str("mode");
            failAfter = p.integer("after", 0);
            return ok("");
        }
        if ("version".equalsIgnoreCase(seg)) {
            String v = p.str("v");
            if (v.isEmpty()) {
                return fail("2", "缺少参数 v");
            }
            // Changes only the version string; the download path and size stay as seeded. The new
            // value lasts until the next reset.
            state.version.addProperty("CurrentAndroidAppVersion", v);
            JsonObject r = ok("");
            r.add("Message", state.version.deepCopy());
            return r;
        }
        return null;
    }

    // ---------------------------------------------------------------- the API

    private static JsonObject api(String name, P p, String host) {
        // The state is read once per request; the whole call runs under LOCK, so it cannot be
        // swapped midway. Names are compared in lower case, so any casing of an endpoint reaches
        // the same case.
        State st = state;
        switch (name.toLowerCase(Locale.ROOT)) {
            case "user.login":
                return login(st, p);
            case "user.changeuserpassword":
                return changePassword(st, p);
            case "app.getcurrentandroidappversion": {
                JsonObject m = new JsonObject();
                m.addProperty("CurrentAndroidAppVersion", s(st.version, "CurrentAndroidAppVersion"));
                // The URL joins the request's Host with DownloadPath, so it points back at this
                // server's download handler when DownloadPath lies under download/.
                m.addProperty("CurrentAndroidAppDownloadUrl", "http://" + host + "/" + s(st.version, "DownloadPath"));
                JsonObject r = ok("");
                r.addProperty("Total", 1);
                r.add("Message", m);
                return r;
            }
            case "material.getlistcontactbrand":
                // A company is offered the brands and types used by at least one of its contracted
                // materials.
                return distinct(st.contracted(p.id("companyId")), "BrandID", st.brands);
            case "material.getlistcontactmaterialtype":
                return distinct(st.contracted(p.id("companyId")), "MaterialTypeID", st.types);
            case "material.getcontactmateriallist": {
                int brand = p.id("brandId");
                int type = p.id("typeId");
                String inv = p.str("invName");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject m : st.contracted(p.id("companyId"))) {
                    // A material must pass all three filters: brand and type, each skipped when <=
                    // 0, and a case-insensitive substring of InvName.
                    if ((brand <= 0 || i(m, "BrandID") == brand) && (type <= 0 || i(m, "MaterialTypeID") == type)
                            && contains(s(m, "InvName"), inv)) {
                        rows.add(m);
                    }
                }
                return page(rows, p);
            }
            case "cart.add":
                return cartAdd(st, p);
            case "cart.getlistcartinfobyuserid": {
                JsonObject user = st.user(p.id("userid"));
                // The cart is returned even when the user is unknown, and st.cart creates an empty
                // cart for that id as a side effect, so Message is present even on the failure
                // reply.
                JsonObject r = user == null ? fail("1", "用户不存在，请重新登录！") : ok("");
                List<JsonObject> cart = st.cart(p.id("userid"));
                r.addProperty("Total", cart.size());
                // The row array as a JSON string; CartActivity/CartFragment unwrap it.
                r.addProperty("Message", GSON.toJson(array(cart)));
                return r;
            }
            case "cart.cartinfoupdatecheckflag":
                return cartCheck(st, p);
            case "cart.plus":
                return cartPlus(st, p);
            case "cart.batchremove":
                return cartRemove(st, p);
            case "order.create":
                return orderCreate(st, p);
            case "order.getorderlist": {
                int uid = p.id("userid");
                int cid = p.id("companyId");
                boolean detail = p.integer("queryDetail", 0) == 1;
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject o : st.orders) {
                    if ((uid <= 0 || i(o, "CreateUserID") == uid) && (cid <= 0 || i(o, "CompanyID") == cid)) {
                        // The order is copied before OrderDetails is removed, so a list without
                        // details leaves the stored order intact. A userid or companyId <= 0
                        // matches every order.
                        JsonObject c = o.deepCopy();
                        if (!detail) {
                            c.remove("OrderDetails");
                        }
                        rows.add(c);
                    }
                }
                // Sorting happens after filtering and before paging, so page 1 holds the newest
                // orders.
                Collections.sort(rows, newestFirst("WriteTime", "IDX"));
                return page(rows, p);
            }
            case "order.getorderdetailslist": {
                JsonObject o = find(st.orders, "OrderID", p.str("orderID"));
                int cid = p.id("companyID");
                // When a company id is given it must match, and a mismatch gets the same reply as
                // an unknown order.
                if (o == null || (cid > 0 && i(o, "CompanyID") != cid)) {
                    return fail("2", "订单不存在！");
                }
                JsonArray lines = o.getAsJsonArray("OrderDetails");
                JsonObject r = ok("");
                r.addProperty("Total", lines.size());
                r.add("Message", lines.deepCopy());
                return r;
            }
            case "order.orderoperateapproval":
                return operateApproval(st, p);
            case "approval.getapprovallistbyuserinfo": {
                JsonObject user = st.user(p.id("userID"));
                int cid = p.id("companyID");
                // Approvals are listed by company, not by user: the user only supplies the company
                // when companyID is absent, and with neither, every open approval is returned.
                if (cid <= 0 && user != null) {
                    cid = i(user, "CompanyID");
                }
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject a : st.approvals) {
                    // ApprovalStatus 0 means open; decide sets it to 1 or 2, which removes the
                    // approval from this list.
                    if (i(a, "ApprovalStatus") == 0 && (cid <= 0 || i(a, "CompanyID") == cid)) {
                        rows.add(a);
                    }
                }
                Collections.sort(rows, newestFirst("UpdateTime", "ApprovalID"));
                return page(rows, p);
            }
            case "company.getuseraddress": {
                int uid = p.id("userid");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject a : st.addresses) {
                    // Filtered by exact UserID with no <= 0 shortcut, so a missing userid lists
                    // only rows whose UserID is 0 or absent.
                    if (i(a, "UserID") == uid) {
                        rows.add(a);
                    }
                }
                return page(rows, p);
            }
            case "company.setdefaultuseraddress": {
                JsonObject a = find(st.addresses, "IDX", p.id("UserAddressID"));
                int cid = p.id("CompanyID");
                if (a == null || (cid > 0 && i(a, "CompanyID") != cid)) {
                    return fail("2", "地址不存在！");
                }
                // The chosen address becomes the only default among its owner's addresses. Other
                // users' addresses are left as they are, even when they share the company.
                for (JsonObject o : st.addresses) {
                    if (i(o, "UserID") == i(a, "UserID")) {
                        o.addProperty("DefaultFlag", o == a ? 1 : 0);
                    }
                }
                return ok("设置默认地址成功！");
            }
            case "company.createuseraddress":
                return addressCreate(st, p);
            case "material.getmaterialcustomlist": {
                int cid = p.id("companyID");
                String inv = p.str("invName");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject c : st.customs) {
                    // A companyID <= 0 lists the settings of every company.
                    if ((cid <= 0 || i(c, "CompanyID") == cid) && i(c, "DelFlag") == 0 && contains(s(c, "InvName"), inv)) {
                        rows.add(c);
                    }
                }
                return page(rows, p);
            }
            case "material.syncmaterialcustominfobycontactmateriallist":
                return customSync(st, p);
            case "material.updatematerialcustominfo":
                return customUpdate(st, p);
            case "materialstock.getmaterialstocklist": {
                int cid = p.id("companyID");
                int did = p.id("deptID");
                String code = p.str("invCode");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject k : st.stocks) {
                    if ((cid <= 0 || i(k, "CompanyID") == cid) && (did <= 0 || i(k, "DeptID") == did)
                            && d(k, "CurrentQty") > 0 && contains(s(k, "InvCode"), code)) {
                        rows.add(k);
                    }
                }
                return page(rows, p);
            }
            case "materialstock.materialstockbatchout":
                return stockOut(st, p);
            case "materialstock.getmaterialstockloglist": {
                int cid = p.id("companyID");
                int did = p.id("deptID");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject l : st.logs) {
                    // A companyID or deptID <= 0 leaves that filter off.
                    if ((cid <= 0 || i(l, "CompanyID") == cid) && (did <= 0 || i(l, "DeptID") == did)) {
                        rows.add(l);
                    }
                }
                Collections.sort(rows, newestFirst("WriteTime", "IDX"));
                return page(rows, p);
            }
            default:
                return null;
        }
    }

    private static JsonObject login(State st, P p) {
        String name = p.str("username");
        String pwd = p.str("password");
        if (name.isEmpty() || pwd.isEmpty()) {
            return fail("1", "用户名和密码不能为空！");
        }
        JsonObject u = find(st.users, "UserName", name);
        // The plain password is hashed and compared with PwdMD5, which load computed from the
        // seed's Password. An unknown name and a wrong password get the same message.
        if (u == null || !md5(pwd).equals(s(u, "PwdMD5"))) {
            return fail("1", "用户名或密码错误！");
        }
        JsonObject m = new JsonObject();
        for (String k : new String[]{"UserID", "UserName", "NickName", "CompanyID", "CompanyName", "DeptID",
                "DeptName", "Mobile", "Email"}) {
            m.add(k, u.get(k));
        }
        JsonObject r = ok("登录成功！");
        r.addProperty("Total", 1);
        r.add("Message", m);
        return r;
    }

    private static JsonObject changePassword(State st, P p) {
        String name = p.str("username");
        // Unlike login, both passwords arrive already hashed. Upper-casing accepts lower- or
        // upper-case hex from the client.
        String oldPwd = p.str("oldPwdMD5").toUpperCase(Locale.ROOT);
        String newPwd = p.str("newPwdMD5").toUpperCase(Locale.ROOT);
        JsonObject u = find(st.users, "UserName", name);
        if (u == null) {
            return fail("1", "用户不存在！");
        }
        // The hash of the empty string counts as an empty new password. Checks run in this order:
        // user, emptiness, old hash.
        if (oldPwd.isEmpty() || newPwd.isEmpty() || newPwd.equals(md5(""))) {
            return fail("1", "密码不能为空！");
        }
        if (!oldPwd.equals(s(u, "PwdMD5"))) {
            return fail("1", "原密码错误！");
        }
        u.addProperty("PwdMD5", newPwd);
        return ok("密码修改成功！");
    }

    private static JsonObject distinct(List<JsonObject> materials, String idKey, List<JsonObject> table) {
        // ids is built from the materials and then the table is scanned, so each table row appears
        // at most once and in table order. A material whose id has no table row adds nothing.
        Set<Integer> ids = new LinkedHashSet<Integer>();
        for (JsonObject m : materials) {
            ids.add(i(m, idKey));
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject t : table) {
            if (ids.contains(i(t, idKey))) {
                rows.add(t);
            }
        }
        return list(rows);
    }

    private static JsonObject cartAdd(State st, P p) {
        int uid = p.id("userid");
        if (st.user(uid) == null) {
            return fail("1", "用户不存在，请重新登录！");
        }
        // The material is looked up by materialId first and by invCode only when that fails.
        // Either must name a row in materials, whatever its company.
        JsonObject m = find(st.materials, "IDX", p.id("materialId"));
        if (m == null && !p.str("invCode").isEmpty()) {
            m = find(st.materials, "InvCode", p.str("invCode"));
        }
        if (m == null) {
            return fail("2", "物料不存在！");
        }
        // num may be fractional and defaults to 1 when absent or unparsable.
        double num = p.dbl("num", 1);
        if (num <= 0) {
            return fail("2", "数量必须大于0！");
        }
        List<JsonObject> cart = st.cart(uid);
        // Adding a material already in the cart raises that row's Num, so 2 plus 3 gives 5, and
        // keeps its CartID. Otherwise a new row with the next CartID is appended.
        JsonObject row = find(cart, "MaterialID", i(m, "IDX"));
        if (row != null) {
            row.addProperty("Num", d(row, "Num") + num);
        } else {
            row = st.cartRow(m, num);
            cart.add(row);
        }
        JsonObject r = ok("加入购物车成功！");
        r.addProperty("Total", cart.size());
        // isReturnCartList 1 returns the whole cart and any other value just the touched row,
        // while Total is always the cart size.
        r.add("Message", array(p.integer("isReturnCartList", 0) == 1 ? cart : Collections.singletonList(row)));
        return r;
    }

    private static JsonObject cartCheck(State st, P p) {
        List<JsonObject> cart = st.cart(p.id("userid"));
        // isChecked is required: absent or unparsable gives -1, and the request is refused.
        int flag = p.integer("isChecked", -1);
        if (flag != 0 && flag != 1) {
            return fail("2", "选中状态参数错误！");
        }
        String cartId = p.str("cartid");
        List<JsonObject> rows = cart;
        // An empty cartid sets every row of the user's cart. Total reports how many rows were set.
        if (!cartId.isEmpty()) {
            JsonObject row = find(cart, "CartID", cartId);
            if (row == null) {
                return fail("2", "购物车中没有该物料！");
            }
            rows = Collections.singletonList(row);
        }
        for (JsonObject row : rows) {
            row.addProperty("isChecked", flag);
        }
        JsonObject r = ok(flag == 1 ? "已选中" : "已取消选中");
        r.addProperty("Total", rows.size());
        return r;
    }

    private static JsonObject cartPlus(State st, P p) {
        List<JsonObject> cart = st.cart(p.id("userid"));
        JsonObject row = find(cart, "CartID", p.str("cartid"));
        if (row == null) {
            return fail("2", "购物车中没有该物料！");
        }
        // num here is a change to the count, not a new count, and it must be present.
        double delta = p.dbl("num", Double.NaN);
        if (Double.isNaN(delta)) {
            return fail("2", "数量参数错误！");
        }
        double num = d(row, "Num") + delta;
        // Example: Num 3 with num -2 gives 1 and is kept; num -3 would give 0 and is refused,
        // leaving the row unchanged.
        if (num < 1) {
            return fail("2", "数量不能小于1！");
        }
        row.addProperty("Num", num);
        JsonObject r = ok("");
        r.addProperty("Total", cart.size());
        r.add("Message", array(p.integer("isReturnCartList", 0) == 1 ? cart : Collections.singletonList(row)));
        return r;
    }

    private static JsonObject cartRemove(State st, P p) {
        List<JsonObject> cart = st.cart(p.id("userid"));
        JsonArray rows = parseArray(p.str("CartListJson"));
        if (rows == null) {
            return fail("2", "CartListJson 格式错误！");
        }
        Set<String> ids = new LinkedHashSet<String>();
        for (JsonElement e : rows) {
            // Only elements that are objects with a non-empty CartID count. Duplicate ids collapse
            // in the set.
            if (e.isJsonObject() && !s(e.getAsJsonObject(), "CartID").isEmpty()) {
                ids.add(s(e.getAsJsonObject(), "CartID"));
            }
        }
        if (ids.isEmpty()) {
            return fail("2", "请选择要删除的物料！");
        }
        int before = cart.size();
        // Walking backwards keeps the remaining indexes valid as rows are removed.
        for (int k = cart.size() - 1; k >= 0; k--) {
            if (ids.contains(s(cart.get(k), "CartID"))) {
                cart.remove(k);
            }
        }
        // It fails only when none of the listed ids was in the cart; removing some of them
        // succeeds.
        if (cart.size() == before) {
            return fail("2", "购物车中没有要删除的物料！");
        }
        JsonObject r = ok("删除成功！");
        r.addProperty("Total", cart.size());
        return r;
    }

    private static JsonObject orderCreate(State st, P p) {
        int uid = p.id("userid");
        JsonObject user = st.user(uid);
        if (user == null) {
            return fail("1", "用户不存在，请重新登录！");
        }
        JsonArray rows = parseArray(p.str("orderJson"));
        if (rows == null || rows.size() == 0) {
            return fail("2", "订单中没有物料！");
        }
        List<JsonObject> cart = st.cart(uid);
        List<JsonObject> used = new ArrayList<JsonObject>();
        List<Object[]> lines = new ArrayList<Object[]>();
        // Every row is checked before anything changes, so one bad row leaves the cart and the
        // orders as they were.
        for (JsonElement e : rows) {
            if (!e.isJsonObject()) {
                return fail("2", "订单数据格式错误！");
            }
            JsonObject o = e.getAsJsonObject();
            String cartId = s(o, "CartID");
            JsonObject src = o;
            // A row with a CartID is replaced by the stored cart row, so its material and Num come
            // from the cart. A row without CartID is used as sent and does not touch the cart.
            if (!cartId.isEmpty()) {
                src = find(cart, "CartID", cartId);
                if (src == null) {
                    return fail("2", "购物车中没有物料“" + s(o, "InvName") + "”，请刷新购物车！");
                }
                used.add(src);
            }
            JsonObject m = find(st.materials, "IDX", i(src, "MaterialID"));
            if (m == null) {
                return fail("2", "物料不存在！");
            }
            if (d(src, "Num") <= 0) {
                return fail("2", "物料“" + s(m, "InvName") + "”的数量必须大于0！");
            }
            lines.add(new Object[]{m, d(src, "Num")});
        }
        int aid = p.id("orderAddressId");
        JsonObject addr = null;
        for (JsonObject a : st.addresses) {
            // With orderAddressId > 0 that address is used, otherwise the user's default. The
            // address must belong to the user, and when several match, the last one wins.
            if (i(a, "UserID") == uid && (aid > 0 ? i(a, "IDX") == aid : i(a, "DefaultFlag") == 1)) {
                addr = a;
            }
        }
        if (addr == null) {
            return fail("2", "请选择收货地址！");
        }
        int idx = State.nextId(st.orders, "IDX");
        // The OrderID is PO, then the current date as yyyyMMdd, then the new IDX padded to four
        // digits, so IDX 7 ends in 0007. From IDX 10000 on, the number part grows longer.
        String orderId = "PO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", idx);
        // addOrder also opens the approval. The rows taken from the cart leave it only after the
        // order exists.
        JsonObject order = st.addOrder(idx, orderId, user, addr, lines, now(), null);
        for (JsonObject u : used) {
            cart.remove(u);
        }
        JsonObject r = ok("下单成功！");
        r.addProperty("Total", 1);
        // Message is the OrderID string, not an object.
        r.addProperty("Message", s(order, "OrderID"));
        return r;
    }

    private static JsonObject operateApproval(State st, P p) {
        JsonObject o = find(st.orders, "OrderID", p.str("orderid"));
        int cid = p.id("companyid");
        if (o == null || (cid > 0 && i(o, "CompanyID") != cid)) {
            return fail("2", "订单不存在！");
        }
        // Checks run in this order: order, operateType, user, status, remark. The reply names only
        // the first problem found.
        int op = p.integer("operateType", -1);
        if (op != 0 && op != 1) {
            return fail("2", "审批操作类型错误！");
        }
        JsonObject user = st.user(p.id("userID"));
        if (user == null) {
            return fail("1", "用户不存在，请重新登录！");
        }
        // Only an order still at status 0 can be decided, so a second agree or reject returns
        // RetCode 3.
        if (i(o, "OrderStatus") != 0) {
            return fail("3", "该订单已审批，不能重复操作！");
        }
        String remark = p.str("remark");
        if (op == 1 && remark.isEmpty()) {
            return fail("2", "驳回时请填写备注！");
        }
        // operateType 0 maps to status 1 and operateType 1 to status 2. decide also closes the
        // matching approval.
        st.decide(o, op == 0 ? 1 : 2, user, remark, now());
        return ok(op == 0 ? "审批通过！" : "已驳回！");
    }

    private static JsonObject addressCreate(State st, P p) {
        int uid = p.id("UserID");
        JsonObject user = st.user(uid);
        if (user == null) {
            return fail("1", "用户不存在，请重新登录！");
        }
        if (p.str("ContactName").isEmpty()) {
            return fail("2", "收货人不能为空！");
        }
        if (p.str("ContactTel").isEmpty()) {
            return fail("2", "联系电话不能为空！");
        }
        if (p.str("Address").isEmpty()) {
            return fail("2", "详细地址不能为空！");
        }
        boolean first = true;
        for (JsonObject a : st.addresses) {
            // first stays true only when no address has this UserID, so a user's first address
            // becomes the default and later ones do not.
            first &= i(a, "UserID") != uid;
        }
        JsonObject a = new JsonObject();
        a.addProperty("IDX", State.nextId(st.addresses, "IDX"));
        a.addProperty("UserID", uid);
        // Falls back to the user's company when CompanyID is absent. Province, City and Area may
        // be empty.
        a.addProperty("CompanyID", p.id("CompanyID") > 0 ? p.id("CompanyID") : i(user, "CompanyID"));
        for (String k : new String[]{"ContactName", "ContactTel", "Province", "City", "Area", "Address"}) {
            a.addProperty(k, p.str(k));
        }
        a.addProperty("DefaultFlag", first ? 1 : 0);
        st.addresses.add(a);
        JsonObject r = ok("添加地址成功！");
        r.addProperty("Total", 1);
        return r;
    }

    private static JsonObject customSync(State st, P p) {
        JsonObject user = st.user(p.id("userID"));
        int cid = p.id("companyID");
        // Without companyID the user's company is used; with neither, the call is refused.
        if (cid <= 0 && user != null) {
            cid = i(user, "CompanyID");
        }
        if (cid <= 0) {
            return fail("2", "缺少公司信息，请重新登录！");
        }
        int added = 0;
        for (JsonObject m : st.contracted(cid)) {
            boolean present = false;
            for (JsonObject c : st.customs) {
                // An existing settings row for the same company and material blocks a new one,
                // whoever created it, so repeating the call adds nothing.
                present |= i(c, "CompanyID") == cid && i(c, "MaterialID") == i(m, "IDX");
            }
            if (!present) {
                JsonObject c = new JsonObject();
                c.addProperty("MaterialID", i(m, "IDX"));
                // An unknown or absent userID gives DeptID and UserID 0 on the new rows.
                c.addProperty("DeptID", user == null ? 0 : i(user, "DeptID"));
                c.addProperty("UserID", user == null ? 0 : i(user, "UserID"));
                // customRow numbers the row from the current list, so each row must be added
                // before the next one is built, as here.
                st.customs.add(st.customRow(c, now()));
                added++;
            }
        }
        JsonObject r = ok("同步完成，新增" + added + "条物料");
        r.addProperty("Total", added);
        return r;
    }

    private static JsonObject customUpdate(State st, P p) {
        int cid = p.id("companyID");
        int mid = p.id("materialID");
        JsonObject row = null;
        for (JsonObject c : st.customs) {
            // When several rows match, the last in the list is updated. A companyID <= 0 matches
            // any company.
            if (i(c, "MaterialID") == mid && (cid <= 0 || i(c, "CompanyID") == cid)) {
                row = c;
            }
        }
        if (row == null) {
            return fail("2", "没有该物料的设置，请先同步！");
        }
        int inRate = p.integer("inStockRate", 0);
        int outRate = p.integer("outStockRate", 0);
        // Rates must be positive whole numbers. Since integer truncates, comparing it with dbl
        // rejects 2.5 (2 against 2.5), as well as 0, negatives and absent values.
        if (inRate <= 0 || outRate <= 0 || p.dbl("inStockRate", 0) != inRate || p.dbl("outStockRate", 0) != outRate) {
            return fail("2", "换算率必须是正整数！");
        }
        String inUnit = p.str("inStockUnit");
        String outUnit = p.str("outStockUnit");
        if (inUnit.isEmpty() || outUnit.isEmpty()) {
            return fail("2", "单位不能为空！");
        }
        row.addProperty("InStockRate", inRate);
        row.addProperty("OutStockRate", outRate);
        row.addProperty("InStockUnit", inUnit);
        row.addProperty("InStockUnitName", inUnit);
        row.addProperty("OutStockUnit", outUnit);
        row.addProperty("OutStockUnitName", outUnit);
        // UserID is replaced only when the request gives one.
        if (p.id("userID") > 0) {
            row.addProperty("UserID", p.id("userID"));
        }
        row.addProperty("UpdateTime", now());
        return ok("设置成功！");
    }

    private static JsonObject stockOut(State st, P p) {
        JsonObject user = st.user(p.id("userid"));
        if (user == null) {
            return fail("1", "用户不存在，请重新登录！");
        }
        // The company may come from the request, but the department always comes from the user, so
        // only lots of the user's own department can be taken.
        int cid = p.id("companyid") > 0 ? p.id("companyid") : i(user, "CompanyID");
        int dept = i(user, "DeptID");
        JsonArray rows = parseArray(p.str("detailsjson"));
        if (rows == null) {
            return fail("2", "出库明细格式错误！");
        }
        if (rows.size() == 0) {
            return fail("2", "请选择要出库的物料！");
        }
        // Keyed by identity because JsonObject equality compares contents, and two lots with equal
        // fields must still be counted apart.
        Map<JsonObject, Double> take = new IdentityHashMap<JsonObject, Double>();
        List<JsonObject> order = new ArrayList<JsonObject>();
        for (JsonElement e : rows) {
            if (!e.isJsonObject()) {
                return fail("2", "出库明细格式错误！");
            }
            JsonObject o = e.getAsJsonObject();
            int mid = i(o, "MaterialID");
            String code = s(o, "InvCode");
            String lot = s(o, "LotNo");
            double q = d(o, "Qty");
            JsonObject stock = null;
            for (JsonObject k : st.stocks) {
                // A lot is found by company, department and LotNo, plus MaterialID when given or
                // else InvCode. When several match, the last one wins.
                if (i(k, "CompanyID") == cid && i(k, "DeptID") == dept && s(k, "LotNo").equals(lot)
                        && (mid > 0 ? i(k, "MaterialID") == mid : s(k, "InvCode").equals(code))) {
                    stock = k;
                }
            }
            if (stock == null) {
                return fail("2", "库存中没有物料" + code + "（批号" + lot + "）！");
            }
            if (q <= 0) {
                return fail("2", "物料“" + s(stock, "InvName") + "”的出库数量必须大于0！");
            }
            // Quantities for the same lot are summed across rows before the check. With CurrentQty
            // 5, rows of 3 and 3 give 6, and the whole request is refused. The 1e-9 margin absorbs
            // rounding in the double sums.
            double total = (take.containsKey(stock) ? take.get(stock) : 0) + q;
            if (total > d(stock, "CurrentQty") + 1e-9) {
                return fail("2", "物料“" + s(stock, "InvName") + "”（批号" + lot + "）出库数量" + qty(total)
                        + "超过库存" + qty(d(stock, "CurrentQty")) + "！");
            }
            if (!take.containsKey(stock)) {
                // order keeps each lot once, in first-seen order, so the log rows follow the
                // request.
                order.add(stock);
            }
            take.put(stock, total);
        }
        String time = now();
        for (JsonObject stock : order) {
            // Stock changes only after every row has passed. Each lot gets one log row with its
            // combined quantity, and logRow reads CurrentQty after the decrease, so the log shows
            // what remains.
            stock.addProperty("CurrentQty", d(stock, "CurrentQty") - take.get(stock));
            st.logs.add(st.logRow(stock, take.get(stock), 2, user, time));
        }
        JsonObject r = ok("出库成功！");
        // Total counts the lots changed, not the request rows.
        r.addProperty("Total", order.size());
        return r;
    }

    // ---------------------------------------------------------------- state

    /** All data, as rows in the beans' JSON shapes, loaded from the data file. */
    static final class State {
        JsonObject version;
        List<JsonObject> companies, users, brands, types, sellers, materials, stocks, logs, customs, addresses,
                orders, approvals;
        /**
         * Carts are not seeded. Each user's list is created on first use and is dropped by a reset
         * along with the whole State.
         */
        final Map<Integer, List<JsonObject>> carts = new HashMap<Integer, List<JsonObject>>();
        /**
         * CartIDs start at 1001 and only count up within one State, so a removed row's id is never
         * reused. nextDetailId likewise numbers order lines across seed and new orders.
         */
        int nextCartId = 1001;
        int nextDetailId = 1;

        static State load() throws IOException {
            String path = dataPath();
            JsonObject root;
            try {
                root = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (IOException e) {
                // An unreadable file becomes an IOException naming the absolute path. Invalid JSON
                // or a root that is not an object throws an unchecked exception instead.
                throw new IOException("stub data file not readable: " + Paths.get(path).toAbsolutePath()
                        + " (set -Desims.stubData=...)", e);
            }
            State st = new State();
            // The seed must contain appVersion; without it getAsJsonObject gives null and this
            // line throws.
            st.version = root.getAsJsonObject("appVersion").deepCopy();
            st.companies = rows(root, "companies");
            st.users = rows(root, "users");
            st.brands = rows(root, "brands");
            st.types = rows(root, "types");
            st.sellers = rows(root, "sellers");
            st.materials = rows(root, "materials");
            st.addresses = rows(root, "addresses");
            // These lists are filled below through the same helpers the endpoints use, so seeded
            // and new rows have the same fields.
            st.orders = new ArrayList<JsonObject>();
            st.approvals = new ArrayList<JsonObject>();
            st.stocks = new ArrayList<JsonObject>();
            st.logs = new ArrayList<JsonObject>();
            st.customs = new ArrayList<JsonObject>();
            String seedTime = "2026-10-08T08:00:00.000";
            // Users are prepared before orders because addOrder copies their CompanyName. The
            // plain Password is replaced by its hash.
            for (JsonObject u : st.users) {
                u.addProperty("PwdMD5", md5(s(u, "Password")));
                u.remove("Password");
                u.addProperty("CompanyName", s(find(st.companies, "CompanyID", i(u, "CompanyID")), "CompanyName"));
            }
            for (JsonObject t : st.types) {
                t.addProperty("TypeLevel", 1);
                t.addProperty("ParentTypeID", 0);
                t.addProperty("DelFlag", 0);
                t.addProperty("WriteTime", seedTime);
                t.addProperty("UpdateTime", seedTime);
            }
            for (JsonObject m : st.materials) {
                // A lookup that finds no row gives "", because s treats a null object as empty, so
                // an unknown brand, type or seller yields empty names rather than an error.
                m.addProperty("BrandName", s(find(st.brands, "BrandID", i(m, "BrandID")), "BrandName"));
                m.addProperty("MaterialTypeName", s(find(st.types, "MaterialTypeID", i(m, "MaterialTypeID")), "MaterialTypeName"));
                // Must come after MaterialTypeName is set, since it copies that value.
                m.addProperty("InvTypeName", s(m, "MaterialTypeName"));
                m.addProperty("SellCompanyName", s(find(st.sellers, "SellCompanyID", i(m, "SellCompanyID")), "SellCompanyName"));
                m.addProperty("BuyCompanyName", s(find(st.companies, "CompanyID", i(m, "BuyCompanyID")), "CompanyName"));
                m.addProperty("StandardName", s(m, "Specification"));
                m.addProperty("StockUnitN", s(m, "StockUnit"));
                m.addProperty("MeasureUnit", s(m, "StockUnit"));
                m.addProperty("ContactPrice", d(m, "Price"));
                m.addProperty("ContractName", "采购合同" + s(m, "ContractID"));
                m.addProperty("RegisterName", "");
                m.addProperty("ManuPartNum", "");
                m.addProperty("IsOpen", 1);
                m.addProperty("WriteTime", seedTime);
                m.addProperty("UpdateTime", seedTime);
            }
            // Stocks must follow the materials, whose enriched names they copy, and an unknown
            // MaterialID throws. A lot's CompanyID is its material's buying company.
            for (JsonObject k : rows(root, "stocks")) {
                JsonObject m = st.material(i(k, "MaterialID"));
                k.addProperty("CompanyID", i(m, "BuyCompanyID"));
                k.addProperty("InvCode", s(m, "InvCode"));
                k.addProperty("InvName", s(m, "InvName"));
                k.addProperty("BrandName", s(m, "BrandName"));
                k.addProperty("Specification", s(m, "Specification"));
                k.addProperty("UsingUnit", s(m, "StockUnit"));
                k.addProperty("CurrentQty", d(k, "CurrentQty"));
                st.stocks.add(k);
            }
            for (JsonObject l : rows(root, "stockLogs")) {
                JsonObject stock = null;
                // A seed log row names its lot by material, department and LotNo, and it must
                // match one, or loading fails.
                for (JsonObject k : st.stocks) {
                    if (i(k, "MaterialID") == i(l, "MaterialID") && i(k, "DeptID") == i(l, "DeptID")
                            && s(k, "LotNo").equals(s(l, "LotNo"))) {
                        stock = k;
                    }
                }
                if (stock == null) {
                    throw new IllegalStateException("seed stock log without stock row: " + l);
                }
                // logRow fills UsableQty and CurrentQty from the lot's stock at load, not from the
                // seed log row.
                st.logs.add(st.logRow(stock, d(l, "Qty"), i(l, "Process"), st.user(i(l, "UserID")), s(l, "WriteTime")));
            }
            for (JsonObject c : rows(root, "materialCustoms")) {
                st.customs.add(st.customRow(c, seedTime));
            }
            // Seed orders keep their own IDX, OrderID and WriteTime. When the seed status is not
            // 0, the approval opened by addOrder is closed at once, with AgreeUserID as approver
            // and WriteTime as the decision time.
            for (JsonObject o : rows(root, "orders")) {
                List<Object[]> lines = new ArrayList<Object[]>();
                for (JsonElement e : o.getAsJsonArray("Lines")) {
                    JsonObject line = e.getAsJsonObject();
                    lines.add(new Object[]{st.material(i(line, "MaterialID")), d(line, "Num")});
                }
                JsonObject order = st.addOrder(i(o, "IDX"), s(o, "OrderID"), st.user(i(o, "CreateUserID")),
                        find(st.addresses, "IDX", i(o, "AddressIDX")), lines, s(o, "WriteTime"), s(o, "Remark"));
                if (i(o, "OrderStatus") != 0) {
                    st.decide(order, i(o, "OrderStatus"), st.user(i(o, "AgreeUserID")), s(o, "Remark"), s(o, "WriteTime"));
                }
            }
            return st;
        }

        /**
         * A missing key gives an empty list. Each element must be an object and is deep-copied, so
         * later changes never touch the parsed root.
         */
        static List<JsonObject> rows(JsonObject root, String key) {
            List<JsonObject> out = new ArrayList<JsonObject>();
            JsonArray a = root.getAsJsonArray(key);
            if (a != null) {
                for (JsonElement e : a) {
                    out.add(e.getAsJsonObject().deepCopy());
                }
            }
            return out;
        }

        /**
         * Returns one more than the largest id, so an empty list gives 1 and gaps below the
         * maximum are never filled.
         */
        static int nextId(List<JsonObject> rows, String key) {
            int max = 0;
            for (JsonObject o : rows) {
                max = Math.max(max, i(o, key));
            }
            return max + 1;
        }

        JsonObject user(int id) {
            return find(users, "UserID", id);
        }

        /**
         * Throws rather than returning null, for references that must exist: seed rows and
         * settings rows built by customRow.
         */
        JsonObject material(int id) {
            JsonObject m = find(materials, "IDX", id);
            if (m == null) {
                throw new IllegalStateException("seed refers to unknown material " + id);
            }
            return m;
        }

        List<JsonObject> contracted(int companyId) {
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject m : materials) {
                // A company's contracted materials are those whose BuyCompanyID equals it;
                // companyId <= 0 returns all of them.
                if (companyId <= 0 || i(m, "BuyCompanyID") == companyId) {
                    out.add(m);
                }
            }
            return out;
        }

        /**
         * Creates and stores an empty list on first access, so even reads leave an entry. Callers
         * change the returned list in place.
         */
        List<JsonObject> cart(int userId) {
            List<JsonObject> c = carts.get(userId);
            if (c == null) {
                c = new ArrayList<JsonObject>();
                carts.put(userId, c);
            }
            return c;
        }

        /**
         * A snapshot of the material at add time, so later changes to the material do not reach
         * existing cart rows. CartID is stored as text.
         */
        JsonObject cartRow(JsonObject m, double num) {
            JsonObject r = new JsonObject();
            r.addProperty("CartID", String.valueOf(nextCartId++));
            r.addProperty("MaterialID", i(m, "IDX"));
            r.addProperty("ContactDetailsID", i(m, "ContactDetailsID"));
            r.addProperty("ContractID", i(m, "ContractID"));
            for (String k : new String[]{"InvCode", "InvName", "BrandName", "Specification", "StockUnit",
                    "MaterialTypeName", "SellCompanyName", "BuyCompanyName"}) {
                r.addProperty(k, s(m, k));
            }
            r.addProperty("Unit", s(m, "StockUnit"));
            r.addProperty("Num", num);
            r.addProperty("LotNo", "");
            r.addProperty("ExpireDate", "");
            r.addProperty("MaterialSubTypeName", "");
            r.addProperty("SellCompanyID", i(m, "SellCompanyID"));
            r.addProperty("BuyCompanyID", i(m, "BuyCompanyID"));
            r.addProperty("WriteTime", now());
            r.addProperty("ImgUrl", "");
            r.addProperty("Price", d(m, "Price"));
            r.addProperty("IsOpen", 1);
            r.addProperty("isChecked", 0);
            return r;
        }

        /**
         * MaterialID picks the material, whose company, names and stock unit are copied. Units and
         * rates come from the seed when present, else the stock unit and rate 1. IDX is computed
         * from customs, so the caller must add the row before building another.
         */
        JsonObject customRow(JsonObject seed, String time) {
            JsonObject m = material(i(seed, "MaterialID"));
            JsonObject c = new JsonObject();
            c.addProperty("IDX", nextId(customs, "IDX"));
            c.addProperty("CompanyID", i(m, "BuyCompanyID"));
            c.addProperty("DeptID", i(seed, "DeptID"));
            c.addProperty("MaterialID", i(m, "IDX"));
            for (String k : new String[]{"InvCode", "InvName", "BrandName", "RegisterName", "Specification"}) {
                c.addProperty(k, s(m, k));
            }
            String unit = s(m, "StockUnit");
            String in = seed.has("InStockUnit") ? s(seed, "InStockUnit") : unit;
            String out = seed.has("OutStockUnit") ? s(seed, "OutStockUnit") : unit;
            c.addProperty("DefaultUnit", unit);
            c.addProperty("InStockUnit", in);
            c.addProperty("InStockUnitName", in);
            c.addProperty("OutStockUnit", out);
            c.addProperty("OutStockUnitName", out);
            c.addProperty("InStockRate", seed.has("InStockRate") ? i(seed, "InStockRate") : 1);
            c.addProperty("OutStockRate", seed.has("OutStockRate") ? i(seed, "OutStockRate") : 1);
            c.addProperty("UserID", i(seed, "UserID"));
            c.addProperty("DelFlag", 0);
            c.addProperty("WriteTime", time);
            c.addProperty("UpdateTime", time);
            return c;
        }

        /** A stock log row; process 1 = 入库 (in), 2 = 出库 (out). */
        JsonObject logRow(JsonObject stock, double qty, int process, JsonObject user, String time) {
            // Any process other than 1 is treated as out: the department and storehouse go to the
            // Out fields. IDX comes from logs, so each row must be added before the next is built.
            JsonObject l = new JsonObject();
            int dept = i(stock, "DeptID");
            int house = i(stock, "StoreHouseID");
            l.addProperty("IDX", nextId(logs, "IDX"));
            for (String k : new String[]{"CompanyID", "DeptID", "StoreHouseID", "MaterialID"}) {
                l.addProperty(k, i(stock, k));
            }
            for (String k : new String[]{"InvCode", "InvName", "BrandName", "Specification", "LotNo", "ExpiredDate"}) {
                l.addProperty(k, s(stock, k));
            }
            l.addProperty("LotID", s(stock, "LotNo"));
            l.addProperty("LotNoSerial", "");
            l.addProperty("ReceivingQty", qty);
            l.addProperty("UsableQty", d(stock, "CurrentQty"));
            l.addProperty("CurrentQty", d(stock, "CurrentQty"));
            String unit = s(stock, "UsingUnit");
            l.addProperty("ReceivingUnit", unit);
            l.addProperty("ReceivingUnitName", unit);
            l.addProperty("UsingUnit", unit);
            l.addProperty("UsingUnitName", unit);
            l.addProperty("StockRate", 1.0);
            l.addProperty("ExtDeliveryID", "");
            l.addProperty("ExtDeliveryNo", "");
            l.addProperty("ExtDeliveryDetailsID", 0);
            l.addProperty("StorageConditionName", "常温");
            l.addProperty("Process", process);
            l.addProperty("ProcessCode", process == 1 ? "入库" : "出库");
            l.addProperty("SourceID", 0);
            l.addProperty("UserID", user == null ? 0 : i(user, "UserID"));
            l.addProperty("UserName", user == null ? "" : s(user, "NickName"));
            l.addProperty("DeptIDIn", process == 1 ? dept : 0);
            l.addProperty("DeptIDOut", process == 1 ? 0 : dept);
            l.addProperty("StoreHouseIDIn", process == 1 ? house : 0);
            l.addProperty("StoreHouseIDOut", process == 1 ? 0 : house);
            l.addProperty("DelFlag", 0);
            l.addProperty("WriteTime", time);
            l.addProperty("UpdateTime", time);
            return l;
        }

        /** Makes an order (status 0 待审批) from lines {material, num} and opens its approval. */
        JsonObject addOrder(int idx, String orderId, JsonObject user, JsonObject addr, List<Object[]> lines,
                            String time, String remark) {
            JsonObject o = new JsonObject();
            // lines must not be empty, since the first line supplies the order's SellCompanyID.
            JsonObject first = (JsonObject) lines.get(0)[0];
            Set<String> sellers = new LinkedHashSet<String>();
            JsonArray details = new JsonArray();
            for (Object[] line : lines) {
                JsonObject m = (JsonObject) line[0];
                double num = (Double) line[1];
                // Seller names are kept once each, in first-seen order, and joined with 、 below,
                // so lines from sellers A, B, A give A、B.
                sellers.add(s(m, "SellCompanyName"));
                JsonObject dt = new JsonObject();
                // Line ids come from the State-wide counter, so they are unique across all orders.
                dt.addProperty("IDX", nextDetailId++);
                dt.addProperty("OrderID", orderId);
                dt.addProperty("MaterialID", i(m, "IDX"));
                dt.addProperty("MaterialName", s(m, "InvName"));
                for (String k : new String[]{"MaterialTypeID", "BrandID", "ContactDetailsID", "BuyCompanyID", "SellCompanyID"}) {
                    dt.addProperty(k, i(m, k));
                }
                dt.addProperty("MaterialSubTypeID", 0);
                for (String k : new String[]{"BrandName", "StandardName", "Specification", "StockUnit", "InvCode",
                        "ManuPartNum", "InvTypeName", "BuyCompanyName"}) {
                    dt.addProperty(k, s(m, k));
                }
                dt.addProperty("ExpiredDate", "");
                dt.addProperty("LotType", 0);
                dt.addProperty("Price", d(m, "Price"));
                dt.addProperty("PriceConfirmStatus", 1);
                dt.addProperty("Num", num);
                dt.addProperty("StockNum", 0.0);
                // A new line has nothing sent yet: NumLeft equals Num, and the sent and stock
                // counts are 0.
                dt.addProperty("NumLeft", num);
                dt.addProperty("ContactID", i(m, "ContractID"));
                dt.addProperty("NumSend", 0.0);
                dt.addProperty("NumToPR", 0.0);
                dt.addProperty("UploadFlag", 0);
                dt.addProperty("UploadFlagString", "未上传");
                dt.addProperty("PurchaseUploadFlag", 0);
                dt.addProperty("PurchaseUploadFlagString", "未上传");
                dt.addProperty("WriteTime", time);
                dt.addProperty("UpdateTime", time);
                dt.addProperty("IsOpen", 1);
                dt.addProperty("Remark", "");
                dt.addProperty("SimsInvCode", s(m, "InvCode"));
                dt.addProperty("SimsInvName", s(m, "InvName"));
                dt.addProperty("MaterialStorageConditionName", "常温");
                dt.addProperty("ExternalID", "");
                details.add(dt);
            }
            o.addProperty("IDX", idx);
            o.addProperty("OrderID", orderId);
            // Company and creator come from the user; a null user gives 0 and empty names through
            // i and s.
            o.addProperty("CompanyID", i(user, "CompanyID"));
            o.addProperty("CompanyName", s(user, "CompanyName"));
            o.addProperty("SellCompanyID", i(first, "SellCompanyID"));
            o.addProperty("SellCompanyName", String.join("、", sellers));
            o.addProperty("CreateUserID", i(user, "UserID"));
            o.addProperty("CreateUserName", s(user, "NickName"));
            o.addProperty("AgreeUserID", 0);
            o.addProperty("AgreeUserName", "");
            o.addProperty("OrderSource", 1);
            o.addProperty("OrderStatus", 0);
            o.addProperty("OrderStatusString", "待审批");
            o.addProperty("OrderType", 0);
            o.addProperty("WriteTime", time);
            o.addProperty("UpdateTime", time);
            o.addProperty("Remark", remark == null ? "" : remark);
            o.addProperty("CommonRemark", "");
            // The address is copied into the order, so later address edits do not change it; a
            // null address gives empty fields.
            for (String k : new String[]{"Province", "City", "Area", "Address", "ContactName", "ContactTel"}) {
                o.addProperty(k, s(addr, k));
            }
            o.addProperty("Street", "");
            o.addProperty("DeptName", s(user, "DeptName"));
            o.addProperty("ShipmentStatus", 0);
            o.addProperty("ShipmentStatusString", "未发货");
            o.addProperty("Type", 0);
            o.addProperty("SyncFlag", 0);
            o.addProperty("SyncTime", time);
            o.add("OrderDetails", details);
            JsonObject a = new JsonObject();
            // The approval is added to approvals before the order and its id is stored as
            // ApprovalInfoID. decide finds it again by OrderID.
            a.addProperty("ApprovalID", nextId(approvals, "ApprovalID"));
            a.addProperty("BusinessCode", "B2B_ORDER");
            a.addProperty("CompanyID", i(user, "CompanyID"));
            a.addProperty("ApprovalTitle", "订单审批：" + orderId);
            a.addProperty("UpdateTime", time);
            a.addProperty("NickName", s(user, "NickName"));
            a.addProperty("OrderID", orderId);
            a.addProperty("ApprovalStatus", 0);
            approvals.add(a);
            o.addProperty("ApprovalInfoID", i(a, "ApprovalID"));
            orders.add(o);
            return o;
        }

        /** Records an approval decision (1 审批通过, 2 审批驳回) on the order and closes its approval. */
        void decide(JsonObject order, int status, JsonObject approver, String remark, String time) {
            // Any status other than 1 gets the rejected text. The order is updated even when no
            // approval is found.
            order.addProperty("OrderStatus", status);
            order.addProperty("OrderStatusString", status == 1 ? "审批通过" : "审批驳回");
            order.addProperty("AgreeUserID", approver == null ? 0 : i(approver, "UserID"));
            order.addProperty("AgreeUserName", approver == null ? "" : s(approver, "NickName"));
            order.addProperty("Remark", remark == null ? "" : remark);
            order.addProperty("UpdateTime", time);
            JsonObject a = find(approvals, "OrderID", s(order, "OrderID"));
            if (a != null) {
                // The approval takes the same status, 1 or 2, which removes it from the open list
                // of GetApprovalListByUserInfo.
                a.addProperty("ApprovalStatus", status);
                a.addProperty("UpdateTime", time);
            }
        }
    }
}
