/*
 * Stand-in for the caller-ID server, which can't be had here. See README, "Stand-ins".
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the caller-ID server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers CalldoradoCommunicationService in its wire format. A request is a JSON object
 * POSTed to any path, its kind in "requestType"; the answer is a JSON object of reply parts (as
 * ReplyParser reads them), gzip-compressed.
 * <ul>
 * <li>search: looks "phone" up among the listings of the data file given at the start (the
 * numbers of their "phones", digits compared) and answers {"search": {"ret": 0, "items": [the
 * listings found]}}; for a number the file lacks, the one item is a listing that holds only that
 * number. A search from an install without an account ("guid" absent, empty or "0") is refused:
 * {"search": {"ret": 14, "items": []}};</li>
 * <li>init: the account's licence check, which this stand-in always refuses:
 * {"settings": {"ret": 14}} (invalid account);</li>
 * <li>review: keeps the review (rating, review and phid, or cancelled) and answers
 * {"senderStatus": {"status": "ok"}};</li>
 * <li>config: answers {"senderStatus": {"status": "ok"}}.</li>
 * </ul>
 * Any other request gets HTTP 400. Start it with its port (0 picks a free one) and data file:
 * {@code standin.CallerIdServer 8080 stubs/standin/listings.json}; the data file holds
 * {"listings": [ListingItem JSON ...]}.
 */
public final class CallerIdServer {
	private final HttpServer server;
	private final JSONArray listings;
	private final List<JSONObject> reviews = new CopyOnWriteArrayList<JSONObject>();

	public CallerIdServer(int port, File dataFile) throws IOException, JSONException {
		listings = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
				.getJSONArray("listings");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The review requests taken, oldest first. */
	public List<JSONObject> getReviews() {
		return reviews;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			JSONObject answer = answer(new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
			if (answer == null) {
				exchange.sendResponseHeaders(400, -1);
				return;
			}
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
				gzip.write(answer.toString().getBytes(StandardCharsets.UTF_8));
			}
			exchange.getResponseHeaders().set("Content-Type", "application/gzip");
			exchange.sendResponseHeaders(200, packed.size());
			try (OutputStream out = exchange.getResponseBody()) {
				packed.writeTo(out);
			}
		} catch (JSONException e) {
			exchange.sendResponseHeaders(400, -1);
		} finally {
			exchange.close();
		}
	}

	private JSONObject answer(JSONObject request) throws JSONException {
		String type = request.optString("requestType");
		System.out.println("CallerIdServer: " + type + " request from " + request.optString("packageName"));
		switch (type) {
		case "search":
			String guid = request.optString("guid");
			if (guid.isEmpty() || guid.equals("0")) {
				return new JSONObject().put("search", new JSONObject().put("ret", 14).put("items", new JSONArray()));
			}
			return new JSONObject().put("search", new JSONObject().put("ret", 0).put("items", find(request.optString("phone"))));
		case "init":
			return new JSONObject().put("settings", new JSONObject().put("ret", 14));
		case "review":
			reviews.add(request);
			return new JSONObject().put("senderStatus", new JSONObject().put("status", "ok"));
		case "config":
			return new JSONObject().put("senderStatus", new JSONObject().put("status", "ok"));
		default:
			return null;
		}
	}

	/** The listings with a phone whose digits are the number's, or a listing of the number alone. */
	private JSONArray find(String number) throws JSONException {
		String wanted = digits(number);
		JSONArray found = new JSONArray();
		for (int i = 0; i < listings.length() && !wanted.isEmpty(); i++) {
			JSONObject listing = listings.getJSONObject(i);
			JSONArray phones = listing.optJSONArray("phones");
			for (int j = 0; phones != null && j < phones.length(); j++) {
				if (wanted.equals(digits(phones.getJSONObject(j).optString("number")))) {
					found.put(listing);
					break;
				}
			}
		}
		if (found.length() == 0) {
			found.put(new JSONObject().put("phones", new JSONArray().put(new JSONObject().put("number", number))));
		}
		return found;
	}

	private static String digits(String number) {
		return number.replaceAll("[^0-9]", "");
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
			out.write(buffer, 0, count);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException, JSONException {
		if (args.length != 2) {
			System.err.println("Usage: standin.CallerIdServer PORT DATAFILE");
			System.exit(2);
		}
		CallerIdServer server = new CallerIdServer(Integer.parseInt(args[0]), new File(args[1]));
		server.start();
		System.out.println("CallerIdServer listening on http://127.0.0.1:" + server.getPort());
	}
}
