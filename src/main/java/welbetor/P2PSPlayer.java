/*
 * Plays a playlist through a bound background service (IP2PSRemote), drawn inside this
 * FrameLayout. In raw mode the service draws straight onto the SurfaceView. In the other mode a
 * MediaPlayer reads a local HTTP stream that the service serves. recreateDataProvider binds the
 * service, and its connection callback runs afterDataPrividerCreated, which registers listeners,
 * replays the cached playlist and creates the player. A self-reposting 100 ms msgTimer message on
 * _handler then polls position, end of stream and service errors, rebuilds a missing MediaPlayer
 * and refreshes the overlays. Surface callbacks, player callbacks and the timer all read and write
 * the same state flags (_playing, _pausing, _preparing, _needSeekToOldPos, _oldPos).
 */
package welbetor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welbetor.aidl.IP2PSRemote;
import welbetor.aidl.OnBufferingUpdateListener;
import welbetor.aidl.OnVideoSizeChangedListener;

@SuppressWarnings("deprecation")
public class P2PSPlayer extends FrameLayout {
	/**
	 * Per-device play policies, matched in setupPlayPolicy against the start of the hardware name
	 * from getBoxType; the first matching entry wins. Constructor argument order is name,
	 * vodUseTS, liveUseTS, padding, bufferEmptyToEnd, traditionalMode.
	 */
	private static AndroidBoxPolicy[] gAndroidBoxPolicy = new AndroidBoxPolicy[] {
		new AndroidBoxPolicy("godbox", true, false, true, false, false),
		new AndroidBoxPolicy("Amlogic", true, true, false, true, false),
		new AndroidBoxPolicy("bigfish", true, true, false, true, true),
	};
	
	/**
	 * Message codes for _handler: msgRestart closes and resumes the player, msgHideStatus clears
	 * the status overlay, msgTimer runs onTimer and re-posts itself every 100 ms,
	 * msgInvalidateDebugKey forgets a half-entered volume-key sequence.
	 */
	final static int msgRestart = 1000;
	final static int msgHideStatus = 1001;
	final static int msgTimer = 1002;
	final static int msgInvalidateDebugKey = 1003;
	
	/**
	 * Service proxy; null until onServiceConnected and again after closeService, so nearly every
	 * caller checks it first.
	 */
	IP2PSRemote _dataProvider;
	/**
	 * Used only when _usingRaw is false; replaced by a new instance on every restart, so the
	 * player callbacks compare their mp against this field to tell stale players from the current
	 * one.
	 */
	MediaPlayer _player;
	/**
	 * When set, the next createPlayer seeks the service to _oldPos before playback and then clears
	 * the flag; set on surface loss, on player error and on completion of seekable content.
	 */
	boolean _needSeekToOldPos = false;
	/**
	 * Last valid position read by onTimer; kept unchanged when a read returns -1, and copied into
	 * _oldPos when a restart must resume here.
	 */
	int _currentPos = 0;
	int _oldPos = 0;
	/**
	 * Position seen at the previous end-of-stream check; -2 means none recorded. _samePosCount
	 * counts consecutive timer ticks at that same position.
	 */
	private int _lastCheckPos = -2;
	private int _samePosCount = 0;
	int _videoWidth;
	int _videoHeight;
	/**
	 * 0 fills the whole view, a negative value uses the video's own width/height ratio, and a
	 * positive value forces that ratio; see _updateAspect.
	 */
	private double _aspectRatio;
	private boolean _playing = false;
	private boolean _ended = false;
	boolean _everReady = false;
	/**
	 * Read from the service in afterDataPrividerCreated; when true the service renders to the
	 * Surface itself and no MediaPlayer is created.
	 */
	private boolean _usingRaw = false;
	/**
	 * Incremented for each MediaPlayer created and decremented wherever one is released; used only
	 * in log lines.
	 */
	int _activePlayerCount = 0;
	private SurfaceHolder _holder;
	private SurfaceView _sf;
	private boolean _enableDebugMsg = false;
	private boolean _enableDebugKey = false;
	/**
	 * Progress through the volume-key sequence that toggles the debug overlay; the flag below
	 * records whether the last counted key was volume up.
	 */
	int _debugKeyCount = 0;
	boolean _debugKeyStateDown = false;
	private CharSequence _lastErrorMsg;
	boolean _pausing = false;
	boolean _seeking = false;
	/**
	 * True from MediaPlayer creation until onPrepared or an error; while set, closePlayer and
	 * pause leave the player alone and createPlayer builds no second one.
	 */
	boolean _preparing = false;
	boolean _showingStatus = false;
	/**
	 * Set in onPrepared from the service's time-shift mode; picks the status label for live
	 * playback.
	 */
	boolean _timeShift = false;
	/**
	 * Set when the service process disconnects; makes the next raw-mode createPlayer rebuild the
	 * surface instead of handing over the old one.
	 */
	boolean _recoverFromCrash = false;
	private TextView _statusText;
	TextView _debugText;
	GestureDetector _gesture;
	private ServiceConnection _svcConn;

	/**
	 * Message of the last exception caught in pause, resume or seek; cleared at the start of each
	 * of those calls.
	 */
	private String _lastErrMsg = "";
	/**
	 * Formats the wall-clock time code shown in the status overlay.
	 */
	private SimpleDateFormat _sdf = new SimpleDateFormat("HH:mm:ss");
	protected View _controllerView;
	protected View _loadingView;
	protected View _pausingView;

	/**
	 * True between surfaceCreated and surfaceDestroyed; createPlayer does nothing while it is
	 * false.
	 */
	boolean _surfaceOK = false;
	Interfaces.OnVideoSizeChangedListener _onVideoSizeChanged;
	Interfaces.OnBufferingUpdateListener _onBufferingUpdate;
	private Interfaces.OnCompletionListener _onComplete;
	private Interfaces.OnSeekCompleteListener _onSeekComplete;
	private Interfaces.OnErrorListener _onPlayError = null;
	Handler _handler;

	/**
	 * Local copy of the playlist, so that a newly bound service can be given the same files in
	 * afterDataPrividerCreated.
	 */
	private List<PlayItem> _items = new ArrayList<PlayItem>();

	/**
	 * Latch so that checkError reports a service error only once; cleared just before createPlayer
	 * each time a service connects.
	 */
	private boolean _errorFired;

	public P2PSPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public P2PSPlayer(Context context) {
		super(context);
		init();
	}

	/**
	 * Left-pads with zeros up to n characters; ToTextN(7, 2) gives "07", while values that already
	 * have n or more digits come back unchanged.
	 */
	private static String ToTextN(int v, int n) {
		String ret = Integer.toString(v);
		while (ret.length() < n) {
			ret = "0" + ret;
		}
		return ret;
	}
	
