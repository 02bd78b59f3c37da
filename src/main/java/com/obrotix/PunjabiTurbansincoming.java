/*
 * Speaks incoming SMS messages aloud. onReceive picks the audio stream from the headset setting
 * and sets the music volume. It then joins the message parts and turns the sender into a contact
 * name or a spaced-out number. It also creates a TextToSpeech engine, whose onInit callback speaks
 * displayName on the stream held in myHashAlarm. The two methods share state only through the
 * fields, so onInit reads what onReceive stored.
 */
package com.obrotix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

public class PunjabiTurbansincoming extends BroadcastReceiver  implements  TextToSpeech.OnInitListener{

	SmsManager sms = SmsManager.getDefault();

	@Override
	public void onReceive(Context context, Intent intent) {

		myHashAlarm = new HashMap<String, String>();
		Log.d("tpp", "sms received.");
		savedContext = context;

		// With the headset option on, speech goes to the ring stream only while a wired headset is
		// plugged in. If no headset is plugged in, tts is never created, onInit never runs and
		// nothing is spoken. With the option off, the music stream is used.
		if (utils.checkHeadset(savedContext)) {
			if (utils.isAttached()) {
				myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
						String.valueOf(AudioManager.STREAM_RING));
				tts = new TextToSpeech(context.getApplicationContext(), this);
			} else {
				Log.d("tpp", "headset not attached.");
			}
		} else {
			myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
					String.valueOf(AudioManager.STREAM_MUSIC));
			tts = new TextToSpeech(context.getApplicationContext(), this);
		}

		AudioManager amanager = (AudioManager) context.getApplicationContext()
				.getSystemService(Context.AUDIO_SERVICE);
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(savedContext);
		int max_music = amanager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// The volume setting maps a percentage to a fraction of the music maximum. With a maximum
		// of 15, 10 gives 2, 25 gives 3, 50 gives 7, 75 gives 10 and 100 gives 15. A stored value
		// outside these five leaves the volume unchanged. With the option off, the maximum is
		// used.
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

		extras = intent.getExtras();
		try {

			if (extras != null) {
				// A long SMS arrives as several PDUs. Their bodies are concatenated in order,
				// while senderNum keeps the address of the last part.
				Object[] pdusObj = (Object[]) extras.get("pdus");
				message = "";
				for (int i = 0; i < pdusObj.length; i++) {
					SmsMessage currentMessage = SmsMessage
							.createFromPdu((byte[]) pdusObj[i]);
					senderNum = currentMessage
							.getDisplayOriginatingAddress();
					message += currentMessage.getDisplayMessageBody();

				}
			}

			Uri lookupUri = Uri.withAppendedPath(
					ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(senderNum));
			Cursor cursor = context.getContentResolver().query(lookupUri,
					new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null,
					null);

			// An unknown sender gives an empty cursor, so moveToFirst fails and getString throws.
			// The catch leaves displayName null, and the fallback below applies.
			try {
				cursor.moveToFirst();
				displayName = "message from " + cursor.getString(0);
			} catch (Exception e) {
				Log.d("tpp", "Exception smsReceiver" + e);
			}
			if (cursor != null)
				cursor.close();

			// Without a contact name, the saved-contacts option makes the sender part empty.
			// Otherwise replace("", " ") puts a space before every character and at the end, so
			// "123" becomes " 1 2 3 ".
			if (displayName == null) {
				if (utils.saved_contacts(savedContext))
					displayName = "";
				else
					displayName = senderNum.replace("", " ");
			}
			// The message body is appended only when that option is on. The result is the whole
			// text onInit speaks.
			if (utils.getsms_body(savedContext))
				displayName = displayName + " " + message;

		} catch (Exception e) {
			Log.d("tpp", "Exception smsReceiver" + e);
		}

	}

	@Override
	public void onInit(int status) {
		// Runs once the engine created in onReceive is ready. It speaks only when the SMS option
		// is on, applying the saved pitch and rate first. QUEUE_FLUSH drops anything still queued
		// on this engine.
		if (status == TextToSpeech.SUCCESS) {

			if (utils.getsms_status(savedContext)) {
				tts.setPitch(utils.getpitch(savedContext));
				tts.setSpeechRate(utils.getspeed(savedContext));
				tts.speak(displayName, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
				Log.d("tpp", "speaking");
				int result = tts.setLanguage(Locale.US);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.d("tpp", "this language is not supported.");
				}

			} else {
				Log.d("tpp", "sms status is false");
			}
		} else {
			Log.d("tpp", "Initialization failed");
		}
	}

	
	
	
	TextToSpeech tts;
	String displayName, senderNum, message;
	Bundle extras;
	PunjabiTurbansutils utils = new PunjabiTurbansutils();
	Context savedContext;
	HashMap<String, String> myHashAlarm;
	
}
