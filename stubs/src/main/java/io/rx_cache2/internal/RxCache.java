// Stand-in for RxCache 1.8.x (io.rx_cache2): only the Builder that the app's RxCache configuration receives.
package io.rx_cache2.internal;

public final class RxCache {

    private RxCache() {
    }

    /**
     * Only stores this flag; RxCache's own Builder also takes persistence settings and builds the
     * cache.
     */
    public static class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
