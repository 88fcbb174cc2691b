/*
 * Decodes a profile block of at least 48 bytes into public fields and renders them as text. parse
 * checks the leading 8-bit tag, then reads fields at fixed bit offsets through
 * CardUtil.extractBits and CodeDecoder. A running bit index covers the three point slots and every
 * field after them. describe only formats what parse stored.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.CardVersion;
import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.SpecTicket.PassClass;
import app.card.mifare.SpecTicket.PassengerType;

public class CardProfile {
    public Operator aid;
    public long custNbr;
    public PassClass cardClass;
    public short date;
    public short dialogue;
    public short language;
    public short subscription;
    public short subscriptionValue;
    public CardVersion rkfVersion;
    public ContractStatus status;
    public short validationLevel;
    public short[] pointValues = new short[3];
    public PassengerType[] pointTypes = new PassengerType[3];

    public static CardProfile parse(byte[] data) {
        // 48 bytes give 384 bits, while the last field read ends before bit 155.
        if (data.length < 48) {
            return null;
        }
        int slot = 0;
        // Any value other than 162 in the first byte rejects the block before an object is
        // created.
        if ((int) CardUtil.extractBits(0, 8, data) != 162) {
            return null;
        }
        CardProfile profile = new CardProfile();
        profile.rkfVersion = CodeDecoder.decodeVersion(8, data);
        profile.aid = CodeDecoder.decodeStation(14, data);
        profile.status = CodeDecoder.decodeStatus(26, data);
        // The customer number is 34 bits wide (bits 34 to 67), which is why the field is a long.
        profile.custNbr = CardUtil.extractBits(34, 34, data);
        profile.cardClass = CodeDecoder.decodePassengerCategory((int) CardUtil.extractBits(68, 2, data));
        int idx = 70;
        // Each slot is 14 bits, an 8-bit type followed by a 6-bit value, so slots start at bits
        // 70, 84 and 98 and idx ends at 112.
        while (slot < 3) {
            int type = (int) CardUtil.extractBits(idx, 8, data);
            int valueBit = idx + 8;
            int value = (int) CardUtil.extractBits(valueBit, 6, data);
            idx = valueBit + 6;
            profile.pointValues[slot] = (short) value;
            profile.pointTypes[slot] = CodeDecoder.decodePassengerType(type);
            slot++;
        }
        // The trailing fields follow from idx 112: an 11-bit date, 4-bit language at 123, 8-bit
        // dialogue at 127, 12-bit subscription at 135 and its 8-bit value at 147.
        profile.date = (short) CardUtil.extractBits(idx, 11, data);
        int languageBit = idx + 11;
        profile.language = (short) CardUtil.extractBits(languageBit, 4, data);
        int dialogueBit = languageBit + 4;
        profile.dialogue = (short) CardUtil.extractBits(dialogueBit, 8, data);
        int subscriptionBit = dialogueBit + 8;
        profile.subscription = (short) CardUtil.extractBits(subscriptionBit, 12, data);
        profile.subscriptionValue = (short) CardUtil.extractBits(subscriptionBit + 12, 8, data);
        return profile;
    }

    public String describe() {
        int i;
        StringBuffer sb = new StringBuffer();
        sb.append("--- TCCP ---\n");
        sb.append("RKF Version:  " + this.rkfVersion.toString() + "\n");
        sb.append("AID: " + this.aid.toString() + " Status: " + this.status.toString() + "\n");
        sb.append("CustNbr: " + this.custNbr + " ");
        // The date counts months, giving year date / 12 + 1900 and month date % 12 + 1. For
        // example 13 prints year 1901 and month 2, and zero prints nothing.
        if (this.date > 0) {
            sb.append("Date: " + ((this.date / 12) + 1900) + "-" + ((this.date % 12) + 1));
        }
        sb.append("\n");
        sb.append("Class: " + this.cardClass.toString() + " Validation level: " + this.validationLevel + "\n");
        for (i = 0; i < 3; i++) {
            sb.append("P[" + i + "]: " + this.pointTypes[i].toString() + " -> " + this.pointValues[i] + "\n");
        }
        sb.append("Lang: " + this.language + " Dialogue: " + this.dialogue + "\n");
        sb.append("Subscription: " + this.subscription + " :: " + this.subscriptionValue + "\n");
        return sb.toString();
    }
}
