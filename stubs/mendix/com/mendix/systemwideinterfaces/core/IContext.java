// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
package com.mendix.systemwideinterfaces.core;

/** A session's context. The stand-in's object store keeps track of which objects each context made. */
public interface IContext {
}
