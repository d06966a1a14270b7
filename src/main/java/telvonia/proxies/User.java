package telvonia.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Proxy over a TelvoNia.User object. Every accessor reads or writes the wrapped IMendixObject
 * by member name. Accessors without a context parameter use the context given at construction,
 * which may be null.
 */
public class User
{
	private final IMendixObject userMendixObject;

	private final IContext context;

	public static final String entityName = "TelvoNia.User";

	public enum MemberNames
	{
		UserId("UserId"),
		Name("Name"),
		ScreenName("ScreenName"),
		ProfileImageURL("ProfileImageURL"),
		ProfileURL("ProfileURL"),
		/**
		 * Has the same meta name as Tweet.MemberNames.TweetUser, with the module prefix that
		 * association members carry.
		 */
		TweetUser("TelvoNia.TweetUser");

		private String metaName;

		MemberNames(String s)
		{
			metaName = s;
		}

		@Override
		public String toString()
		{
			return this.metaName;
		}
	}

	public User(IContext context)
	{
		// Instantiates a new, uncommitted object in the given context.
		this(context, Core.instantiate(context, "TelvoNia.User"));
	}

	protected User(IContext context, IMendixObject userMendixObject)
	{
		// Rejects null and objects of other entities. Objects of subtypes of TelvoNia.User
		// are accepted.
		if (userMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		if (!Core.isSubClassOf("TelvoNia.User", userMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a TelvoNia.User");

		this.userMendixObject = userMendixObject;
		this.context = context;
	}

	/**
	 * @deprecated Use 'User.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static User initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return User.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo access is necessary (IContext.createSudoClone() can be used to obtain sudo access).
	 */
	public static User initialize(IContext context, IMendixObject mendixObject)
	{
		return new User(context, mendixObject);
	}

	public static User load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		// A null result from retrieveId reaches the constructor and is rejected there with
		// IllegalArgumentException.
		IMendixObject mendixObject = Core.retrieveId(context, mendixIdentifier);
		return User.initialize(context, mendixObject);
	}

	public final void commit() throws CoreException
	{
		// Uses the context stored at construction. The overload below lets the caller supply
		// another.
		Core.commit(context, getMendixObject());
	}

	public final void commit(IContext context) throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}

	public final void delete(IContext context)
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * @return value of UserId
	 */
	public final Long getUserId()
	{
		return getUserId(getContext());
	}

	/**
	 * @param context
	 * @return value of UserId
	 */
	public final Long getUserId(IContext context)
	{
		// The cast requires the attribute to be stored as Long; any other stored type throws
		// ClassCastException.
		return (Long) getMendixObject().getValue(context, MemberNames.UserId.toString());
	}

	/**
	 * Set value of UserId
	 * @param userid
	 */
	public final void setUserId(Long userid)
	{
		setUserId(getContext(), userid);
	}

	/**
	 * Set value of UserId
	 * @param context
	 * @param userid
	 */
	public final void setUserId(IContext context, Long userid)
	{
		getMendixObject().setValue(context, MemberNames.UserId.toString(), userid);
	}

	/**
	 * @return value of Name
	 */
	public final String getName()
	{
		return getName(getContext());
	}

	/**
	 * @param context
	 * @return value of Name
	 */
	public final String getName(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.Name.toString());
	}

	/**
	 * Set value of Name
	 * @param name
	 */
	public final void setName(String name)
	{
		setName(getContext(), name);
	}

	/**
	 * Set value of Name
	 * @param context
	 * @param name
	 */
	public final void setName(IContext context, String name)
	{
		getMendixObject().setValue(context, MemberNames.Name.toString(), name);
	}

	/**
	 * @return value of ScreenName
	 */
	public final String getScreenName()
	{
		return getScreenName(getContext());
	}

