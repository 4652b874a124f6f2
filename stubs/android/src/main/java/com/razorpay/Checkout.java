// Stand-in for Razorpay's Checkout (com.razorpay:checkout, a billing service not available here):
// open() answers the activity (a PaymentResultListener) on the main thread: unpaid, through
// onPaymentError, unless a test has called setTestPaymentId, then paid with that payment id.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private static volatile String testPaymentId;

    public static void setTestPaymentId(String paymentId) {
        testPaymentId = paymentId;
    }

    /**
     * The options are ignored, so no amount or key is checked.
     */
    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) return;
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paymentId = testPaymentId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed: no payment service here");
            }
        });
    }
}
