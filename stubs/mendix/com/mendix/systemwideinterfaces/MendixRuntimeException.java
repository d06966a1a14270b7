// Stand-in for the Mendix runtime (the host that loads this module); not the real runtime.
package com.mendix.systemwideinterfaces;

public class MendixRuntimeException extends RuntimeException {
	public MendixRuntimeException(Throwable cause) {
		super(cause);
	}
}
