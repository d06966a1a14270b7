/*
 * Tests the Tweet, User and ResultType proxies over Core's in-memory store. A committed tweet and
 * its user load in a fresh context, and a deleted one no longer loads. A proxy refuses an object
 * of another entity or null, and a caption falls back to English.
 */
package telvonia.proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import org.junit.Test;

public class ProxiesTest {
	@Test
	public void tweetWithItsUserIsCommittedLoadedInAnotherContextAndDeleted() throws Exception {
		IContext context = Core.createSystemContext();
		User user = new User(context);
		user.setScreenName("adalane");
		Tweet tweet = new Tweet(context);
		tweet.setTweetId(1001L);
		tweet.setTextPlain("Coffee first, then code.");
		tweet.setTweetUser(user);
		// Both are committed because Core.retrieveId gives an uncommitted object only to the
		// context that made it, and the association is read from another context below.
		user.commit();
		tweet.commit();
		IMendixIdentifier id = tweet.getMendixObject().getId();

		Tweet loaded = Tweet.load(Core.createSystemContext(), id);
		// The test expects proxies over the same object to compare equal even when they come from
		// different contexts.
		assertEquals(tweet, loaded);
		assertEquals(Long.valueOf(1001L), loaded.getTweetId());
		assertEquals("Coffee first, then code.", loaded.getTextPlain());
		assertEquals(user, loaded.getTweetUser());
		assertEquals("adalane", loaded.getTweetUser().getScreenName());
		// The GUID is "ID_" followed by the numeric id.
		assertEquals("ID_" + id.toLong(), loaded.getGUID());

		loaded.delete();
		// After delete, Core.retrieveId finds nothing, and Tweet.load throws
		// IllegalArgumentException rather than returning null.
		assertThrows(IllegalArgumentException.class, () -> Tweet.load(context, id));
	}

	@Test
	public void objectOfAnotherEntityOrNullIsRefused() {
		IContext context = Core.createSystemContext();
		IMendixObject user = new User(context).getMendixObject();
		assertThrows(IllegalArgumentException.class, () -> Tweet.initialize(context, user));
		// The cast picks the IMendixObject overload of initialize for the null.
		assertThrows(IllegalArgumentException.class, () -> User.initialize(context, (IMendixObject) null));
	}

	@Test
	public void unknownLanguageFallsBackToTheEnglishCaption() {
		// "nl_NL" has no caption of its own, so the English one is given.
		assertEquals("popular", ResultType.popular.getCaption("nl_NL"));
	}
}
