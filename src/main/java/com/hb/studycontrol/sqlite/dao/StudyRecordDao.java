/*
 * Reads and writes DBStudyRecord rows through ActiveAndroid queries, keying each row by user,
 * class, course and courseware id, with a null class id read as an empty string. saveInitData
 * creates or refreshes a row with the platform's progress and position. saveStudyRecord then moves
 * the local study position on that row. getSubmitList returns the row only while its local
 * position is ahead of the platform one. updateSubmitResult writes the accepted platform position
 * back by row id.
 */
package com.hb.studycontrol.sqlite.dao;

import com.activeandroid.query.Select;
import com.activeandroid.query.Set;
import com.activeandroid.query.Update;
import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.studycontrol.StudyControl;
import com.hb.studycontrol.sqlite.model.DBStudyRecord;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordDao {
	
	public static void saveInitData(String paramUserId, String paramClassId, String paramCourseId, String paramCourseWareId,String platformCourseId, double schedule, long studyPosition, Object studyInitData) {
		try {
			// The class id is normalised before the null check so that rows saved without a class
			// still match the same key in later queries.
			if(paramClassId==null){
				paramClassId="";
			}
			if (paramUserId == null || paramCourseId == null
					|| paramCourseWareId == null) {
				return;
			}
			DBStudyRecord model = null;
			List<DBStudyRecord> records = new Select().from(DBStudyRecord.class)
					.where("userId = ?  AND classId = ? AND courseId = ? AND coursewareId = ?", paramUserId,paramClassId,
							paramCourseId,paramCourseWareId)
					.execute();
			// After the loop, model holds the first matching row, or stays null when nothing
			// matches, so an existing row is updated instead of a second one being inserted.
			if (records != null) {
				for (int i = 0; i < records.size(); i++) {
					model = records.get(0);
				}
			}
			if (model == null) {
				model = new DBStudyRecord();
			} 
			model.setUserId(paramUserId);
			model.setClassId(paramClassId);
			model.setCourseId(paramCourseId);
			model.setCoursewareId(paramCourseWareId);
			model.setPlatformCourseId(platformCourseId);
			model.setStudyPlatformType(StudyControl.getInstance().getStudyPlatformType());
			model.setPlatformStudyProgress(schedule);
			model.setPlatformStudyPosition(studyPosition);
			Logger.d("record", " 初始化进度:" + schedule);
			Logger.d("record", " 初始化刻度:" + studyPosition);
			model.setLastUpdateTime(System.currentTimeMillis());
			// When no init data is given, the row keeps whatever init data it already had.
			if(studyInitData!=null){
				String studyInitDataJson = JSON.toJSONString(studyInitData);
				model.setStudyInitData(studyInitDataJson);
			}
			model.save();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void saveStudyRecord(String paramUserId,
			String paramClassId,
			String paramCourseId, 
			String paramCourseWareId,
			String platformCourseId,
			long currentPosition,
			long length) {
		try {
			if (paramCourseId == null || "".equals(paramCourseId) || 
					paramUserId == null || "".equals(paramUserId)) {
				return;
			}
			if(paramClassId==null){
				paramClassId="";
			}
			DBStudyRecord model = null;
			List<DBStudyRecord> records = new Select().from(DBStudyRecord.class)
					.where("userId = ?  AND classId = ? AND courseId = ? AND coursewareId = ?", paramUserId,paramClassId,
							paramCourseId,paramCourseWareId)
					.execute();
			
			if (records != null) {
				for (int i = 0; i < records.size(); i++) {
					model = records.get(0);
				}
			}
			// No row is inserted on this path; only a log line is written, so saveInitData must
			// have run first for the position to be stored.
			if (model == null) {
				Logger.d("record", "创建记录");
			} else {
				// A zero length is treated as unknown and leaves the stored resource length
				// unchanged.
				if (length != 0) {
					model.setResourceLength(length);
					model.save();
				}
				// This update writes the position to every row sharing the four-part key, not only
				// the row loaded above.
				Set update = new Update(DBStudyRecord.class).set("studyPosition = '"+currentPosition+"'");
				update.where("userId = ?  AND classId = ? AND courseId = ? AND coursewareId = ?", paramUserId,paramClassId,
						paramCourseId,paramCourseWareId);
				update.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取需要提交的学习记录
	 * @param paramUserId
	 * @param paramClassId
	 * @param paramCourseId
	 * @param paramCourseWareId
	 * @return
	 */
	public static List<DBStudyRecord> getSubmitList(String paramUserId,
			String paramClassId,
			String paramCourseId,
			String paramCourseWareId
			) 
	{
		List<DBStudyRecord> records = null;
		if (paramClassId == null){
			paramClassId = "";
		}
		if (paramUserId == null || paramCourseId == null
				|| paramCourseWareId == null) {
			return records == null?new ArrayList<DBStudyRecord>():records;
		}
		records = new Select()
				.from(DBStudyRecord.class)
				.where("userId = ?  AND classId = ? AND courseId = ? AND coursewareId = ?", paramUserId,paramClassId, paramCourseId,paramCourseWareId) .execute();
		if (records == null) {
			records = new ArrayList<DBStudyRecord>();
		}
		if(records.size()>0){
			DBStudyRecord record = records.get(0);
			Logger.i("record", "当前平台的刻度："+records.get(0).getPlatformStudyPosition());  
			Logger.i("record", "当前本地的刻度："+records.get(0).getStudyPosition());  
			// Only the first row is checked. When the platform position already equals or passes
			// the local one, for example platform 120 and local 120, there is nothing to submit,
			// so a single-row result comes back empty.
			if(record.getPlatformStudyPosition()>=record.getStudyPosition()){
				records.remove(record);
			}
		}
		
		return records;
	}
	public static void updateSubmitResult(long existingRecordId,
			long currentPlatformPosition,
			double progress) 
	{// 更新当前平台的刻度
		Logger.d("record", "记录提交成功");
		Logger.d("record", "当前平台的刻度:"+currentPlatformPosition);
		DBStudyRecord model = null;
		// Looks up the row by primary id; if no row has that id, nothing is updated.
		List<DBStudyRecord> records = new Select().from(DBStudyRecord.class).where("id = ? ", existingRecordId).execute();
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				model = records.get(0);
				Logger.d("record", "原来平台刻度:"+records.get(0).getPlatformStudyPosition());  
			}
		}
		if(model != null){
			Logger.d("record", "更新平台刻度");
			model.setPlatformStudyProgress(progress);
			model.setPlatformStudyPosition(currentPlatformPosition);
			model.save();
		}
	}

}
