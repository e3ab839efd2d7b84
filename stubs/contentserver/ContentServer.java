// Stands in for the app's content server (sticker packs, free-style frames, editor backgrounds,
// drip/neon/profile art, the more-apps list, feedback): a small local HTTP server answering from
// the files it holds under stubs/contentserver/files. The app reaches it through its base-URL
// setting (system property "galdatia.server", default http://localhost:8080/), never a fixed address.
package contentserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves GET/POST/HEAD over HTTP/1.0 from root. A list request under /api/ names its list in the
 * form or query parameter "type" (as the app's ApiParamsRequest sends it) and gets api/TYPE.json;
 * /api/feedback POSTs are appended to feedbackLog (in the temp folder, so the served files stay
 * as they are). Any other path is a file under root
 * (pack zips, thumbnails, moreapps.json, privacy.html). "{base}" in JSON and HTML becomes the
 * address the request came to, so the lists point back at this server wherever it runs.
 */
public final class ContentServer implements Runnable {
    public final File root;
    public final File feedbackLog = new File(System.getProperty("java.io.tmpdir"), "galdatia-feedback.log");
    public final ServerSocket socket;
    public volatile boolean running = true;

    public ContentServer(int port, File root) throws IOException {
        this.root = root.getCanonicalFile();
        // Only this machine may connect: the server stands in for a remote one for local runs.
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts a server on a daemon thread and returns it; port 0 picks a free one. */
    public static ContentServer start(int port, File root) throws IOException {
        ContentServer server = new ContentServer(port, root);
        Thread thread = new Thread(server, "content-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        running = false;
        socket.close();
    }

    @Override
    public void run() {
        while (running) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "content-server-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                if (running) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
            byte[] body = in.readNBytes(length);
            String path = target;
            Map<String, String> params = new HashMap<>();
            int query = target.indexOf('?');
            if (query >= 0) {
                path = target.substring(0, query);
                parseForm(target.substring(query + 1), params);
            }
            if ("POST".equals(method)) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            path = URLDecoder.decode(path, "UTF-8");
            String base = "http://" + headers.getOrDefault("host", "localhost:" + port()) + "/";
            if (path.equals("/api/feedback")) {
                try (FileOutputStream log = new FileOutputStream(feedbackLog, true)) {
                    log.write(body);
                    log.write('\n');
                }
                respond(out, method, 200, "application/json", "{\"status\":200}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/api/") && params.containsKey("type")) {
                path = "/api/" + params.get("type") + ".json";
            }
            File file = new File(root, path).getCanonicalFile();
            if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
                respond(out, method, 404, "text/plain", ("Not found: " + path + "\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = contentType(file.getName());
            byte[] data = Files.readAllBytes(file.toPath());
            if (type.startsWith("application/json") || type.startsWith("text/html")) {
                data = new String(data, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
            respond(out, method, 200, type, data);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void respond(OutputStream out, String method, int status, String type, byte[] data) throws IOException {
        String head = "HTTP/1.0 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(method)) {
            out.write(data);
        }
        out.flush();
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".json")) return "application/json; charset=utf-8";
        if (lower.endsWith(".html")) return "text/html; charset=utf-8";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString("ISO-8859-1");
    }

    /**
     * Runs the server in the foreground: args are the port (default: the one in the
     * "galdatia.server" setting, else 8080) and the folder to serve (default
     * stubs/contentserver/files).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : java.net.URI.create(System.getProperty("galdatia.server", "http://localhost:8080/")).getPort();
        File root = new File(args.length > 1 ? args[1] : "stubs/contentserver/files");
        ContentServer server = new ContentServer(port < 0 ? 8080 : port, root);
        System.out.println("Content server on http://localhost:" + server.port() + "/ serving " + server.root);
        server.run();
    }
}
