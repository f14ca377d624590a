/*
 * Plays a stream of typed data items pulled from a P2PSClient, decoding video into a Surface and
 * audio into a SoundPlayer with MediaCodec. _doRun fetches items and deliverFrame routes them by
 * type into a video or an audio queue. tryEnqueueVideoFrame and tryEnqueueAudioFrame feed each
 * queue head to its decoder, creating, replacing or releasing the decoder as format and config
 * items arrive. tryDequeueFrames pulls decoded output and times video frames against the audio
 * clock. Volatile flags and a synchronized surface-change request are shared between the calling
 * thread and the play thread; start must run before playback, and stop joins the thread before
 * clearing the queues.
 */
package welbetor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zensaren.P2PSClient;
import zensaren.P2PSClient.DataItem;

@SuppressLint("NewApi")
public class P2PSMediaPlayer {
	
	/**
	 * Builds a comma-separated list of video format tokens, with one group per matching type of
	 * each decoder, so a type that two decoders support appears twice. Below API 16 it returns an
	 * empty string. For example, an AVC decoder listed before an HEVC decoder gives the AVC group,
	 * a comma, then the HEVC group. Encoders are only logged.
	 */
	public static String getSupportedVideoCodecList(boolean h265Supported){
		String str = "";
		if(Build.VERSION.SDK_INT >= 16){
			MediaCodecInfo[] codecInfos = null;
			int codecCount = 0;
			// API 21 and later enumerate through a MediaCodecList instance; older levels use the
			// static index accessors, so codecInfos stays null on that path.
			boolean useNewAPI = (Build.VERSION.SDK_INT >= 21);
			if(useNewAPI){
				final MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
				codecInfos = list.getCodecInfos();
				codecCount = codecInfos.length;
			}
			else{
				codecCount = MediaCodecList.getCodecCount();
			}
			
			for(int i=0; i<codecCount; ++i){
				MediaCodecInfo codecInfo = null;
				if(useNewAPI){
					codecInfo = codecInfos[i];
				}
				else{
					codecInfo = MediaCodecList.getCodecInfoAt(i);
				}
				Log.v("P2PSService", "codec name: " + codecInfo.getName());
				String[] types = codecInfo.getSupportedTypes();
				String strTypes = "";
				for(int j=0; types != null && j<types.length; ++j){
					strTypes += types[j];
					strTypes += ",";
				}
				// When h265Supported is true, the decoder with this exact name is skipped before
				// its types are logged or matched, so it adds nothing to the list.
				if(h265Supported &&
					codecInfo.getName().equals("OMX.google.hevc.decoder")){
					continue;
				}
				if(codecInfo.isEncoder()){
					Log.v("P2PSService", "encoder types: " + strTypes);
				}
				else{
					Log.v("P2PSService", "decoder types: " + strTypes);
					if(types != null && types.length != 0){
						for(int j=0; j<types.length; ++j){
							if(types[j].startsWith("video/")){
								if(types[j].endsWith("/avc")){
									// A separator goes in only between groups, so the result never
									// starts with a comma.
									if(str.length() != 0){
										str += ",";
									}
									str += "h264,avc ,avc1";
								}
								else if(types[j].endsWith("/hevc")){
									if(str.length() != 0){
										str += ",";
									}
									str += "h265,hevc";
								}
								else if(types[j].endsWith("/mp4v-es")){
									if(str.length() != 0){
										str += ",";
									}
									str += "mp4v";
								}
								else if(types[j].endsWith("/3gpp")){
									if(str.length() != 0){
										str += ",";
									}
									str += "h263 ";
								}
							}
						}
					}
				}
			}
		}
		return str;
	}
	
	/**
	 * Treats two items as equal when they are the same reference (including both null) or have the
	 * same type, size and first size bytes of data; exactly one null gives false. It is used to
	 * tell whether a config item differs from the one the live decoder was given.
	 */
	private static boolean sameDataItem(DataItem di1, DataItem di2){
		boolean ret = false;
		if(di1==di2){
			ret = true;
		}
		else if(di1!=null && di2!=null){
			if(di1.type == di2.type){
				if(di1.size == di2.size){
					for(int i=0; i<di1.size; ++i){
						if(di1.data[i] != di2.data[i]){
							return ret;
						}
					}
					ret = true;
				}
			}
		}
		return ret;
	}
	
	private P2PSClient _client;
	private volatile boolean _quit;
	
