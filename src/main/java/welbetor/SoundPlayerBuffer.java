/*
 * Holds one queued PCM chunk and its start time, or, with null data, new track parameters.
 */
package welbetor;

public final class SoundPlayerBuffer {
	public byte[] buffer;
	public long timeStamp; // in microseconds
	public NewTrackInfo trackInfo;
	
	public SoundPlayerBuffer(byte[] buf, long ts) {
		buffer = buf;
		timeStamp = ts;
		trackInfo = null;
	}

}
