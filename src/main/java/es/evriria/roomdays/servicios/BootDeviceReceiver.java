/*
 * Starts SensorService on each broadcast it receives, including the one SensorService sends from
 * onDestroy, so a destroyed service is started again.
 */
package es.evriria.roomdays.servicios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * BootDeviceReceiver starts SensorService when it receives a broadcast
 */

public class BootDeviceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Log.i("BootDeviceReceiver", "Service Stops! Oooooooooooooppppssssss!!!!");
            // The intent carries no extras, so onStartCommand will not start the polling timer;
            // any failure is only logged.
            context.startService(new Intent(context, SensorService.class));
        } catch(Exception e) {
            Log.i("BootDeviceReceiver", "Service not started!!!!");
        }

    }
}