	private Surface _surface;
	private Thread _playThread;
	private MediaCodec _videoDec;
	private MediaCodec _audioDec;
	private MediaFormat _vformat;
	private MediaFormat _aformat;
	private SoundPlayer _audPlayer;
	/**
	 * Index of a codec buffer this player still holds, or -1 when none is held. A held output
	 * index means the frame still waits to be rendered or posted, and tryDequeueFrames will not
	 * dequeue another until it is cleared.
	 */
	private int _avlVideoInputBuf = -1;
	private int _avlAudioInputBuf = -1;
	private int _avlVideoOutputBuf = -1;
	private int _avlAudioOutputBuf = -1;
	private MediaCodec.BufferInfo _videoInfo = new MediaCodec.BufferInfo();
	private MediaCodec.BufferInfo _audioInfo = new MediaCodec.BufferInfo();
	/**
	 * Per-track items waiting for their decoder. The head is always the next item to feed, and it
	 * stays queued while the decoder has no free input buffer.
	 */
	private List<DataItem> _videoQueue = new LinkedList<DataItem>();
	private List<DataItem> _audioQueue = new LinkedList<DataItem>();
	private volatile boolean _bufferring;
	private volatile boolean _eof;
	private Handler _handler;
	private volatile boolean _paused;
	/**
	 * _streamEof is set when the client has stopped and returned nothing, or when a type 8 item
	 * arrives. The EofSent flags make sure each queue gets only one end item.
	 */
	private volatile boolean _streamEof;
	private boolean _videoEofSent;
	private boolean _audioEofSent;
	private boolean _videoOutputEnded;
	/**
	 * Each flag is set, with its matching EndPts, from the pts of the last freshly fetched frame
	 * on that track. getBufferLength measures from the larger of the two.
	 */
	private boolean _videoQueueEndPtsSet;
	private boolean _audioQueueEndPtsSet;
	private int _videoQueueEndPts;
	private int _audioQueueEndPts;
	/**
	 * Presentation times of queued video input, used to recover a time for output buffers that
	 * come back with 0 or INVALID_TIME.
	 */
	private TimeQueue _vTimeQueue = new TimeQueue();
	/**
	 * _justStart marks the initial buffering phase in _doRun.
	 */
	private boolean _justStart;
	/**
	 * Raised by setSurface and consumed by the run loop under this object's lock.
	 */
	private volatile boolean _changeSurface;
	/**
	 * Last config and format items per track are kept instead of released. This lets a new config
	 * be compared with sameDataItem, and lets the video pair be queued again after a surface
	 * change.
	 */
	private DataItem _audioHeader;
	private DataItem _videoHeader;
	private DataItem _audioMime;
	private DataItem _videoMime;
	/**
	 * Sample aspect ratio from the video format JSON, 0 when absent; _width and _height hold the
	 * display size computed from the decoder's output format.
	 */
	private int _sarNum;
	private int _sarDen;
	private int _width;
	private int _height;
	
	/**
	 * Messages posted to the handler: the video display size changed, or the buffering state
	 * should be refreshed.
	 */
	public static final int MSG_VIDEO_SIZE = 100;
	private static final int MSG_BUFFER_UPDATE = 101;
	
	public P2PSMediaPlayer(Context ctx, P2PSClient client, Surface surface, Handler handler){
		_surface = surface;
		_client = client;
		_handler = handler;
	}
	
