package searchstub;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/** Runs the Twitter search stand-in on a free loopback port and points twitter4j at it. */
public class TwitterStandIn extends ExternalResource {
	private HttpServer server;

	@Override
	protected void before() throws Exception {
		server = TwitterSearchStub.start(0, Paths.get("stubs/twitter/tweets.json"));
		System.setProperty("twitter4j.restBaseURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/1.1/");
	}

	@Override
	protected void after() {
		server.stop(0);
	}
}
