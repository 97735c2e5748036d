// Stand-in for the qxq library's HTTP helper (com.qxq.utils): downloadBuilder() fetches a URL into
// filePath/fileName with OkHttp on OkHttp's own worker thread and reports progress, success (the
// file's path) or failure to the OnDownLoadListener on the main thread.
package com.qxq.utils;

import android.os.Handler;
import android.os.Looper;

import com.qxq.download.OnDownLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class QxqHttpUtil {

    private static volatile QxqHttpUtil instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static QxqHttpUtil getInstance() {
        if (instance == null) {
            synchronized (QxqHttpUtil.class) {
                if (instance == null) {
                    instance = new QxqHttpUtil();
                }
            }
        }
        return instance;
    }

    public DownloadBuilder downloadBuilder() {
        return new DownloadBuilder();
    }

    public class DownloadBuilder {
        private String url;
        private String filePath;
        private String fileName;
        private OnDownLoadListener listener;

        public DownloadBuilder setDownLoadUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadBuilder setDownLoadFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public DownloadBuilder setDownLoadFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadBuilder setDownLoadListener(OnDownLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public void startDownload() {
            final File file = new File(filePath, fileName);
            Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (RuntimeException e) {
                fail(file, "bad url: " + url);
                return;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(file, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful() || body == null) {
                            fail(file, "HTTP " + response.code());
                            return;
                        }
                        File dir = file.getParentFile();
                        if (dir != null && !dir.exists() && !dir.mkdirs()) {
                            fail(file, "cannot create " + dir);
                            return;
                        }
                        final long total = body.contentLength();
                        long current = 0;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                current += read;
                                final long done = current;
                                post(() -> listener.onLoading(done, total));
                            }
                        }
                        post(() -> listener.onSuccess(file.getPath()));
                    } catch (IOException e) {
                        fail(file, e.toString());
                    }
                }
            });
        }

        private void fail(File file, String error) {
            file.delete();
            post(() -> listener.onFailure(error));
        }

        private void post(Runnable runnable) {
            if (listener != null) {
                mainHandler.post(runnable);
            }
        }
    }
}
