/*
 * Unchecked exception thrown from the message queue to break out of showModal's nested loop.
 */
package b00li.widget;

class CancelModalException extends RuntimeException {

	public CancelModalException() {
		super();
	}

}
