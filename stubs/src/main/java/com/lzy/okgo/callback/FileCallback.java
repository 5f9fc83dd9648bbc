// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback.FileCallback): saves the body as dir/name,
// reporting downloadProgress on the main thread at each whole percent.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        long total = response.body().contentLength();
        long done = 0;
        int shown = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                // In this stub, progress is posted only when the length is known, at each whole
                // percent, with only fraction set; OkGo throttles updates by time and also fills
                // sizes and speed.
                if (total > 0 && (int) (done * 100 / total) != shown) {
                    shown = (int) (done * 100 / total);
                    final Progress p = new Progress();
                    p.fraction = (float) done / total;
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(p);
                        }
                    });
                }
            }
        } finally {
            response.close();
        }
        return file;
    }
}
