// Stand-in for the Twitter REST API's search endpoint, a server that can't be had here; not the
// real service. It serves GET /1.1/search/tweets.json on loopback and searches the tweets of a
// JSON data file for real. Sign-in is not rebuilt: any request is served, signed or not.
// Run: TwitterSearchStub PORT DATA_FILE, then point twitter4j at it with the system property
// twitter4j.restBaseURL=http://127.0.0.1:PORT/1.1/
package searchstub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.twitter.twittertext.Extractor;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import twitter4j.JSONArray;
import twitter4j.JSONException;
import twitter4j.JSONObject;

public class TwitterSearchStub {
	/** One stored tweet: the fields that the search reads (the text lower-cased), and its v1.1 JSON with entities. */
	private record Stored(long id, Date createdAt, String lowerCaseText, int favorites, JSONObject json) {
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Twitter search stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/1.1/");
	}

	/** Starts the stand-in on the loopback address; port 0 takes a free port. */
	public static HttpServer start(int port, Path dataFile) throws IOException, JSONException, ParseException {
		JSONArray data = new JSONArray(new String(Files.readAllBytes(dataFile), UTF_8));
		SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH);
		List<Stored> tweets = new ArrayList<Stored>();
		for (int i = 0; i < data.length(); i++) {
			JSONObject json = data.getJSONObject(i);
			json.put("entities", entities(json.getString("text")));
			tweets.add(new Stored(json.getLong("id"), twitterDate.parse(json.getString("created_at")),
					json.getString("text").toLowerCase(Locale.ROOT), json.getInt("favorite_count"), json));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/1.1/search/tweets.json", exchange -> {
			try {
				respond(exchange, search(tweets, parameters(exchange.getRequestURI().getRawQuery())).toString());
			} catch (JSONException | ParseException e) {
				throw new IOException(e);
			}
		});
		server.start();
		return server;
	}

	private static JSONObject search(List<Stored> tweets, Map<String, String> parameters)
			throws JSONException, ParseException {
		String query = parameters.getOrDefault("q", "");
		// Each word must occur in the text as a substring, and an empty query keeps every tweet.
		// Twitter's search treats OR, quotes or from: as operators, but here they are matched as
		// plain words.
		String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
		Long sinceId = parameters.containsKey("since_id") ? Long.valueOf(parameters.get("since_id")) : null;
		Long maxId = parameters.containsKey("max_id") ? Long.valueOf(parameters.get("max_id")) : null;
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		day.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date until = parameters.containsKey("until") ? day.parse(parameters.get("until")) : null;
		// The count is not capped here, whereas Twitter's search gives at most 100 tweets.
		int count = parameters.containsKey("count") ? Integer.parseInt(parameters.get("count")) : 15;

		List<Stored> found = new ArrayList<Stored>();
		for (Stored tweet : tweets) {
			boolean match = (sinceId == null || tweet.id() > sinceId) && (maxId == null || tweet.id() <= maxId)
					&& (until == null || tweet.createdAt().before(until));
			for (String word : words)
				match &= tweet.lowerCaseText().contains(word);
			if (match)
				found.add(tweet);
		}
		// "popular" sorts by favourite count alone, not by Twitter's own ranking.
		found.sort("popular".equals(parameters.get("result_type"))
				? Comparator.comparingInt(Stored::favorites).reversed()
				: Comparator.comparing(Stored::createdAt).reversed());
		found = found.subList(0, Math.min(count, found.size()));

		JSONArray statuses = new JSONArray();
		for (Stored tweet : found)
			statuses.put(tweet.json());
		// completed_in is always 0.0 here, whereas Twitter reports the time the search took.
		JSONObject metadata = new JSONObject().put("query", query).put("count", count).put("completed_in", 0.0)
				.put("max_id", found.isEmpty() ? 0 : found.get(0).id())
				.put("since_id", sinceId == null ? 0 : sinceId);
		return new JSONObject().put("statuses", statuses).put("search_metadata", metadata);
	}

	/** The hashtags, mentions and URLs of a text, with indices counted in code points. */
	private static JSONObject entities(String text) throws JSONException {
		JSONArray hashtags = new JSONArray(), mentions = new JSONArray(), urls = new JSONArray();
		Extractor extractor = new Extractor();
		List<Extractor.Entity> found = extractor.extractEntitiesWithIndices(text);
		extractor.modifyIndicesFromUTF16ToUnicode(text, found);
		for (Extractor.Entity entity : found) {
			JSONObject json = new JSONObject().put("indices", new JSONArray().put(entity.getStart()).put(entity.getEnd()));
			switch (entity.getType()) {
				case HASHTAG -> hashtags.put(json.put("text", entity.getValue()));
				case MENTION -> mentions.put(json.put("screen_name", entity.getValue()));
				// url, expanded_url and display_url are all the text itself, whereas Twitter puts
				// a t.co link in url.
				case URL -> urls.put(json.put("url", entity.getValue()).put("expanded_url", entity.getValue())
						.put("display_url", entity.getValue()));
				default -> {
				}
			}
		}
		return new JSONObject().put("hashtags", hashtags).put("user_mentions", mentions).put("urls", urls);
	}

	private static Map<String, String> parameters(String rawQuery) {
		Map<String, String> parameters = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] nameValue = pair.split("=", 2);
				parameters.put(URLDecoder.decode(nameValue[0], UTF_8),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
			}
		}
		return parameters;
	}

	private static void respond(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
