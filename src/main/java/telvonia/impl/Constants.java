/*
 * Holds the profile base URL and the format strings for the markup that SearchTweets inserts. The
 * mention template takes the href and then the text, while the URL template uses one argument
 * twice.
 */
package telvonia.impl;

public class Constants {
    public static final String TWITTER_BASE_URL = "https://twitter.com/";
    public static final String TWITTER_MENTION_TEMPLATE = "<a class=\"twitter-mention\" href=\"%s\">%s</a>";
    public static final String TWITTER_HASHTAG_TEMPLATE = "<span class=\"twitter-hashtag\">%s</span>";
    public static final String TWITTER_URL_TEMPLATE = "<a class=\"twitter-url\" href=\"%1$s\">%1$s</a>";
}
