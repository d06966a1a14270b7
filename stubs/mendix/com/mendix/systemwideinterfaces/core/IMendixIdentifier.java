// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
package com.mendix.systemwideinterfaces.core;

public interface IMendixIdentifier {
	long toLong();
}
