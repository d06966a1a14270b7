package telvonia.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Proxy over a TelvoNia.Tweet object. Every accessor reads or writes the wrapped
 * IMendixObject by member name. Accessors without a context parameter use the context given at
 * construction, which may be null.
 */
public class Tweet
{
	private final IMendixObject tweetMendixObject;

	private final IContext context;

	public static final String entityName = "TelvoNia.Tweet";

	public enum MemberNames
	{
		TweetId("TweetId"),
		CreatedAt("CreatedAt"),
		TextPlain("TextPlain"),
		TextFormatted("TextFormatted"),
		Source("Source"),
		RetweetCount("RetweetCount"),
		FavoriteCount("FavoriteCount"),
		/**
		 * An association's member name carries the module prefix, unlike the attributes. The same
		 * name appears in User.MemberNames because both sides refer to one association.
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

	public Tweet(IContext context)
	{
		// Instantiates a new, uncommitted object in the given context.
		this(context, Core.instantiate(context, "TelvoNia.Tweet"));
	}

	protected Tweet(IContext context, IMendixObject tweetMendixObject)
	{
		// Rejects null and objects of other entities. Objects of subtypes of TelvoNia.Tweet
		// are accepted.
		if (tweetMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		if (!Core.isSubClassOf("TelvoNia.Tweet", tweetMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a TelvoNia.Tweet");

		this.tweetMendixObject = tweetMendixObject;
		this.context = context;
	}

	/**
	 * @deprecated Use 'Tweet.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Tweet initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return Tweet.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo access is necessary (IContext.createSudoClone() can be used to obtain sudo access).
	 */
	public static Tweet initialize(IContext context, IMendixObject mendixObject)
	{
		return new Tweet(context, mendixObject);
	}

	/**
	 * A null result from retrieveId reaches the constructor and is rejected there with
	 * IllegalArgumentException.
	 */
	public static Tweet load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		IMendixObject mendixObject = Core.retrieveId(context, mendixIdentifier);
		return Tweet.initialize(context, mendixObject);
	}

	public final void commit() throws CoreException
	{
		// Uses the context stored at construction. The overload below lets the caller supply
		// another, for example a sudo clone.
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
	 * @return value of TweetId
	 */
	public final Long getTweetId()
	{
		return getTweetId(getContext());
	}

	/**
	 * @param context
	 * @return value of TweetId
	 */
	public final Long getTweetId(IContext context)
	{
		// The cast requires the attribute to be stored as Long; any other stored type throws
		// ClassCastException.
		return (Long) getMendixObject().getValue(context, MemberNames.TweetId.toString());
	}

	/**
	 * Set value of TweetId
	 * @param tweetid
	 */
	public final void setTweetId(Long tweetid)
	{
		setTweetId(getContext(), tweetid);
	}

	/**
	 * Set value of TweetId
	 * @param context
	 * @param tweetid
	 */
	public final void setTweetId(IContext context, Long tweetid)
	{
		getMendixObject().setValue(context, MemberNames.TweetId.toString(), tweetid);
	}

	/**
	 * @return value of CreatedAt
	 */
	public final java.util.Date getCreatedAt()
	{
		return getCreatedAt(getContext());
	}

	/**
	 * @param context
	 * @return value of CreatedAt
	 */
	public final java.util.Date getCreatedAt(IContext context)
	{
		return (java.util.Date) getMendixObject().getValue(context, MemberNames.CreatedAt.toString());
	}

	/**
	 * Set value of CreatedAt
	 * @param createdat
	 */
	public final void setCreatedAt(java.util.Date createdat)
	{
		setCreatedAt(getContext(), createdat);
	}

	/**
	 * Set value of CreatedAt
	 * @param context
	 * @param createdat
	 */
	public final void setCreatedAt(IContext context, java.util.Date createdat)
	{
		getMendixObject().setValue(context, MemberNames.CreatedAt.toString(), createdat);
	}

	/**
	 * @return value of TextPlain
	 */
	public final String getTextPlain()
	{
		return getTextPlain(getContext());
	}

	/**
	 * @param context
	 * @return value of TextPlain
	 */
	public final String getTextPlain(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.TextPlain.toString());
	}

	/**
	 * Set value of TextPlain
	 * @param textplain
	 */
	public final void setTextPlain(String textplain)
	{
		setTextPlain(getContext(), textplain);
	}

	/**
	 * Set value of TextPlain
	 * @param context
	 * @param textplain
	 */
	public final void setTextPlain(IContext context, String textplain)
	{
		getMendixObject().setValue(context, MemberNames.TextPlain.toString(), textplain);
	}

