// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
package com.mendix.core;

public class CoreException extends Exception {
	public CoreException(String message) {
		super(message);
	}

	public CoreException(String message, Throwable cause) {
		super(message, cause);
	}
}
