/* Stand-in for the publisher's on/off server (the manifest's STATS URL): it answers each POST
 * with the word it was started with. Run: java stubs/server/onoff/OnOffServer.java [word] [port] */
package onoff;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class OnOffServer implements HttpHandler
{
    private final String word;
    private final HttpServer server;
    private int requests = 0;

    public static void main(String[] args) throws IOException
    {
        String word = args.length > 0 ? args[0] : "Yes";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        start(port, word);
        System.out.println("on/off stand-in answers " + word + " on http://localhost:" + port + "/");
    }

    public static OnOffServer start(int port, String word) throws IOException
    {
        return new OnOffServer(port, word);
    }

    private OnOffServer(int port, String word) throws IOException
    {
        this.word = word;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void handle(HttpExchange exchange) throws IOException
    {
        InputStream request = exchange.getRequestBody();
        while (request.read() != -1)
        {
        }
        synchronized (this)
        {
            requests++;
        }
        byte[] body = word.getBytes("UTF-8");
        int status = "POST".equals(exchange.getRequestMethod()) ? 200 : 405;
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public synchronized int requests()
    {
        return requests;
    }

    public void stop()
    {
        server.stop(0);
    }
}
