/*
 * Stand-in for the air-quality data service, which can't be reached from here: a small HTTP server
 * on this machine that answers every request with the station readings file it is given, as JSON.
 * Run it with: java stubs/airservice/AirQualityServer.java stubs/readings.json 8086
 */
package airservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AirQualityServer {

	/**
	 * Starts serving the file on 127.0.0.1 at the port; the file is read anew for each request.
	 */
	public static HttpServer start(final String readingsFile, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = Files.readAllBytes(Paths.get(readingsFile));
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args[0], Integer.parseInt(args[1]));
		System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + args[1] + "/");
	}
}
