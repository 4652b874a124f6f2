// Stand-in for FirebaseJobDispatcher's Driver (com.firebase:firebase-jobdispatcher, not served by
// the registry): what runs a scheduled job.
package com.firebase.jobdispatcher;

public interface Driver {
    void schedule(Job job);
}
