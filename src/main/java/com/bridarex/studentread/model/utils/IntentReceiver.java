/*
 * A broadcast receiver whose onReceive does nothing, so any intent it gets is dropped.
 */
package com.bridarex.studentread.model.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录页持有的广播接收者
 */
public class IntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
