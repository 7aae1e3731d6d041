// Stand-in for the example's remote service: on localhost:8080, answers each request with its method, path, headers and body.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

/**
 * 回声服务器（示例的远程服务替身）
 *
 */
public class EchoServer {
    public static void main(final String[] args) throws Exception {
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            final StringBuilder text = new StringBuilder(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n");
            exchange.getRequestHeaders().forEach((name, values) -> text.append(name + ": " + String.join(", ", values) + "\n"));
            final byte[] answer = text.append("\n" + new String(exchange.getRequestBody().readAllBytes())).toString().getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }
}
