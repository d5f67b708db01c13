/*
 * Serves the pages map through the JDK HTTP server for the length of one test. before starts it,
 * and after or an earlier stop shuts it down. Each request looks up its path and query exactly and
 * answers 200 with the UTF-8 body, or 404 with none.
 */
package com.prilezo.navad;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;

/** The app's servers for a test: its own pages on 127.0.0.1:80, where stubs/hosts points them. */
class Site extends ExternalResource {

	/** Pages by request path and query. */
	final Map<String, String> pages = new HashMap<String, String>();
	/** Bytes that each answer promises and never sends, as when the connection drops partway. */
	int unsent;
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		// A backlog of 0 lets the system pick its default queue length.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			// The request URI carries path and query, as in
			// /NAVAD/leagues/getOtherLeaguesData.php?url=spain, so keys must include the query.
			String page = pages.get(exchange.getRequestURI().toString());
			byte[] body = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
			// -1 means no body. Otherwise the declared length is the body plus unsent: a 30-byte
			// page with unsent=100 promises 130 bytes, and the client sees the stream end early.
			exchange.sendResponseHeaders(page == null ? 404 : 200, body.length == 0 ? -1 : body.length + unsent);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Override
	protected void after() {
		stop();
	}

	/** Stops answering: nothing listens on port 80 afterwards. */
	void stop() {
		if (server != null) {
			server.stop(0);
		}
		// Clearing the field makes a second call, such as after() following stop(), do nothing.
		server = null;
	}
}
