// Stand-in for the app's backend: the download of the newest version's package (the seed's "version" downUrl).
package standin.server;

import java.nio.charset.StandardCharsets;

import standin.server.ApiServer.Reply;
import standin.server.ApiServer.Request;

import static standin.server.ApiServer.result;
import static standin.server.Store.str;

/** Serves the file that the version entry (VERSION_UPDATE) names; any other download is not found. */
final class UpdateEndpoints {

    /** The package's size: enough for the download to report its progress in steps. */
    static final int PACKAGE_SIZE = 256 * 1024;

    private UpdateEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.routePrefix("download/", r -> download(store, r));
    }

    /** The package of the version entry: its name and version, padded to PACKAGE_SIZE bytes. */
    private static Object download(Store store, Request r) {
        if (!str(store.object("version"), "downUrl").equals(store.baseUrl + r.path)) {
            return Reply.json(404, result(404, "no such file: /" + r.path));
        }
        byte[] head = (r.path + " " + str(store.object("version"), "versionName") + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[PACKAGE_SIZE];
        for (int i = 0; i < body.length; i++) {
            body[i] = head[i % head.length];
        }
        return new Reply(200, "application/vnd.android.package-archive", body);
    }
}
