package welbetor;

class PlayThread extends Thread {

	private P2PSMediaPlayer _player;
	
	PlayThread(P2PSMediaPlayer player){
		_player = player;
		return;
	}
	
	@Override
	public void run() {
		_player._doRun();
		_player = null;
		super.run();
		try{
			super.finalize();
		}
		catch(Throwable e){
			e.printStackTrace();
		}
		return;
	}
}
