package telvonia.impl;

/**
 * Holds the four keys and tokens passed to TelvoNia. Nothing is validated or checked for
 * null.
 */
public class Credentials {
	private String consumerKey;
	private String consumerKeySecret;
	private String accessToken;
	private String accessTokeSecret;

	public Credentials(String consumerKey, String consumerKeySecret,
			String accessToken, String accessTokeSecret) {
		super();
		this.consumerKey = consumerKey;
		this.consumerKeySecret = consumerKeySecret;
		this.accessToken = accessToken;
		this.accessTokeSecret = accessTokeSecret;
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
	
	public String getAccessTokeSecret() {
		return accessTokeSecret;
	}
}
