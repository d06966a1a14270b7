/*
 * Searches tweets through TelvoNia using the caller's four keys and tokens and the search options,
 * and maps each returned status to a new Tweet object linked to a new User object, both created in
 * the action's context. Each Tweet keeps the raw text and a formatted copy. The formatted copy is
 * HTML-escaped first, then hashtags, mentions and URLs are wrapped in the markup from Constants,
 * matching the escaped entity text. The action returns the Tweet objects in result order and does
 * not commit them.
 */
package telvonia.actions;

import com.mendix.core.Core;
import com.mendix.logging.ILogNode;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;
import com.mendix.webui.CustomJavaAction;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import twitter4j.HashtagEntity;
import twitter4j.QueryResult;
import twitter4j.Status;
import twitter4j.URLEntity;
import twitter4j.UserMentionEntity;

import telvonia.impl.Constants;
import telvonia.impl.Credentials;
import telvonia.impl.TelvoNia;
import telvonia.proxies.ResultType;
import telvonia.proxies.Tweet;
import telvonia.proxies.User;

public class SearchTweets extends CustomJavaAction<List<IMendixObject>> {
	private String consumerKey;
	private String consumerKeySecret;
	private String accessToken;
	private String accessTokenSecret;
	private ResultType resultType;
	private Long count;
	private java.util.Date until;
	private Long sinceId;
	private Long maxId;
	private String query;

	public SearchTweets(IContext context, String consumerKey, String consumerKeySecret, String accessToken,
			String accessTokenSecret, String resultType, Long count, java.util.Date until, Long sinceId, Long maxId,
			String query) {
		super(context);
		this.consumerKey = consumerKey;
		this.consumerKeySecret = consumerKeySecret;
		this.accessToken = accessToken;
		this.accessTokenSecret = accessTokenSecret;
		// The string must equal a constant name exactly (mixed, recent or popular), or valueOf
		// throws IllegalArgumentException while the action is built; null stays null.
		this.resultType = resultType == null ? null : ResultType.valueOf(resultType);
		this.count = count;
		this.until = until;
		this.sinceId = sinceId;
		this.maxId = maxId;
		this.query = query;
	}

	@Override
	public List<IMendixObject> executeAction() throws Exception {
		Credentials credentials = new Credentials(consumerKey, consumerKeySecret, accessToken, accessTokenSecret);

		TelvoNia twitter = new TelvoNia();

		ILogNode logger = Core.getLogger(SearchTweets.class.getName());
		twitter.setLogger(logger);

		logger.info("searchTweets - begin");
		QueryResult result = twitter.searchTweets(credentials, this.count, this.until, this.sinceId, this.maxId,
				this.resultType, this.query);

		List<IMendixObject> tweets = new ArrayList<IMendixObject>();
		// A null tweet list gives an empty result list, not null.
		if (result.getTweets() != null) {
			for (Status status : result.getTweets()) {
				User user = new User(this.getContext());
				user.setName(status.getUser().getName());
				user.setScreenName(status.getUser().getScreenName());
				user.setProfileImageURL(status.getUser().getProfileImageURL());
				user.setProfileURL(Constants.TWITTER_BASE_URL + status.getUser().getScreenName());

				Tweet tweet = new Tweet(this.getContext());
				tweet.setTweetId(status.getId());
				tweet.setCreatedAt(status.getCreatedAt());
				tweet.setTextPlain(status.getText());
				tweet.setSource(status.getSource());
				// The status counts are ints, boxed to Long for the entity attributes.
				tweet.setFavoriteCount(new Long(status.getFavoriteCount()));
				tweet.setRetweetCount(new Long(status.getRetweetCount()));
				tweet.setTweetUser(user);

				// Escaping runs first so the markup added by later steps is not escaped itself.
				// For example, "#ab & c" becomes "#ab &amp; c", then "<span
				// class="twitter-hashtag">#ab</span> &amp; c".
				String textFormatted = this.escapeHtml(status.getText());
				textFormatted = this.formatHashtags(textFormatted, status.getHashtagEntities());
				textFormatted = this.formatMentions(textFormatted, status.getUserMentionEntities());
				textFormatted = this.formatURLs(textFormatted, status.getURLEntities());
				tweet.setTextFormatted(textFormatted);

				tweets.add(tweet.getMendixObject());
			}
		}

		logger.info("searchTweets - end");
		return tweets;
	}

	@Override
	public String toString() {
		return "SearchTweets";
	}

	/**
	 * Wraps each escaped "@" plus entity text in a mention anchor whose href is the base URL plus
	 * the entity's screen name. Null text is returned as null, and a null array leaves the text
	 * unchanged. A repeated entity changes nothing the second time, because its earlier matches
	 * now follow '>'. quoteReplacement keeps any '$' or '\' in the markup literal.
	 */
	private String formatMentions(String text, UserMentionEntity[] mentions) {
		if (text != null && mentions != null) {
			for (UserMentionEntity mention : mentions) {
				String profileUrl = this.escapeHtml(Constants.TWITTER_BASE_URL + mention.getScreenName());
				String mentionText = this.escapeHtml("@" + mention.getText());
				// Skips matches inside a longer name, and inside inserted markup: the escaped text holds
				// no '"' or '>', so a match right after one is an earlier link's text.
				text = text.replaceAll("(?<![\">])" + Pattern.quote(mentionText) + "(?![A-Za-z0-9_])",
						Matcher.quoteReplacement(String.format(Constants.TWITTER_MENTION_TEMPLATE, profileUrl, mentionText)));
			}
		}
		return text;
	}

	/**
	 * Wraps each escaped "#" plus entity text in a hashtag span. The end check treats any Unicode
	 * letter, mark or digit as part of a tag, so #ab is not matched inside #abé.
	 */
	private String formatHashtags(String text, HashtagEntity[] hashtags) {
		if (text != null && hashtags != null) {
			for (HashtagEntity hashtag : hashtags) {
				String tag = this.escapeHtml("#" + hashtag.getText());
				// Skips matches inside a longer tag and inside earlier spans, as formatMentions does.
				text = text.replaceAll("(?<![\">])" + Pattern.quote(tag) + "(?![\\p{L}\\p{M}\\p{N}_])",
						Matcher.quoteReplacement(String.format(Constants.TWITTER_HASHTAG_TEMPLATE, tag)));
			}
		}
		return text;
	}

	/**
	 * The template's %1$s puts the escaped URL text into both the href and the link text. Null
	 * input is handled as in the other format methods.
	 */
	private String formatURLs(String text, URLEntity[] urls) {
		if (text != null && urls != null) {
			for (URLEntity url : urls) {
				String urlText = this.escapeHtml(url.getText());
				// Skips matches inside earlier links' href and text, as formatMentions does.
				text = text.replaceAll("(?<![\">])" + Pattern.quote(urlText),
						Matcher.quoteReplacement(String.format(Constants.TWITTER_URL_TEMPLATE, urlText)));
			}
		}
		return text;
	}

	/**
	 * Replaces the five HTML-significant characters with entities, e.g. a<b & "c" becomes a&lt;b
	 * &amp; &quot;c&quot;. Null in gives null out.
	 */
	private String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
