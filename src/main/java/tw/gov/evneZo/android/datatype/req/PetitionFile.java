/*
 * Holds one petition attachment, either a photo or a video, plus a date and a display text.
 * setPath stores a photo URI and loads its bitmap right away. setVideoPath resolves a video URI to
 * a file, and once it is called, isImage reports false.
 */
package tw.gov.evneZo.android.datatype.req;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import tw.gov.evneZo.android.util.FileUtils;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;

/**
 * 陳情快展相片檔案
 */

public class PetitionFile {
    private Uri path;
    private Uri videoPath;
    private Bitmap image;
    private String date;
    private String displayText;
    private File video;

    public Uri getPath() {
        return path;
    }

    public void setPath(Uri path, ContentResolver contentResolver) {
        this.path = path;
        this.image = ImageUtil.getLocalImage(contentResolver, this.path);
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Uri getVideoPath() {
        return videoPath;
    }


    /**
     * If FileUtils gives a non-blank path, that path becomes both videoPath and the File.
     * Otherwise the original URI is kept and the content is copied to internal storage.
     */
    public void setVideoPath(Uri videoPath, Context context) {
        String filePath = FileUtils.getContentFile(context, videoPath);

        if (StringUtil.isNotBlank(filePath)) {
            this.videoPath = Uri.parse(filePath);
            video = new File(filePath);
        } else {
            // videoPath is assigned before the copy. If the copy throws, the error is logged
            // and video is cleared.
            try {
                this.videoPath = videoPath;
                video = FileUtils.getVideoToInternalStorage(context, videoPath);
            } catch (Exception e) {
                video = null;
                LogUtil.error("Video Load Failure: " + videoPath.toString());
            }
        }


    }

    public File getVideo() {
        return video;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * This looks only at videoPath, so a failed video copy still returns false while getVideo
     * returns null.
     */
    public boolean isImage() {
        return videoPath == null;
    }

}
