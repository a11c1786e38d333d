// Stand-in for the app's video site (http://www.videos.example/app/...), which can't be reached here.
// Serves the files under stubs/videosite/data, resolved against the WORKING DIRECTORY, so run it
// from the repo root:  java stubs/videosite/VideoSite.java <port>
// It binds 127.0.0.1:<port>; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
// GET and POST both return the file at the request's decoded path (plain or proxy-form URI), else 404.
// Tests can call VideoSite.start(port, dataDir) and stop the returned server.

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class VideoSite {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port, new File("stubs/videosite/data"));
        System.out.println("VideoSite on 127.0.0.1:" + port);
    }

    public static HttpServer start(int port, File dataDir) throws IOException {
        File root = dataDir.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                File f = new File(root, ex.getRequestURI().getPath()).getCanonicalFile();
                String m = ex.getRequestMethod();
                if (!(m.equals("GET") || m.equals("POST")) || !f.toPath().startsWith(root.toPath()) || !f.isFile()) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                byte[] body = Files.readAllBytes(f.toPath());
                ex.getResponseHeaders().set("Content-Type", type(f.getName()));
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    static String type(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
