// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
package com.mendix.systemwideinterfaces.core;

public interface IMendixObject {
	Object getValue(IContext context, String memberName);

	void setValue(IContext context, String memberName, Object value);

	IMendixIdentifier getId();

	/** The entity name, e.g. "TelvoNia.Tweet". */
	String getType();
}
