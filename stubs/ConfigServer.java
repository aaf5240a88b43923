// Stand-in for the app's config server, which can't be had here: it answers the splash's GET in
// the form that ConfigResponseCallback reads. Run: java stubs/ConfigServer.java [url]
// Given a URL, it answers {"retCode":0,"data":["<the URL Base64-encoded twice>"]}, so the app
// opens the web screen; given none, {"retCode":1}, so the app opens the menu.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ConfigServer {
    // The port of the app's config_url setting (src/main/res/values/strings.xml).
    static final int PORT = 18080;

    public static void main(String[] args) throws Exception {
        String reply = args.length == 0 ? "{\"retCode\":1}"
                : "{\"retCode\":0,\"data\":[\"" + base64(base64(args[0])) + "\"]}";
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Config stand-in on http://localhost:" + PORT + "/ answers " + reply);
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
