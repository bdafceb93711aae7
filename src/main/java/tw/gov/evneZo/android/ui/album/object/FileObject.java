/*
 * Wraps one content Uri from the device media store and classifies it as image, video or error,
 * using the MIME type the content resolver reports during construction. The bitmap and the video
 * File are loaded only on first request and then cached in fields, so later calls on the same
 * object reuse them. A failed load leaves its field null, so the next call tries again. isSelected
 * is a public flag that callers set and read directly.
 */
package tw.gov.evneZo.android.ui.album.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import tw.gov.evneZo.android.util.FileUtils;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.util.LogUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class FileObject {
    private Uri filePath;
    private Bitmap image;
    private File video;
    private FileType type;
    public boolean isSelected = false;

    public enum FileType {
        IMAGE("image"),
        VIDEO("video"),
        ERROR("error"),;

        public final String value;

        FileType(String value) {
            this.value = value;
        }


        /**
         * Scans the constants in order and matches on value; any string other than image, video or
         * error, including null, returns null.
         */
        public static FileType getByValue(String value) {
            for (FileType item : FileType.values()) {
                if (item.value.equals(value)) {
                    return item;
                }
            }
            return null;
        }
    }

    public FileObject(Context mContext, Uri mFilePath) {
        filePath = mFilePath;
        setFileType(mContext);
    }

    public Uri getFilePath() {
        return filePath;
    }


    //******** Type ********//
    private void setFileType(Context mContext) {
        // A blank or missing MIME type gives ERROR. A non-blank type that starts with neither
        // image/ nor video/ (for example audio/mpeg) matches no branch and leaves type null.
        String mimeType = mContext.getContentResolver().getType(filePath);
        if (StringUtil.isBlank(mimeType)) {
            type = FileType.ERROR;
        } else {
            if (mimeType.startsWith("image/")) {
                type = FileType.IMAGE;
            } else if (mimeType.startsWith("video/")) {
                type = FileType.VIDEO;
            }
        }

    }

    public FileType getFileType() {
        return type;
    }


    //******** Image ********//
    public Bitmap getImage(Context mContext) {
        // If ImageUtil returns null, the field stays null and every call repeats the load.
        if (image == null) setImage(mContext);
        return image;
    }

    private void setImage(Context mContext) {
        this.image = ImageUtil.getLocalImage(mContext.getContentResolver(), filePath);
    }

    //******** Video ********//
    public File getVideo(Context mContext) {
        if (video == null) setVideo(mContext);
        return video;
    }

    private void setVideo(Context mContext) {
        // A non-blank result from getContentFile is used as a direct filesystem path, so no copy
        // into internal storage is made.
        String contentFile = FileUtils.getContentFile(mContext, filePath);
        //如果是來自資料夾的影片檔
        if (StringUtil.isNotBlank(contentFile)) {
            video = new File(contentFile);
        } else {
            try {
                // 無本機路徑時，複製到內部儲存空間
                video = FileUtils.getVideoToInternalStorage(mContext, filePath);
            } catch (Exception e) {
                // Only a log line is written here. video stays null, so getVideo returns null and
                // the copy is retried on its next call.
                LogUtil.error("Video Load Failure: " + filePath.toString());
            }
        }


    }


}
