/*
 * Runs the MelvaTia.DS_Tweets microflow through the Mendix runtime with no arguments and wraps
 * each returned object as a Tweet proxy.
 */
package melvatia.proxies.microflows;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

public class Microflows
{
	public static java.util.List<telvonia.proxies.Tweet> dS_Tweets(IContext context)
	{
		try
		{
			// The microflow takes no parameters, but Core.execute still needs a map, so an empty
			// one is passed.
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			@SuppressWarnings("unchecked")
			java.util.List<IMendixObject> objs = (java.util.List<IMendixObject>) Core.execute(context, "MelvaTia.DS_Tweets", params);
			java.util.List<telvonia.proxies.Tweet> result = null;
			// A null result stays null rather than becoming an empty list, so callers must handle
			// both.
			if (objs != null)
			{
				result = new java.util.ArrayList<telvonia.proxies.Tweet>();
				for (IMendixObject obj : objs)
					result.add(telvonia.proxies.Tweet.initialize(context, obj));
				return result;
			}
			else
			{
				return result;
			}
		}
		catch (CoreException e)
		{
			// The checked CoreException is rethrown unchecked, so callers need no throws clause.
			throw new MendixRuntimeException(e);
		}
	}


}
