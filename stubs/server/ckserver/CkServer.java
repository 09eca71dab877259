/*
 * Stand-in for the CK server (sign-in and billing), which can't be had here: plain replies
 * {"resultCode":..,"result":{..}} to flat JSON posts, on the JDK's HttpServer at this machine's loopback.
 * Run: java stubs/server/ckserver/CkServer.java [port, 8686] [sdkType, CMCC_MM]; tests start it in-process.
 */
package ckserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CkServer {

	private static final String STR = "\"(?:[^\"\\\\]|\\\\.)*\"";
	private static final Pattern FIELD = Pattern.compile("(" + STR + ")\\s*:\\s*(" + STR + "|[^,}\\s]+)");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
		start(port, args.length > 1 ? args[1] : "CMCC_MM");
		System.out.println("CK server stand-in on http://localhost:" + port);
	}

	public static HttpServer start(int port, String sdkType) throws IOException {
		Map<String, String> uids = new HashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// a uid kept per appId, channel and the channel's login data, and a fresh token
		server.createContext("/ck/online/app/login", exchange -> {
			Map<String, String> req = read(exchange);
			String appId = req.remove("\"appId\""), channel = req.remove("\"channel\"");
			if (appId == null || channel == null || req.isEmpty()) {
				reply(exchange, "{\"resultCode\":-1,\"errMsg\":\"缺少登录参数\"}");
				return;
			}
			String uid;
			synchronized (uids) {
				uid = uids.computeIfAbsent(appId + channel + req, key -> String.valueOf(10001 + uids.size()));
			}
			reply(exchange, ok("\"uid\":\"" + uid + "\",\"token\":\"" + UUID.randomUUID() + "\""));
		});
		// a new order with the request's fields
		server.createContext("/ck/online/app/pay", exchange -> {
			Map<String, String> req = read(exchange);
			if (!req.containsKey("\"productId\"")) {
				reply(exchange, "{\"resultCode\":-1,\"errMsg\":\"缺少productId\"}");
				return;
			}
			StringBuilder fields = new StringBuilder("\"orderId\":\"" + UUID.randomUUID() + "\"");
			req.forEach((key, value) -> fields.append(',').append(key).append(':').append(value));
			reply(exchange, ok(fields.toString()));
		});
		server.createContext("/ck/app/paymentway/payway", exchange -> {
			read(exchange);
			reply(exchange, ok("\"sdkType\":\"" + sdkType + "\""));
		});
		server.start();
		return server;
	}

	/** The request's fields, names and values as they stand in its JSON. */
	private static Map<String, String> read(HttpExchange exchange) throws IOException {
		Matcher m = FIELD.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		Map<String, String> fields = new TreeMap<>();
		while (m.find()) {
			fields.put(m.group(1), m.group(2));
		}
		return fields;
	}

	private static String ok(String result) {
		return "{\"resultCode\":0,\"result\":{" + result + "}}";
	}

	private static void reply(HttpExchange exchange, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