	/**
	 * Truncates to whole seconds. For example, 3725000 ms becomes 3725 s, that is 1 h, 2 min and 5
	 * s, and prints "01:02:05". Hours do not wrap at 24.
	 */
	private static String ToHHMMSS(int ms) {
		int totalSeconds = ms / 1000;
		int hours = totalSeconds / 3600;
		int minutes = (totalSeconds / 60) % 60;
		int seconds = totalSeconds % 60;
		return ToTextN(hours, 2) + ":" + ToTextN(minutes, 2) + ":"
				+ ToTextN(seconds, 2);
	}

	/**
	 * Sizes and centres the SurfaceView inside a width x height box. Passing -1 as width means the
	 * current view size is used instead.
	 */
	final void _updateAspect(int width, int height) {
		if (_sf != null) {
			if (width == -1) {
				width = getWidth();
				height = getHeight();
			}
			double aspectRatio = _aspectRatio;
			// A zero-sized box cannot hold a ratio, so it falls back to filling the parent.
			if (width == 0 || height == 0) {
				aspectRatio = 0;
			}
			// A negative setting means the video's own size; until that size is known, fill the
			// parent.
			if (aspectRatio < 0) {
				if (_videoWidth != 0 && _videoHeight != 0) {
					aspectRatio = (double) _videoWidth / (double) _videoHeight;
				} else {
					aspectRatio = 0;
				}
			}
			if (aspectRatio == 0) {
				LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				_sf.setLayoutParams(lp);
			} else {
				// fit the video inside the view, keeping its aspect ratio
				int newWidth = width;
				int newHeight = height;
				// For a 1920x1080 view and ratio 4/3: 1920 > 1080*1.333 = 1440, so the width is
				// cut to 1440 with side margins of (1920-1440)/2 = 240. A narrower view cuts the
				// height instead.
				if (width > height * aspectRatio) {
					newWidth = (int) (aspectRatio * height);
				} else {
					newHeight = (int) (width / aspectRatio);
				}
				LayoutParams lp = new LayoutParams(newWidth, newHeight);
				// Margins centre the surface; the clamps keep them from going negative.
				int mc = (height - newHeight) / 2;
				if (mc < 0) {
					mc = 0;
				}
				int mh = (width - newWidth) / 2;
				if (mh < 0) {
					mh = 0;
				}
				lp.setMargins(mh, mc, mh, mc);
				_sf.setLayoutParams(lp);
			}
		}
	}

	/**
	 * Runs once per service connection. It restarts the timer, registers the size listener, calls
	 * beginPlay ("tsserver" in traditionalMode, otherwise null), asks whether raw mode is in use,
	 * and then appends every cached PlayItem. In raw mode the surface is handed over before play
	 * is sent. In MediaPlayer mode play is sent first, and createPlayer itself waits for the
	 * service to report ready.
	 */
	final void afterDataPrividerCreated() {
		// Removing first keeps a single timer chain alive; since each msgTimer re-posts itself, a
		// duplicate would double the polling rate.
		_handler.removeMessages(msgTimer);
		_handler.sendEmptyMessage(msgTimer);

		_usingRaw = false;

		try {
			_dataProvider
					.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener.Stub() {

						@Override
						public void onVideoSizeChanged(final int width,
								final int height) {
							// The remote callback arrives on a binder thread, so the update is
							// posted to _handler before it touches the view.
							_handler.post(new Runnable() {

								@Override
								public void run() {
									_videoWidth = width;
									_videoHeight = height;
									_updateAspect(-1, -1);
									if (_onVideoSizeChanged != null) {
										_onVideoSizeChanged.onVideoSizeChanged(
												width, height);
									}
								}
							});
						}
					});
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}

