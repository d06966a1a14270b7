/*
 * Tests the SearchTweets Java action against the search server that the class rule starts. It
 * checks how each status becomes an uncommitted Tweet with its User, how mentions, hashtags and
 * URLs are marked up in the formatted text, and how the optional parameters narrow and order the
 * results. The helpers build the action with fixed credentials and collect the tweet ids in the
 * order execute returns them.
 */
package telvonia.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import searchstub.TwitterStandIn;
import telvonia.proxies.Tweet;
import telvonia.proxies.User;

public class SearchTweetsTest {
	@ClassRule
	public static final TwitterStandIn twitter = new TwitterStandIn();
	private final IContext context = Core.createSystemContext();

	/**
	 * The result type is passed as text, and the constructor already refuses text that is not a
	 * ResultType constant name, as the last test shows.
	 */
	private SearchTweets search(String resultType, Long count, Date until, Long sinceId, Long maxId, String query) {
		return new SearchTweets(context, "key", "keySecret", "token", "tokenSecret", resultType, count, until,
				sinceId, maxId, query);
	}

	private List<Object> tweetIds(SearchTweets action) throws Exception {
		List<Object> ids = new ArrayList<Object>();
		// Tweet.initialize wraps each returned object; an object of another entity would make it
		// throw IllegalArgumentException.
		for (IMendixObject tweet : action.execute())
			ids.add(Tweet.initialize(context, tweet).getTweetId());
		return ids;
	}

	@Test
	public void eachStatusBecomesANewTweetWithItsUserAndFormattedText() throws Exception {
		// Every word of the query must occur in a tweet's text, so only one tweet holds both
		// "quick" and "demo".
		List<IMendixObject> found = search(null, null, null, null, null, "quick demo").execute();

		assertEquals(1, found.size());
		Tweet tweet = Tweet.initialize(context, found.get(0));
		assertEquals(Long.valueOf(1002L), tweet.getTweetId());
		assertEquals(Date.from(Instant.parse("2026-12-15T14:30:00Z")), tweet.getCreatedAt());
		// The plain text keeps the quotes and "<3" exactly as written.
		assertEquals("Thanks @adalane for the \"quick\" demo <3 #lowcode https://example.com/demo", tweet.getTextPlain());
		// In the formatted text, the quote and "<" become HTML entities, mentions and URLs become
		// anchors, and hashtags become spans.
		assertEquals("Thanks <a class=\"twitter-mention\" href=\"https://twitter.com/adalane\">@adalane</a>"
				+ " for the &quot;quick&quot; demo &lt;3 <span class=\"twitter-hashtag\">#lowcode</span>"
				+ " <a class=\"twitter-url\" href=\"https://example.com/demo\">https://example.com/demo</a>",
				tweet.getTextFormatted());
		assertEquals("web", tweet.getSource());
		assertEquals(Long.valueOf(12L), tweet.getFavoriteCount());
		assertEquals(Long.valueOf(4L), tweet.getRetweetCount());
		User user = tweet.getTweetUser();
		assertEquals("Ben Okoro", user.getName());
		assertEquals("benokoro", user.getScreenName());
		assertEquals("https://example.com/images/benokoro.png", user.getProfileImageURL());
		assertEquals("https://twitter.com/benokoro", user.getProfileURL());
		// Nothing is committed: another context cannot retrieve the new tweet.
		assertNull(Core.retrieveId(Core.createSystemContext(), tweet.getMendixObject().getId()));
	}

	@Test
	public void repeatedMentionsMentionPrefixesAndRepeatedLinksAreEachLinkedOnce() throws Exception {
		// "@ada" occurs twice and is also the start of "@adalane", yet each mention is linked once
		// in its own place. The same URL written twice gets two separate links.
		String ada = "<a class=\"twitter-mention\" href=\"https://twitter.com/ada\">@ada</a>";
		String link = "<a class=\"twitter-url\" href=\"https://example.com/s\">https://example.com/s</a>";
		Tweet tweet = Tweet.initialize(context, search(null, null, null, null, null, "slides").execute().get(0));
		assertEquals("Slides by " + ada + " and <a class=\"twitter-mention\" href=\"https://twitter.com/adalane\">"
				+ "@adalane</a>, ask " + ada + ": " + link + " " + link, tweet.getTextFormatted());
	}

	@Test
	public void optionalParametersReachTheSearch() throws Exception {
		// With no parameters, the order is newest first and all three matching tweets come back.
		assertEquals(List.of(1003L, 1002L, 1001L), tweetIds(search(null, null, null, null, null, "lowcode")));
		// "popular" sorts by favourite count, so 1002 (12 favourites) leads, and a count of 2
		// drops the third tweet.
		assertEquals(List.of(1002L, 1003L), tweetIds(search("popular", 2L, null, null, null, "lowcode")));
		// since_id is exclusive and max_id inclusive, so 1001 drops out and 1002 and 1003 stay.
		// "code" also matches "lowcode" because words are matched as substrings.
		assertEquals(List.of(1003L, 1002L), tweetIds(search(null, null, null, 1001L, 1003L, "code")));
		// GregorianCalendar counts months from zero, so 11 is December. TelvoNia sends the day as
		// yyyy-MM-dd, and the server keeps only tweets created before that day's UTC midnight,
		// which drops 1003.
		Date until = new GregorianCalendar(2026, 11, 16).getTime();
		assertEquals(List.of(1002L), tweetIds(search(null, null, until, 1001L, 1003L, "code")));
	}

	@Test
	public void resultTypeThatIsNotAConstantNameIsRefused() {
		// "Popular" differs from the constant only in case, and the constructor alone throws,
		// before any search is run.
		assertThrows(IllegalArgumentException.class, () -> search("Popular", null, null, null, null, "code"));
	}
}
