// Plain stand-in of the Qiniu upload SDK's UploadManager, for this app's runs under Robolectric:
// the real SDK sends to fixed public addresses, so this one POSTs the raw bytes to the project's
// stand-in server at https://localhost/qiniu/upload?token=<token>[&key=<key>], which checks the
// upload token, stores the file and answers {"key":..,"hash":..}.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadManager {

    private static final String UPLOAD_URL = "https://localhost/qiniu/upload";

    /**
     * Uploads data on a background thread under the upload token; a null key lets the server name
     * the file. options is not used (the app passes null).
     */
    public void put(final byte[] data, final String key, final String token, final UpCompletionHandler handler,
                    Object options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                String error = null;
                JSONObject response = null;
                HttpURLConnection connection = null;
                try {
                    String url = UPLOAD_URL + "?token=" + URLEncoder.encode(token, "UTF-8")
                            + (key == null ? "" : "&key=" + URLEncoder.encode(key, "UTF-8"));
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    connection.setFixedLengthStreamingMode(data.length);
                    OutputStream out = connection.getOutputStream();
                    out.write(data);
                    out.close();
                    status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String body = in == null ? "" : read(in);
                    if (status == 200) {
                        response = new JSONObject(body);
                    } else {
                        error = body.isEmpty() ? "HTTP " + status : body;
                    }
                } catch (Exception e) {
                    error = e.toString();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final ResponseInfo info = new ResponseInfo(status, error);
                final JSONObject answer = error == null ? response : null;
                final String storedKey = answer == null ? null : answer.optString("key", null);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(storedKey, info, answer);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
