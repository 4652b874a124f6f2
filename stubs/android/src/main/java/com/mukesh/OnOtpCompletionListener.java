// Stand-in for OtpView's listener (com.github.mukeshsolanki:android-otpview-pinview, not served by
// the registry).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
