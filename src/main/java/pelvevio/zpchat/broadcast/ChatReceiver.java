package pelvevio.zpchat.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import pelvevio.zpchat.service.ChatService;
import pelvevio.zpchat.util.service_util.ServiceIsRunUtil;

/**
 * Keeps the chat service up: on connectivity, power, screen, time and boot broadcasts, and on
 * ChatService's own "pelvevio.zpchat.broadcast.msg" when it is destroyed, it starts ChatService
 * again if it is not running.
 */
public class ChatReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ServiceIsRunUtil.isServiceRunning(context, ChatService.class.getName())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, ChatService.class));
            } else {
                context.startService(new Intent(context, ChatService.class));
            }
        }
    }
}
