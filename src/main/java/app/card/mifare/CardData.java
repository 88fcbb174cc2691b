package app.card.mifare;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The raw contents of one read: the data blocks of a MIFARE Classic card, or the pages and the
 * NDEF message of an Ultralight or NDEF tag.
 */
public class CardData {
    public static final int SECTORS = 16;
    private static final byte[][] KEYS = {
            MifareClassic.KEY_DEFAULT,
            MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY,
            MifareClassic.KEY_NFC_FORUM
    };

    private ArrayList<byte[][]> sectors;
    private byte[] pages;
    private NdefMessage ndefMessage;
    private byte[] tagId;

    /**
     * Reads the three data blocks of sectors 0 to 15. A sector that no key opens, or whose read
     * fails, stays null and makes the read incomplete. Null when the card cannot be connected or
     * no sector could be read.
     */
    public static CardData readMifareClassic(CardReader reader) {
        CardData data = new CardData();
        data.sectors = new ArrayList<byte[][]>();
        try {
            reader.connect();
        } catch (IOException e) {
            CardUtil.logDebug("Connect failed: " + e);
            return null;
        }
        for (int s = 0; s < SECTORS; s++) {
            byte[][] blocks = null;
            try {
                if (authenticate(reader, s)) {
                    blocks = new byte[3][];
                    for (int b = 0; b < 3; b++) {
                        blocks[b] = reader.readBlock(s * 4 + b);
                    }
                }
            } catch (IOException e) {
                CardUtil.logDebug("Sector " + s + " failed: " + e);
                blocks = null;
            }
            data.sectors.add(blocks);
        }
        try {
            reader.close();
        } catch (IOException e) {
            CardUtil.logDebug("Close failed: " + e);
        }
        return Collections.frequency(data.sectors, null) < SECTORS ? data : null;
    }

    private static boolean authenticate(CardReader reader, int sector) throws IOException {
        for (byte[] key : KEYS) {
            if (reader.authenticateSectorWithKeyA(sector, key)) {
                return true;
            }
        }
        for (byte[] key : KEYS) {
            if (reader.authenticateSectorWithKeyB(sector, key)) {
                return true;
            }
        }
        return false;
    }

    /** Reads the 16 pages of an Ultralight tag; null when a read fails. */
    public static CardData readUltralight(MifareUltralight tag) {
        CardData data = new CardData();
        data.pages = new byte[64];
        try {
            tag.connect();
            for (int page = 0; page < 16; page += 4) {
                System.arraycopy(tag.readPages(page), 0, data.pages, page * 4, 16);
            }
        } catch (IOException e) {
            CardUtil.logDebug("Ultralight read failed: " + e);
            return null;
        } finally {
            try {
                tag.close();
            } catch (IOException e) {
                CardUtil.logDebug("Close failed: " + e);
            }
        }
        return data;
    }

    /** Reads the NDEF message of a tag; null when it has none or cannot be read. */
    public static CardData readNdef(Ndef tag) {
        CardData data = new CardData();
        data.tagId = tag.getTag().getId();
        try {
            tag.connect();
            data.ndefMessage = tag.getNdefMessage();
        } catch (IOException | FormatException e) {
            CardUtil.logDebug("NDEF read failed: " + e);
        } finally {
            try {
                tag.close();
            } catch (IOException e) {
                CardUtil.logDebug("Close failed: " + e);
            }
        }
        return data.ndefMessage == null ? null : data;
    }

    /** The sectors of a MIFARE Classic read, each byte[3][16] or null; null for other tags. */
    public ArrayList<byte[][]> getSectors() {
        return sectors;
    }

    /** Whether every sector was read; a tag that is not MIFARE Classic is read whole or not at all. */
    public boolean isComplete() {
        return sectors == null || !sectors.contains(null);
    }

    /** The 64 bytes of an Ultralight read; null for other tags. */
    public byte[] getPages() {
        return pages;
    }

    public NdefMessage getNdefMessage() {
        return ndefMessage;
    }

    /** The tag's UID as the NDEF read saw it; null for other reads. */
    public byte[] getTagId() {
        return tagId;
    }
}
