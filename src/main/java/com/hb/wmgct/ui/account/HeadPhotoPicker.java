/*
 * Drives the avatar-selection flow for a BaseFragment. A dialog offers camera, gallery or cancel,
 * and each choice starts a system activity through the fragment with its own request code: 0 from
 * pickPhoto, 1 from takePhoto, 2 from startPhotoZoom. startPhotoZoom then sends a chosen image to
 * a square crop that writes into a cache file. SelectPhotoDialogListener fills in the dialog's
 * button fields, and this class listens to those buttons. convertPath turns document, content and
 * file Uris into filesystem paths for the crop step, using static helpers that classify Uri
 * authorities and query the _data column.
 */
package com.hb.wmgct.ui.account;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.DialogWrapper;
import com.hb.wmgct.util.SdcardUtils;
import com.hb.wmgct.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public class HeadPhotoPicker implements View.OnClickListener {

    /**
     * Built once when the class loads, from the external storage root; the camera temp file,
     * getFileTmp and delLocal all use this directory.
     */
    private static final String photoDir = Environment.getExternalStorageDirectory() + "/com.hb.wmgct/";

    ////////////////////////////////////////////////////
    // Instance Members.
    ////////////////////////////////////////////////////
    DialogWrapper dialog;

    /**
     * Package-private so SelectPhotoDialogListener can assign these three from the dialog window;
     * they stay null until that happens.
     */
    Button takePhotoButton;

    Button pickPhotoButton;

    Button cancelButton;

    /**
     * Assigned only in startPhotoZoom; deleteHeadCache needs it to be non-null.
     */
    private File headFile;
    /**
     * Null until startPhotoZoom passes its SD-card check; it briefly holds the directory and
     * finally the absolute path of head.jpg.
     */
    private String headCachePath;

    private BaseFragment fragment;

    ////////////////////////////////////////////////////
    // Constructors.
    ////////////////////////////////////////////////////
    public HeadPhotoPicker(BaseFragment fragment) {
        // One dialog is created per picker and is reused by every showSelectPhotoDialog call.
        this.dialog = new DialogWrapper(fragment.getActivity(), true);
        this.fragment = fragment;
    }

    /**
     * Returns the _data value of the first row the query matches, or null when the resolver gives
     * no cursor or no rows; the finally block closes the cursor on every path, including when
     * getColumnIndexOrThrow throws because the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            } else {
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Each of these four tests compares only the Uri authority with a fixed provider name; scheme
     * and path are ignored.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 根据不同版本，大于等于19就转换为绝对路径，否则返回
     */
    public String convertPath(Context context, Uri uri) {
        int versionCode = Build.VERSION.SDK_INT;
        boolean after_KitKat = versionCode >= 19;
        String path = null;

        // Before API 19, Class.forName fails here; the catch below logs it and the method returns
        // null, because path is never assigned.
        try {
            Class<?> docClass =  Class.forName("android.provider.DocumentsContract");
            Method getDocmentIdMethod = docClass.getMethod("getDocumentId", new Class[]{Uri.class});
            Method isDocUriMethod = docClass.getMethod("isDocumentUri", new Class[]{Context.class,Uri.class});

            // isDocumentUri is static, so the first argument to invoke is ignored.
            boolean is_KitKat_URI = (boolean) isDocUriMethod.invoke(docClass,new Object[]{context,uri});


            if (after_KitKat) {
                if (is_KitKat_URI) {
                    // This runs only after the isDocumentUri check has passed.
                    String wholeID =(String) getDocmentIdMethod.invoke(docClass,new Object[]{uri});

                    if (isExternalStorageDocument(uri)) {

                        // Example: an ID of primary:DCIM/a.jpg splits into primary and DCIM/a.jpg,
                        // giving the storage root plus /DCIM/a.jpg; any other volume prefix falls
                        // through to a null result.
                        String[] split = wholeID.split(":");
                        if ("primary".equalsIgnoreCase(split[0])) {
                            return Environment.getExternalStorageDirectory() + "/" + split[1];

                        }

                    } else if (isDownloadsDocument(uri)) {

                        // The document ID is used as a numeric row id; a non-numeric ID makes
                        // Long.valueOf throw NumberFormatException, which the catch turns into
                        // null.
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(wholeID));
                        return getDataColumn(context, contentUri, null, null);


                    } else if (isMediaDocument(uri)) {

                        // Example: image:42 selects the images table and queries _id=? with 42; a
                        // type other than image, video or audio leaves contentUri null.
                        String[] split = wholeID.split(":");
                        String type = split[0];
                        Uri contentUri = null;
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                        }
                        return getDataColumn(context, contentUri, "_id=?",
                                new String[]{split[1]});
                    }


                } else {
                    // For non-document Uris, the photos authority returns its last path segment
                    // unchanged, other content Uris are resolved through _data, file Uris give
                    // their path, and any other scheme ends in null.
                    if ("content".equalsIgnoreCase(uri.getScheme())) {
                        return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : getDataColumn(
                                context, uri, null, null);

                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {

                        return uri.getPath();
                    }

                }

            }
        } catch (Exception e) {
            Logger.e("error", e.toString());
        }

        // Every path that does not return inside the branches ends here with null.
        return path;
    }

    public void delLocal() {
        // Removes user_image.jpg from photoDir; the camera's temp_user_image.jpg is left in place.
        SdcardUtils.deleteLocalImage(photoDir, "user_image.jpg");
    }

    /**
     * 获取文件 用于存放拍照被保存的临时图片
     */
    public File getFileTmp() {
        // Uses the same directory and name that onClick passes to takePhoto, so after request code
        // 1 this names the camera's output file.
        return SdcardUtils.getFile(photoDir, "temp_user_image.jpg");
    }

    public String getmHeadCachePath() {
        return headCachePath;
    }

    public void hideSelectPhotoDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Each button id maps to a flow: the camera with the shared temp file, the gallery, or
        // closing the dialog.
        switch (v.getId()) {
            case R.id.take_photo_button:
                this.takePhoto(fragment, photoDir, "temp_user_image.jpg");
                break;

            case R.id.pick_photo_button:
                this.pickPhoto(fragment);
                break;

            case R.id.cancel_button:
                this.hideSelectPhotoDialog();
                break;

            default:
                break;
        }
    }

    public void pickPhoto(BaseFragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setType("image/*");

        intent.setAction(Intent.ACTION_GET_CONTENT);
        fragment.startActivityForResult(intent, 0);// 打开系统相册
    }

    public void showSelectPhotoDialog() {
        // The three button fields are assigned only in SelectPhotoDialogListener.showWindowDetail,
        // and they must already be set when the next three lines run.
        dialog.showDialog(R.layout.pick_photo_dialog, new SelectPhotoDialogListener(this));
        takePhotoButton.setOnClickListener(this);
        pickPhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void startPhotoZoom(BaseFragment fragment, Uri uri, int version) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        // convertPath runs on every API level, but its result is used only when the API is at
        // least 19, version is 1 and the path is non-null; otherwise the original Uri goes to the
        // crop activity.
        String imagePath = this.convertPath(fragment.getActivity(), uri);
        if (Build.VERSION.SDK_INT >= 19 && version == 1 && imagePath != null) {
            intent.setDataAndType(Uri.fromFile(new File(imagePath)), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // Without an SD card, a toast is shown and no crop activity starts, leaving headFile and
        // the previous headCachePath unchanged.
        if (SdcardUtils.hasSdcard()) {
            headCachePath = Environment.getExternalStorageDirectory()
                    .getPath()
                    + File.separator + "hb"
                    + File.separator + "headCache";
        } else {
            ToastUtil.showToast(fragment.getActivity(), "手机没有sd卡");
            return;
        }
        File file = new File(headCachePath);
        // Creates the whole hb/headCache directory chain when it is missing.
        if (!file.exists()) {
            file.mkdirs();
        }
        headFile = new File(file, "head.jpg");
        if (!headFile.exists()) {
            try {
                // A failure to create the file is only printed; the crop intent is still sent with
                // this path.
                headFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // From here on, headCachePath names the file itself rather than the directory, and this is
        // what getmHeadCachePath returns.
        headCachePath = headFile.getAbsolutePath();
        Uri cropUri = Uri.parse("file://" + headFile.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false, the crop is asked to write to headFile through EXTRA_OUTPUT
        // instead of returning bitmap data; request code 2 marks this result.
        intent.putExtra("return-data", false);
        fragment.startActivityForResult(intent, 2);
    }

    public void takePhoto(BaseFragment fragment, String dir, String filename) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an SD card, the camera is still launched, but no output file is set.
        if (SdcardUtils.hasSdcard()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(SdcardUtils.getFile(dir, filename)));
        }
        fragment.startActivityForResult(intent, 1);
    }

    public void deleteHeadCache() {
        // headFile is assigned only in startPhotoZoom, so calling this before that dereferences
        // null.
        if (headFile.exists())
            headFile.delete();
    }

}
