package com.qq.wx.voice.recognizer;

final class VoiceRecognizerException extends Exception {
	
	private int errorCode;
	/**
	 * The message is kept here as well, so getMessage returns the value passed to the constructor.
	 */
	private String errorMessage;

    /**
     * Constructor for VoiceRecognizerException.
     *
     * @param errorCode    the error code for this exception
     * @param errorMessage the message for this exception
     */
	public VoiceRecognizerException(int errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
	
    /**
     * Constructor for VoiceRecognizerException.
     *
     * @param errorCode    the error code for this exception
     * @param errorMessage the message for this exception
     * @param reason       the inner exception for this exception
     */
	public VoiceRecognizerException(int errorCode, String errorMessage, Throwable reason) {
		// The cause is kept by Throwable, so stack traces include the inner exception.
		super(errorMessage, reason);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
	
    /**
     * Gets the error code for this exception
     *
     * @return the error code for this exception
     */
	public final int getErrorCode() {
		return errorCode;
	}

    /**
     * Gets the message for this exception
     *
     * @return the message for this exception
     */
    public final String getMessage() {
		// This overrides Throwable.getMessage and returns the field directly.
		return errorMessage;
	}

}
