package telvonia.impl;

/**
 * Holds the four keys and tokens passed to TelvoNia. Nothing is validated or checked for
 * null.
 */
public class Credentials {
	private String consumerKey;
	private String consumerKeySecret;
	private String accessToken;
	private String accessTokenSecret;

	public Credentials(String consumerKey, String consumerKeySecret,
			String accessToken, String accessTokenSecret) {
		super();
		this.consumerKey = consumerKey;
		this.consumerKeySecret = consumerKeySecret;
		this.accessToken = accessToken;
		this.accessTokenSecret = accessTokenSecret;
	}
	
	public String getConsumerKey() {
		return consumerKey;
	}
	
	public String getConsumerKeySecret() {
		return consumerKeySecret;
	}
	
	public String getAccessToken() {
		return accessToken;
	}
	
	public String getAccessTokenSecret() {
		return accessTokenSecret;
	}
}
