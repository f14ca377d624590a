/*
 * Keeps the local database records of downloaded courses, chapters, courseware and media in step
 * with OfflineManager download tasks. createDownloadTask either reuses a matching offline task or
 * creates one whose extra JSON carries the course, chapter and courseware models. The
 * DownloadListener callbacks parse that extra back and write download states through
 * CoursewareDao. getInstance registers the singleton as a download listener, so it must run before
 * callbacks are wanted, and stopService removes all listeners. The static helpers start work on
 * new threads and report through listener interfaces.
 */
package com.hb.wmgct.ui.download;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.MultimediaModel;
import com.hb.vplayer.offline.DownloadListener;
import com.hb.vplayer.offline.OffineExtraModel;
import com.hb.vplayer.offline.OfflineFileInfo;
import com.hb.vplayer.offline.OfflineManager;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.config.ConfigModel;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.sqlite.dao.ChapterDao;
import com.hb.wmgct.sqlite.dao.CourseDao;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.dao.MediaDao;
import com.hb.wmgct.sqlite.model.DBDownloadChapter;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.sqlite.model.DBDownloadMedia;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;

public class DownloadTaskManager implements DownloadListener {

	private DownloadTaskManager() {
	}

	/**
	 * Created lazily by getInstance, which also performs the one-time OfflineManager wiring.
	 */
	private static DownloadTaskManager instance;

	static AdapterDataListener dataListener;

	/**
	 * Returns at once, because CoursewareDeleter runs on a new thread for each call.
	 * DeleteCoursewareCallback therefore posts its result to a Handler before it touches views.
	 */
	public static void deleteCoursewareList(
			final List<DBDownloadCourseWare> coursewareList,
			DeleteCoursewareListener listener) {
		CoursewareDeleter deleteHandler = new CoursewareDeleter(coursewareList, listener);
		Thread t = new Thread(deleteHandler);
		t.start();
	}

	static DeleteCoursewareListener deleteListener;

	/**
	 * type selects the list: DownloadingFragment passes 1 and HaveDownloadedFragment passes 2. The
	 * empty list and the listener go to CourseListLoader on a new thread, and both fragments post
	 * onGetAdaterDatas results to the main handler.
	 */
	public  static void getAdapterDatas(AdapterDataListener listener,int type) {
		List<DBDownloadCourse> courses = new ArrayList<DBDownloadCourse>();
		CourseListLoader reqHandle = new CourseListLoader(type, courses, listener);
		Thread t = new Thread(reqHandle);
		t.start();
	}

	/**
	 * The first call creates the instance, gives OfflineManager the application and registers this
	 * object as its download listener. The nested getInstance call sees the instance just
	 * assigned, so it does not recurse. It also writes ConfigModel's wifi-only flag back through
	 * its own setter.
	 */
	public static DownloadTaskManager getInstance() {
		if (instance == null) {
			instance = new DownloadTaskManager();
			OfflineManager.setApplication(WmgctApplication.getInstance());
			OfflineManager.getInstance().addOnFileDownListener(getInstance());
			ConfigModel.getInstance().setOnlyWifiDownload(
					ConfigModel.getInstance().isOnlyWifiDownload());

		}
		return instance;
	}

	/**
	 * Inserts each missing record in the order media, course, chapter, courseware, and each insert
	 * is guarded by an existence check on its id. Calling it again with the same models therefore
	 * adds nothing. Only the first multimedia entry is stored, and none when that list is empty.
	 * The courseware starts at progress 0 and stores the task's vsid, which pauseTask, startTask
	 * and the vsid lookups depend on.
	 */
	public void addACoursewareRecord(CourseModel courseModel,
			ChapterModel chapterModel, CourseWareModel coursewareModel,
			String vsid) {

		//多媒体数据
		if(!MediaDao.isMediaExist(coursewareModel.getCoursewareId())){
			if(coursewareModel.getMultimediaList().size() > 0){	
				MultimediaModel multimediaModel = coursewareModel.getMultimediaList().get(0);
				DBDownloadMedia media = new DBDownloadMedia();
				media.setCourseWareId(coursewareModel.getCoursewareId());
				media.setResList(JSON.toJSONString(multimediaModel.getResList()));				
				media.setLectureList(JSON.toJSONString(multimediaModel.getLectureList()));			
				media.setMultimediaId(coursewareModel.getMultimediaId());			
				MediaDao.addMediaRecord(media);
			}
		}

		// 课程数据
		if (!CourseDao.isCourseExist(courseModel.getCourseId())) {

			DBDownloadCourse courseWare = new DBDownloadCourse();
			courseWare.setCourseName(courseModel.getCourseName());
			courseWare.setCourseId(courseModel.getCourseId());
			courseWare.setCoursePicPath(courseModel.getCoursePicPath());
			courseWare.setTimeout(courseModel.isTimeout());
			courseWare.setCourseType(courseModel.getCourseType());
			courseWare.setUserId(AppConfig.getInstance().getCurrentUser().getUserId());

			CourseDao.addCourse(courseWare);

		}

		// 章节数据
		if (!ChapterDao.isChapterExist(chapterModel.getChapterId())) {

			DBDownloadChapter chapter = new DBDownloadChapter();
			chapter.setChapterId(chapterModel.getChapterId());
			chapter.setCourseId(courseModel.getCourseId());
			chapter.setChapterName(chapterModel.getChapterName());

			chapter.save();

		}

		// 判断课件数据是否存在
		if (!CoursewareDao
				.isCoursewareExist(coursewareModel.getCoursewareId())) {

			DBDownloadCourseWare courseware = new DBDownloadCourseWare();
			courseware.setCourseWareId(coursewareModel.getCoursewareId());
			courseware.setCourseWareName(coursewareModel.getCoursewareName());
			courseware.setDownloadProgress(0);
			courseware.setDownloadState(coursewareModel.getDownloadState());
			courseware.setCourseWareType(coursewareModel.getType());
			courseware.setCourseId(courseModel.getCourseId());
			courseware.setChapterId(chapterModel.getChapterId());
			courseware.setCourseWareLength(coursewareModel.getCoursewareLength());
			courseware.setVsid(vsid);
			CoursewareDao.addCourseware(courseware);
		}
	}

