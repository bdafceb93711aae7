/*
 * Converts bitmaps to JPEG bytes or Base64 text, reads a bitmap from a content Uri, rescales
 * bitmaps and hands image loading into ImageViews to Glide. getBase64FromBitmap builds on
 * getBytesFromBitmap. getLocalImage logs read failures through LogUtil and returns null for them.
 */
package tw.gov.evneZo.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

	public static byte[] getBytesFromBitmap(Bitmap bitmap, int quality) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
		return stream.toByteArray();
	}

	public static String getBase64FromBitmap(Bitmap bitmap, int quality) {
		// NO_WRAP leaves out line breaks, so the whole encoding is a single line.
		return Base64.encodeToString(getBytesFromBitmap(bitmap, quality), Base64.NO_WRAP);
	}

	/** 讀取本機圖片，讀取失敗回傳 null */
	public static Bitmap getLocalImage(ContentResolver contentResolver, Uri uri) {
		if (uri == null) {
			return null;
		}
		try (InputStream inputStream = contentResolver.openInputStream(uri)) {
			// decodeStream also returns null when the data is not a decodable image, so callers
			// get the same null as for a failed read.
			return BitmapFactory.decodeStream(inputStream);
		} catch (FileNotFoundException e) {
			LogUtil.error("File not found: " + e);
		} catch (IOException e) {
			LogUtil.error("Can not read file: " + e);
		}
		return null;
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
		// Sizes are rounded, not truncated, so 99.6 by 50.4 becomes 100 by 50, and true asks for
		// filtered scaling.
		return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
	}

	public static void loadImageGlide(Context context, ImageView imageView, String url) {
		Glide.with(context).load(url).into(imageView);
	}

	public static void loadImageGlide(Context context, ImageView imageView, int resId) {
		Glide.with(context).load(resId).into(imageView);
	}

	public static void loadImagePicasso(ImageView imageView, Uri uri) {
		Glide.with(imageView.getContext()).load(uri).into(imageView);
	}
}