	/**
	 * @return value of TextFormatted
	 */
	public final String getTextFormatted()
	{
		return getTextFormatted(getContext());
	}

	/**
	 * @param context
	 * @return value of TextFormatted
	 */
	public final String getTextFormatted(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.TextFormatted.toString());
	}

	/**
	 * Set value of TextFormatted
	 * @param textformatted
	 */
	public final void setTextFormatted(String textformatted)
	{
		setTextFormatted(getContext(), textformatted);
	}

	/**
	 * Set value of TextFormatted
	 * @param context
	 * @param textformatted
	 */
	public final void setTextFormatted(IContext context, String textformatted)
	{
		getMendixObject().setValue(context, MemberNames.TextFormatted.toString(), textformatted);
	}

	/**
	 * @return value of Source
	 */
	public final String getSource()
	{
		return getSource(getContext());
	}

	/**
	 * @param context
	 * @return value of Source
	 */
	public final String getSource(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.Source.toString());
	}

	/**
	 * Set value of Source
	 * @param source
	 */
	public final void setSource(String source)
	{
		setSource(getContext(), source);
	}

	/**
	 * Set value of Source
	 * @param context
	 * @param source
	 */
	public final void setSource(IContext context, String source)
	{
		getMendixObject().setValue(context, MemberNames.Source.toString(), source);
	}

	/**
	 * @return value of RetweetCount
	 */
	public final Long getRetweetCount()
	{
		return getRetweetCount(getContext());
	}

	/**
	 * @param context
	 * @return value of RetweetCount
	 */
	public final Long getRetweetCount(IContext context)
	{
		return (Long) getMendixObject().getValue(context, MemberNames.RetweetCount.toString());
	}

	/**
	 * Set value of RetweetCount
	 * @param retweetcount
	 */
	public final void setRetweetCount(Long retweetcount)
	{
		setRetweetCount(getContext(), retweetcount);
	}

	/**
	 * Set value of RetweetCount
	 * @param context
	 * @param retweetcount
	 */
	public final void setRetweetCount(IContext context, Long retweetcount)
	{
		getMendixObject().setValue(context, MemberNames.RetweetCount.toString(), retweetcount);
	}

	/**
	 * @return value of FavoriteCount
	 */
	public final Long getFavoriteCount()
	{
		return getFavoriteCount(getContext());
	}

	/**
	 * @param context
	 * @return value of FavoriteCount
	 */
	public final Long getFavoriteCount(IContext context)
	{
		return (Long) getMendixObject().getValue(context, MemberNames.FavoriteCount.toString());
	}

	/**
	 * Set value of FavoriteCount
	 * @param favoritecount
	 */
	public final void setFavoriteCount(Long favoritecount)
	{
		setFavoriteCount(getContext(), favoritecount);
	}

	/**
	 * Set value of FavoriteCount
	 * @param context
	 * @param favoritecount
	 */
	public final void setFavoriteCount(IContext context, Long favoritecount)
	{
		getMendixObject().setValue(context, MemberNames.FavoriteCount.toString(), favoritecount);
	}

	/**
	 * @return value of TweetUser
	 * @throws com.mendix.core.CoreException
	 */
	public final User getTweetUser() throws com.mendix.core.CoreException
	{
		return getTweetUser(getContext());
	}

	/**
	 * @param context
	 * @return value of TweetUser
	 * @throws com.mendix.core.CoreException
	 */
	public final User getTweetUser(IContext context) throws com.mendix.core.CoreException
	{
		telvonia.proxies.User result = null;
		// The association holds an identifier, not an object. Each call therefore does a retrieve
		// through load, and a missing identifier yields null.
		IMendixIdentifier identifier = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.TweetUser.toString());
		if (identifier != null)
			result = User.load(context, identifier);
		return result;
	}

	/**
	 * Set value of TweetUser
	 * @param tweetuser
	 */
	public final void setTweetUser(User tweetuser)
	{
		setTweetUser(getContext(), tweetuser);
	}

	/**
	 * Set value of TweetUser
	 * @param context
	 * @param tweetuser
	 */
	public final void setTweetUser(IContext context, User tweetuser)
	{
		// Only the user's identifier is stored. Null clears the association.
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
		return tweetMendixObject;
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
		// Equality requires the exact proxy class and the same wrapped object. Proxies built with
		// different contexts over one object are equal.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final telvonia.proxies.Tweet that = (telvonia.proxies.Tweet) obj;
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
		return "TelvoNia.Tweet";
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
