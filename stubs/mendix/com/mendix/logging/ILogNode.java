// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
package com.mendix.logging;

public interface ILogNode {
	void info(Object message);
}
