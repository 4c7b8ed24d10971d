/*
 * Checked exception thrown when the AllowIn status change fails. A cause passed in is stored in a
 * separate field rather than given to Exception, so only getLinkedCause returns it, not
 * getCause().
 */
package com.dalvonor.rm.skeye.external.exception;

public class IngressAcctException extends Exception {

	private static final long serialVersionUID = 1L;
	Throwable cause= null;
	public IngressAcctException(){};

    public IngressAcctException(String message) {
        super(message);
    }

    public IngressAcctException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public IngressAcctException(Throwable cause) {
        super((cause == null ? null : cause.toString()));
        this.cause = cause;
    }
    
    public Throwable getLinkedCause() {
    	return this.cause;
    }
}
