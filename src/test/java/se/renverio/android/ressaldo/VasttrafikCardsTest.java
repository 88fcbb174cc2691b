/*
 * Checks what the card list shows for Västtrafik and other Ultralight cards. One test opens a dump
 * file; the other builds an NFC tag in memory and delivers it in a tech-discovered intent. The
 * class's Config sends the app's MifareUltralight page reads to ShadowUltralight, which serves the
 * static pages array. read fills that array before each launch, replacing the previous tag.
 */
package se.renverio.android.ressaldo;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.os.Bundle;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VasttrafikCardsTest.ShadowUltralight.class)
public class VasttrafikCardsTest {

    @Test
    public void vasttrafikDumpShowsCardNumberAndTrip() {
        List<String> shown = Screen.texts(Screen.open(new File("stubs/cards/vasttrafik.dump")).findViewById(R.id.cardList));
        assertTrue(shown.toString(), shown.contains("2401 1234 567890")); // number as VasttrafikRules formats it
        assertTrue(shown.toString(), shown.contains("IN+")); // trip validated with flag 1
    }

    @Test
    public void ultralightTagsShowTheirNumber() throws Exception {
        // Both tags share one UID and differ only in their URL, so the URL alone decides the
        // title; the number is the UID in hex.
        assertTrue(read("https://www.gotlandbiljett.se/login").containsAll(
                Arrays.asList("Region Gotland", "Kortnummer: 04A1B2C3D4E5F6")));
        assertTrue(read("https://www.vasttrafik.se/").containsAll(
                Arrays.asList("Västtrafik 5-resorskort", "Kortnummer: 04A1B2C3D4E5F6")));
    }

    /** Holds a Type 2 tag with UID 04A1B2C3D4E5F6 and an NDEF message of url to the phone. */
    private static List<String> read(String url) throws Exception {
        byte[] uid = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6};
        byte[] ndef = new NdefMessage(NdefRecord.createUri(url)).toByteArray();
        // Lays out 64 bytes as four-byte pages: UID bytes 0-2, a zero, UID bytes 3-6, then ten
        // header bytes whose last is the NDEF length, then the message and 0xFE. The
        // gotlandbiljett URL gives a 28-byte message, so 8+10+28+1 = 47 bytes are used; a message
        // over 45 bytes would overflow the buffer and throw.
        ShadowUltralight.pages = ByteBuffer.allocate(64).put(uid, 0, 3).put((byte) 0).put(uid, 3, 4)
                .put(new byte[] {0, 0x48, 0, 0, (byte) 0xE1, 0x10, 0x06, 0, 0x03, (byte) ndef.length})
                .put(ndef).put((byte) 0xFE).array();
        Bundle nfcA = new Bundle();
        nfcA.putShort(NfcA.EXTRA_SAK, (short) 0);
        nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[] {0x44, 0});
        // createMockTag is hidden from the SDK, so it is called by reflection; each bundle carries
        // the extras of the technology at the same position, NfcA's first and an empty one for
        // Ultralight.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, uid, new int[] {1, 9}, new Bundle[] {nfcA, new Bundle()}, 0L); // NFC_A, MIFARE_ULTRALIGHT
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        return Screen.texts(Screen.launch(intent).findViewById(R.id.cardList));
    }

    /** Reads the pages of the tag held in the test; connect and close are the base shadow's. */
    @Implements(MifareUltralight.class)
    public static class ShadowUltralight extends ShadowBasicTagTechnology {
        static byte[] pages;

        @Implementation
        protected byte[] readPages(int page) {
            // Returns four pages (16 bytes) from the given page. Pages 13 to 16 run past the 64
            // bytes and come back zero-padded, and page 17 or above throws.
            return Arrays.copyOfRange(pages, page * 4, page * 4 + 16);
        }
    }
}
