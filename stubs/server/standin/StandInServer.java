package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for every server the app calls (service.example, backend.example, wallet.example,
 * remitservice.example, payments.example, billpay.example, www.billing-portal.example, planapi.in,
 * www.plansinfo.com, images.example): HTTPS on 127.0.0.1:443, plain HTTP on 127.0.0.1:80 for
 * images.example alone, answering by host, method and path (Api holds the answers, Data the
 * in-memory data seeded from stubs/data.json).
 * The JVM reaches it through -Djdk.net.hosts.file=stubs/hosts and trusts its certificate
 * (build/standin-cert.sh) through -Djavax.net.ssl.trustStore.
 * In a test JVM: {@link #ensureStarted()}; alone: see {@link #main}.
 */
public final class StandInServer {
    private static final String KEY = "standin.server.started";

    /** One request: host without port, method, path, and the query and form parameters. */
    static final class Req {
        final String host, method, path;
        final Map<String, String> params = new HashMap<>();

        Req(String host, String method, String path) {
            this.host = host;
            this.method = method;
            this.path = path;
        }

        /** The parameter, trimmed; "" when absent. */
        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    interface Handler {
        /** Returns a String (sent as is), a byte[] (PNG) or an object sent as JSON. */
        Object handle(Req r) throws Exception;
    }

    private static Map<String, Handler> routes;
    private static final Gson GSON = new Gson();

    private StandInServer() {}

    public static void ensureStarted() throws Exception {
        if (Boolean.getBoolean("standin.external")) {
            return; // started as a separate process
        }
        // Each Robolectric sandbox loads its own copy of this class: a System property is JVM-wide.
        synchronized (System.class) {
            if (System.getProperty(KEY) != null) {
                return;
            }
            start();
            System.setProperty(KEY, "true");
        }
    }

    static void start() throws Exception {
        Data data;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(
                System.getProperty("standin.data", "stubs/data.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        }
        routes = new Api(data).routes();
        String store = System.getProperty("standin.keystore", "target/standin/standin-key.jks");
        char[] pass = System.getProperty("standin.keystorePassword", "changeit").toCharArray();
        int httpPort = Integer.getInteger("standin.httpPort", 80);
        int httpsPort = Integer.getInteger("standin.httpsPort", 443);
        InetAddress lo = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});

        HttpServer http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
        http.createContext("/", ex -> answer(ex, false));
        http.start();

        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        // explicit SunJSSE: inside a Robolectric sandbox Conscrypt is provider #1
        SSLContext ctx = SSLContext.getInstance("TLS", System.getProperty("standin.sslProvider", "SunJSSE"));
        ctx.init(kmf.getKeyManagers(), null, null);
        warmUpSunJsse(ctx);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        https.createContext("/", ex -> answer(ex, true));
        https.start();
        System.out.println("stand-in server: http://127.0.0.1:" + httpPort + " https://127.0.0.1:" + httpsPort);
    }

    /**
     * With Conscrypt as provider #1 (Robolectric's default), SunJSSE's NamedGroup class init fails
     * on the binary EC curves and every later SunJSSE handshake dies: initialise it once with
     * Conscrypt removed, then put Conscrypt back.
     */
    static void warmUpSunJsse(SSLContext ctx) {
        Provider conscrypt = Security.getProvider("Conscrypt");
        int pos = 0;
        if (conscrypt != null) {
            Provider[] all = Security.getProviders();
            for (int i = 0; i < all.length; i++) {
                if (all[i] == conscrypt) {
                    pos = i + 1;
                }
            }
            Security.removeProvider("Conscrypt");
        }
        try {
            ctx.createSSLEngine().getSSLParameters();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, pos);
            }
        }
    }

    private static void answer(HttpExchange ex, boolean secure) throws java.io.IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
        Req r = new Req(host, ex.getRequestMethod(), ex.getRequestURI().getPath());
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            parse(r, ex.getRequestURI().getRawQuery());
            parse(r, form);
            // plain HTTP serves the banner images alone; every other address answers over HTTPS only
            Handler h = secure || r.host.equals("images.example") ? routes.get(r.host + " " + r.method + " " + r.path) : null;
            Object out;
            synchronized (StandInServer.class) { // http and https threads share the data
                out = h == null ? null : h.handle(r);
            }
            if (out == null) {
                code = 404;
                type = "text/plain; charset=utf-8";
                body = ("no such address: " + r.method + " " + r.host + r.path).getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof byte[]) {
                type = "image/png";
                body = (byte[]) out;
            } else if (out instanceof String) {
                type = ((String) out).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
                body = ((String) out).getBytes(StandardCharsets.UTF_8);
            } else {
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            type = "text/plain; charset=utf-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds the pairs of a query string or url-encoded form body. */
    private static void parse(Req r, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Alone, from the project directory (ports 80/443: as root), before the app or its tests (which
     * then skip their own with mvn ... -Dtest.jvmArgs=-Dstandin.external=true), G being
     * ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar:
     * javac -cp $G -d target/standin/classes stubs/server/standin/*.java && bash build/standin-cert.sh target/standin &&
     * java -cp target/standin/classes:$G -Dstandin.keystore=target/standin/standin-key.jks -Dstandin.data=stubs/data.json standin.StandInServer
     */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
