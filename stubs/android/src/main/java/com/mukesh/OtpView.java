// Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview, not served by the
// registry): an edit text that reports the code once it holds all its digits (android:maxLength,
// else 6, the length of the app's codes).
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private final int itemCount;
    private OnOtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:maxLength, where the library takes its own itemCount attribute.
        itemCount = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.otpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (otpCompletionListener != null && text.length() == itemCount) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
