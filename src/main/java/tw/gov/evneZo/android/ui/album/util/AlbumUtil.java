/*
 * Queries the device media store for images, videos or all external files and turns each readable
 * row into a FileObject, newest first. The three public methods only choose the collection Uri and
 * share qryFile. qryFile runs the query, builds a content Uri per row from its _ID column, and
 * keeps the row only if that Uri's stream can be opened.
 */
package tw.gov.evneZo.android.ui.album.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.util.ArrayList;

import tw.gov.evneZo.android.ui.album.object.FileObject;

public class AlbumUtil {
    public static ArrayList<FileObject> qryAccessImage(Context mContext) {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return qryFile(mContext, contentUri);
    }


    public static ArrayList<FileObject> qryAccessVideo(Context mContext) {
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        return qryFile(mContext, contentUri);
    }


    public static ArrayList<FileObject> qryAccessImageAndVideo(Context mContext) {
        // The Files collection is queried with no selection, so rows of any media type come back
        // and callers must rely on each FileObject's type.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        return qryFile(mContext, contentUri);
    }

    private static ArrayList<FileObject> qryFile(Context mContext, Uri uri) {
        // A null projection and selection fetch all columns and rows; sorting on DATE_ADDED
        // descending puts the most recently added item first.
        Cursor mediaCursor = mContext.getContentResolver().query(
                uri,
                null,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
        );

        ArrayList<FileObject> fileList = new ArrayList<>();
        // A null cursor yields an empty list rather than an error.
        if (mediaCursor != null) {
            while (mediaCursor.moveToNext()) {
                long id = mediaCursor.getLong(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                Uri fileUri = ContentUris.withAppendedId(uri, id);
                // 僅加入可開啟的檔案
                try (InputStream in = mContext.getContentResolver().openInputStream(fileUri)) {
                    // Opening the stream serves only as a readability probe, and
                    // try-with-resources closes it at once. Any exception from opening it or from
                    // building the FileObject drops just that row.
                    fileList.add(new FileObject(mContext, fileUri));
                } catch (Exception e) {
                    continue;
                }
            }

            mediaCursor.close();
        }
        return fileList;
    }
}
