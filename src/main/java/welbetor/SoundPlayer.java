/*
 * Plays 16-bit PCM audio on an AudioTrack from its own maximum-priority thread. Producers append
 * SoundPlayerBuffer objects with postBuffer, and rebuild queues a marker that makes _doRun replace
 * the track. _doRun writes each data buffer in 128-frame chunks, advances a microsecond clock
 * after every chunk and interrupts the main thread. getTimeStamp reads that clock, or extrapolates
 * from a setTimeStamp value when no track drives it. The queue is locked on itself while the track
 * and thread references use the player's monitor, and release must come last because it stops and
 * joins the thread.
 */
package welbetor;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("NewApi")
public class SoundPlayer {
	private Thread _mainThread;
	
	private volatile long _timeStamp = -1; // in microseconds
	/**
	 * System.nanoTime() reading taken when _timeStamp was last written; getTimeStamp measures
	 * elapsed time from it.
	 */
	private volatile long _timeStampSetTime = -1;
	
	private AudioTrack _audioTrack;
	
	private Thread _playThread;
	/**
	 * _quit ends _doRun for good, while _paused holds it in a 5 ms sleep loop between buffers.
	 */
	private volatile boolean _quit;
	private volatile boolean _paused;
	
	// true while the time stamp is driven by the audio track
	private boolean _usingTrack;
	
	@SuppressLint("NewApi")
	public SoundPlayer(Thread mainThread) {
		_mainThread = mainThread;
		// The thread starts at once and polls the empty queue every 5 ms until data or a track
		// marker arrives.
		_playThread = new PlayThread(this);
		_playThread.start();
		// set max play thread priority
		_playThread.setPriority(Thread.MAX_PRIORITY);
	}
	
	/**
	 * Sum of the data lengths of queued buffers, with rebuild markers adding nothing; _maxSize is
	 * the limit for full(), 1 MiB until a track exists and then 50 times that track's minimum
	 * buffer size.
	 */
	private int _queueBytes = 0;
	private int _maxSize = 1 * 1024 * 1024;
	
	/**
	 * Appends to the tail while _doRun takes from the head, so buffers play in posting order; buf
	 * and its data must be non-null here.
	 */
	void postBuffer(SoundPlayerBuffer buf) {
		synchronized(_buffers) {
			_buffers.add(buf);
			_queueBytes += buf.buffer.length;
		}
	}
	
	/**
	 * Ignored while a track drives the clock; otherwise stores the microsecond value with the
	 * current nanoTime so getTimeStamp can extrapolate from it.
	 */
	void setTimeStamp(long timeStamp) {
		if(!_usingTrack) {
			 _timeStamp = timeStamp;
			_timeStampSetTime = System.nanoTime();
		}
	}
	
	/**
	 * Hands the clock back to setTimeStamp and to the extrapolation in getTimeStamp.
	 */
	void setAudioEnd() {
		_usingTrack = false;
	}
	
	boolean full() {
		synchronized(_buffers) {
			return _queueBytes > _maxSize;
		}
	}
	
	boolean empty() {
		synchronized(_buffers) {
			return _buffers.isEmpty();
		}
	}
	
	/**
	 * Returns -1 until a stamp exists. With a track it is the end of the last written chunk;
	 * otherwise elapsed time is added, e.g. a stamp of 1,000,000 set 2,500,000 ns ago gives
	 * 1,002,500.
	 */
	long getTimeStamp() {
		long ts = -1;
		if(_timeStamp != -1) {
			if(_usingTrack) {
				ts = _timeStamp;
			} else {
				if(_timeStampSetTime != -1) {
					long now = System.nanoTime();
					ts= (now - _timeStampSetTime) / 1000 + _timeStamp;
				}
			}
		}
		return ts;
	}
	
