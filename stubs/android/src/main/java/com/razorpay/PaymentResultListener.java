// Stand-in for Razorpay's PaymentResultListener (com.razorpay:checkout, a billing service not
// available here): implemented by the activity that opens Checkout.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
