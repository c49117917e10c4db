package com.ralsadex.ai.elimination.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BubbleActivity extends AppCompatActivity {

    private static boolean needSendTime;

    public static void setNeedSendTime(boolean need) {
        needSendTime = need;
    }
}
