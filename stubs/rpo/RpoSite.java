/*
 * Stand-in for the RPO web site that DecodeVin.getRPOs reads, which can't be reached from here.
 * It answers GET /vid.php?vin=VIN from vins.txt beside it: a known VIN gets the box_header heading
 * and a table of its RPO codes, descriptions and how many VINs of the data carry each code; an
 * unknown VIN gets a page with the class=style1 marker and no table.
 * Start it from the project's root: java stubs/rpo/RpoSite.java PORT
 */
package rpo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class RpoSite {
	/** Serves the data file on 127.0.0.1 at the port (0 for a free one) until the server is stopped. */
	public static HttpServer start(int port, Path data) throws IOException {
		List<String[]> codes = new ArrayList<>();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				codes.add(line.split("\t"));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/vid.php", exchange -> answer(exchange, codes));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, List<String[]> codes) throws IOException {
		String vin = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("vin=")) {
				vin = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
			}
		}
		StringBuilder rows = new StringBuilder();
		for (String[] code : codes) {
			if (code[0].equals(vin)) {
				long matches = codes.stream().filter(other -> other[1].equals(code[1])).count();
				rows.append("<tr><td>").append(code[1]).append("</td><td>").append(code[2])
						.append("</td><td>").append(matches).append("</td></tr>\n");
			}
		}
		String page = rows.length() == 0
				? "<html><body><p class=style1>No RPO records for this VIN.</p></body></html>\n"
				: "<html><body>\n<div class=\"box_header\"><h1>RPO codes for " + vin + "</h1></div>\n"
						+ "<table>\n<tr><th>RPO</th><th>Description</th><th>Matches</th></tr>\n" + rows
						+ "</table>\n</body></html>\n";
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		start(port, Paths.get("stubs/rpo/vins.txt"));
		System.out.println("RPO site stand-in: http://127.0.0.1:" + port + "/vid.php?vin=VIN");
	}
}
