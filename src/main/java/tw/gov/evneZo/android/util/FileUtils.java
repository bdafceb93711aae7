/*
 * Reads and writes small app files: it appends text to report.txt in the app's external files
 * directory, loads JSON from the assets folder, and reads the size, path or a copy of content
 * behind a content Uri. Failures are logged or printed and turned into null, 0 or an empty string,
 * except in the video copy, which throws IOException.
 */
package tw.gov.evneZo.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileUtils {
	public static void writeToFile(Context context, String data) {
		// Appends in the app-specific external directory; this is the same report.txt that
		// DeepLinkUtil.sendGmail attaches for request type 1. The bytes use the platform default
		// charset.
		File textFile = new File(context.getExternalFilesDir(null), "report.txt");
		try {
			FileOutputStream stream = new FileOutputStream(textFile, true);
			try {
				stream.write(data.getBytes());
			} finally {
				// finally closes the stream even when the write fails; the IOException is then
				// logged verbosely.
				stream.close();
			}
		}
		catch (IOException ex) {
			LogUtil.verbose(ex.toString());
		}
	}
	
	private String readFromFile(Context context) {
		String result = "";
		
		try {
			// Reads error.txt from app-internal storage; a missing file is logged and yields the
			// empty string.
			InputStream inputStream = context.openFileInput("error.txt");
			
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				StringBuilder stringBuilder = new StringBuilder();
				String receiveString;
				
				while ((receiveString = bufferedReader.readLine()) != null) {
					// readLine strips line breaks, so the lines are joined with no separator.
					stringBuilder.append(receiveString);
				}
				
				inputStream.close();
				result = stringBuilder.toString();
			}
		}
		catch (FileNotFoundException e) {
			LogUtil.error("File not found: " + e);
		}
		catch (IOException e) {
			LogUtil.error("Can not read file: " + e);
		}
		
		return result;
	}
	
	/**
	 * Returns null when the asset is missing or its text is not a JSON object.
	 */
	public static JSONObject readJsonObject(Context context, String jsonFileName) {
		String jsonString = readJsonFile(context, jsonFileName);
		if (jsonString != null) {
			try {
				return new JSONObject(jsonString);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * Works like readJsonObject but expects a top-level JSON array.
	 */
	public static JSONArray readJsonArray(Context context, String jsonFileName) {
		String jsonString = readJsonFile(context, jsonFileName);
		if (jsonString != null) {
			try {
				return new JSONArray(jsonString);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		return null;
	}
	
	private static String readJsonFile(Context context, String jsonFileName) {
		StringBuilder buf = new StringBuilder();
		
		// try-with-resources closes both the reader and the asset stream; lines are concatenated
		// without newlines, and any failure returns null.
		try (InputStream json = context.getAssets().open(jsonFileName); BufferedReader in = new BufferedReader(new InputStreamReader(json))){
			String str;
			
			while ((str = in.readLine()) != null) {
				buf.append(str);
			}
			
			return buf.toString();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public static long getFileSize(ContentResolver resolver, Uri fileUri) {
		Cursor returnCursor = resolver.query(fileUri, null, null, null, null);
		
		// Reads OpenableColumns.SIZE from the first row; no cursor, no row or no such column gives
		// 0.
		if (returnCursor != null && returnCursor.moveToFirst()) {
			int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
			
			if (sizeIndex != -1) {
				long size = returnCursor.getLong(sizeIndex);
				// The cursor is closed both on this early return and on the fallthrough below.
				returnCursor.close();
				return size;
			}
		}
		
		if (returnCursor != null) {
			returnCursor.close();
		}
		return 0;
	}
	
	public static String getContentFile(Context context, Uri uri) {
		// Asks the resolver for the MediaStore DATA column, a file path, of the first row; any
		// failure, including a missing row or column, closes the cursor and gives null.
		String columnData = MediaStore.Images.Media.DATA;
		String[] filePathColumn = {columnData};
		
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
			cursor.moveToFirst();
			
			String imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
			cursor.close();
			return imagePath;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return null;
	}
	
	// Copies the video behind the uri into a new timestamped file in the cache directory.
	public static File getVideoToInternalStorage(Context context, Uri uri) throws IOException {
		InputStream inputStream = context.getContentResolver().openInputStream(uri);
		// The current time in milliseconds gives each copy a new file name in the cache directory.
		String theFileName = "upload_video_" + System.currentTimeMillis() + ".mp4";
		File file = new File(context.getCacheDir(), theFileName);
		OutputStream outputStream = new FileOutputStream(file);
		// Copies in 4096-byte chunks until read returns -1, writing only the bytesRead filled in
		// each pass.
		byte[] buffer = new byte[4096];
		int bytesRead;
		
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, bytesRead);
		}
		
		inputStream.close();
		outputStream.close();
		
		return file;
	}
}
