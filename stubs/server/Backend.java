package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.JsonElement;

/**
 * Backend stand-in (stubs/server): a local replacement of the school's backend, which can't be had here. One HTTPS
 * server on port 443 serves every ".example" host of the app by path; the JVM's hosts file (-Djdk.net.hosts.file=
 * stubs/server/hosts) points those hosts at this machine and its trust store (server.jks) trusts the server's
 * certificate. It binds to the address the hosts file gives for school-portal.example. Answers come from the
 * {@link Store} (seed.json plus what the app sent). Unknown paths answer 404 and are logged to stderr.
 * <p>
 * Files the seed names are served from the uploads folder beside seed.json (/uploads/seed/relay.jpg is
 * uploads/seed/relay.jpg), files the app sent from the store (/uploads/N/name).
 * <p>
 * Settings (system properties): server.dir (folder of seed.json and server.jks, default stubs/server),
 * server.log=true (log every request to stderr).
 */
public final class Backend {
    private static Backend running;

    private final Store store;
    private final Path dir;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private HttpsServer https;
    private ExecutorService pool;
    private final ChatServer chat;

    private Backend(Path dir) {
        this.dir = dir;
        store = new Store(dir.resolve("seed.json"));
        // One line per module, in alphabetical order; module developers add theirs here.
        Api[] modules = {
                new AnnouncementApi(store),
                new AttendanceApi(store),
                new CalendarApi(store),
                new CanteenApi(store),
                new ChatApi(store),
                new ClassroomApi(store),
                new DashboardApi(store),
                new DirectoryApi(store),
                new DiscussionApi(store),
                new ExamApi(store),
                new ExamMarksApi(store),
                new ExpenseApi(store),
                new GalleryApi(store),
                new InquiryApi(store),
                new InstituteProfileApi(store),
                new LeaveApi(store),
                new HolidayApi(store),
                new HomeworkApi(store),
                new LoginApi(store),
                new MaterialApi(store),
                new MaterialStoreApi(store),
                new QuizApi(store),
                new RemarksApi(store),
                new TimetableApi(store),
                new TransportApi(store),
                new VoiceMessageApi(store),
                new WalletApi(store),
                new WebPagesApi(store),
        };
        for (Api module : modules) module.register(routes);
        chat = new ChatServer(store);
        // The text messages sent to one number, newest last: the phone of the person a test plays
        routes.put("/__backend/sms", req -> Store.array(store.where("sms", "mobile", req.get("mobile"))));
    }

    /** Starts the server once per JVM (later calls return the running one). */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            Backend b = new Backend(Paths.get(System.getProperty("server.dir", "stubs/server")));
            b.listen();
            running = b;
            b.warmUp();
        }
        return running;
    }

    /** Stops the server if it runs. */
    public static synchronized void stop() {
        if (running != null) {
            running.https.stop(0);
            running.pool.shutdownNow();
            running.chat.stop();
            running = null;
        }
    }

    /** Resets the running server's store to the seed (nothing when it doesn't run). */
    public static synchronized void reset() {
        if (running != null) {
            synchronized (running.store) {
                running.store.reset();
            }
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        Backend b = start();
        System.err.println("[backend] serving on " + b.https.getAddress());
        Thread.currentThread().join();
    }

    private void listen() throws Exception {
        Path dir = Paths.get(System.getProperty("server.dir", "stubs/server"));
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("server.jks").toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        // The JDK's own TLS implementation, whatever providers a test framework installs later
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);

        InetAddress address = InetAddress.getByName("school-portal.example");
        https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(pool);
        https.start();
        // The chat module's socket.io server and its chooseServer lookup, on the chat host's port 4000
        chat.start(dir, password);
    }

    /**
     * One request to itself right away: the JDK's TLS code sets up its tables on first use, and must do so before a
     * test framework puts another security provider first (Robolectric installs Conscrypt, whose EC parameters
     * refuse some of the curves those tables list).
     */
    private void warmUp() throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("https://school-portal.example/").openConnection();
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        URI uri = exchange.getRequestURI();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
        Req req = new Req(exchange.getRequestMethod(), host, uri.getPath(), uri.getRawQuery(),
                exchange.getRequestHeaders().getFirst("Content-Type"), body);
        Api.Reply reply;
        try {
            reply = answer(req);
        } catch (Exception e) {
            System.err.println("[backend] 500 " + req + ": " + e);
            e.printStackTrace();
            reply = new Api.Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (reply.code == 404) System.err.println("[backend] 404 no endpoint: " + req);
        else if (Boolean.getBoolean("server.log")) System.err.println("[backend] " + reply.code + " " + req);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(req.method);
        exchange.sendResponseHeaders(reply.code, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(reply.body);
        }
    }

    private Api.Reply answer(Req req) throws Exception {
        if (req.path.startsWith("/uploads/")) return upload(req.path);
        if (req.path.equals("/")) return new Api.Reply(200, "text/plain", "backend stand-in".getBytes(StandardCharsets.UTF_8));
        Api.Handler handler = routes.get(req.path);
        if (handler == null && req.path.endsWith("/")) handler = routes.get(req.path.substring(0, req.path.length() - 1));
        if (handler == null) return new Api.Reply(404, "text/plain", ("no endpoint " + req.path).getBytes(StandardCharsets.UTF_8));
        Object result;
        synchronized (store) {
            result = handler.handle(req);
        }
        if (result instanceof Api.Reply) return (Api.Reply) result;
        if (result instanceof JsonElement) {
            return new Api.Reply(200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new Api.Reply(200, "text/plain; charset=utf-8", String.valueOf(result).getBytes(StandardCharsets.UTF_8));
    }

    private Api.Reply upload(String path) throws IOException {
        String[] parts = path.split("/");
        Req.Upload file = null;
        if (parts.length >= 3) {
            try {
                synchronized (store) {
                    file = store.upload(Integer.parseInt(parts[2]));
                }
            } catch (NumberFormatException ignored) {
                // not an upload URL
            }
        }
        if (file != null) return new Api.Reply(200, file.contentType, file.data);
        // a file the seed names
        Path uploads = dir.resolve("uploads").normalize();
        Path seeded = dir.resolve(path.substring(1)).normalize();
        if (!seeded.startsWith(uploads) || !Files.isRegularFile(seeded)) return new Api.Reply(404, "text/plain", new byte[0]);
        String type = URLConnection.guessContentTypeFromName(seeded.getFileName().toString());
        return new Api.Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(seeded));
    }
}
