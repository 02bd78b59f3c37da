package com.obrotix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import com.lanvira.flowercrownphotoeditor.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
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
		String swapped = "";
		String padded = digits + "F";
		for (int i = 0; i < 8; i += 2) {
			swapped += padded.charAt(i + 1) + "" + padded.charAt(i);
		}
		String hex = "000407A1" + swapped + "0000" + "62211011000000" + "02E834";
		byte[] pdu = new byte[hex.length() / 2];
		for (int i = 0; i < pdu.length; i++) {
			pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return pdu;
	}

	// What the SMS announcer says once its speech engine is ready
	String announceSms(String sender) {
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] { smsFrom(sender) }));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return tts.getLastSpokenText();
	}

	@Test
	public void smsFromAStrangerSaysTheDigitsFromAContactTheName() {
		assertEquals(" 5 5 5 0 0 0 0 ", announceSms("5550000"));
		assertEquals("message from " + Device.CONTACT_NAME, announceSms(Device.CONTACT_NUMBER));
	}

	@Test
	public void ringingCallIsAnnouncedEveryThreeSecondsUntilItStops() {
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));

		telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, Device.CONTACT_NUMBER);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
		assertEquals(3, tts.getSpokenTextList().size());
		assertEquals("Incoming call from  " + Device.CONTACT_NAME + "   Calling", tts.getLastSpokenText());

		telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals(3, tts.getSpokenTextList().size());
	}
}
