package com.obrotix;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

public class PunjabiTurbansutils {
	SharedPreferences prefs;
	Context context;

	PunjabiTurbansutils() {

	}

	public boolean checkHeadset(Context context) {

		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean headset = prefs.getBoolean("headset", false);
		return headset;

	}

	boolean isAttached() {

		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return am.isWiredHeadsetOn();

	}

	boolean saved_contacts(Context context) {

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean isSaved = prefs.getBoolean("check_contact", false);
		return isSaved;
	}

	float getpitch(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		float pitch = prefs.getFloat("pitch_value", (float) 1.0);
		return pitch;

	}

	float getspeed(Context context) {

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		float pitch = prefs.getFloat("speed_value", (float) 1.0);
		return pitch;

	}

	String getbefore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String before = prefs.getString("before", "Incoming call from ");
		return before;
	}

	String getafter(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String after = prefs.getString("after", "  Calling");
		return after;
	}

	boolean getsms_status(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean status = prefs.getBoolean("sms_status", true);
		return status;
	}

	boolean getcall_status(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean status = prefs.getBoolean("call_statuss", true);
		return status;
	}

	boolean getsms_body(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean status = prefs.getBoolean("sms_body", false);
		return status;
	}

	boolean getBateryStatus(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean status = prefs.getBoolean("batery_status", false);
		return status;
	}

	int getDefaultMusicVolume(Context context) {
		int v;
		AudioManager amanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		v = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);

		return v;

	}

	String getlevel(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String v = prefs.getString("levels", "20");
		return v;
	}

	int getDefaultRingerVolume(Context context) {
		AudioManager amanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		int v = amanager.getStreamVolume(AudioManager.STREAM_RING);
		return v;

	}

	void resetDefault(Context context, int ring, int music) {

		AudioManager amanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		amanager.setStreamVolume(AudioManager.STREAM_MUSIC, music, 0);
		amanager.setStreamVolume(AudioManager.STREAM_RING, ring, 0);

	}

}