	public boolean createDownloadTask(String url, final CourseModel course,
			final ChapterModel chapter, final CourseWareModel courseware) {

		try {
			// Waits 100 ms before touching OfflineManager, and an interrupt is only printed.
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		if(url != null){
			// lastIndexOf below 0 means "json" appears nowhere in the url, so "v1" becomes
			// "v1.json?type=vod" while "a/json/v1" is left unchanged.
			if(url.lastIndexOf("json") < 0){
				url += ".json?type=vod";
			}
		}

		List<OfflineFileInfo> tasks = OfflineManager.getInstance().getFiles();

		// Scans the existing offline tasks for one whose extra urls equals the final url. A task
		// whose extra fails to parse is treated as having no extra and skipped.
		for (int i = 0; i < tasks.size(); i++) {

			OffineExtraModel extra = null;
			try {
				extra = JSON.parseObject(tasks.get(i).getExtra(),
						OffineExtraModel.class);
			} catch (Exception e) {
				extra = null;
			}

			if (extra != null && extra.getUrls() != null
					&& extra.getUrls().equals(url)) {
				// 判断tag是否为空，如果为空则删除此下载信息。
				if(extra.getCourseWareTag().equals("")){
					OfflineManager.getInstance().removeFileById(tasks.get(i).getVsid());
				}else{
					// Both branches call addACoursewareRecord with the existing task's vsid, and
					// its own checks skip records already present. A task at 100 percent has
					// onCreated and onProgress(100) replayed on OfflineManager and returns true
					// with no new download.
					if(!CoursewareDao.isCoursewareExist(courseware.getCoursewareId())){
						//无此下载信息，则需要更新数据记录
						addACoursewareRecord(course, chapter, courseware, tasks.get(i).getVsid() );
					
					
						if (tasks.get(i).getPercent() == 100) {
						OfflineManager.getInstance().onCreated(tasks.get(i).getVsid());
						OfflineManager.getInstance().onProgress(tasks.get(i).getVsid(), 100);
						return true;
					}
											
				}else{
					addACoursewareRecord(course, chapter, courseware, tasks.get(i).getVsid() );
					
					
					if (tasks.get(i).getPercent() == 100) {
						OfflineManager.getInstance().onCreated(tasks.get(i).getVsid());
						OfflineManager.getInstance().onProgress(tasks.get(i).getVsid(), 100);
						return true;
					}
					
				}

				}

				// 只处理第一个匹配的下载任务
				break;
			}

		}



		// Every listener callback recovers the courseware id from the courseware tag, so that
		// string must parse as a CourseWareModel.
		OffineExtraModel extra = new OffineExtraModel();
		extra.setCourseTag(JSON.toJSONString(course));
		extra.setChapterTag(JSON.toJSONString(chapter));
		extra.setCourseWareTag(JSON.toJSONString(courseware));
		return	OfflineManager.getInstance().createDownloadFile(url, AppConfig.videoStreamUrl, extra);

	}

	@Override
	public void onCreated(final OfflineFileInfo info, String vsid) {

		Logger.d("CourseOperationService", "onCreated");

		String extraStr = info.getExtra();

		try {
			OffineExtraModel extra = JSON.parseObject(extraStr,
					OffineExtraModel.class);

			CourseWareModel courseware = JSON.parseObject(
					extra.getCourseWareTag(), CourseWareModel.class);

			ChapterModel chapter = JSON.parseObject(extra.getChapterTag(),
					ChapterModel.class);

			CourseModel course = JSON.parseObject(extra.getCourseTag(),
					CourseModel.class);

			if (!CoursewareDao.isCoursewareExist(courseware.getCoursewareId())) {
				addACoursewareRecord(course, chapter, courseware, info.getVsid());
			}

		
			
				// 4：已完成，1：开始下载
				int state = 0;
				if (info.getPercent() == 100) {
					state = 4;
				} else {
					state = 1;
				}
				CoursewareDao.setDownloadState(courseware.getCoursewareId(),
						state);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailed(OfflineFileInfo info, String vsid) {

		Logger.d("CourseOperationService", "onFailed");

		if (info != null) {
			if (vsid != null) {
				String extraStr = info.getExtra();

				try {
					OffineExtraModel extra = JSON.parseObject(extraStr,
							OffineExtraModel.class);

					CourseWareModel courseware = JSON.parseObject(
							extra.getCourseWareTag(), CourseWareModel.class);

					CoursewareDao.setDownloadState(courseware.getCoursewareId(),
							3);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	@Override
	public void onProgress(OfflineFileInfo info, String vsid, final int percent) {


		Logger.d("CourseOperationService", "onProgress");

		 String extraStr = info.getExtra();

		 try {
		 OffineExtraModel extra = JSON.parseObject(extraStr,
		 OffineExtraModel.class);

		 CourseWareModel courseware = JSON.parseObject(
		 extra.getCourseWareTag(), CourseWareModel.class);

		 // 判断完成情况，如果没有完在，则需要更改状态为下载状态

		  if (percent != 100) {
		  CoursewareDao.setDownloadState(courseware.getCoursewareId(),
		  2); } else {
		  CoursewareDao.setDownloadState(courseware.getCoursewareId(),
		  4); }

		 } catch (Exception e) {
		 e.printStackTrace();
		 }

	}

	@Override
	public void onSuccess(OfflineFileInfo info, String vsid) {

		Logger.d("CourseOperationService", "onSuccess");

		 String extraStr = info.getExtra();

		 try {
		 OffineExtraModel extra = JSON.parseObject(extraStr,
		 OffineExtraModel.class);

		 CourseWareModel courseware = JSON.parseObject(
		 extra.getCourseWareTag(), CourseWareModel.class);

		 CoursewareDao.setDownloadState(courseware.getCoursewareId(),
		 4);

		 } catch (Exception e) {
		 e.printStackTrace();
		 }

		 //发送广播通知下载完成，可以用作刷新下载列表
		 EventBus.getDefault().post("", ".DOWNLOAD_COURSEWARE_FINISH");

	}

	/**
	 * Pauses every offline task and leaves the stored states to CoursewareDao.resetStateOnStart.
	 */
	public void pauseAllTask() {
		 OfflineManager.getInstance().pauseAll();
		 CoursewareDao.resetStateOnStart();
	}

	/**
	 * Returns true only when the record exists, its vsid is non-empty and OfflineManager.pause
	 * succeeds, and only then is state 3 written. In every other case nothing is stored.
	 */
	public boolean pauseTask(String coursewareId) {

		boolean flage = false;

		DBDownloadCourseWare courseware = CoursewareDao
				.getCoursewareById(coursewareId);
		if (courseware != null) {
			if (!courseware.getVsid().equals("")) {
				if (OfflineManager.getInstance()
						.pause(courseware.getVsid())) {
					flage = true;
					CoursewareDao.setDownloadState(coursewareId,
							3);
				}
			}
		}

		return flage;
	}

	/**
	 * After a successful start, state 2 is written and true returned, unless the file info reports
	 * 100 percent, in which case nothing is written and false is returned. A missing record, an
	 * empty vsid or a failed start writes state 3 instead.
	 */
	public boolean startTask(String coursewareId) {

		boolean flage = false;
		DBDownloadCourseWare courseware = CoursewareDao
				.getCoursewareById(coursewareId);
		if (courseware != null && !courseware.getVsid().equals("")
				&& OfflineManager.getInstance()
						.start(courseware.getVsid())) {

			OfflineFileInfo fileInfo = OfflineManager
					.getInstance().getFileInfo(
							courseware.getVsid());
			if (fileInfo == null || fileInfo.getPercent() != 100) {
				CoursewareDao.setDownloadState(coursewareId,
						2);
				flage = true;
			}
		} else {
			CoursewareDao.setDownloadState(coursewareId,
					3);
		}

		return flage;
	}


	/**
	 * Also removes this singleton's own listener. The instance field keeps its value, so a later
	 * getInstance call does not register it again.
	 */
	public void stopService() {
		OfflineManager.getInstance().stop();
		CoursewareDao.resetStateOnStart();
		OfflineManager.getInstance().removeAllOnFileDownListener();

	}
}
