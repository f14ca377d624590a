/*
 * Static helpers for DBDownloadMedia rows keyed by courseWareId; each method catches and prints
 * its own exceptions and returns null, false or nothing on failure.
 */
package com.hb.wmgct.sqlite.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.hb.wmgct.sqlite.model.DBDownloadMedia;

import java.util.List;

public class MediaDao {
	
    /**
     * Replaces existing rows for the courseWareId. deleteMediaRecord swallows its own errors, so
     * the save still runs even if the delete failed.
     */
    public static void addMediaRecord(DBDownloadMedia media) {
        try {
            if (isMediaExist(media.getCourseWareId())) {
            	deleteMediaRecord(media.getCourseWareId());
            }
            media.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
    public static void deleteMediaRecord(String courseWareId) {
        try {
            new Delete().from(DBDownloadMedia.class).where("courseWareId = ?", courseWareId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the first matching row; the query sets no order, so with several rows the database
     * decides which one comes back.
     */
    public static DBDownloadMedia getMediaRecord(String courseWareId) {
    	try {
			List<DBDownloadMedia> data = new Select().from(DBDownloadMedia.class).where("courseWareId = ?", courseWareId).execute();
			if (data != null && data.size() > 0) {
				return data.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    public static boolean isMediaExist(String courseWareId) {
        boolean bReturn = true;
        try {
        	List<DBDownloadMedia> data = new Select().from(DBDownloadMedia.class).where("courseWareId = ?", courseWareId).execute();
            if (data == null || data.size() < 1) {
                bReturn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bReturn = false;
        }
        return bReturn;
    }
}
