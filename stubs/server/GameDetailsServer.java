/*
 * Stand-in for the game server at app.games.example: answers /api/newgamedetail?...&appid=ID over
 * HTTPS on 127.0.0.1:443 with the JSON that games.properties holds for ID, or 404.
 */
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public final class GameDetailsServer {

    public static HttpsServer start() throws Exception {
        Properties games = new Properties();
        try (FileReader reader = new FileReader("stubs/server/games.properties")) {
            games.load(reader);
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/api/newgamedetail", exchange -> {
            Matcher appId = Pattern.compile("(?:^|&)appid=([^&]*)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            byte[] body = (appId.find() ? games.getProperty(appId.group(1), "") : "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start();
    }
}
