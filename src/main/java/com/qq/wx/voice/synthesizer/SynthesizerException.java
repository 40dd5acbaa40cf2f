/*
 * Checked exception carrying an integer error code with its message, thrown when building or
 * encrypting a request payload fails; the message-only constructor defaults the code to 10119.
 */
package com.qq.wx.voice.synthesizer;

/*---------------------------------------------------------------
 + Exception raised while building a synthesizer request
 ----------------------------------------------------------------*/
final class SynthesizerException extends Exception {
	private int errorCode;
	private String errorMessage;

	public SynthesizerException(int errorCode, String errorMessage, Throwable exception) {
		super(errorMessage, exception);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;

	}
	
	public SynthesizerException(String errorMessage) {
		super(errorMessage);
		this.errorCode = 10119;
		this.errorMessage = errorMessage;
	} 
		
	public final int getErrorCode() {
		return this.errorCode;
	}
	
	/**
	 * Returns the message stored at construction, the same text already passed to the superclass.
	 */
	@Override
	public final String getMessage() {
		return this.errorMessage;
	}
}
