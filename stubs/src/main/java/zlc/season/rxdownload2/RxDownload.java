// Stand-in for RxDownload2 2.0.x (zlc.season.rxdownload2): downloads a url to a file with OkHttp and reports the progress as an Observable.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {

    private static final int BUFFER_SIZE = 8192;
    /** Without a known length, progress is reported after every this many bytes. */
    private static final long STEP_WITHOUT_LENGTH = 64 * 1024;

    private static volatile RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();

    private RxDownload() {
    }

    /**
     * The context argument is ignored in this stub; RxDownload2 keeps the application context for
     * its own service and record database.
     */
    public static RxDownload getInstance(Context context) {
        if (instance == null) {
            synchronized (RxDownload.class) {
                if (instance == null) {
                    instance = new RxDownload();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads url to savePath/saveName when subscribed. Emits the progress (at the start, at each
     * whole percent, and at the end), then completes once the file is in place; a failed request
     * or write ends in onError and leaves no file. Disposing cancels the request.
     */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        // Each subscription makes one plain GET with no range request, extra threads or retries,
        // unlike RxDownload2, which can split a download and resume a partial file; here a stopped
        // download starts again from byte zero.
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) {
                final Call call = client.newCall(new Request.Builder().url(url).build());
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                File dir = new File(savePath);
                File file = new File(dir, saveName);
                File part = new File(dir, saveName + ".part");
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("can't make " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    long reported = 0;
                    emitter.onNext(new DownloadStatus(0, total));
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (emitter.isDisposed()) {
                                break;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            boolean step = total > 0 ? done * 100 / total > reported * 100 / total
                                    : done - reported >= STEP_WITHOUT_LENGTH;
                            if (step) {
                                reported = done;
                                emitter.onNext(new DownloadStatus(done, total));
                            }
                        }
                    }
                    if (emitter.isDisposed()) {
                        part.delete();
                        return;
                    }
                    if (file.exists() && !file.delete() || !part.renameTo(file)) {
                        throw new IOException("can't write " + file);
                    }
                    if (reported != done) {
                        emitter.onNext(new DownloadStatus(done, total > 0 ? total : done));
                    }
                    emitter.onComplete();
                } catch (IOException e) {
                    part.delete();
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
