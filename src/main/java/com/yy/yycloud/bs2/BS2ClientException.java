package com.yy.yycloud.bs2;

/**
 * Unchecked, so callers need not declare it.
 */
public class BS2ClientException extends RuntimeException {

	private static final long serialVersionUID = 1640866180814519883L;
	
	/**
	 * Every new instance counts as retryable until setRetryable(false) is called.
	 */
	private boolean retryable = true;

	/**
	 * Constructs a new BS2ClientException with the specified error message.
	 * 
	 * @param message
	 *            A description of the error and, if possible, how to resolve
	 *            it.
	 */
	public BS2ClientException(String message) {
		super(message);
	}
	
	/**
	 * Constructs a new BS2ClientException with the specified error message and
	 * the exception that is being wrapped by this exception.
	 * 
	 * @param message
	 *            A description of the error and, if possible, how to resolve
	 *            it.
	 * @param t
	 *            The underlying cause of this exception, preserved for
	 *            debugging purposes.
	 */
	public BS2ClientException(String message, Throwable t) {
		super(message, t);
	}
	
	/**
	 * Constructs a new BS2ClientException with the specified exception that is
	 * being wrapped by this exception.
	 * 
	 * @param t
	 *            The underlying cause of this exception, preserved for
	 *            debugging purposes.
	 */
	public BS2ClientException(Throwable t) {
		super(t);
	}
	
	public boolean isRetryable() {
		return this.retryable;
	}

	public void setRetryable(boolean retryable) {
		this.retryable = retryable;
	}
}
