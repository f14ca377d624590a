/*
 * A repeating job on the manager's Handler that submits study progress: each run reads the first
 * pending record for the manager's current user, class, course and courseware and passes it to the
 * platform handler. start posts it once, and each run reposts itself after the platform interval
 * in seconds. pause lets the current run finish without reposting, while stop also marks it
 * stopped and removes any pending post.
 */
package com.hb.studycontrol.progress;

import com.hb.common.android.util.Logger;
import com.hb.studycontrol.sqlite.dao.StudyRecordDao;
import com.hb.studycontrol.sqlite.model.DBStudyRecord;

import java.util.List;

public class ProgressSubmitTask implements Runnable {

	final StudyProgressManager controller;

	protected boolean stopped;
	protected boolean paused;

	protected ProgressSubmitTask(StudyProgressManager controller) {
		this.controller = controller;
		this.stopped = false;
		this.paused = false;
	}

	public void pause() {
		paused = true;
	}

	@Override
	public void run() {
		List<DBStudyRecord> recordList = StudyRecordDao.getSubmitList(controller.userId,controller.classId,controller.courseId,controller.courseWareId);
		int recordListSize = recordList.size();
		int intervalTime = controller.platformHandler.getIntervalTime();
		if(recordListSize > 0){
			DBStudyRecord record = recordList.get(0);

			if(controller.platformHandler != null && !stopped && intervalTime != -1){
				// The live position replaces the stored one only when it is less than 5 ahead of
				// it, or behind it; e.g. live 120 and stored 118 gives 120, while live 300 and
				// stored 100 keeps 100.
				if (controller.studyPosition - record.getStudyPosition() < 5) {
					record.setStudyPosition(controller.studyPosition);
				}
				controller.platformHandler.submitStudyProgress(record);
			}
		}
		Logger.d("intervalTime","intervalTime:"+intervalTime);
		if (intervalTime > 0 && !stopped && !paused) {
			controller.handler.postDelayed(this, intervalTime * 1000);
		}
	}

	public void start() {
		stopped = false;
		paused = false;
		controller.handler.post(this);
		Logger.i("mSubmitProgressRunnable.start()", "mSubmitProgressRunnable.start()");
	}

	public void stop() {
		stopped = true;
		paused = true;
		controller.handler.removeCallbacks(this);
	}

}
