/*
 * Announces an incoming caller by voice while the phone rings. The constructor prepares a
 * TextToSpeech engine with the saved pitch and rate. On ringing, onCallStateChanged builds the
 * spoken name and posts speakRunnable, which repeats it every 3 seconds and lowers the ring volume
 * on its first run. Any other state sets stop and unregisters the listener. The next run then
 * stops the engine and restores the ring volume saved in current.
 */
package com.obrotix;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class PunjabiTurbansstatelistener extends PhoneStateListener implements
	TextToSpeech.OnInitListener {

	Context context;
	TelephonyManager manager;
	TextToSpeech tts;
	/**
	 * False while ringing. Any other state sets it true, so the repeating runnable ends itself on
	 * its next run.
	 */
	boolean stop;
	String name;
	String summary;
	/**
	 * Ring volume read when ringing starts, restored when the announcements stop.
	 */
	int current;
	/**
	 * True until the first announcement, so the ring volume is lowered only once per listener.
	 */
	boolean flag = true;
	Handler h;
	Runnable speakRunnable;
	AudioManager amanager;
	int max_music;
	PunjabiTurbansutils utils;
	String pitch, speed;
	boolean check_contact;
	/**
	 * Becomes false once speech has started. Only after that does a non-ringing state cut speech
	 * at once.
	 */
	boolean master = true;
	Timer t;
	SharedPreferences prefs;

	public PunjabiTurbansstatelistener(Context context) {

		this.context = context;
		h = new Handler();
		amanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		max_music = amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		utils = new PunjabiTurbansutils();
		tts = new TextToSpeech(context, this);
		tts.setPitch(utils.getpitch(context));
		tts.setSpeechRate(utils.getspeed(context));
		check_contact = utils.saved_contacts(context);
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);

		manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Any non-ringing state ends this listener's registration, so each listener serves a
		// single call.
		if (state != TelephonyManager.CALL_STATE_RINGING)
			manager.listen(this, PhoneStateListener.LISTEN_NONE);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		final HashMap<String, String> myHashAlarm = new HashMap<String, String>();
		// Uses the ring stream with the headset option on and the music stream otherwise. The map
		// is passed with every speak call.
		if (utils.checkHeadset(context)) {

			myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
					String.valueOf(AudioManager.STREAM_RING));

		} else {

			myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
					String.valueOf(AudioManager.STREAM_MUSIC));

		}

		Boolean Status = prefs.getBoolean("call_status", true);
		Log.d("ttts", "Status:=.. " + Status);

		// Same percentage mapping as the SMS receiver; for example, 50 with a maximum of 15 gives
		// 7.
		boolean v = prefs.getBoolean("v_control", false);

		if (v) {
			String tmp = prefs.getString("volume_status", "50");
			int volume_status = Integer.parseInt(tmp);
			switch (volume_status) {

			case 10:
				amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
						max_music / 6, 0);
				break;

			case 25:
				amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
						max_music / 4, 0);
				break;
			case 50:
				amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
						max_music / 2, 0);
				break;
			case 75:
				amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
						(int) (max_music / 1.5), 0);
				break;
			case 100:
				amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
						max_music, 0);
				break;
			}
		}

		else {
			amanager.setStreamVolume(AudioManager.STREAM_MUSIC, max_music, 0);
		}

		// Repeats the announcement every 3 seconds until the ringing stops.
		speakRunnable = new Runnable() {

			public void run() {
				Log.d("ttts", "Stop value: " + stop);

				Log.d("tpp", "run");
				if (stop) {
					tts.stop();
					tts.shutdown();

					Log.d("ttts", "tts stop ma aavyu");
					amanager.setStreamVolume(AudioManager.STREAM_RING,
							current, 0);
					Log.d("ttts", "stop");
					h.removeCallbacks(this);

				} else {
					tts.speak(name, TextToSpeech.QUEUE_ADD,
							myHashAlarm);

					Log.d("ttts", "Speaking..");
					master = false;
					if (flag) {
						// Lowers the ringtone to a quarter of its maximum using integer division,
						// so a maximum of 7 gives 1.
						amanager.setStreamVolume(
								AudioManager.STREAM_RING,
								amanager.getStreamMaxVolume(AudioManager.STREAM_RING) / 4,0);

						flag = false;
					}

					// Schedules the next repeat in 3000 ms. QUEUE_ADD puts each repeat behind any
					// speech still playing.
					h.postDelayed(this, 3000);

				}

			}

		};
		if (Status == true) {
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				stop = false;

				Log.d("ttts", "State ringing");

				current = amanager
						.getStreamVolume(AudioManager.STREAM_RING);

				Uri lookupUri = Uri.withAppendedPath(
						ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
						Uri.encode(incomingNumber));

				ContentResolver resolver = context.getContentResolver();

				Cursor cursor = resolver.query(lookupUri, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
				name = null;
				// The contact name is wrapped in the before and after phrases. With the defaults
				// the text is "Incoming call from " + " " + name + " " + "  Calling".
				if (cursor.moveToFirst()) {
					name = utils.getbefore(context)
							+ " "
							+ cursor.getString(cursor
									.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
							+ " " + utils.getafter(context);
				}
				cursor.close();
				// An unknown number is spoken with the same phrases. If the saved-contacts option
				// is on, an empty string is spoken instead.
				if (name == null && check_contact == false) {
					name = utils.getbefore(context) + " "
							+ incomingNumber.trim() + " "
							+ utils.getafter(context);
				}

				else if (name == null && check_contact == true) {
					name = "";
				}
				h.post(speakRunnable);

			} else {
				stop = true;

				Log.d("ttts", "State Ringing na else ma aavyu");
				// Speech is cut at once and posts of the runnable built in this call are removed.
				// An earlier pending run sees stop and shuts the engine down.
				if (!master) {
					Log.d("ttts", "Master False che");
					tts.stop();
					Log.d("ttts", "cutted. ");
					h.removeCallbacks(speakRunnable);

				}
			}
		} else {
			Log.d("ttts", "Status going false..");
		}
	}

	@Override
	public void onInit(int status) {
		// Only sets US English. Speaking happens in speakRunnable.
		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.d("ttts", "this language is not supported.");
			}

		} else {
			Log.d("ttts", "Initialization failed");
		}
	}
}
