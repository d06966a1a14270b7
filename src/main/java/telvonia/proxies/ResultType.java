/*
 * Lists three search result types, each with captions keyed by language code. Only en_US is
 * defined, and getCaption falls back to the en_US caption for any other code, so each constant's
 * caption equals its name.
 */
package telvonia.proxies;

import java.util.HashMap;
import java.util.Map;

public enum ResultType
{
	mixed(new String[][]{
			{"en_US", "mixed"}
		}),
	recent(new String[][]{
			{"en_US", "recent"}
		}),
	popular(new String[][]{
			{"en_US", "popular"}
		});
	
	private Map<String, String> captions = new HashMap<String, String>();
	
	private ResultType(String[][] captionStrings)
	{
		for(String[] captionString : captionStrings)
		{
			captions.put(captionString[0], captionString[1]);
		}
	}
	
	public String getCaption(String languageCode)
	{
		if(captions.containsKey(languageCode))
			return captions.get(languageCode);
		else
			return captions.get("en_US");
	}
	
	public String getCaption()
	{
			return captions.get("en_US");
	}
}
