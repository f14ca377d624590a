/*
 * Keeps presentation times in ascending order. Decoder output without a timestamp can take the
 * oldest pending input time, and output with one can discard the times it has passed. INVALID_TIME
 * means no time.
 */
package welbetor;

import java.util.LinkedList;
import java.util.List;

class TimeQueue {

	public static long INVALID_TIME = Long.MIN_VALUE;

	private List<Long> _times = new LinkedList<Long>();
	private long _lastOutputTime;

	public TimeQueue() {
		reset();
	}

	public long dequeue() {
		long ret;
		if (_times.size() == 0) {
			ret = INVALID_TIME;
		} else {
			_lastOutputTime = _times.get(0);
			_times.remove(0);
			ret = _lastOutputTime;
		}
		return ret;
	}

	/**
	 * Removes every time up to the given one. If none was removed, that time becomes the last
	 * output and INVALID_TIME is returned.
	 */
	public long dequeueFrom(long time) {
		long ret;
		if (time != INVALID_TIME) {
			boolean deq = false;
			while (_times.size() > 0) {
				long ts = _times.get(0);
				if (ts <= time) {
					_lastOutputTime = ts;
					_times.remove(0);
					deq = true;
				} else {
					break;
				}
			}
			if (!deq) {
				_lastOutputTime = time;
				ret = INVALID_TIME;
			} else {
				ret = _lastOutputTime;
			}
		} else {
			ret = dequeue();
		}
		return ret;
	}

	/**
	 * Inserts after the last smaller entry, scanning from the tail: [10,30] plus 20 gives
	 * [10,20,30]. INVALID_TIME is refused.
	 */
	public boolean enqueue(long time) {
		boolean enqueued = false;
		if (time != INVALID_TIME) {
			for (int i = _times.size() - 1; i >= 0; --i) {
				if (time > _times.get(i)) {
					_times.add(i + 1, time);
					enqueued = true;
					return enqueued;
				}
			}
			_times.add(0, time);
			enqueued = true;
		}
		return enqueued;
	}

	public long getLastOutputTime() {
		return _lastOutputTime;
	}

	public void reset() {
		_times.clear();
		_lastOutputTime = INVALID_TIME;
		return;
	}

	public int size() {
		return _times.size();
	}

}
