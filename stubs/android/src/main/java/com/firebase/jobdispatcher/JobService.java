// Stand-in for FirebaseJobDispatcher's JobService (com.firebase:firebase-jobdispatcher, not served
// by the registry): a started service that runs each job it is started with through onStartJob and
// stops for it once the job is done (onStartJob returned false, or jobFinished was called).
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    static final String EXTRA_EXTRAS = "com.firebase.jobdispatcher.EXTRAS";

    public abstract boolean onStartJob(JobParameters job);

    /**
     * This stub never calls onStopJob, unlike the real dispatcher, which does when it stops a
     * running job.
     */
    public abstract boolean onStopJob(JobParameters job);

    // Jobs are not run again here, whatever needsReschedule says.
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        stopSelf(job.startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        JobParameters job = new JobParameters(intent.getBundleExtra(EXTRA_EXTRAS), startId);
        if (!onStartJob(job)) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
