/*
 * A growable in-memory byte store with one write end and one read cursor. write appends at size,
 * growing the array when needed, and read copies forward from readPos. rewind replays the stored
 * bytes from the start, reset empties the store, and getAvailable/isEmpty compare the two
 * positions.
 */
package com.qq.wx.voice.recognizer;

final class AudioBuffer {
	private byte[] buffer;
	private int readPos;
	/**
	 * buffer内存里页数据长度
	 */
	private int size;
	
	public AudioBuffer(){
		// Starts with room for 51200 bytes; write replaces this array with a larger one when an
		// append would not fit.
		buffer = new byte[50 * 1024];
		readPos = 0;
	}
	
	public final void reset() {
		size = 0;
		readPos = 0;
	}
	
	/**
	 * Drops numBytes from the end of the stored data by lowering size only; the bytes and readPos
	 * are left untouched.
	 */
	public final void trim(int numBytes) {
		size -= numBytes;
	}
	
	/**
	 * 把sourceLength长度的数据保存到内存中
	 * @param source
	 * @param sourceLength
	 */
	public final void write(byte[] source, int sourceLength) {
		if (source == null) {
			return;
		}
		
		if (source.length < 0 
				|| sourceLength < 0 
				|| sourceLength < 0 
				|| sourceLength > source.length) {
			throw new IndexOutOfBoundsException();
		}
		
		if (sourceLength == 0) {
			return;
		}
		
		// 扩大
		int newCount = size + sourceLength;
		if (newCount > buffer.length) {
			// New capacity is the larger of double the old length and the exact need, e.g. length
			// 51200, size 50000 plus 2000 gives max(102400, 52000) = 102400.
			byte buffer2[] = new byte[Math.max(buffer.length << 1, newCount)];
			System.arraycopy(buffer, 0, buffer2, 0, size);
			buffer = buffer2;
		}
		System.arraycopy(source, 0, buffer, size, sourceLength);
		size = newCount;
	}
	
	/**
	 * 读取length长度的数据
	 * @param source
	 * @param length
	 * @return
	 */
	public final int read(byte[] source, int length) {
		
		// Invalid arguments return 0 without moving the cursor; otherwise data is copied into
		// source starting at index 0.
		if (null == source 
				|| length <= 0 
				|| source.length < length) {
			return 0;
		}
		
		int readSize = length;
		
		// Clamps to the unread bytes, e.g. size 100, readPos 90, length 20 reads only 10.
		if(size - readPos < readSize) {
			readSize = size - readPos;
		}
		
		System.arraycopy(buffer, readPos, source, 0, readSize);
		readPos += readSize;
		return readSize;
	}
	
	public final void rewind() {
		readPos = 0;
	}
	
	public final int getReadPos() {
		return readPos;
	}
	
	public final boolean isEmpty() {
		return size == readPos;
	}
	
	public final int getAvailable() {
		return size - readPos;
	}
}