	/**
	 * Drains decoder output until nothing moves. The video bits of the result equal 1 only when a
	 * frame was just dequeued but held back for audio sync. Any other value keeps looping, and a
	 * result of 0 ends the call. With a held frame the method returns so more data can be fed,
	 * unless the sound player is full, in which case it waits 5 ms and tries again.
	 */
	private void _doRender(){
		while(!_quit){
			int ret = tryDequeueFrames();
			int audioFlags = (ret >> 8);
			int videoFlags = (ret & 0xF);
			if(ret == 0){
				return;
			}
			if(videoFlags != 1){
				continue;
			}
			else if(!_audPlayer.full()){
				break;
			}
			else{
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
				}
			}
		}
		return;
	}
	
	/**
	 * Stops and releases the audio decoder in separate try blocks, so release still runs when stop
	 * throws, then clears the held buffer indices. With no decoder it only resets the fields.
	 */
	@SuppressLint("NewApi")
	private void _releaseAudioDec(){
		if(_audioDec != null){
			try{
				_audioDec.stop();
			}
			catch(Error e){
				e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try{
				_audioDec.release();
			}
			catch(Error e){
				e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		_audioDec = null;
		_avlAudioInputBuf = -1;
		_avlAudioOutputBuf = -1;
	}
	
	/**
	 * Same teardown for video. It also clears the output-ended flag and the time queue, because
	 * the pending times belong to the old decoder.
	 */
	@SuppressLint("NewApi")
	private void _releaseVideoDec(){
		if(_videoDec != null){
			try{
				_videoDec.stop();
			}
			catch(Error e){
				e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			try{
				_videoDec.release();
			}
			catch(Error e){
				e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		_videoDec = null;
		_avlVideoInputBuf = -1;
		_avlVideoOutputBuf = -1;
		_videoOutputEnded = false;
		_vTimeQueue.reset();
	}
	
	/**
	 * Once the stream has ended, appends one end item to each queue that still has a decoder, so
	 * the decoder receives an end-of-stream input after its remaining data.
	 */
	private void _sendStreamEof(){
		if(_streamEof){
			// type 8 marks the end of the stream
			if(_videoDec != null &&
				!_videoEofSent){
				_videoEofSent = true;
				_videoQueue.add(new DataItem(0, 8));
			}
			if(_audioDec != null &&
				!_audioEofSent){
				_audioEofSent = true;
				_audioQueue.add(new DataItem(0, 8));
			}
		}
	}
	
	@SuppressLint("NewApi")
	private boolean deliverFrame(DataItem item, boolean frameInSnd){
		boolean deliver = true;
		switch(item.type){
		// video: format info (0), codec config (2), frame (4)
		case 0:
		case 2:
		case 4:{
			if(item.type == 4){
				if(!frameInSnd){
					_videoQueueEndPts = item.pts;
					_videoQueueEndPtsSet = true;
				}
			}
			deliver = tryEnqueueVideoFrame(item, frameInSnd);
		}
		break;
		// audio: format info (1), codec config (3), frame (5)
		case 1:
		case 3:
		case 5:{
			if(item.type == 5){
				if(!frameInSnd){
					_audioQueueEndPts = item.pts;
					_audioQueueEndPtsSet = true;
				}
			}
			deliver = tryEnqueueAudioFrame(item, frameInSnd);
		}
		break;
		default:{
			if(item.type == 8){
				_streamEof = true;
			}
			_client.releaseDataItem(item);
			deliver = true;
		}
		break;
		}
		return deliver;
	}
	
	/**
	 * Non-blocking step that pulls at most one output buffer from each decoder. It renders or
	 * holds the video frame against the audio clock, hands audio to the sound player, and sets
	 * _eof once everything has drained.
	 */
	private int tryDequeueFrames(){
		// After the stream ends, a track counts as drained when it has no decoder or its queue is
		// empty. Audio also needs the sound player to be empty, and at that point the player is
		// told the audio has ended.
		boolean videoEos = false;
		boolean audioEos = false;
		if(_streamEof){
			if(_videoDec != null &&
				!_videoQueue.isEmpty()){
				videoEos = false;
			}
			else{
				videoEos = true;
			}
			if(_audioDec != null &&
				!_audioQueue.isEmpty()){
				audioEos = false;
			}
			else{
				audioEos = true;
			}
		}
		if(audioEos &&
			_audioDec != null){
			if(!_audPlayer.empty()){
				audioEos = false;
			}
			else{
				_audPlayer.setAudioEnd();
			}
		}
		// Result bits: 0x1 means a video output buffer was dequeued and 0x3 means a video frame
		// was released for rendering. The same values shifted left by 8 mean an audio buffer was
		// dequeued or posted. A result of 0 means nothing happened.
		int ret = 0;
		if(_videoDec != null &&
			_avlVideoOutputBuf == -1){
			int idx = -1;
			try{
				idx = _videoDec.dequeueOutputBuffer(_videoInfo, 0);
				if(idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){
					MediaFormat mf = _videoDec.getOutputFormat();
					_width = mf.getInteger(MediaFormat.KEY_WIDTH);
					_height = mf.getInteger(MediaFormat.KEY_HEIGHT);
					// Applies the sample aspect ratio by enlarging one dimension. For 1920x1080
					// with SAR 4/3, h = 1080*3/4 = 810 is smaller, so the width becomes 2560. With
					// SAR 3/4, h = 1440, so the height becomes 1440.
					if(_sarNum != 0 &&
						_sarDen != 0 &&
						_width != 0){
						int h = _height * _sarDen / _sarNum;
						if(h < _height){
							_width = _width * _sarNum / _sarDen;
						}
						else{
							_height = h;
						}
					}
					_handler.sendEmptyMessage(MSG_VIDEO_SIZE);
				}
			}
			catch(Throwable e){
				e.printStackTrace();
				_releaseVideoDec();
			}
			if(idx >= 0){
				_avlVideoOutputBuf = idx;
				if((_videoInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0){
					_videoOutputEnded = true;
				}
				// Output without a usable time takes the oldest queued input time, then the last
				// output time, then 0. Output that has a time drops every queued input time up to
				// it, which keeps the queue aligned with the decoder.
				if(_videoInfo.presentationTimeUs == 0 ||
					_videoInfo.presentationTimeUs == TimeQueue.INVALID_TIME){
					long pts = _vTimeQueue.dequeue();
					if(pts == TimeQueue.INVALID_TIME){
						pts = _vTimeQueue.getLastOutputTime();
						if(pts == TimeQueue.INVALID_TIME){
							pts = 0;
						}
					}
					_videoInfo.presentationTimeUs = pts;
				}
				else{
					_vTimeQueue.dequeueFrom(_videoInfo.presentationTimeUs);
				}
				ret = (0x1);
			}
			else{
				// End is reached here only when both tracks are drained, no video frame is
				// available and the decoder has already output its end-of-stream buffer.
				if(videoEos && audioEos && _videoOutputEnded){
					_eof = true;
				}
			}
		}
		if(_audioDec != null &&
			_avlAudioOutputBuf == -1){
			int idx = -1;
			try{
				idx = _audioDec.dequeueOutputBuffer(_audioInfo, 0);
			}
			catch(Throwable e){
				e.printStackTrace();
				_releaseAudioDec();
			}
			if(idx >= 0){
				_avlAudioOutputBuf = idx;
				ret |= (0x1) << 8;
			}
			else if(idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){
				MediaFormat mf = _audioDec.getOutputFormat();
				_audPlayer.rebuild(mf);
			}
			else{
				// This end check also requires that no video frame is held and that there is
				// either no video decoder or video output that has ended.
				if(videoEos && audioEos){
					if(_avlVideoOutputBuf == -1 &&
						(_videoDec == null || _videoOutputEnded)){
						_eof = true;
					}
				}
			}
		}
		// With neither decoder present, draining both tracks is enough to end playback.
		if(_videoDec == null &&
			_audioDec == null){
			if(videoEos && audioEos){
				_eof = true;
			}
		}
		if(_avlVideoOutputBuf != -1){
			// ts is the audio clock, or -1 when the sound player has none.
			long ts = _audPlayer.getTimeStamp();
			boolean render = false;
			long nano = -1;
			// From API 21 a frame renders when there is no clock, when it is at most 100 ms ahead
			// of the clock, or when it is more than 10 s away. A late or far-off frame is released
			// at once. An early one is scheduled: with diff 40000 us the release time is now plus
			// 40 ms, since diff*1000 turns microseconds into nanoseconds.
			if(Build.VERSION.SDK_INT >= 21){
				if(ts == -1 ||
					(ts + 100000) >= _videoInfo.presentationTimeUs ||
					Math.abs(_videoInfo.presentationTimeUs - ts) > 10000000){
					render = true;
					if(ts != -1){
						long diff = _videoInfo.presentationTimeUs - ts;
						if(diff <= 0 || Math.abs(diff) > 10000000){
							nano = -1;
						}
						else if(diff > 500000){
							render = false;
						}
						else{
							nano = System.nanoTime() + diff * 1000;
						}
					}
					if(ts != -1){
						_audPlayer.setTimeStamp(ts);
					}
					else{
						_audPlayer.setTimeStamp(_videoInfo.presentationTimeUs);
					}
				}
			}
			else{
				if(ts == -1 ||
					ts >= _videoInfo.presentationTimeUs ||
					Math.abs(_videoInfo.presentationTimeUs - ts) > 10000000){
					render = true;
					if(ts != -1){
						_audPlayer.setTimeStamp(ts);
					}
					else{
						_audPlayer.setTimeStamp(_videoInfo.presentationTimeUs);
					}
				}
			}
			// A frame that is not rendered stays in _avlVideoOutputBuf and is judged again on the
			// next call. A release failure tears down the video decoder.
			if(render){
				try{
					if(nano == -1){
						_videoDec.releaseOutputBuffer(_avlVideoOutputBuf, true);
					}
					else{
						_videoDec.releaseOutputBuffer(_avlVideoOutputBuf, nano);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					_releaseVideoDec();
				}
				catch (Error e) {
					e.printStackTrace();
					_releaseVideoDec();
				}
				_avlVideoOutputBuf = -1;
				ret |= (0x3);
			}
		}
		if(_avlAudioOutputBuf != -1){
			// Audio output is copied into a fresh array, because the codec buffer goes back to the
			// decoder right after, and is posted with its presentation time.
			ByteBuffer buf = _audioDec.getOutputBuffers()[_avlAudioOutputBuf];
			byte[] data = new byte[_audioInfo.size];
			buf.get(data, 0, _audioInfo.size);
			_audPlayer.postBuffer(new SoundPlayerBuffer(data, _audioInfo.presentationTimeUs));
			_audioDec.releaseOutputBuffer(_avlAudioOutputBuf, true);
			_avlAudioOutputBuf = -1;
			ret |= (0x3) << 8;
		}
		return ret;
	}
	
	@SuppressLint("NewApi")
	private boolean tryEnqueueAudioFrame(DataItem item, boolean frameInSnd){
		if(!frameInSnd){
			_audioQueue.add(item);
			item = _audioQueue.get(0);
		}
		boolean deqSuc = false;
		switch(item.type){
		// audio format info as JSON
		case 1:{
			if(_audioDec != null){
				try {
					_audioDec.flush();
				} catch (Exception e) {
				}
				tryDequeueFrames();
				if(_avlAudioOutputBuf != -1){
					deqSuc = false;
				}
				else{
					_releaseAudioDec();
					String info = new String(item.data, 0, item.size);
					String mime = "";
					int samplerate = 0;
					int channels = 0;
					try {
						// If parsing fails partway, fields already read are kept, and a missing
						// rate or channel count falls back to 48000 Hz and 2. With no mime read,
						// or an unsupported one, no new format is built and _aformat keeps its
						// previous value.
						JSONObject json = new JSONObject(info);
						mime = json.getString("mime");
						samplerate = json.getInt("sampleRate");
						channels = json.getInt("channels");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(samplerate == 0){
						samplerate = 48000;
					}
					if(channels == 0){
						channels = 2;
					}
					if(mime.equals("audio/aac")){
						try{
							_aformat = new MediaFormat();
							_aformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
							// The maximum input size scales with the stream: 2 channels at 48000
							// Hz give 2*48000*4*4*2 = 3,072,000 bytes.
							_aformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, channels * samplerate * 4 * 4 * 2);
							_aformat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
							_aformat.setInteger(MediaFormat.KEY_SAMPLE_RATE, samplerate);
						}
						catch(Exception e){
							e.printStackTrace();
							_releaseAudioDec();
						}
						catch(Error e){
							e.printStackTrace();
							_releaseAudioDec();
						}
					}
					else if(mime.equals("audio/mp3")){
						try{
							_aformat = new MediaFormat();
							_aformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
							_aformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, channels * samplerate * 4 * 4 * 2);
							_aformat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
							_aformat.setInteger(MediaFormat.KEY_SAMPLE_RATE, samplerate);
						}
						catch(Exception e){
							e.printStackTrace();
							_releaseAudioDec();
						}
						catch(Error e){
							e.printStackTrace();
							_releaseAudioDec();
						}
					}
					_audioQueue.remove(0);
					_audioMime = item;
					deqSuc = true;
				}
			}
			else{
				// Without a decoder there is nothing to drain, so the format is parsed and stored
				// directly.
				String info = new String(item.data, 0, item.size);
				String mime = "";
				int samplerate = 0;
				int channels = 0;
				try {
					JSONObject json = new JSONObject(info);
					mime = json.getString("mime");
					samplerate = json.getInt("sampleRate");
					channels = json.getInt("channels");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(samplerate == 0){
					samplerate = 48000;
				}
				if(channels == 0){
					channels = 2;
				}
				if(mime.equals("audio/aac")){
					try{
						_aformat = new MediaFormat();
						_aformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
						_aformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, channels * samplerate * 4 * 4 * 2);
						_aformat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
						_aformat.setInteger(MediaFormat.KEY_SAMPLE_RATE, samplerate);
					}
					catch(Exception e){
						e.printStackTrace();
						_releaseAudioDec();
					}
					catch(Error e){
						e.printStackTrace();
						_releaseAudioDec();
					}
				}
				else if(mime.equals("audio/mp3")){
					try{
						_aformat = new MediaFormat();
						_aformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
						_aformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, channels * samplerate * 4 * 4 * 2);
						_aformat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
						_aformat.setInteger(MediaFormat.KEY_SAMPLE_RATE, samplerate);
					}
					catch(Exception e){
						e.printStackTrace();
						_releaseAudioDec();
					}
					catch(Error e){
						e.printStackTrace();
						_releaseAudioDec();
					}
				}
				_audioQueue.remove(0);
				_audioMime = item;
				deqSuc = true;
			}
		}
		break;
		// audio codec config (3), audio frame (5), end of stream (8)
		case 3:
		case 5:
		case 8:{
			// A config item that differs from the one the live decoder was given releases that
			// decoder. A fresh decoder is then created below and receives the item as its input.
			boolean hdupd = false;
			if(item.type == 3 &&
				_aformat != null){
				hdupd = !(_audioDec != null && sameDataItem(_audioHeader, item));
				if(hdupd && _audioDec != null){
					_releaseAudioDec();
				}
			}
			// Decoders are created lazily from the last stored format. If creation fails,
			// _audioDec stays null and the item is dropped below.
			if(_audioDec == null &&
				_aformat != null){
				try{
					_audioDec = MediaCodec.createDecoderByType(_aformat.getString(MediaFormat.KEY_MIME));
					_audioDec.configure(_aformat, null, null, 0);
					_audioDec.start();
				}
				catch(Throwable e){
					e.printStackTrace();
					_releaseAudioDec();
				}
			}
			int idx = -1;
			if(_audioDec != null){
				try{
					// A timeout of 0 keeps the play thread from blocking; -1 means no input buffer
					// is free.
					idx = _audioDec.dequeueInputBuffer(0);
				}
				catch(Throwable e){
					e.printStackTrace();
					_releaseAudioDec();
				}
			}
			if(_audioDec != null){
				if(idx >= 0){
					try{
						ByteBuffer buf = null;
						if(Build.VERSION.SDK_INT >= 21){
							buf = _audioDec.getInputBuffer(idx);
						}
						else{
							buf = _audioDec.getInputBuffers()[idx];
						}
						buf.put(item.data, 0, item.size);
						if(item.type == 5){
							// item.pts is scaled by 1000 to the codec's microsecond times. Config
							// and end items carry time 0 with their flag.
							_audioDec.queueInputBuffer(idx, 0, item.size, item.pts * 1000L, 0);
						}
						else if(item.type == 3){
							_audioDec.queueInputBuffer(idx, 0, item.size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
						}
						else if(item.type == 8){
							_audioDec.queueInputBuffer(idx, 0, item.size, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
						}
					}
					catch(Exception e){
						// A failure tears the decoder down, but the item is still removed, so a
						// failing item cannot stall the queue.
						_releaseAudioDec();
					}
					catch(Error e){
						_releaseAudioDec();
					}
					_audioQueue.remove(0);
					// Config items are kept as _audioHeader for later comparison; every other item
					// goes back to the client.
					if(item.type == 3){
						_audioHeader = item;
					}
					else{
						_client.releaseDataItem(item);
					}
					deqSuc = true;
				}
				else{
					// With no free input buffer the item stays at the head and the round ends. A
					// config item is recorded first, so on retry sameDataItem matches and the
					// decoder is not released again.
					if(item.type == 3){
						_audioHeader = item;
						deqSuc = false;
					}
				}
			}
			else{
				// When no decoder can exist, the item is dropped so the queue keeps moving. Frames
				// that arrive before the first format item are lost this way.
				_audioQueue.remove(0);
				if(item.type == 3){
					_audioHeader = item;
				}
				else{
					_client.releaseDataItem(item);
				}
				deqSuc = true;
			}
		}
		break;
		default:{
			_audioQueue.remove(0);
			_client.releaseDataItem(item);
			deqSuc = true;
		}
		break;
		}
		return deqSuc;
	}
	
	@SuppressLint("NewApi")
	private boolean tryEnqueueVideoFrame(DataItem item, boolean frameInSnd){
		if(!frameInSnd){
			_videoQueue.add(item);
			item = _videoQueue.get(0);
		}
		boolean deqSuc = false;
		switch(item.type){
		// video format info as JSON
		case 0:{
			if(_videoDec != null){
				try {
					_videoDec.flush();
				} catch (Exception e) {
				}
				tryDequeueFrames();
				if(_avlVideoOutputBuf != -1){
					deqSuc = false;
				}
				else{
					_releaseVideoDec();
					_videoQueue.remove(0);
					String info = new String(item.data, 0, item.size);
					String mime = "";
					int width = 0;
					int height = 0;
					try {
						JSONObject json = new JSONObject(info);
						mime = json.getString("mime");
						width = json.getInt("width");
						height = json.getInt("height");
						// sarNum and sarDen are optional and default to 0, which disables the
						// aspect correction in tryDequeueFrames. If parsing fails before they are
						// read, they keep their earlier values.
						_sarNum = json.optInt("sarNum", 0);
						_sarDen = json.optInt("sarDen", 0);
						if(width != 0 &&
							height != 0){
							// Dimensions are rounded up to a multiple of 16, so 1920x1080 becomes
							// 1920x1088. Missing dimensions fall back to 1280x720.
							if(width % 16 != 0){
								width += 16 - (width % 16);
							}
							if(height % 16 != 0){
								height += 16 - (height % 16);
							}
						}
					}
					catch(JSONException e){
						e.printStackTrace();
					}
					if(width == 0 || height == 0){
						width = 1280;
						height = 720;
					}
					if(mime.equals("video/h264")){
						try{
							_vformat = new MediaFormat();
							_vformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
							// The input size limit is one byte per pixel of the rounded frame,
							// 1920*1088 = 2,088,960 bytes for the example above.
							_vformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, width * height);
							_vformat.setInteger(MediaFormat.KEY_WIDTH, width);
							_vformat.setInteger(MediaFormat.KEY_HEIGHT, height);
						}
						catch(Exception e){
							e.printStackTrace();
							_releaseVideoDec();
						}
						catch(Error e){
							e.printStackTrace();
							_releaseVideoDec();
						}
					}
					else if(mime.equals("video/h265")){
						try{
							_vformat = new MediaFormat();
							_vformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
							_vformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, width * height);
							_vformat.setInteger(MediaFormat.KEY_WIDTH, width);
							_vformat.setInteger(MediaFormat.KEY_HEIGHT, height);
						}
						catch(Exception e){
							e.printStackTrace();
							_releaseVideoDec();
						}
						catch(Error e){
							e.printStackTrace();
							_releaseVideoDec();
						}
					}
					_videoMime = item;
					deqSuc = true;
				}
			}
			else{
				_videoQueue.remove(0);
				String info = new String(item.data, 0, item.size);
				String mime = "";
				int width = 0;
				int height = 0;
				try {
					JSONObject json = new JSONObject(info);
					mime = json.getString("mime");
					width = json.getInt("width");
					height = json.getInt("height");
					_sarNum = json.optInt("sarNum", 0);
					_sarDen = json.optInt("sarDen", 0);
					if(width != 0 &&
						height != 0){
						if(width % 16 != 0){
							width += 16 - (width % 16);
						}
						if(height % 16 != 0){
							height += 16 - (height % 16);
						}
					}
				}
				catch(JSONException e){
					e.printStackTrace();
				}
				if(width == 0 || height == 0){
					width = 1280;
					height = 720;
				}
				if(mime.equals("video/h264")){
					try{
						_vformat = new MediaFormat();
						_vformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
						_vformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, width * height);
						_vformat.setInteger(MediaFormat.KEY_WIDTH, width);
						_vformat.setInteger(MediaFormat.KEY_HEIGHT, height);
					}
					catch(Exception e){
						e.printStackTrace();
						_releaseVideoDec();
					}
					catch(Error e){
						e.printStackTrace();
						_releaseVideoDec();
					}
				}
				else if(mime.equals("video/h265")){
					try{
						_vformat = new MediaFormat();
						_vformat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
						_vformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, width * height);
						_vformat.setInteger(MediaFormat.KEY_WIDTH, width);
						_vformat.setInteger(MediaFormat.KEY_HEIGHT, height);
					}
					catch(Exception e){
						e.printStackTrace();
						_releaseVideoDec();
					}
					catch(Error e){
						e.printStackTrace();
						_releaseVideoDec();
					}
				}
				_videoMime = item;
				deqSuc = true;
			}
		}
		break;
		// video codec config (2), video frame (4), end of stream (8)
		case 2:
		case 4:
		case 8:{
			boolean hdupd = false;
			if(item.type == 2){
				if(_vformat != null){
					hdupd = !(_videoDec != null && sameDataItem(_videoHeader, item));
					if(hdupd && _videoDec != null){
						_releaseVideoDec();
					}
				}
			}
			if(_videoDec == null &&
				_vformat != null){
				try{
					_videoDec = MediaCodec.createDecoderByType(_vformat.getString(MediaFormat.KEY_MIME));
					// Output goes to the current _surface, which is why a surface change must
					// rebuild this decoder. The time queue is cleared for the new instance.
					_videoDec.configure(_vformat, _surface, null, 0);
					_videoDec.start();
					_vTimeQueue.reset();
				}
				catch(Throwable e){
					e.printStackTrace();
					_releaseVideoDec();
				}
			}
			int idx = -1;
			if(_videoDec != null){
				try{
					idx = _videoDec.dequeueInputBuffer(0);
				}
				catch(Exception e){
					_releaseVideoDec();
				}
				catch(Error e){
					_releaseVideoDec();
				}
				if(idx >= 0){
					try{
						ByteBuffer buf = null;
						if(Build.VERSION.SDK_INT >= 21){
							buf = _videoDec.getInputBuffer(idx);
						}
						else{
							buf = _videoDec.getInputBuffers()[idx];
						}
						buf.put(item.data, 0, item.size);
						if(item.type == 4){
							// Each frame time is also queued in _vTimeQueue so that output buffers
							// missing a timestamp can be matched to an input time.
							long pts = (item.pts * 1000L);
							_vTimeQueue.enqueue(pts);
							_videoDec.queueInputBuffer(idx, 0, item.size, pts, 0);
						}
						else if(item.type == 2){
							_videoDec.queueInputBuffer(idx, 0, item.size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
						}
						else if(item.type == 8){
							_videoDec.queueInputBuffer(idx, 0, item.size, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
						}
					}
					catch(Exception e){
						_releaseVideoDec();
					}
					catch(Error e){
						_releaseVideoDec();
					}
					_videoQueue.remove(0);
					if(item.type == 2){
						_videoHeader = item;
					}
					else{
						_client.releaseDataItem(item);
					}
					deqSuc = true;
				}
				else{
					if(item.type == 2){
						_videoHeader = item;
						deqSuc = false;
					}
				}
			}
			else{
				_videoQueue.remove(0);
				if(item.type == 2){
					_videoHeader = item;
				}
				else{
					_client.releaseDataItem(item);
				}
				deqSuc = true;
			}
		}
		break;
		default:{
			_videoQueue.remove(0);
			_client.releaseDataItem(item);
			deqSuc = true;
		}
		break;
		}
		return deqSuc;
	}
	
	/**
	 * Waits while paused or until the client is ready, then fetches items and applies any pending
	 * surface change. It routes and feeds the items, renders output, and then adjusts how much to
	 * fetch next from the buffered length. Both decoders are released when the loop ends.
	 */
	protected void _doRun(){
		List<DataItem> frames = new LinkedList<DataItem>();
		// duration is passed to getRaw as a hint and is -1 on the first fetch; barrier 1 skips the
		// next fetch.
		int duration = -1;
		int barrier = 0;
		while(!_quit){
			while(_paused ||
				(!_client.ready() && !_client.stopped())){
				if(_quit){
					break;
				}
				else{
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {}
				}
			}
			if(_quit){
				break;
			}
			// During start-up the loop keeps fetching until the list holds at least 50 items or
			// the client has stopped. It posts MSG_BUFFER_UPDATE about every 5 ms meanwhile. After
			// that the start-up phase ends for good.
			if(barrier == 0){
				_client.getRaw(frames, duration);
				if(frames.isEmpty() && _client.stopped()){
					_streamEof = true;
				}
				if(!_justStart ||
					frames.size() >= 50 ||
					_client.stopped()){
					if(_justStart){
						_handler.sendEmptyMessage(MSG_BUFFER_UPDATE);
					}
					_bufferring = false;
					_justStart = false;
				}
				else{
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {}
					_handler.sendEmptyMessage(MSG_BUFFER_UPDATE);
					continue;
				}
			}
			boolean frameQueueEmpty = false;
			// This runs under the same lock as setSurface. The video decoder is dropped, and the
			// saved format item followed by the config item is put at the head of the video queue.
			// A new decoder is therefore created for the new surface before the remaining frames
			// are fed.
			synchronized(this){
				if(_changeSurface){
					Log.v("P2PSService", "Apply change surface request");
					_changeSurface = false;
					_releaseVideoDec();
					if(_videoMime != null){
						if(_videoHeader != null){
							_videoQueue.add(0, _videoHeader);
						}
						_videoQueue.add(0, _videoMime);
					}
				}
				frameQueueEmpty = frames.isEmpty();
			}
			// Each fetched item is appended to its queue with an attempt at the head. The two
			// drains below then keep feeding until a decoder has no free input buffer.
			while(!frames.isEmpty()){
				DataItem item = null;
				if(_quit){
					break;
				}
				item = frames.get(0);
				frames.remove(0);
				deliverFrame(item, false);
			}
			while(!_videoQueue.isEmpty()){
				if(_quit){
					break;
				}
				boolean deliver = tryEnqueueVideoFrame(_videoQueue.get(0), true);
				if(!deliver){
					break;
				}
			}
			while(!_audioQueue.isEmpty()){
				if(_quit){
					break;
				}
				boolean delivered = tryEnqueueAudioFrame(_audioQueue.get(0), true);
				if(!delivered){
					break;
				}
			}
			_sendStreamEof();
			_doRender();
			long bufLen = getBufferLength();
			
			// Less than 100 ms (100,000 us) ahead of playback while the client still runs switches
			// back to buffering and notifies the handler.
			if(bufLen < 100 * 1000 &&
				!_client.stopped()){
				_justStart = false;
				_bufferring = true;
				_handler.sendEmptyMessage(MSG_BUFFER_UPDATE);
			}
			// With 30 s or more ahead, fetching is throttled. The hint is 5000 with a fetch next
			// round only when the video decoder waits on an empty queue, or when audio has an
			// empty queue and fewer than 16384 bytes pending in the sound player.
			if(bufLen >= 30 * 1000 * 1000){
				// skip fetching while the video queue still holds frames
				if(_videoDec != null &&
					_videoQueue.isEmpty()){
					duration = 5000;
					barrier = 0;
				}
				else{
					duration = 1000;
					barrier = 1;
				}
				if(_audioDec != null &&
					_audioQueue.isEmpty() && 
					_audPlayer.getPendingBytes() < 4096 * 4){
					duration = 5000;
					barrier = 0;
				}
			}
			else{
				// Below 30 s the hint is the missing time in milliseconds: 12,000,000 us buffered
				// gives 18000.
				duration = (int) ((30 * 1000 * 1000 - bufLen) / 1000);
				if(duration <= 0){
					duration = 1000;
					barrier = 0;
				}
				else{
					barrier = 0;
				}
			}
			// Sleeps 5 ms when nothing was fetched this round, so the loop does not spin.
			if(frameQueueEmpty && !_quit){
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {}
			}
		}
		_releaseVideoDec();
		_releaseAudioDec();
		return;
	}
	
	public boolean bufferring(){
		return _bufferring;
	}
	
	public boolean eof(){
		return _eof;
	}
	
	/**
	 * Returns how far the last fetched frame lies ahead of the sound player's frame time. It
	 * returns 0 with no sound player or no frame seen. The end is the larger track end pts times
	 * 1000: ends of 12000 and 11800 with a frame time of 10,500,000 give 1,500,000. With no frame
	 * time, the whole end value is returned.
	 */
	public long getBufferLength(){
		long len = 0;
		if(_audPlayer != null){
			int bufsize = 0;
			if(_videoQueueEndPtsSet && _audioQueueEndPtsSet){
				if(_videoQueueEndPts - _audioQueueEndPts > 0){
					bufsize = _videoQueueEndPts;
				}
				else{
					bufsize = _audioQueueEndPts;
				}
			}
			else if(_videoQueueEndPtsSet){
				bufsize = _videoQueueEndPts;
			}
			else if(_audioQueueEndPtsSet){
				bufsize = _audioQueueEndPts;
			}
			else{
				return len;
			}
			long ts = _audPlayer.getFrameTimeStamp();
			if(ts != -1){
				long end = bufsize * 1000L;
				if(end - ts > 0){
					len = end - ts;
				}
				else{
					len = 0;
				}
			}
			else{
				len = bufsize * 1000L;
			}
		}
		return len;
	}
	
	public int getHeight(){
		return _height;
	}
	
	/**
	 * Current playback time from the audio clock, or 0 before the clock has a value.
	 */
	public long getTime(){
		long time = 0;
		if(_audPlayer != null){
			long ts = _audPlayer.getTimeStamp();
			if(ts != -1){
				time = ts;
			}
		}
		return time;
	}
	
	public int getWidth(){
		return _width;
	}
	
	/**
	 * The run loop idles in its wait loop while _paused is set; the sound player is paused
	 * directly so audio stops at once.
	 */
	public void pause(){
		if(_audPlayer != null){
			_audPlayer.pause();
		}
		_paused = true;
		return;
	}
	
	/**
	 * Without a sound player, which is the case before start or after stop, this starts playback
	 * from scratch.
	 */
	public void resume(){
		_paused = false;
		if(_audPlayer != null){
			_audPlayer.resume();
		}
		else{
			start();
		}
		return;
	}
	
	/**
	 * Records a new surface and raises a request that the run loop applies on its next pass. The
	 * same or an equal surface is ignored. Null and invalid surfaces are still accepted; invalid
	 * ones are only logged.
	 */
	public void setSurface(Surface surface){
		synchronized(this){
			if(surface == _surface){
				Log.v("P2PSService", "Surface is the same");
			}
			else if(surface != null && _surface != null &&
				_surface.equals(surface)){
				Log.v("P2PSService", "Surface is the same");
			}
			else{
				if(surface != null){
					if (!surface.isValid()) {
						Log.v("P2PSService", "Change surface with a bad surface");
					}
				}
				_surface = surface;
				_changeSurface = true;
				Log.v("P2PSService", "Change surface request");
			}
		}
		return;
	}
	
	/**
	 * Stops any running thread first and resets the end, buffering and queue-end state. It then
	 * builds a new play thread and a SoundPlayer tied to it before starting the thread.
	 */
	public void start(){
		stop();
		_justStart = true;
		_quit = false;
		_paused = false;
		_bufferring = true;
		_streamEof = false;
		_audioEofSent = false;
		_videoEofSent = false;
		_videoQueueEndPtsSet = false;
		_audioQueueEndPtsSet = false;
		_videoQueueEndPts = 0;
		_audioQueueEndPts = 0;
		_eof = false;
		_playThread = new PlayThread(this);
		_audPlayer = new SoundPlayer(_playThread);
		_playThread.start();
		_playThread.setPriority(Thread.MAX_PRIORITY);
		return;
	}

	/**
	 * Sets _quit, interrupts the play thread and joins it, then releases the sound player and
	 * clears both queues. It also works when nothing is running.
	 */
	public void stop(){
		_quit = true;
		if(_playThread != null){
			_playThread.interrupt();
			try{
				_playThread.join();
			}
			catch(InterruptedException e){
				e.printStackTrace();
			}
			_playThread = null;
		}
		if(_audPlayer != null){
			_audPlayer.release();
		}
		_audPlayer = null;
		_videoQueue.clear();
		_audioQueue.clear();
		_bufferring = false;
		return;
	}
}
