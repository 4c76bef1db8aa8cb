// Stand-in for the game's score server, for the tests and the start: score.php keeps the best
// points of each player id when the key is right, listScores.php lists what it holds, best first.
// It listens on loopback port 80; stubs/server/hosts points the game's two host names there.
package com.dorronix.square.server;

import com.oman.gameutilsanengine.GUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ScoreServer {
	private final Map<String, Integer> best = new ConcurrentHashMap<String, Integer>();
	private HttpServer server;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/android/scores/score.php", exchange -> answer(exchange, score(query(exchange))));
		server.createContext("/android/scores/listScores.php", exchange -> answer(exchange, list()));
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	// Keeps the points when they beat what the player has
	public void keep(String id, int points) {
		best.merge(id, points, Math::max);
	}

	public Integer getBest(String id) {
		return best.get(id);
	}

	private String score(Map<String, String> query) {
		String id = query.get("i");
		int points = Integer.parseInt(query.get("p"));
		// The key the game computes in UtilHiscoresManagement.cifra
		if (!GUtils.md5(GUtils.md5(id + "SALT_PLACEHOLDER" + points)).equals(query.get("k"))) {
			return "{\"data\":[\"badkey\"]}";
		}
		keep(id, points);
		return "{\"data\":[\"ok\"]}";
	}

	private String list() {
		List<Map.Entry<String, Integer>> rows = new ArrayList<Map.Entry<String, Integer>>(best.entrySet());
		rows.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder json = new StringBuilder("{\"data\":[");
		for (int i = 0; i < rows.size(); i++) {
			json.append(i == 0 ? "" : ",").append("{\"sc_ranking\":").append(i + 1)
					.append(",\"sc_points\":\"").append(rows.get(i).getValue())
					.append("\",\"sc_idUsuario\":").append(JSONObject.quote(rows.get(i).getKey())).append('}');
		}
		return json.append("]}").toString();
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
