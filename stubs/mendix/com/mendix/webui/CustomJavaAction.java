// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
package com.mendix.webui;

import com.mendix.systemwideinterfaces.core.IContext;

/** A Java action of the app's model. The host runs it through execute(). */
public abstract class CustomJavaAction<R> {
	private final IContext context;

	public CustomJavaAction(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	public abstract R executeAction() throws Exception;

	public R execute() throws Exception {
		return executeAction();
	}
}
