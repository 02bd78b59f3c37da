/*
 * Checks the spoken announcements made for an incoming SMS and for phone state changes, reading
 * back speech through Robolectric's shadow text-to-speech. SMS tests build raw deliver PDUs, send
 * them in one broadcast, and finish the speech engine's init by hand, since speaking waits for it.
 * Call tests set the telephony call state, then send the matching broadcast, and count
 * announcements over simulated time.
 */
package com.obrotix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import com.lanvira.flowercrownphotoeditor.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnnouncerTest {

	Application app;

	@Before
	public void setUp() {
		Device.setUp();
		app = RuntimeEnvironment.getApplication();
	}

	// A GSM deliver PDU from a national number of 7 digits, body "hi"
	static byte[] smsFrom(String digits) {
		// The loop swaps each character pair of the eight-character padded number, so "5550000"
		// becomes "5550000F" and then "550500F0". Only a seven-digit sender fills it exactly.
		String swapped = "";
		String padded = digits + "F";
		for (int i = 0; i < 8; i += 2) {
			swapped += padded.charAt(i + 1) + "" + padded.charAt(i);
		}
		String hex = "000407A1" + swapped + "0000" + "62211011000000" + "02E834";
		// Every two hex characters become one byte, so the array is half the string's length.
		byte[] pdu = new byte[hex.length() / 2];
		for (int i = 0; i < pdu.length; i++) {
			pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return pdu;
	}

	// What the SMS announcer says once its speech engine is ready, for an SMS sent in that many parts
	String announceSms(String sender, int parts) {
		Object[] pdus = new Object[parts];
		// Every part gets the same PDU, so a body read from several parts is the one body
		// repeated.
		for (int i = 0; i < parts; i++) {
			pdus[i] = smsFrom(sender);
		}
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus));
		// Idling the main looper delivers the broadcast before the newest speech instance is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// Text is spoken only after init succeeds, so this call is what produces the text returned
		// below.
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return tts.getLastSpokenText();
	}

	@Test
	public void smsFromAStrangerSaysTheDigitsFromAContactTheName() {
		// A stranger's number is read digit by digit with a space around each digit, while
		// Device's contact number is read as the contact's name.
		assertEquals(" 5 5 5 0 0 0 0 ", announceSms("5550000", 1));
		assertEquals("message from " + Device.CONTACT_NAME, announceSms(Device.CONTACT_NUMBER, 1));
	}

	@Test
	public void smsBodyOfEveryPartFollowsTheSendersDigits() {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sms_body", true).commit();
		// With the sms_body preference on, the body of each part follows the digits, so two parts
		// of "hi" give "hihi".
		assertEquals(" 5 5 5 0 0 0 0  hihi", announceSms("5550000", 2));
	}

	// As the phone does it: the call state changes, then the broadcast tells of it
	ShadowTextToSpeech lastSpeechAfterCallState(int state, String extraState) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, Device.CONTACT_NUMBER);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, extraState));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void ringingCallIsAnnouncedEveryThreeSecondsUntilItStopsOnceACall() {
		ShadowTextToSpeech tts = lastSpeechAfterCallState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// 6.5 simulated seconds covers announcements at 0, 3 and 6 seconds, hence three.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
		assertEquals(3, tts.getSpokenTextList().size());
		assertEquals("Incoming call from  " + Device.CONTACT_NAME + "   Calling", tts.getLastSpokenText());

		ShadowTextToSpeech afterCall = lastSpeechAfterCallState(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		// Nine more seconds with no new speech on the first instance show the repeat stopped once
		// the call went idle.
		assertEquals(3, tts.getSpokenTextList().size());
		int spoken = afterCall.getSpokenTextList().size();

		// the next call is announced by a listener of its own, and by no other
		ShadowTextToSpeech next = lastSpeechAfterCallState(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
		assertEquals(3, next.getSpokenTextList().size());
		// The instance made for the idle broadcast must say nothing while the next call rings, so
		// only the fresh instance announces it.
		assertEquals(spoken, afterCall.getSpokenTextList().size());
	}
}
