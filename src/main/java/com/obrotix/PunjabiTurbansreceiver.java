/*
 * Reacts to phone-state broadcasts by registering a PunjabiTurbansstatelistener for call-state
 * changes; that listener does the speaking. Only ringing broadcasts get past the first check. The
 * headset setting decides whether a wired headset must also be plugged in.
 */
package com.obrotix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PunjabiTurbansreceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// One listener a call: it announces the ringing and stops listening when it ends
		if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent
				.getStringExtra(TelephonyManager.EXTRA_STATE)))
			return;

		// With the headset option on and no headset attached, no listener is registered and the
		// call is not announced.
		if (utils.checkHeadset(context)) {
			Log.d("ttts", "Headset Check");

			if (utils.isAttached()) {
				try {
					Log.d("ttts", "call recieved.");
					Log.d("ttts", "Headset atached..");
					// The listener gets the application context because it stays registered with
					// TelephonyManager after this broadcast returns.
					Context context2 = context.getApplicationContext();
					TelephonyManager manager = (TelephonyManager) context2
							.getSystemService(Context.TELEPHONY_SERVICE);

					PhoneStateListener listener = new PunjabiTurbansstatelistener(context2);
					manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

				} catch (Exception e) {
					Log.d("tts", e.toString());
				}
			} else {
				Log.d("tab", "else");
			}
		} else {
			try {
				Log.d("ttts", "without headset recieved...");
				Context context2 = context.getApplicationContext();
				TelephonyManager manager = (TelephonyManager) context2
						.getSystemService(Context.TELEPHONY_SERVICE);
				PhoneStateListener listener = new PunjabiTurbansstatelistener(context2);
				manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

			}

			catch (Exception e) {
				Log.d("ttts", e.toString());
			}

		}

	}

	PunjabiTurbansutils utils = new PunjabiTurbansutils();
}