		try {
			_dataProvider.beginPlay(traditionalMode ? "tsserver" : null);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		try {
			_usingRaw = _dataProvider.usingRaw();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// The buffering listener is registered only in raw mode; in MediaPlayer mode the
		// MediaPlayer's own buffering callback feeds _onBufferingUpdate instead.
		if (_usingRaw) {
			try {
				_dataProvider
						.setOnBufferingUpdateListener(new OnBufferingUpdateListener.Stub() {

							@Override
							public void onBufferingUpdate(final int percent)
									throws RemoteException {
								_handler.post(new Runnable() {

									@Override
									public void run() {
										if (_onBufferingUpdate != null) {
											_onBufferingUpdate
													.onBufferingUpdate(percent);
										}
									}
								});
							}
						});
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < _items.size(); ++i) {
			PlayItem item = _items.get(i);
			try {
				// pos -1 appends, so the service receives the items in local list order.
				_dataProvider.addFile(item.url, item.streamer, item.opts,
						item.start, item.duration, -1, item.type);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (_usingRaw) {
			_errorFired = false;
			createPlayer();
		}
		if (_playing) {
			try {
				_dataProvider.play();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (!_usingRaw) {
			_errorFired = false;
			createPlayer();
		}
	}

	/**
	 * Does nothing when no error listener is set.
	 */
	private void callError(Exception e, String msg) {
		if (_onPlayError != null) {
			_onPlayError.onError(e, msg);
		}
	}

	/**
	 * Runs only while playback is wanted, not paused and not preparing. Raw mode trusts the
	 * service's isEof. In MediaPlayer mode the player may still be draining its buffer after the
	 * service stops. The end is therefore declared when the position stays the same for more than
	 * 30 ticks, or at once when bufferEmptyToEnd is set and the service is buffering.
	 */
	private void checkEOF() {
		if (_dataProvider != null && _playing && !_pausing && !_preparing) {
			if (_usingRaw) {
				try {
					if (_dataProvider.isEof()) {
						_playing = false;
						_ended = true;
						if (_onComplete != null) {
							_onComplete.onCompletion();
						}
						if (_controllerView != null) {
							((IController) _controllerView).statusChanged();
						}
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				try {
					if (_dataProvider.stopped()) {
						Log.v("P2PSPlayer", "data provider stop");
						// For example, with the service stopped and the position stuck at 50000
						// ms, the 31st equal reading (about 3 s of ticks) stops the player and
						// fires completion.
						if (_player.getCurrentPosition() == _lastCheckPos) {
							_samePosCount++;
							Log.v("P2PSPlayer",
									"data provider was stopped, same pos check: "
											+ _samePosCount);
							if (_samePosCount > 30) {
								_playing = false;
								_ended = true;
								try {
									_player.stop();
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								if (_onComplete != null) {
									_onComplete.onCompletion();
								}
								if (_controllerView != null) {
									((IController) _controllerView)
											.statusChanged();
								}
							}
						} else {
							_lastCheckPos = _player.getCurrentPosition();
							_samePosCount = 0;
							boolean be = bufferEmptyToEnd
									&& _dataProvider.bufferring();
							if (be) {
								_playing = false;
								_ended = true;
								try {
									_player.stop();
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								if (_onComplete != null) {
									_onComplete.onCompletion();
								}
								if (_controllerView != null) {
									((IController) _controllerView)
											.statusChanged();
								}
							}
							Log.v("P2PSPlayer",
									"data provider was stopped, pos: "
											+ _lastCheckPos);
						}
					} else {
						// While the service is still running, the stall detection is reset so that
						// a later stop starts counting fresh.
						_lastCheckPos = -2;
						_samePosCount = 0;
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Closes the service before notifying the listener, which receives a new Exception and a null
	 * message; the latch keeps later ticks quiet.
	 */
	private void checkError() {
		if (_dataProvider != null && !_errorFired) {
			try {
				if (_dataProvider.error()) {
					_errorFired = true;
					closeService();
					callError(new Exception(), null);
					if (_controllerView != null) {
						((IController) _controllerView).statusChanged();
					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * In raw mode the surface is detached from the service first. The state fields are always
	 * reset, even when no player exists.
	 */
	final void closePlayer() {
		if (_usingRaw && dataProviderCreated()) {
			try {
				_dataProvider.setSurface(null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// A player that is still preparing is not released here: once _player is nulled, its
		// onPrepared or onError callback sees mp != _player and releases it, adjusting the count
		// there.
		if (_player != null && !_preparing) {
			// stop is called only on a player that has reached prepared at least once; release
			// then frees it either way.
			if (_everReady) {
				try {
					_player.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				_player.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			_activePlayerCount--;
		}
		_ended = false;
		_player = null;
		_preparing = false;
		setKeepScreenOn(false);
	}

	/**
	 * Detaches the player and surface first, then clears the size listener and ends playback on
	 * the service. The connection and proxy fields are nulled before unbindService, so no other
	 * method uses the old proxy afterwards.
	 */
	final void closeService() {
		closePlayer();
		if (_dataProvider != null) {
			try {
				_dataProvider.setOnVideoSizeChangedListener(null);
			} catch (RemoteException e1) {
				e1.printStackTrace();
			}
			try {
				_dataProvider.endPlay();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		ServiceConnection c = _svcConn;
		_svcConn = null;
		_dataProvider = null;
		if (c != null) {
			try {
				getContext().unbindService(c);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing until both the surface and the service exist, so it is safe to call repeatedly.
	 * onTimer calls it every tick in MediaPlayer mode, and surfaceCreated calls it as well.
	 */
	final void createPlayer() {
		if (_surfaceOK && dataProviderCreated()) {
			if (_usingRaw) {
				// After a service crash the SurfaceView is removed and re-added at index 0, which
				// keeps it beneath the overlays, with its old layout params; the surface callbacks
				// then drive the next createPlayer.
				if (_recoverFromCrash) {
					_surfaceOK = false;
					_recoverFromCrash = false;
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) _sf
							.getLayoutParams();
					removeView(_sf);
					addView(_sf, 0);
					_sf.setLayoutParams(lp);
				} else {
					try {
						Surface surface = _sf.getHolder().getSurface();
						if (!surface.isValid()) {
							Log.v("P2PSService",
									"Surface for player is not valid");
						}
						_dataProvider.setSurface(surface);
						setKeepScreenOn(true);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					try {
						if (_needSeekToOldPos) {
							Log.v("P2PSPlayer", "Seek to old pos: " + _oldPos);
							_dataProvider.seek(_oldPos);
							_needSeekToOldPos = false;
						} else {
							Log.v("P2PSPlayer", "No need to seek to old pos: "
									+ _oldPos);
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			} else {
				// A new MediaPlayer is built only when none exists, playback is wanted, nothing is
				// preparing and the service reports ready; otherwise this returns and the next
				// timer tick tries again.
				if (_player == null) {
					showStatusText();
					if (_playing && (!_preparing)) {
						try {
							if (_dataProvider.ready()) {} else {
								return;
							}
							if (_needSeekToOldPos) {
								Log.v("P2PSPlayer", "Seek to old pos: "
										+ _oldPos);
								_dataProvider.seek(_oldPos);
								_needSeekToOldPos = false;
							} else {
								Log.v("P2PSPlayer", "No need to seek to old pos: "
										+ _oldPos);
							}
						} catch (RemoteException e1) {
							e1.printStackTrace();
							return;
						}
						// Set before creation so that re-entrant calls from the timer skip this
						// block while the new player prepares.
						_preparing = true;
						_activePlayerCount++;
						_player = new MediaPlayer();
						_player.setLooping(true);
						_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
						_player.setDisplay(_holder);
						Log.v("P2PSPlayer", "create player: "
								+ _player.hashCode() + ", playercount="
								+ _activePlayerCount);
						_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

							@Override
							public void onPrepared(MediaPlayer mp) {
								// A player replaced by a newer createPlayer finished preparing
								// late; it is stopped and released rather than started.
								if (mp != _player) {
									Log.v("P2PSPlayer",
											"onPrepared close old player: "
													+ mp.hashCode());
									try {
										mp.stop();
									} catch (Exception e) {
										e.printStackTrace();
									}
									try {
										mp.release();
									} catch (Exception e) {
										e.printStackTrace();
									}
									_activePlayerCount--;
								} else {
									Log.v("P2PSPlayer",
											"onPrepared start current player: "
													+ mp.hashCode());
									_player.start();
									_preparing = false;
									_seeking = false;
									_everReady = true;
									// The prepared listener fires at most once between stop calls;
									// onTimer guards it with the same flag.
									if (!_onPreparedCalled) {
										_onPreparedCalled = true;
										if (_onPrepared != null) {
											_onPrepared.onPrepared();
										}
									}
									// pause() may have been called while preparing, when the
									// player could not yet be paused; it is applied now.
									if (_pausing) {
										pause();
									}
									try {
										_timeShift = _dataProvider
												.inTimeShiftMode() == 1;
									} catch (RemoteException e1) {
										e1.printStackTrace();
									}
									updateStatusText();
									if (_controllerView != null) {
										((IController) _controllerView)
												.statusChanged();
									}
								}
							}
						});
						_player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

							@Override
							public boolean onError(MediaPlayer mp, int what,
									int extra) {
								// An error from a stale player only releases that player. For the
								// current one, live content without time shift restarts at the
								// live edge, while other content remembers _currentPos to resume
								// there. The player is then closed and msgRestart closes again and
								// resumes.
								if (mp != _player) {
									Log.v("P2PSPlayer",
											"onError release old player: "
													+ mp.hashCode()
													+ ", playercount="
													+ _activePlayerCount);
									try {
										mp.release();
									} catch (Exception e) {
										e.printStackTrace();
									}
									_activePlayerCount--;
								} else {
									if (_dataProvider != null) {
										try {
											if (_dataProvider.isLive() && _dataProvider.inTimeShiftMode()!=1) {
												_needSeekToOldPos = false;
											} else {
												_needSeekToOldPos = true;
												_oldPos = _currentPos;
											}
										} catch (RemoteException e) {
											e.printStackTrace();
										}
									}
									_preparing = false;
									_everReady = false;
									Log.v("P2PSPlayer", "onError " + what
											+ "," + extra
											+ " close current player: "
											+ _player.hashCode()
											+ ", playercount="
											+ _activePlayerCount);
									closePlayer();
									_handler.sendEmptyMessage(msgRestart);
									if (_controllerView != null) {
										((IController) _controllerView)
												.statusChanged();
									}
								}
								return false;
							}
						});
						_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								// Stale players are released. For the current one, a stopped
								// service leaves the player closed, so checkEOF can declare the
								// end; otherwise playback restarts via msgRestart, seeking back
								// for non-live or time-shifted content.
								if (mp != _player) {
									mp.release();
								} else {
									_preparing = false;
									closePlayer();
									if (_dataProvider != null) {
										try {
											if (_dataProvider.stopped()) {
												return;
											}
										} catch (RemoteException e1) {
											e1.printStackTrace();
										}
										try {
											if (!_dataProvider.isLive() || _dataProvider.inTimeShiftMode() == 1) {
												_needSeekToOldPos = true;
											}
										} catch (RemoteException e1) {
											e1.printStackTrace();
										}
									}
									_handler.sendEmptyMessage(msgRestart);
								}
							}
						});

						_player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

							@Override
							public void onVideoSizeChanged(MediaPlayer mp,
									int width, int height) {
								_videoWidth = width;
								_videoHeight = height;
								_updateAspect(-1, -1);
								if (_onVideoSizeChanged != null) {
									_onVideoSizeChanged.onVideoSizeChanged(
											width, height);
								}
							}
						});
						_player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

							@Override
							public void onBufferingUpdate(MediaPlayer mp,
									int percent) {
								if (_onBufferingUpdate != null) {
									_onBufferingUpdate
											.onBufferingUpdate(percent);
								}
							}
						});
						// API levels below 14 get an explicit relayout request for the surface.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
							_sf.requestLayout();
						}
						try {
							// Local stream URL on the port reported by the service. The path
							// depends on the policy: TS with padding, plain TS, or an HLS playlist
							// when useTS is false.
							String dsuri = "http://127.0.0.1:" + Integer.toString(_dataProvider.port());
							if (useTS) {
								if (usePadding) {
									dsuri = dsuri + "/livep.ts";
								} else {
									dsuri = dsuri + "/live.ts";
								}
							} else {
								dsuri = dsuri + "/live.m3u8";
							}
							_dataProvider.play();
							Log.v("P2PSPlayer", "Using url: " + dsuri);
							_player.setDataSource(dsuri);
							_player.prepareAsync();
						} catch (Exception e) {
							_preparing = false;
							closePlayer();
							e.printStackTrace();
							return;
						}
						setKeepScreenOn(true);
					}
				}
			}
		}
	}

	/**
	 * Returns the stream position in ms, or -1 when none is known so that onTimer keeps its last
	 * value. Raw mode reads the service's raw time (-1 meaning unknown); MediaPlayer mode reads
	 * the player only once prepared. Negative readings are clamped to 0 before mapping through
	 * getOutSidePlayerStreamTime.
	 */
	private int currentPositionInner() {
		if (dataProviderCreated()) {
			if (_usingRaw) {
				try {
					int pos = _dataProvider.getRawTime();
					if (pos != -1) {
						if (pos < 0) {
							pos = 0;
						}
						pos = _dataProvider.getOutSidePlayerStreamTime(pos);
						return pos;
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {

				if (_player != null && !_preparing) {
					try {
						int pos = _player.getCurrentPosition();
						if (pos < 0) {
							pos = 0;
						}
						pos = _dataProvider.getOutSidePlayerStreamTime(pos);
						return pos;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Reports whether an eth0 network interface directory exists.
	 */
	public static boolean isTVBox() {
		try {
			if (new File("/sys/class/net/eth0").exists()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Takes the text after "Hardware\t: " up to the newline; a cpuinfo line "Hardware\t: Foo X"
	 * yields "Foo X". Returns "" if the key or the newline is missing.
	 */
	public static String getBoxType(){
		String cpuInfo = readFileAsString("/proc/cpuinfo");
		int sp = cpuInfo.indexOf("Hardware\t: ");
		if (sp==-1) {
			return "";
		} else {
			int ep = cpuInfo.indexOf("\n", sp);
			if (ep==-1) {
				return "";
			} else {
				return cpuInfo.subSequence(sp+"Hardware\t: ".length(), ep).toString();
			}
		}
	}
	
	/**
	 * Performs a single read of at most 65536 bytes and decodes it as UTF-8; returns "" when the
	 * file cannot be opened or read, or when nothing is read.
	 */
	private static String readFileAsString(String fn) {
		String ret = "";
		File f = new File(fn);
		InputStream stream = null;
		try {
			stream = new FileInputStream(f);
			byte[] bytes = new byte[65536];
			int rd = stream.read(bytes);
			if (rd > 0) {
				ret = new String(bytes, 0, rd, "UTF-8");
			}
		} catch (IOException e) {
			// an unreadable file yields an empty string
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * Builds the child stack: SurfaceView at index 0, then the debug text, then the status text;
	 * views added later by the setters sit above these. It also registers the surface callbacks,
	 * creates the message handler and starts the service.
	 */
	private void init() {
		SurfaceView sf = new SurfaceView(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// getDefaultSize with a 0 default makes the surface take exactly the size its
				// parent offers (0 when unspecified), ignoring video size.
				setMeasuredDimension(
						getDefaultSize(0, widthMeasureSpec),
						getDefaultSize(0, heightMeasureSpec));
			}
		};
		FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		addView(sf);

		sf.setLayoutParams(lp2);
		_debugText = new TextView(getContext());
		_debugText.setVisibility(INVISIBLE);
		addView(_debugText);
		lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		_debugText.setLayoutParams(lp2);
		_debugText.setTextColor(0xFF00FF00);
		_debugText.setGravity(Gravity.LEFT);
		_debugText.setTextSize(20);
		_gesture = new GestureDetector(getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// Dragging the visible debug text moves it vertically by adjusting its top
						// margin.
						if (_debugText.getVisibility() == VISIBLE) {
							LayoutParams lp = (LayoutParams) _debugText
									.getLayoutParams();
							lp.topMargin += distanceY;
							_debugText.setLayoutParams(lp);
						}
						return true;
					}

				});
		_debugText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (_gesture != null) {
					_gesture.onTouchEvent(event);
				}
				// Returns false so the touch is not consumed.
				return false;
			}
		});

		_statusText = new TextView(getContext());
		_statusText.setLayoutParams(lp2);
		_statusText.setGravity(Gravity.LEFT);
		_statusText.setTextColor(0xFF00FF00);
		_statusText.setTextSize(32.0f);
		_statusText.setFocusable(false);
		addView(_statusText);
		_sf = sf;
		sf.setFocusable(false);
		_holder = sf.getHolder();

		_holder.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// A new surface may let a waiting player start, so createPlayer is tried
				// immediately.
				_surfaceOK = true;
				createPlayer();
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				_surfaceOK = false;
				// Records where to resume, unless a resume position is already pending, then
				// releases the player that drew on the lost surface.
				if (!_needSeekToOldPos) {
					_needSeekToOldPos = true;
					_oldPos = _currentPos;
				}
				closePlayer();
			}
		});
		_holder.setType(3);

		_player = null;
		// msgTimer re-posts itself 100 ms after each onTimer; stop removes all messages, which
		// ends the loop until afterDataPrividerCreated starts it again.
		_handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case msgHideStatus:
						_showingStatus = false;
						updateStatusText();
						break;
					case msgRestart:
						closePlayer();
						resume();
						break;
					case msgInvalidateDebugKey:
						_debugKeyCount = 0;
						_debugKeyStateDown = false;
						break;
					case msgTimer:
						onTimer();
						_handler.sendEmptyMessageDelayed(msgTimer, 100);
						break;

					default:
						break;
				}
			}
		};
		try {
			// startService keeps the service running independently of bindings; binding happens
			// later in recreateDataProvider.
			Intent intent = new Intent(getContext(), P2PSService.class);
			getContext().startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In MediaPlayer mode the current player is closed, because the new position is served as a
	 * fresh stream. State is forced to playing, and _onSeekCompleteCalled is cleared so the next
	 * ready tick fires the seek-complete listener. If the service refuses the seek, this returns
	 * with those flags already set.
	 */
	private void innerSeek(int pos) {
		Log.v("P2PSPlayer", "seek: " + pos);
		_lastErrMsg = "";
		if (dataProviderCreated()) {
			if (!_usingRaw) {
				closePlayer();
			}
			_ended = false;
			_playing = true;
			_pausing = false;
			_needSeekToOldPos = false;
			_oldPos = pos;
			_onSeekCompleteCalled = false;
			if (_controllerView != null) {
				((IController) _controllerView).statusChanged();
			}
			if (_pausingView != null) {
				_pausingView.setVisibility(INVISIBLE);
			}
			try {
				if (!_dataProvider.seek(pos)) {
					return;
				}
				if (!_usingRaw) {
					_dataProvider.play();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				return;
			}
			try {
				if (!_usingRaw) {
					// createPlayer builds the new player only if the service is already ready;
					// otherwise the timer picks it up.
					closePlayer();
					createPlayer();
				}
				showStatusText();
			} catch (Exception e) {
				_lastErrMsg = e.getMessage();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each tick updates the debug text, refreshes position and controller while ready, and fires
	 * the one-shot prepared and seek-complete listeners. In MediaPlayer mode it retries player
	 * creation, then checks for end of stream and errors, and refreshes the status overlay.
	 */
	final void onTimer() {
		if (_enableDebugMsg) {
			String mystat = _lastErrorMsg + "\n";
			if (_usingRaw) {
				mystat += "RawBufferLength: ";
				if (_dataProvider != null) {
					try {
						mystat += _dataProvider.getRawBufferLength() / 1000;
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					mystat += 0;
				}
				mystat += "\n";
			}
			mystat += getStatus();
			_debugText.setText(mystat);
		}
		if (ready()) {
			int pos = currentPositionInner();
			if (pos != -1) {
				_currentPos = pos;
			}
			if (_controllerView != null && !_pausing) {
				((IController) _controllerView).updatePosition(_currentPos,
						duration());
			}
			if (_dataProvider != null) {
				try {
				// Seekable content (not live, or live in time shift) keeps the resume flag raised;
				// plain live clears it so restarts go to the live edge.
				if (_dataProvider.isLive() && _dataProvider.inTimeShiftMode()!=1) {
					_needSeekToOldPos = false;
				} else {
					_needSeekToOldPos = true;
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			}
			if (!_onPreparedCalled) {
				_onPreparedCalled = true;
				if (_onPrepared != null) {
					_onPrepared.onPrepared();
				}
			}
			if (!_onSeekCompleteCalled) {
				_onSeekCompleteCalled = true;
				if (_onSeekComplete != null) {
					_onSeekComplete.onSeekComplete();
				}
			}
		}
		if (!_usingRaw) {
			createPlayer();
		}
		try {
			checkEOF();
		} catch (Exception e) {
			e.printStackTrace();
		}

		checkError();
		updateStatusText();
	}

	/**
	 * Tears down any old binding, then starts and binds the service. Returns true even when
	 * bindService reports failure (only logged), and false only if binding throws.
	 */
	final boolean recreateDataProvider() {
		closeService();
		Intent intent = new Intent(getContext(), P2PSService.class);
		getContext().startService(intent);
		_svcConn = new ServiceConnection() {

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				_dataProvider = IP2PSRemote.Stub.asInterface(service);
				afterDataPrividerCreated();
			}

			// The service process went away: remember the position, mark crash recovery for
			// createPlayer, and bind again.
			@Override
			public void onServiceDisconnected(ComponentName name) {
				_oldPos = _currentPos;
				_recoverFromCrash = true;
				closeService();
				recreateDataProvider();
			}
		};
		try {
			Intent it = new Intent(getContext(), P2PSService.class);
			if (!getContext().bindService(it, _svcConn,
					Context.BIND_AUTO_CREATE)) {
				Log.e("P2PSService", "Bind to play failed");
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Builds the overlay text: the status label, then "HH:MM:SS / HH:MM:SS" for non-live content,
	 * then the time code as wall-clock time when it is nonzero.
	 */
	private void setTimeText(String baseMsg) {
		String tm = baseMsg + "    \n";
		if (!isLive()) {
			tm += ToHHMMSS(currentPosition()) + " / " + ToHHMMSS(duration())
				+ "    \n";
		}
		double timeEngine = getTimeCode();
		if (timeEngine != 0) {
			Date d = new Date();
			d.setTime((long) timeEngine);
			tm += "时间: " + _sdf.format(d) + "    \n";
		}
		_statusText.setText(tm);
	}

	/**
	 * Shows the overlay for 3 s; each call cancels the pending hide, so repeated calls extend it.
	 */
	private void showStatusText() {
		_showingStatus = true;
		updateStatusText();
		_handler.removeMessages(msgHideStatus);
		_handler.sendEmptyMessageDelayed(msgHideStatus, 3000);
	}

	/**
	 * Label priority: seeking, then actually playing (live or time-shift, ended, or on-demand),
	 * then paused, ended, and requested-but-not-playing, which is the only case that keeps the
	 * loading view. In raw mode the service's buffering state overrides the loading view.
	 */
	final void updateStatusText() {
		boolean showLoading = true;
		String statusMsg = "";
		if (_seeking) {
			statusMsg = "定位";
		} else {
			if (playing()) {
				if (isLive()) {
					if (_timeShift) {
						statusMsg = "回看";
					} else {
						statusMsg = "直播";
					}
				} else if (_ended) {
					statusMsg = "结束";
					showLoading = false;
				} else {
					statusMsg = "点播";
				}
				showLoading = false;
			} else if (_pausing) {
				statusMsg = "暂停";
				showLoading = false;
			} else if (_ended) {
				statusMsg = "结束";
				showLoading = false;
			} else if (_playing) {
				statusMsg = "加载";
			} else {
				showLoading = false;
			}
		}
		if (_usingRaw && _dataProvider != null) {
			try {
				showLoading = _dataProvider.rawBufferring();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (_loadingView != null) {
			if (showLoading) {
				_loadingView.setVisibility(VISIBLE);
			} else {
				_loadingView.setVisibility(INVISIBLE);
			}
		}
		if (_showingStatus == false) {
			_statusText.setText("");
		} else {
			setTimeText(statusMsg);
		}
	}

	/**
	 * pos -1 appends and 0..size inserts; with 3 items, pos 3 appends and pos 4 returns false.
	 * Items added before the service binds are sent later in afterDataPrividerCreated.
	 */
	public boolean addFile(String url, String streamer, String opts, int start, int duration, int pos, int type) {
		if (pos == -1 || pos >= 0 && pos <= _items.size()) {
			PlayItem item = new PlayItem(url, streamer, opts, start, duration, type);
			if (pos == -1) {
				_items.add(item);
			} else {
				_items.add(pos, item);
			}
			if (_dataProvider != null) {
				try {
					_dataProvider.addFile(url, streamer, opts, start, duration, pos, type);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			if (_controllerView != null) {
				((IController)_controllerView).playSourceChanged();
			}
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Empties both the local list and, if bound, the service's list.
	 */
	public void clear() {
		_items.clear();
		if (_dataProvider != null) {
			try {
				_dataProvider.clear();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (_controllerView != null) {
			((IController)_controllerView).playSourceChanged();
		}
	}

	/**
	 * Same as currentPositionInner but reports 0 instead of -1 when the position is unknown.
	 */
	public int currentPosition() {
		int pos = currentPositionInner();
		return pos == -1 ? 0 : pos;
	}

	public boolean dataProviderCreated() {
		return _dataProvider != null;
	}

	/**
	 * 0 when unbound or when the remote call fails.
	 */
	public int duration() {
		if (dataProviderCreated()) {
			try {
				return _dataProvider.duration();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public void enableDebugKey(boolean b) {
		_enableDebugKey = b;
	}

	/**
	 * Turning the overlay on replaces its layout params, undoing any offset left by dragging or
	 * volume keys.
	 */
	public void enableDebugText(boolean b) {
		if (b != _enableDebugMsg && b == true) {
			FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
			_debugText.setLayoutParams(lp2);
		}
		_enableDebugMsg = b;
		if (b) {
			_debugText.setVisibility(VISIBLE);
		} else {
			_debugText.setVisibility(INVISIBLE);
		}
	}

	public void enableStatusText(boolean b) {
		if (b) {
			_statusText.setVisibility(VISIBLE);
		} else {
			_statusText.setVisibility(INVISIBLE);
		}
		updateStatusText();
	}

	public boolean ended() {
		return _ended;
	}

	public int fileCount() {
		return _items.size();
	}
	
	/**
	 * The index is checked against the local list; unbound or out-of-range gives false.
	 */
	public boolean fileReady(int index) {
		if (index>=0 && index<_items.size() && _dataProvider!=null) {
			try {
				return _dataProvider.fileReady(index);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * null when unbound or when anything in the lookup throws.
	 */
	public P2PSMgr.P2PSFileInfo getCurrentFileInfo() {
		P2PSMgr.P2PSFileInfo ret = null;
		if (_dataProvider == null) {
			Log.e("P2PSService", "Service is not init");
		} else {
			try {
				ret = P2PSMgr.getFileInfo(_dataProvider, _dataProvider.getCurrentPlayVsid());
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	public double getDisplayAspectRatio() {
		return _aspectRatio;
	}

	public IP2PSRemote getService() {
		return _dataProvider;
	}

	public String getStatus() {
		try {
			if (_dataProvider != null) {
				return _dataProvider.getStatus();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public SurfaceView getSurfaceView() {
		return _sf;
	}

	/**
	 * Same position source as currentPositionInner, mapped through getOutSidePlayerTimeCode; 0
	 * when unavailable. setTimeText treats it as epoch milliseconds and hides it when 0.
	 */
	public double getTimeCode() {
		if (dataProviderCreated()) {
			if (_usingRaw) {
				try {
					int pos = _dataProvider.getRawTime();
					if (pos != -1) {
						return _dataProvider.getOutSidePlayerTimeCode(pos);
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			} else {
				if (_player != null && !_preparing) {
					int pos = _player.getCurrentPosition();
					try {
						return _dataProvider.getOutSidePlayerTimeCode(pos);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return 0;
	}
	
	public int getVideoHeight() {
		return _videoHeight;
	}
	
	public int getVideoWidth() {
		return _videoWidth;
	}

	/**
	 * True for any nonzero time-shift mode value, whereas inTimeShiftMode below requires exactly
	 * 1.
	 */
	public boolean hasTimeShiftMode() {
		if (dataProviderCreated()) {
			try {
				if (_dataProvider.inTimeShiftMode()!=0) {
					return true;
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public boolean inTimeShiftMode() {
		if (dataProviderCreated()) {
			try {
				if (_dataProvider.inTimeShiftMode()==1) {
					return true;
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Any active network other than Ethernet or Wi-Fi counts as expensive; no active network, or a
	 * failure, gives false.
	 */
	public boolean isExpensiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null) {
				return false;
			}
			int nettype = ni.getType();
			if (nettype == ConnectivityManager.TYPE_ETHERNET || nettype == ConnectivityManager.TYPE_WIFI) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean isLive() {
		if (dataProviderCreated()) {
			try {
				return _dataProvider.isLive();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public boolean noSignal() {
		try {
			if (_dataProvider != null) {
				return _dataProvider.noSignal();
			}
		} catch (Exception e) {
			e.printStackTrace();				
		}
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys count toward the debug toggle only when enabled. Up counts when the last
		// counted key was not up, and down counts right after an up. Up,down,up,... reaches 11 on
		// the sixth up, while two ups in a row or a down without a preceding up reset the count.
		// Each press also nudges the visible debug text by 50 px.
		if (_enableDebugKey && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				if (_enableDebugMsg) {
					FrameLayout.LayoutParams lp = (LayoutParams) _debugText
							.getLayoutParams();
					lp.topMargin -= 50;
					_debugText.setLayoutParams(lp);
				}
				if (_debugKeyStateDown) {
					_debugKeyCount = 0;
					_debugKeyStateDown = false;
				} else {
					_debugKeyStateDown = true;
					_debugKeyCount++;
				}
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				if (_enableDebugMsg) {
					FrameLayout.LayoutParams lp = (LayoutParams) _debugText
							.getLayoutParams();
					lp.topMargin += 50;
					_debugText.setLayoutParams(lp);
				}
				if (_debugKeyStateDown) {
					_debugKeyCount++;
					_debugKeyStateDown = false;
				} else {
					_debugKeyStateDown = false;
					_debugKeyCount = 0;
				}
			}
			// alternating volume up/down presses toggle the debug text
			if (_debugKeyCount > 10) {
				_debugKeyStateDown = false;
				_debugKeyCount = 0;
				if (_enableDebugMsg) {
					enableDebugText(false);
				} else {
					enableDebugText(true);
				}
			}
			// The sequence expires 2 s after the last volume key.
			_handler.removeMessages(msgInvalidateDebugKey);
			_handler.sendEmptyMessageDelayed(msgInvalidateDebugKey, 2000);
		}
		// With handleKey off, the default handling still runs but the key is reported unhandled;
		// with it on, Enter or D-pad centre toggles pause (showing the controller when pausing),
		// then the key goes to the controller view.
		if (!handleKey) {
			super.onKeyDown(keyCode, event);
			return false;
		} else {
			if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode==KeyEvent.KEYCODE_ENTER || keyCode==KeyEvent.KEYCODE_DPAD_CENTER)) {
				if (!pausing()) {
					pause();
					showController(true);
				} else {
					resume();
				}
			}
			if (_controllerView != null) {
				return _controllerView.onKeyDown(keyCode, event);
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (!handleKey) {
			super.onKeyUp(keyCode, event);
			return false;
		} else {
			if (_controllerView != null) {
				return _controllerView.onKeyUp(keyCode, event);
			} else {
				return super.onKeyUp(keyCode, event);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		_updateAspect(w, h);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * In MediaPlayer mode nothing is sent while preparing, and onPrepared applies the pause once
	 * the player is ready. Otherwise the player is paused before the service.
	 */
	public void pause() {
		_lastErrMsg = "";
		_playing = false;
		_pausing = true;
		showStatusText();
		if (_controllerView != null) {
			((IController) _controllerView).statusChanged();
		}
		if (_pausingView != null) {
			_pausingView.setVisibility(VISIBLE);
			_pausingView.requestLayout();
		}
		if (_usingRaw) {
			if (_dataProvider != null) {
				try {
					_dataProvider.pause();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		} else {
			if (_player != null && !_preparing) {
				try {
					_player.pause();
					try {
						_dataProvider.pause();
					} catch (RemoteException e1) {
						e1.printStackTrace();
						_lastErrMsg = e1.getMessage();
					}
				} catch (IllegalStateException e) {
					_lastErrMsg = e.getMessage();
				}
			}
		}
	}

	public boolean pausing() {
		return _pausing;
	}

	/**
	 * Requires a service, a player or raw mode, and playback wanted; in raw mode it is also false
	 * while the service is buffering.
	 */
	public boolean playing() {
		if (_dataProvider != null && (_player != null || _usingRaw) && _playing) {
			if (_usingRaw) {
				try {
					return !_dataProvider.rawBufferring();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			return _playing;
		}
		return false;
	}

	/**
	 * True once the service reports ready and no MediaPlayer is preparing.
	 */
	public boolean ready() {
		if ((_player != null || _usingRaw) && _dataProvider != null) {
			try {
				if (_dataProvider.ready() && !_preparing) {
					return true;
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public void release() {
		stop();
	}

	/**
	 * Out-of-range positions return false and change nothing.
	 */
	public boolean removeFile(int pos) {
		if (pos < 0 || pos >= _items.size()) {
			return false;
		}
		_items.remove(pos);
		if (_dataProvider != null) {
			try {
				_dataProvider.removeFile(pos);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (_controllerView != null) {
			((IController)_controllerView).playSourceChanged();;
		}
		return true;
	}

	/**
	 * With no service bound this binds a new one, and afterDataPrividerCreated sends play because
	 * _playing is now set. In MediaPlayer mode an existing player is started only once the service
	 * is ready; a missing player is built by the timer's createPlayer.
	 */
	public void resume() {
		_lastErrMsg = "";

		_playing = true;
		_pausing = false;
		showStatusText();
		if (_controllerView != null) {
			((IController) _controllerView).statusChanged();
		}
		if (_pausingView != null) {
			_pausingView.setVisibility(INVISIBLE);
		}
		if (_dataProvider == null) {
			recreateDataProvider();
		} else if (_usingRaw) {
			if (_dataProvider != null) {
				try {
					_dataProvider.play();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		} else {
			if (!_preparing && _player != null) {
				try {
					if (_dataProvider.ready()) {
						_player.start();
						_dataProvider.play();
					}
				} catch (Exception e) {
					_lastErrMsg = e.getMessage();
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Clearing _pausing here has no further effect, because innerSeek clears it too.
	 */
	public void seek(int msec) {
		_pausing = false;
		innerSeek(msec);
	}
	
	/**
	 * The old controller is detached and removed; a view that is not an IController is ignored,
	 * leaving no controller. A width or height of 0 means WRAP_CONTENT, and the view is centred
	 * horizontally and docked top or bottom with dockMargin.
	 */
	public void setControllerView(View controllerView, int controllerWidth,
			int controllerHeight, int dockMargin, boolean isBottom) {
		if (controllerView != _controllerView) {
			if (_controllerView != null) {
				((IController) _controllerView).detachPlayer();
				removeView(_controllerView);
				_controllerView = null;
			}
			if (controllerView instanceof IController) {
				_controllerView = controllerView;
				int w = controllerWidth==0 ? FrameLayout.LayoutParams.WRAP_CONTENT : controllerWidth;
				int h = controllerHeight==0 ? FrameLayout.LayoutParams.WRAP_CONTENT : controllerHeight;
				LayoutParams lp2 = new FrameLayout.LayoutParams(w, h);
				if (isBottom) {
					lp2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
					lp2.bottomMargin = dockMargin;
				} else {
					lp2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
					lp2.topMargin = dockMargin;
				}
				addView(controllerView);
				controllerView.setLayoutParams(lp2);
				controllerView.setVisibility(VISIBLE);
				controllerView.requestLayout();
				((IController) controllerView).attachPlayer(this);
				
			}
		}
	}

	public void setDisplayAspectRatio(double aspectRatio) {
		if (_aspectRatio != aspectRatio) {
			_aspectRatio = aspectRatio;
			_updateAspect(-1, -1);
		}
	}
	
	/**
	 * Centred in the player; a size of 0 means WRAP_CONTENT, and updateStatusText controls
	 * visibility afterwards.
	 */
	public void setLoadingView(View loadingView, int controlWidth, int controlHeight) {
		if (loadingView != _loadingView) {
			if (_loadingView != null) {
				removeView(_loadingView);
			}
			_loadingView = loadingView;
			if (loadingView != null) {
				int w = controlWidth==0 ? FrameLayout.LayoutParams.WRAP_CONTENT : controlWidth;
				int h = controlHeight==0 ? FrameLayout.LayoutParams.WRAP_CONTENT : controlHeight;
				LayoutParams lp2 = new FrameLayout.LayoutParams(w, h);
				lp2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
				addView(loadingView);
				loadingView.setLayoutParams(lp2);
				loadingView.requestLayout();
			}
		}
	}

	public void setOnBufferingUpdateListener(
			Interfaces.OnBufferingUpdateListener listener) {
		_onBufferingUpdate = listener;
	}

	public void setOnCompletionListener(Interfaces.OnCompletionListener listener) {
		_onComplete = listener;
	}

	public void setOnPlayError(Interfaces.OnErrorListener listener) {
		_onPlayError = listener;
	}

	/**
	 * _onPreparedCalled is reset only by stop. _onSeekCompleteCalled starts true, so the
	 * seek-complete listener fires only after innerSeek clears it.
	 */
	Interfaces.OnPreparedListener _onPrepared;
	boolean _onPreparedCalled = false;
	private boolean _onSeekCompleteCalled = true;
	public void setOnPreparedListener(Interfaces.OnPreparedListener listener) {
		_onPrepared = listener;
	}

	public void setOnSeekCompleteListener(
			Interfaces.OnSeekCompleteListener listener) {
		_onSeekComplete = listener;
	}

	public void setOnVideoSizeChangedListener(
			Interfaces.OnVideoSizeChangedListener listener) {
		_onVideoSizeChanged = listener;
	}

	/**
	 * Initial visibility follows the current pause state; pause, resume, seek and stop toggle it
	 * afterwards.
	 */
	public void setPausingView(View pausingView, int controlWidth, int controlHeight) {
		if (pausingView != _pausingView) {
			if (_pausingView != null) {
				removeView(_pausingView);
			}
			_pausingView = pausingView;
			if (pausingView != null) {
				int w = controlWidth==0 ? FrameLayout.LayoutParams.WRAP_CONTENT : controlWidth;
				int h = controlHeight==0 ? FrameLayout.LayoutParams.WRAP_CONTENT : controlHeight;
				LayoutParams lp2 = new FrameLayout.LayoutParams(w, h);
				lp2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
				addView(pausingView);
				pausingView.setLayoutParams(lp2);
				pausingView.requestLayout();
				if (_pausing) {
					pausingView.setVisibility(VISIBLE);
				} else {
					pausingView.setVisibility(INVISIBLE);
				}
			}
		}
	}
	
	/**
	 * Playback policy, read when a player is created (stream URL), when a service connects
	 * (traditionalMode) and in checkEOF (bufferEmptyToEnd); setupPlayPolicy fills these in.
	 */
	public boolean useTS = false;
	public boolean usePadding = false;
	public boolean bufferEmptyToEnd = false;
	public boolean traditionalMode = false;
	public boolean handleKey = false;
	
	/**
	 * Defaults are an HLS stream with padding on and the other options off; the first table entry
	 * whose name begins the hardware string overrides them, with useTS taken from its live or
	 * on-demand setting. An empty or unknown hardware name keeps the defaults.
	 */
	public void setupPlayPolicy(boolean forLive) {
		useTS = false;
		usePadding = true;	
		bufferEmptyToEnd = false;
		traditionalMode = false;
		String type = getBoxType();
		for (int i=0 ;i<gAndroidBoxPolicy.length;i++) {
			if (type.startsWith(gAndroidBoxPolicy[i].name)) {
				usePadding = gAndroidBoxPolicy[i].padding;
				bufferEmptyToEnd = gAndroidBoxPolicy[i].bufferEmptyToEnd;
				traditionalMode = gAndroidBoxPolicy[i].traditionalMode;
				if (forLive) {
					if (gAndroidBoxPolicy[i].liveUseTS) {
						useTS = true;
					} else {
						useTS = false;
					}
				} else {
					if (gAndroidBoxPolicy[i].vodUseTS) {
						useTS = true;
					} else {
						useTS = false;
					}
				}
				break;
			}
		}
	}
	
	public void showController(boolean visible) {
		if (_controllerView != null) {
			IController ctrl = (IController) _controllerView;
			if (visible) {
				ctrl.showController();
			} else {
				ctrl.hideController();
			}
		}
	}

	/**
	 * Closes the service before resetting all playback state. Removing every handler message also
	 * ends the timer loop and any pending restart or status hide. The playlist in _items is kept,
	 * so a later resume rebinds and replays it.
	 */
	public void stop() {
		if (_player != null) {
			Log.v("P2PSPlayer", "Stop current player: " + _player.hashCode() + ", playercount="+_activePlayerCount);
		} else {
			Log.v("P2PSPlayer", "Stop no player");
		}
		closeService();
		_playing = false;
		_preparing = false;
		_seeking = false;
		_pausing = false;
		_needSeekToOldPos = false;
		_currentPos = 0;
		_oldPos = 0;
		_videoWidth = 0;
		_videoHeight = 0;
		_everReady = false;
		_onPreparedCalled = false;
		_onSeekCompleteCalled = true;
		
		_handler.removeCallbacksAndMessages(null);
		if (_controllerView != null) {
			((IController) _controllerView).statusChanged();
		}
		if (_pausingView != null) {
			_pausingView.setVisibility(INVISIBLE);
		}
		if (_loadingView != null) {
			_loadingView.setVisibility(INVISIBLE);
		}
	}

	/**
	 * One row of the device policy table; the fields mirror the constructor arguments.
	 */
	static class AndroidBoxPolicy {
		public AndroidBoxPolicy(String name, boolean vodUseTS, boolean liveUseTS, boolean padding, boolean bufferEmptyToEnd, boolean traditionalMode) {
			this.name = name;
			this.vodUseTS = vodUseTS;
			this.liveUseTS = liveUseTS;
			this.padding = padding;
			this.bufferEmptyToEnd = bufferEmptyToEnd;
			this.traditionalMode = traditionalMode;
		}
		public String name;
		public boolean vodUseTS;
		public boolean liveUseTS;
		public boolean padding;
		public boolean bufferEmptyToEnd;
		public boolean traditionalMode;
	}

	/**
	 * Callbacks the player makes into its controller view: attach and detach, show and hide,
	 * playlist changes, state changes, and position updates from the timer.
	 */
	public interface IController
	{
		public void attachPlayer(P2PSPlayer player);
		public void detachPlayer();
		public void hideController();
		public void playSourceChanged();
		public void showController();
		public void statusChanged();
		public void updatePosition(int pos, int duration);
	}

	/**
	 * Cached addFile arguments, without the insert position, resent to each newly bound service.
	 */
	class PlayItem {
		public PlayItem(String url, String streamer, String opts, int start, int duration, int type) {
			this.url = url;
			this.start = start;
			this.duration = duration;
			this.type = type;
			this.streamer = streamer;
			this.opts = opts;
		}
		public String opts;
		public String streamer;
		public int type;
		public int duration;
		public String url;
		public int start;
	}
}
