package welbetor;

/**
 * Format of a new audio track, handed to the sound player's play thread in a SoundPlayerBuffer.
 */
public final class NewTrackInfo {
	public int chnlCfg;    // AudioFormat channel configuration
	public int sampleRate; // in Hz
	public int chnls;      // channel count
}
