/*
 * Tests the Microflows.dS_Tweets call against the microflow that TweetsPage.defineDS_Tweets
 * registers with Core. Both tests register MelvaTia.DS_Tweets under the same name in Core's static
 * map before calling it, so neither relies on the order the tests run in.
 */
package melvatia.proxies.microflows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;
import java.util.Properties;

import melvatia.TweetsPage;

import org.junit.ClassRule;
import org.junit.Test;

import searchstub.TwitterStandIn;
import telvonia.proxies.Tweet;

public class MicroflowsTest {
	/**
	 * Static, so one search server on a free loopback port serves both tests and sets twitter4j's
	 * base address before the first one; after() stops it.
	 */
	@ClassRule
	public static final TwitterStandIn twitter = new TwitterStandIn();
	private final IContext context = Core.createSystemContext();

	@Test
	public void dsTweetsGivesTheSearchedTweetsAsProxies() throws Exception {
		Properties settings = new Properties();
		settings.setProperty("consumerKey", "key");
		settings.setProperty("consumerKeySecret", "keySecret");
		settings.setProperty("accessToken", "token");
		settings.setProperty("accessTokenSecret", "tokenSecret");
		settings.setProperty("query", "lowcode");
		settings.setProperty("resultType", "recent");
		// The count arrives as text, and defineDS_Tweets turns it into a Long, so at most two
		// tweets come back.
		settings.setProperty("count", "2");
		TweetsPage.defineDS_Tweets(settings);

		List<Tweet> tweets = Microflows.dS_Tweets(context);
		assertEquals(2, tweets.size());
		// Without "popular", the search server sorts newest first, so 1003 comes before 1002.
		assertEquals(Long.valueOf(1003L), tweets.get(0).getTweetId());
		assertEquals("chenwu", tweets.get(0).getTweetUser().getScreenName());
		assertEquals(Long.valueOf(1002L), tweets.get(1).getTweetId());
	}

	@Test
	public void nullListGivesNullAndAFailingMicroflowIsRethrownUnchecked() {
		// defineMicroflow replaces the definition under that name, so dS_Tweets hands the null
		// list back unchanged.
		Core.defineMicroflow("MelvaTia.DS_Tweets", (context, params) -> null);
		assertNull(Microflows.dS_Tweets(context));

		// Without the settings, the search has no credentials and fails.
		TweetsPage.defineDS_Tweets(new Properties());
		// Core.execute wraps the failing search in a CoreException, and the test expects dS_Tweets
		// to rethrow it as the unchecked MendixRuntimeException.
		assertThrows(MendixRuntimeException.class, () -> Microflows.dS_Tweets(context));
	}
}
