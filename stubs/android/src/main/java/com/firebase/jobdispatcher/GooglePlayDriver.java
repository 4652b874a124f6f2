// Stand-in for FirebaseJobDispatcher's GooglePlayDriver (com.firebase:firebase-jobdispatcher, not
// served by the registry): runs a job at once by starting its JobService with the job's extras
// (the intent's action is the job's tag).
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

public class GooglePlayDriver implements Driver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    @Override
    public void schedule(Job job) {
        Intent intent = new Intent(context, job.getService())
                .setAction(job.getTag())
                .putExtra(JobService.EXTRA_EXTRAS, job.getExtras());
        context.startService(intent);
    }
}
