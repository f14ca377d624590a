/*
 * Runs the blocking playback loop of whichever player it was built with, a SoundPlayer or a
 * P2PSMediaPlayer, then drops both references once that loop returns.
 */
package welbetor;

class PlayThread extends Thread {
	PlayThread(SoundPlayer player) {
		_player = player;
	}

	PlayThread(P2PSMediaPlayer player) {
		_mediaPlayer = player;
	}

	@Override
	public void run() {
		if (_player != null) {
			_player._doRun();
		} else {
			_mediaPlayer._doRun();
		}
		_player = null;
		_mediaPlayer = null;
		super.run();
		try {
			finalize();
		} catch(Throwable e) {
			e.printStackTrace();
		}
	}

	private SoundPlayer _player;

	private P2PSMediaPlayer _mediaPlayer;
}
