/*
 * Reads the app's settings from the default SharedPreferences and wraps a few AudioManager volume
 * calls. Each getter rereads the preferences and returns a fixed default when its key is unset.
 * checkHeadset also stores the Context that isAttached uses, so checkHeadset must run first on the
 * same instance.
 */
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
		return prefs.getBoolean("headset", false);

	}

	/**
	 * Uses the context saved by the last checkHeadset call; before any such call, that context is
	 * null.
	 */
	boolean isAttached() {

		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return am.isWiredHeadsetOn();

	}

	boolean saved_contacts(Context context) {

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("check_contact", false);
	}

	/**
	 * 1f is TextToSpeech's normal pitch and, in getspeed, its normal speech rate.
	 */
	float getpitch(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getFloat("pitch_value", 1f);

	}

	float getspeed(Context context) {

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getFloat("speed_value", 1f);

	}

	/**
	 * The before and after phrases frame the caller's name in the state listener. The defaults
	 * carry their own spacing.
	 */
	String getbefore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("before", "Incoming call from ");
	}

	String getafter(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("after", "  Calling");
	}

	boolean getsms_status(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("sms_status", true);
	}

	boolean getcall_status(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("call_statuss", true);
	}

	boolean getsms_body(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("sms_body", false);
	}

	boolean getBateryStatus(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("batery_status", false);
	}

	int getDefaultMusicVolume(Context context) {
		AudioManager amanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		return amanager.getStreamVolume(AudioManager.STREAM_MUSIC);

	}

	String getlevel(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("levels", "20");
	}

	int getDefaultRingerVolume(Context context) {
		AudioManager amanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		return amanager.getStreamVolume(AudioManager.STREAM_RING);

	}

	/**
	 * Sets music first, then ring. Flags 0 means no volume UI is shown.
	 */
	void resetDefault(Context context, int ring, int music) {

		AudioManager amanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		amanager.setStreamVolume(AudioManager.STREAM_MUSIC, music, 0);
		amanager.setStreamVolume(AudioManager.STREAM_RING, ring, 0);

	}

}
