/*
 * Checked exception declared by the PDPProvider evaluate methods, carrying a message, a wrapped
 * cause, or both.
 */
package com.alvivik.sdk.connections;

public class PDPConnectionException extends Exception {
	private static final long serialVersionUID = 4335569093308656770L;

	public PDPConnectionException(String message) {
		super(message);
	}

	public PDPConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public PDPConnectionException(Throwable cause) {
		super(cause);
	}
}