	/**
	 * @param context
	 * @return value of ScreenName
	 */
	public final String getScreenName(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.ScreenName.toString());
	}

	/**
	 * Set value of ScreenName
	 * @param screenname
	 */
	public final void setScreenName(String screenname)
	{
		setScreenName(getContext(), screenname);
	}

	/**
	 * Set value of ScreenName
	 * @param context
	 * @param screenname
	 */
	public final void setScreenName(IContext context, String screenname)
	{
		getMendixObject().setValue(context, MemberNames.ScreenName.toString(), screenname);
	}

	/**
	 * @return value of ProfileImageURL
	 */
	public final String getProfileImageURL()
	{
		return getProfileImageURL(getContext());
	}

	/**
	 * @param context
	 * @return value of ProfileImageURL
	 */
	public final String getProfileImageURL(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.ProfileImageURL.toString());
	}

	/**
	 * Set value of ProfileImageURL
	 * @param profileimageurl
	 */
	public final void setProfileImageURL(String profileimageurl)
	{
		setProfileImageURL(getContext(), profileimageurl);
	}

	/**
	 * Set value of ProfileImageURL
	 * @param context
	 * @param profileimageurl
	 */
	public final void setProfileImageURL(IContext context, String profileimageurl)
	{
		getMendixObject().setValue(context, MemberNames.ProfileImageURL.toString(), profileimageurl);
	}

	/**
	 * @return value of ProfileURL
	 */
	public final String getProfileURL()
	{
		return getProfileURL(getContext());
	}

	/**
	 * @param context
	 * @return value of ProfileURL
	 */
	public final String getProfileURL(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.ProfileURL.toString());
	}

	/**
	 * Set value of ProfileURL
	 * @param profileurl
	 */
	public final void setProfileURL(String profileurl)
	{
		setProfileURL(getContext(), profileurl);
	}

	/**
	 * Set value of ProfileURL
	 * @param context
	 * @param profileurl
	 */
	public final void setProfileURL(IContext context, String profileurl)
	{
		getMendixObject().setValue(context, MemberNames.ProfileURL.toString(), profileurl);
	}

	/**
	 * @return value of TweetUser
	 * @throws com.mendix.core.CoreException
	 */
	public final Tweet getTweetUser() throws com.mendix.core.CoreException
	{
		return getTweetUser(getContext());
	}

	/**
	 * @param context
	 * @return value of TweetUser
	 * @throws com.mendix.core.CoreException
	 */
	public final Tweet getTweetUser(IContext context) throws com.mendix.core.CoreException
	{
		telvonia.proxies.Tweet result = null;
		// Reads an identifier from this object's TweetUser member and loads the Tweet with one
		// retrieve per call. A missing identifier yields null.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.TweetUser.toString());
		if (identifier != null)
			result = Tweet.load(context, identifier);
		return result;
	}

	/**
	 * Set value of TweetUser
	 * @param tweetuser
	 */
	public final void setTweetUser(Tweet tweetuser)
	{
		setTweetUser(getContext(), tweetuser);
	}

	/**
	 * Set value of TweetUser
	 * @param context
	 * @param tweetuser
	 */
	public final void setTweetUser(IContext context, Tweet tweetuser)
	{
		// Only the tweet's identifier is stored. Null clears the member.
		if (tweetuser == null)
			getMendixObject().setValue(context, MemberNames.TweetUser.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.TweetUser.toString(), tweetuser.getMendixObject().getId());
	}

	/**
	 * @return IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return userMendixObject;
	}

	/**
	 * @return Context instance of this proxy, or null if no context was given.
	 */
	public final IContext getContext()
	{
		return context;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// Equality requires the exact proxy class and the same wrapped object, regardless of
		// context.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final telvonia.proxies.User that = (telvonia.proxies.User) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Delegates to the wrapped object, matching equals.
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this proxy's entity.
	 */
	public static String getType()
	{
		return "TelvoNia.User";
	}

	/**
	 * @return String GUID from this object, format: ID_[UniqueId]
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// An object id of 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
