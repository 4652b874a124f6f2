// Stand-in for FirebaseJobDispatcher's JobParameters (com.firebase:firebase-jobdispatcher, not
// served by the registry): the running job's extras.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class JobParameters {
    private final Bundle extras;
    final int startId;

    JobParameters(Bundle extras, int startId) {
        this.extras = extras;
        this.startId = startId;
    }

    public Bundle getExtras() {
        return extras;
    }
}
