/*
 * Downloads the advertisement image on AsyncTask's background thread with HttpFetcher. Back in
 * onPostExecute, it either plays the image in the activity's GIF view or, when no bytes came back,
 * goes straight to MainActivity.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;
import android.os.AsyncTask;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.util.http.HttpFetcher;

class AdvertisementImageLoadTask extends AsyncTask<Void, Void, byte[]> {
    final AdvertisementActivity activity;

    final String url;

    AdvertisementImageLoadTask(AdvertisementActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected byte[] doInBackground(Void... args) {
        return fetchImageBytes(args);
    }

    @Override
    protected void onPostExecute(final byte[] result) {
        showImage(result);
    }

    protected byte[] fetchImageBytes(Void... params) {
        HttpFetcher fetcher = new HttpFetcher();
        return fetcher.getFromHttp(url);
    }

    /**
     * A null result means the fetch gave no image. The activity then leaves at once and sets the
     * login flag the same way the countdown-end listener does: logged in only when intentType is
     * 3. This keeps the user from waiting on a screen that has nothing to show.
     */
    protected void showImage(byte[] result) {
        super.onPostExecute(result);
        if (result != null) {
            activity.gifImageView.setBytes(result);
            activity.gifImageView.startAnimation();
        } else {
            if (activity.intentType == 3) {
                AppConfig.getInstance().setUserLogin(true);
                activity.mainIntent = new Intent(activity, MainActivity.class);
            } else {
                AppConfig.getInstance().setUserLogin(false);
                activity.mainIntent = new Intent(activity, MainActivity.class);
            }
            activity.startActivity(activity.mainIntent);
            activity.finish();
        }
    }

}
