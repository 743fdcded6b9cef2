/*
 * Receives push broadcasts and forwards the intent's extras, the context and the intent itself to
 * MessageReceivingService.handlePush.
 */
package com.garsano.breathesportapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for pushed messages
 *
 */
public class ExternalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("NOTIFICATION onReceive");
            // Null intents are dropped, since handlePush reads the intent's extras.
            if (intent != null)
                MessageReceivingService.handlePush(intent.getExtras(), context, intent);
    }

}