	/**
	 * Prefers the format's own channel mask and falls back to a table by channel count, where 7
	 * and counts above 8 use CHANNEL_OUT_DEFAULT; the marker goes behind pending audio, so the
	 * switch happens only after earlier buffers play.
	 */
	void rebuild(MediaFormat format) {
		int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
		int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
		int chnlCfg = 0;
		try {
			// An Error thrown while reading the mask is printed and leaves chnlCfg at 0, so the
			// count table is used.
			chnlCfg = format.containsKey(MediaFormat.KEY_CHANNEL_MASK) ? 
				format.getInteger(MediaFormat.KEY_CHANNEL_MASK) : 0;
		} catch(Error e) {e.printStackTrace();}
		if(chnlCfg == 0)
			switch(channels) {
			case 1:
				chnlCfg = AudioFormat.CHANNEL_OUT_MONO;
				break;
			case 2:
				chnlCfg = AudioFormat.CHANNEL_OUT_STEREO;
				break;
			case 3:
				chnlCfg = AudioFormat.CHANNEL_OUT_FRONT_LEFT |
					AudioFormat.CHANNEL_OUT_FRONT_RIGHT | 
					AudioFormat.CHANNEL_OUT_LOW_FREQUENCY;
				break;
			case 4:
				chnlCfg = AudioFormat.CHANNEL_OUT_FRONT_LEFT | 
					AudioFormat.CHANNEL_OUT_FRONT_RIGHT | 
					AudioFormat.CHANNEL_OUT_BACK_LEFT | 
					AudioFormat.CHANNEL_OUT_BACK_RIGHT;
				break;
			case 5:
				chnlCfg = AudioFormat.CHANNEL_OUT_FRONT_LEFT | 
					AudioFormat.CHANNEL_OUT_FRONT_RIGHT | 
					AudioFormat.CHANNEL_OUT_LOW_FREQUENCY | 
					AudioFormat.CHANNEL_OUT_BACK_LEFT | 
					AudioFormat.CHANNEL_OUT_BACK_RIGHT;
				break;
			case 6:
				chnlCfg = AudioFormat.CHANNEL_OUT_FRONT_LEFT | 
					AudioFormat.CHANNEL_OUT_FRONT_RIGHT | 
					AudioFormat.CHANNEL_OUT_FRONT_CENTER | 
					AudioFormat.CHANNEL_OUT_BACK_LEFT | 
					AudioFormat.CHANNEL_OUT_BACK_RIGHT | 
					AudioFormat.CHANNEL_OUT_LOW_FREQUENCY;
				break;
			case 8:
				chnlCfg = AudioFormat.CHANNEL_OUT_FRONT_LEFT | 
					AudioFormat.CHANNEL_OUT_FRONT_RIGHT | 
					AudioFormat.CHANNEL_OUT_FRONT_CENTER | 
					AudioFormat.CHANNEL_OUT_BACK_LEFT | 
					AudioFormat.CHANNEL_OUT_BACK_RIGHT | 
					AudioFormat.CHANNEL_OUT_FRONT_LEFT_OF_CENTER | 
					AudioFormat.CHANNEL_OUT_FRONT_RIGHT_OF_CENTER | 
					AudioFormat.CHANNEL_OUT_LOW_FREQUENCY;
				break;
			default:
				chnlCfg = AudioFormat.CHANNEL_OUT_DEFAULT;
				break;
			} // switch
		NewTrackInfo tkInfo = new NewTrackInfo();
		tkInfo.chnlCfg = chnlCfg;
		tkInfo.sampleRate = sampleRate;
		tkInfo.chnls = channels;
		// a buffer without data tells the play thread to build a new track
		SoundPlayerBuffer buf = new SoundPlayerBuffer(null, 0);
		buf.trackInfo = tkInfo;
		// Set before the marker is queued so setTimeStamp calls made meanwhile stop moving the
		// clock; _doRun clears it again if no track can be created.
		_usingTrack = true;
		synchronized(_buffers) {
			_buffers.add(buf);
		}
	}
	
	/**
	 * Setting _quit and interrupting ends the sleep loops and the chunk loop; the join makes
	 * _doRun stop and release the track before the queue is cleared.
	 */
	void release() {
		_quit = true;
		try {
			_playThread.interrupt();
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			_playThread.join();
		} catch(Exception e) {
			e.printStackTrace();
		}
		synchronized(this) {
			_playThread = null;
		}
		_buffers.clear();
		_audioTrack = null;
		_mainThread = null;
	}
	
	/**
	 * The interrupt cuts the current 5 ms sleep short, and _doRun waits in its pause loop once the
	 * buffer it holds is written.
	 */
	void pause() {
		synchronized(this) {
			_paused = true;
			if(_playThread != null)
				_playThread.interrupt();
			if(_audioTrack != null) {
				try {
					_audioTrack.pause();
				} catch(Error e) {e.printStackTrace();
				} catch(Exception e) {e.printStackTrace();}
			}
		}
	}
	
	/**
	 * Clearing _paused and interrupting lets the pause loop in _doRun exit without waiting out its
	 * sleep.
	 */
	void resume() {
		synchronized(this) {
			_paused = false;
			if(_playThread != null)
				_playThread.interrupt();
			if(_audioTrack != null) {
				try {
					_audioTrack.play();
				} catch(Error e) {e.printStackTrace();
				} catch(Exception e) {e.printStackTrace();}
			}
		}
	}
	
	int getPendingBytes() {
		return _queueBytes;
	}
	
	/**
	 * Unlike getTimeStamp, returns the raw stored stamp with no extrapolation, -1 when unset.
	 */
	long getFrameTimeStamp() {
		return _timeStamp;
	}
	
