package androidx.work;

import android.net.Network;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class WorkerParameters {

    private WorkerParameters() {
    }

    /**
     * What a scheduler knows at the moment it starts work (the content changes and network that
     * triggered it).
     */
    public static class ud13 {
        public List<String> triggeredContentAuthorities = Collections.emptyList();
        public List<Uri> triggeredContentUris = Collections.emptyList();
        public Network network;
    }
}
