// Example of the host's part, not part of the module: it plays the app that loads TelvoNia.
// It defines the app's MelvaTia.DS_Tweets microflow on the Mendix runtime stand-in (stubs/mendix)
// and prints the tweets that the data source gives, as a list page would show them.
// Settings are system properties: consumerKey, consumerKeySecret, accessToken,
// accessTokenSecret, query, and optionally resultType (mixed, recent, popular) and count.
package melvatia;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.Properties;

import melvatia.proxies.microflows.Microflows;
import telvonia.actions.SearchTweets;
import telvonia.proxies.Tweet;
import telvonia.proxies.User;

public class TweetsPage {
	/**
	 * Defines MelvaTia.DS_Tweets as the app's model does: it runs the SearchTweets action with the
	 * app's settings and returns its list.
	 */
	public static void defineDS_Tweets(Properties settings) {
		String count = settings.getProperty("count");
		Core.defineMicroflow("MelvaTia.DS_Tweets", (context, params) -> new SearchTweets(context,
				settings.getProperty("consumerKey"), settings.getProperty("consumerKeySecret"),
				settings.getProperty("accessToken"), settings.getProperty("accessTokenSecret"),
				settings.getProperty("resultType"), count == null ? null : Long.valueOf(count), null, null, null,
				settings.getProperty("query")).execute());
	}

	public static void main(String[] args) throws Exception {
		IContext context = Core.createSystemContext();
		defineDS_Tweets(System.getProperties());
		for (Tweet tweet : Microflows.dS_Tweets(context)) {
			User user = tweet.getTweetUser();
			System.out.printf("%d  %s  %s (@%s)  %s  retweets %d  favourites %d%n    %s%n", tweet.getTweetId(),
					tweet.getCreatedAt(), user.getName(), user.getScreenName(), user.getProfileURL(),
					tweet.getRetweetCount(), tweet.getFavoriteCount(), tweet.getTextFormatted());
		}
	}
}
