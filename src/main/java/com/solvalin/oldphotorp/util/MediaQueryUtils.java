/*
 * Reads the device's image albums, and the images inside one album, from the MediaStore on
 * background threads and hands each result list to a Handler. Both queries work the same way: a
 * new thread queries the external images table, builds an ImageFolderBean per row and inserts each
 * at the front of a list. A finally block then closes the cursor and sends a Message whose what is
 * the caller's code and whose obj is the list. Results arrive on the Handler's thread, and a
 * failed query still delivers the rows read before the failure. The album query also merges its
 * rows into the shared folder cache in ImageFolderRepository.
 */
package com.solvalin.oldphotorp.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import com.solvalin.oldphotorp.core.ImageFolderRepository;
import com.solvalin.oldphotorp.model.ImageFolderBean;

import java.util.ArrayList;
import java.util.List;

public class MediaQueryUtils {

    /*
        查询相册
     */
    public static void queryImageFolders(Activity activity, final Handler handler, final int messageWhat) {
        // Filled only by the worker thread and handed to the Handler once, after the cursor is
        // closed.
        final List<ImageFolderBean> folders = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //扫描图片
                Cursor cursor = null;
                ContentResolver contentResolver = activity.getContentResolver();
                String[] projection = new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        "COUNT(1) AS count"
                };
                try {
                    // The selection closes the WHERE parenthesis early, so the provider's
                    // statement reads WHERE (0==0) GROUP BY (bucket_id). That gives one row per
                    // album: COUNT(1) is its image count, and _ID and DATA come from one image in
                    // that album.
                    cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection, "0==0) GROUP BY (" + MediaStore.Images.Media.BUCKET_ID,
                            null, MediaStore.Images.Media.DATE_MODIFIED);
                    if (cursor != null && cursor.moveToFirst()) {
                        int fileColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        int folderColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        int countColumn = cursor.getColumnIndex("count");

                        do {
                            ImageFolderBean folder = new ImageFolderBean();
                            folder.path = cursor.getString(fileColumn);
                            folder._id  = cursor.getInt(idColumn);
                            folder.picNum = cursor.getInt(countColumn);
                            folder.fileName = cursor.getString(folderColumn);

                            // An album is skipped if it has no display name or the name appears
                            // inside the external storage root path.
                            if (folder.fileName != null && !Environment.getExternalStorageDirectory().getPath().contains(folder.fileName)) {
                                // Rows arrive sorted by DATE_MODIFIED ascending, and each is
                                // inserted at index 0, so the list ends up reversed: rows dated 1,
                                // 2, 3 become [3, 2, 1].
                                folders.add(0,folder);
                            }
                        } while (cursor.moveToNext());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Sent on failure too, with what was found, so the caller never waits.
                    Message msg = new Message();
                    msg.what = messageWhat;
                    msg.obj = folders;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 查询某个相册下面的图片
     */
    public static void queryGalleryPictures(final Context context, final String galleryPath,
                                            final Handler handler, final int messageWhat) {
        final List<ImageFolderBean> folders = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] projection = new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA
                };
                // The pattern galleryPath/% matches files in that folder and in every folder below
                // it, because % also matches slashes. For /a/Cam, both /a/Cam/x.jpg and
                // /a/Cam/s/y.jpg match. An underscore in galleryPath is itself a LIKE wildcard.
                String whereClause = MediaStore.Images.Media.DATA + " like ?";
                String[] whereArgs = new String[]{galleryPath + "/%"};
                Log.i("queryGalleryPicture", "galleryPath:" + galleryPath);
                String orderClause = null;
                Cursor cursor = null;
                //查询所以的图片
                List<ImageFolderBean> imageFolderBeans = ImageFolderRepository.getInstance().getFolderCache();
                try {
                    cursor = context.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    projection,
                                    whereClause,
                                    whereArgs,
                                    orderClause);
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            int _id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                            ImageFolderBean imageFolderBean = new ImageFolderBean();
                            imageFolderBean.path = path;
                            imageFolderBean._id = _id;
                            int size = imageFolderBeans.size();
                            //查询这个相册得到结果去遍历列表集中部分
                            for (int i = 0; i < size; i++) {
                                if (imageFolderBeans.get(i).path.equals(imageFolderBean.path)) {
                                    imageFolderBean.selectPosition = imageFolderBeans.get(i).selectPosition;
                                    imageFolderBeans.remove(i);
                                    imageFolderBeans.add(imageFolderBean);
                                    break;
                                }
                            }
                            // The provider's default order is used, and inserting at index 0
                            // reverses it.
                            folders.add(0,imageFolderBean);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Sent on failure too, with what was found, so the caller never waits.
                    Message msg = new Message();
                    msg.what = messageWhat;
                    msg.obj = folders;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
}
