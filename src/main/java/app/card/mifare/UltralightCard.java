package app.card.mifare;

import android.net.Uri;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import app.card.mifare.CardInfo.Operator;

import java.util.Arrays;

/**
 * A card that holds only its number: an Ultralight or NDEF tag. The number is the tag's UID; the
 * operator is told by the web address in the tag's NDEF message (the site where the card's
 * tickets are kept).
 */
public class UltralightCard {
    private static final String[] HOSTS = {
            "gotlandbiljett.se", "flygbussarna.se", "sormland.ridango.com", "vl.ridango.com",
            "vasttrafik.se"
    };
    private static final Operator[] OPERATORS = {
            Operator.GOTLAND, Operator.SL_FLYG, Operator.LT_SORMLAND, Operator.VASTMANLAND_LT,
            Operator.VASTTRAFIK
    };

    private Operator provider = Operator.UNKNOWN;
    private String cardSerial;

    public UltralightCard(CardData data) {
        NdefMessage message = data.getNdefMessage();
        byte[] pages = data.getPages();
        if (pages != null) {
            // Pages 0-2 hold the 7-byte UID around a check byte; the NDEF TLV starts at page 4.
            byte[] uid = new byte[7];
            System.arraycopy(pages, 0, uid, 0, 3);
            System.arraycopy(pages, 4, uid, 3, 4);
            cardSerial = CardUtil.toHex(uid);
            message = ndefFromPages(pages);
        } else if (data.getTagId() != null) {
            cardSerial = CardUtil.toHex(data.getTagId());
        }
        if (message != null) {
            for (NdefRecord record : message.getRecords()) {
                Uri uri = record.toUri();
                if (uri != null && uri.getHost() != null) {
                    provider = operatorOf(uri.getHost());
                    break;
                }
            }
        }
        CardUtil.logDebug("Ultralight: " + provider + " " + cardSerial);
    }

    private static Operator operatorOf(String host) {
        for (int i = 0; i < HOSTS.length; i++) {
            if (host.equals(HOSTS[i]) || host.endsWith("." + HOSTS[i])) {
                return OPERATORS[i];
            }
        }
        return Operator.UNKNOWN;
    }

    /** The message of the first NDEF TLV (type 0x03) of a Type 2 tag's data area. */
    private static NdefMessage ndefFromPages(byte[] pages) {
        int i = 16;
        while (i + 1 < pages.length && pages[i] != (byte) 0xFE) {
            int type = pages[i] & 0xFF;
            int length = pages[i + 1] & 0xFF;
            if (type == 0x00) {
                i++;
                continue;
            }
            if (type == 0x03 && i + 2 + length <= pages.length) {
                try {
                    return new NdefMessage(Arrays.copyOfRange(pages, i + 2, i + 2 + length));
                } catch (FormatException e) {
                    CardUtil.logDebug("Bad NDEF: " + e);
                    return null;
                }
            }
            i += 2 + length;
        }
        return null;
    }

    public Operator getProvider() {
        return provider;
    }

    /** The tag's UID in hex. */
    public String getCardSerial() {
        return cardSerial;
    }
}
