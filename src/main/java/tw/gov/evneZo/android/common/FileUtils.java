/*
 * Two small file helpers. writeToFile appends text to report.txt in the root of external storage,
 * and readFromFile returns the contents of the app-private error.txt. Both catch IOException and
 * log it instead of throwing.
 */
package tw.gov.evneZo.android.common;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    private static String TAG = "FileUtils";

    public static void writeToFile(String msg) {

        // Append to report.txt at the root of external storage.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "report.txt");

        try {
            // The true flag opens the file in append mode: each call adds to its end, and the file
            // is created if it does not exist.
            FileOutputStream stream = new FileOutputStream(file, true);
            try {
                // getBytes() uses the platform default charset, and no newline is added, so
                // consecutive messages run together unless the caller includes separators.
                stream.write(msg.getBytes());
            } finally {
                // The finally block closes the stream even when write throws; that exception then
                // reaches the catch below and is logged.
                stream.close();
            }
        } catch (IOException e) {
            Log.d(TAG, e.toString());

        }
    }

    private String readFromFile(Context context) {

        String ret = "";

        try {
            InputStream inputStream = context.openFileInput("error.txt");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // readLine strips line terminators, so a file holding "a\nb" comes back as "ab".
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        // Returns an empty string when the file is missing or a read error occurs, since ret keeps
        // its initial value in those cases.
        return ret;
    }

}
