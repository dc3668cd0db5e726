// Stand-in for RxDownload2 2.0.x (zlc.season.rxdownload2): how far one download has come.
package zlc.season.rxdownload2.entity;

/**
 * Unlike RxDownload2's, this stub has no percent or formatted-size getters.
 */
public class DownloadStatus {

    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Bytes written so far. */
    public long getDownloadSize() {
        return downloadSize;
    }

    /** Length of the whole file, or -1 while the server hasn't said. */
    public long getTotalSize() {
        return totalSize;
    }
}
