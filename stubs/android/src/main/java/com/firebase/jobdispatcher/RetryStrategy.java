// Stand-in for FirebaseJobDispatcher's RetryStrategy (com.firebase:firebase-jobdispatcher, not
// served by the registry). Jobs here run once, so no strategy is applied.
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();

    private RetryStrategy() {
    }
}
