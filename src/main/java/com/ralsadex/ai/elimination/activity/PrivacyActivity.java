/*
 * Inflates activity_privacy on create and, when destroyed, sets SplashActivity's
 * privacy-page-opened flag back to false.
 */
package com.ralsadex.ai.elimination.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsadex.ball.erase.R;

// Shows the privacy policy opened from the privacy dialog's link
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the one caused by a configuration change.
        SplashActivity.setPrivacyPageOpened(false);
    }
}
