package welbetor;

class PlayThread extends Thread {
	PlayThread(SoundPlayer player) {
		_player = player;
	}

	@Override
	public void run() {
		// Runs the player loop until quit, then drops the player reference.
		_player._doRun();
		_player = null;
		super.run();
		try {
			finalize();
		} catch(Throwable e) {
			e.printStackTrace();
		}
	}

	private SoundPlayer _player;
}
