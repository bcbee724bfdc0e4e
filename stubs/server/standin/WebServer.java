// Stand-in for the web servers that the app reads and that can't be reached here: the chart pages
// (/chart/genre?ditc=..&genrecode=..) and the MyFreeMP3 search (/search?query=..). The app reaches
// it as its HTTP proxy, so each request carries the absolute URL that the app asked for.
// Charts are rendered from a chart file, one row a line: genrecode, title, artist, rank change
// (up, down, none or new), tab-separated, in chart order. The search lists the catalogue lines
// (name, duration, size, tab-separated) whose name holds every word of the query.
// Both files are read on each request. Start: java stubs/server/standin/WebServer.java PORT CHARTS CATALOGUE
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both page kinds from one handler registered on "/", which picks the page by the request
 * path alone, so the ditc parameter is never read and any other path gets a 404. Query parameters
 * are URL-decoded into a map where a repeated key keeps its last value and a key without "=" maps
 * to an empty string. A file read failure or runtime error becomes a 500 page carrying the escaped
 * exception text, and send always replies as UTF-8 HTML with the exact byte length.
 */
public class WebServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]));
        System.out.println("stand-in web server on 127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, Path charts, Path catalogue) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                Map<String, String> query = query(exchange);
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/chart/genre")) {
                    send(exchange, 200, chartPage(Files.readAllLines(charts), query.get("genrecode")));
                } else if (path.equals("/search")) {
                    send(exchange, 200, searchPage(Files.readAllLines(catalogue), query.getOrDefault("query", "")));
                } else {
                    send(exchange, 404, "<html><body>not found</body></html>");
                }
            } catch (RuntimeException | IOException e) {
                send(exchange, 500, "<html><body>" + escape(String.valueOf(e)) + "</body></html>");
            }
        });
        server.start();
        return server;
    }

    static String chartPage(List<String> lines, String genreCode) {
        StringBuilder page = new StringBuilder("<html><body><div class=\"list-wrap\"><table><tbody>\n");
        int row = 0;
        for (String line : lines) {
            String[] f = line.split("\t", -1);
            if (f.length < 4 || !f[0].equals(genreCode)) {
                continue;
            }
            row++;
            page.append("<tr class=\"list\"><td class=\"number\">").append(row)
                    .append("<span class=\"rank\">").append(rankSpan(f[3].trim())).append("</span></td>")
                    .append("<td><a class=\"cover\"><img src=\"//image.invalid/").append(genreCode)
                    .append('/').append(row).append(".jpg\"></a></td>")
                    .append("<td class=\"info\"><a class=\"title\">").append(escape(f[1])).append("</a>")
                    .append("<a class=\"artist\">").append(escape(f[2])).append("</a></td></tr>\n");
        }
        return page.append("</tbody></table></div></body></html>").toString();
    }

    static String rankSpan(String change) {
        switch (change) {
            case "up": return "<span class=\"rank-up\"><span class=\"hide\">상승</span></span>";
            case "down": return "<span class=\"rank-down\"><span class=\"hide\">하강</span></span>";
            case "none": return "<span class=\"rank-none\"><span class=\"hide\">유지</span></span>";
            default: return "<span class=\"rank-new\"></span>";
        }
    }

    static String searchPage(List<String> lines, String query) {
        String[] words = query.toLowerCase().trim().split("\\s+");
        StringBuilder page = new StringBuilder("<html><body><ul class=\"playlist\">\n");
        for (String line : lines) {
            String[] f = line.split("\t", -1);
            if (f.length < 3 || query.isBlank()) {
                continue;
            }
            String name = f[0].toLowerCase();
            boolean all = true;
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all) {
                page.append("<li class=\"track\"><span class=\"name\">").append(escape(f[0]))
                        .append("</span><span class=\"duration\">").append(escape(f[1]))
                        .append("</span><span class=\"size\">").append(escape(f[2])).append("</span></li>\n");
            }
        }
        return page.append("</ul></body></html>").toString();
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
