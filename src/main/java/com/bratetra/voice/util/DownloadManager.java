/*
 * Starts a new thread for each download. The thread opens an HTTP connection with ten-second
 * timeouts and streams the body into the target file in 8 KB chunks. It reports percent progress,
 * then either the file or the exception, to the caller's DownloadCallback. On any failure the
 * partly written file is deleted. The single shared instance holds no state, so downloads can run
 * at the same time.
 */
package com.bratetra.voice.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file on a background thread and reports progress and the outcome.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches url into dirPath/dirName/fileName; the callback runs on the download thread.
     */
    public void download(final String url, final String dirPath, final String dirName, final String fileName,
                         final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(dirPath, dirName);
                File file = new File(dir, fileName);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // This is -1 when the server sends no length, and then only the outcome is
                    // reported.
                    long total = connection.getContentLength();
                    // The result of mkdirs is not checked, so a directory that can't be made shows
                    // up as the FileOutputStream's exception.
                    dir.mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Multiplying before dividing keeps the percent in integer math:
                                // 4096 of 16384 bytes gives 409600 / 16384 = 25.
                                callback.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    callback.onDownloadSuccess(file);
                } catch (Exception e) {
                    // This also runs when the file was never created, and delete then just returns
                    // false.
                    file.delete();
                    callback.onDownloadFailed(e);
                }
            }
        }, "download").start();
    }

    /**
     * Progress in percent, then either the written file or the failure.
     */
    public interface DownloadCallback {
        void onDownloading(int progress);

        void onDownloadSuccess(File file);

        void onDownloadFailed(Exception e);
    }
}
