/*
 * Hosts the forgot-password screen and only inflates activity_forgot after the base activity's
 * setup.
 */
package com.prisavan.ui.login.forgot;

import android.os.Bundle;

import com.prisavan.R;
import com.prisavan.ui.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
    }
}