	/**
	 * Each pass takes at most one buffer from the queue head. A marker replaces the track and a
	 * data buffer is written. The pass then waits while paused, and sleeps 5 ms if the queue was
	 * empty.
	 */
	final void _doRun() {
		AudioTrack tk = null;
		NewTrackInfo tkInfo = null;
		while(!_quit) {
			// get first play buffer from _buffers
			SoundPlayerBuffer buf = null;
			synchronized(_buffers) {
				if(!_buffers.isEmpty()) {
					buf = _buffers.get(0);
					_buffers.remove(0); // remove it
					if(buf.buffer != null)
						_queueBytes -= buf.buffer.length;
				}
			}
			
			// if track changed, create its new AudioTrack
			if(buf != null && buf.buffer == null && buf.trackInfo != null) {
				// The old track is flushed, stopped and released before the new one is made, so
				// audio it had not yet played is discarded.
				if(tk != null) {
					try {
						tk.flush();
						tk.stop();
					} catch(Exception e) {
						e.printStackTrace();
					}
					try {
						tk.release();
					} catch(Error e) {
						e.printStackTrace();
					}
					tk = null;
				}
				// Kept so later data buffers are sliced and timed with this track's channel count
				// and sample rate.
				tkInfo = buf.trackInfo;
				int bufferSize = AudioTrack.getMinBufferSize(buf.trackInfo.sampleRate, 
						buf.trackInfo.chnlCfg, AudioFormat.ENCODING_PCM_16BIT);
				try {
					tk = new AudioTrack(AudioManager.STREAM_MUSIC, buf.trackInfo.sampleRate, 
						buf.trackInfo.chnlCfg, AudioFormat.ENCODING_PCM_16BIT, 
						bufferSize, AudioTrack.MODE_STREAM);
					try {
						tk.play();
						// The limit scales with the track: a 14,000-byte minimum buffer makes
						// full() true above 700,000 queued bytes.
						_maxSize = bufferSize * 50;
						_usingTrack = true;
					} catch(Error learnWhyThisIsNessesary) {
						learnWhyThisIsNessesary.printStackTrace();
					}
				} catch (Error e) {
					e.printStackTrace();
				} catch (RuntimeException e) {
					e.printStackTrace();
					if(tk != null) {
						tk.release();
						tk = null;
					}
				}
				// Published under the monitor that pause and resume hold while calling into the
				// track.
				synchronized(this) {
					_audioTrack = tk;
				}
				// Without a track, setTimeStamp drives the clock again.
				if(tk == null) {
					_usingTrack = false;
				}
			}
			
			// play the buffer on the track, 128 samples per chunk
			if(tk != null && buf != null && buf.buffer != null) {
				byte[] data = buf.buffer;
				int ofs = 0;
				int sz = data.length;
				// Two bytes per channel for 16-bit PCM; each chunk holds 128 frames, e.g. 512
				// bytes for stereo.
				int sizePerSample = tkInfo.chnls * 2;
				int leftSize = (1024 / 8) * sizePerSample;
				int n = sz / leftSize;
				for(int i = 0; i < n && !_quit; ++i) {
					// play on the tracker
					tk.write(data, ofs, leftSize);
					ofs += leftSize;
					// Stamp of the chunk's end: at 44100 Hz the first chunk adds
					// 1,000,000*128/44100 = 2902 µs.
					_timeStamp = (buf.timeStamp + 1000000L * (i + 1) * 128 / tkInfo.sampleRate);
					_timeStampSetTime = System.nanoTime();
					// Signals the main thread that the clock moved.
					_mainThread.interrupt();
				} // for
				// Leftover whole frames are written at once and a trailing partial frame is
				// dropped: 1030 stereo bytes give two chunks, then 4 bytes (6/4 = 1 frame),
				// stamped 257 frames in, 5827 µs at 44100 Hz.
				int left = sz - ofs;
				if(left / sizePerSample != 0 && !_quit) {
					tk.write(data, ofs, left / sizePerSample * sizePerSample);
					long chunkTimeStamp = buf.timeStamp;
					_timeStamp = (chunkTimeStamp + 1000000L * (n * 128 + (left / sizePerSample)) 
							/ tkInfo.sampleRate);
					_timeStampSetTime = System.nanoTime();
					_mainThread.interrupt();
				}
			}
			// Interrupts from pause, resume or release only shorten a sleep; the loop re-checks
			// the flags.
			while(_paused && !_quit) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
				}
			}
			// Empty queue: poll again after 5 ms, and still signal the main thread.
			if(buf == null && !_quit) {
				try {
					Thread.sleep(5);
				} catch(InterruptedException e) {
				}
				_mainThread.interrupt();
			}
		} // while
		// Cleared first so pause and resume stop touching the track that is about to be released.
		synchronized(this) {
			_audioTrack = null;
		}
		if(tk != null) {
			try {
				tk.flush();
				tk.stop();
			} catch(Exception e) {
				e.printStackTrace();
			}
			try {
				tk.release();
			} catch(Error e) {
				e.printStackTrace();
			}
		}
	} // run
	
	/**
	 * Queue shared with producer threads; postBuffer, rebuild, full, empty and _doRun lock on it.
	 */
	private List<SoundPlayerBuffer> _buffers = new LinkedList<SoundPlayerBuffer>();
}
