package telvonia.impl;

import com.mendix.logging.ILogNode;

import java.text.SimpleDateFormat;
import java.util.Date;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

import telvonia.proxies.ResultType;

/**
 * Runs searches on the Twitter REST API through twitter4j. The base address is twitter4j's
 * own setting (the twitter4j.restBaseURL system property), never one named here.
 */
public class TelvoNia {
	private ILogNode logger;

	public void setLogger(ILogNode logger) {
		this.logger = logger;
	}

	/**
	 * Searches for the query text. Each parameter that is null is left out of the search.
	 */
	public QueryResult searchTweets(Credentials credentials, Long count, Date until, Long sinceId, Long maxId,
			ResultType resultType, String query) throws TwitterException {
		ConfigurationBuilder configuration = new ConfigurationBuilder()
				.setOAuthConsumerKey(credentials.getConsumerKey())
				.setOAuthConsumerSecret(credentials.getConsumerKeySecret())
				.setOAuthAccessToken(credentials.getAccessToken())
				.setOAuthAccessTokenSecret(credentials.getAccessTokenSecret());
		Twitter twitter = new TwitterFactory(configuration.build()).getInstance();

		Query q = new Query(query);
		if (count != null)
			q.setCount(count.intValue());
		if (until != null)
			q.setUntil(new SimpleDateFormat("yyyy-MM-dd").format(until));
		if (sinceId != null)
			q.setSinceId(sinceId);
		if (maxId != null)
			q.setMaxId(maxId);
		if (resultType != null)
			q.setResultType(Query.ResultType.valueOf(resultType.name()));

		logger.info("search: " + q);
		return twitter.search(q);
	}
}
