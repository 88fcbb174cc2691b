/*
 * Decodes a discount block of at least 48 bytes, tagged 161 in its first byte, into header fields,
 * three discount types and three DiscountEntry objects, and formats them. describe delegates each
 * entry's text to the entry itself.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.CardVersion;
import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Operator;

public class DiscountRecord {
    public Operator aid;
    public short firstMonth;
    public short[] discountTypes = new short[3];
    public DiscountEntry[] discountEntries = new DiscountEntry[3];
    public CardVersion rkfVersion = null;
    public ContractStatus status;

    public static DiscountRecord parse(byte[] data) {
        if (data.length < 48) {
            return null;
        }
        int entry = 0;
        if ((int) CardUtil.extractBits(0, 8, data) != 161) {
            return null;
        }
        DiscountRecord record = new DiscountRecord();
        record.rkfVersion = CodeDecoder.decodeVersion(8, data);
        record.aid = CodeDecoder.decodeStation(14, data);
        int idx = 26;
        // The three 8-bit types are read at bits 26, 34 and 42.
        for (int i = 0; i < 3; i++) {
            record.discountTypes[i] = (short) CardUtil.extractBits(idx, 8, data);
            idx += 8;
        }
        // Status sits at bit 128, well after the types; bits 50 to 127 are not read here.
        record.status = CodeDecoder.decodeStatus(128, data);
        record.firstMonth = (short) CardUtil.extractBits(136, 8, data);
        int entryBit = 144;
        // Entries are 29 bits apart, so DiscountEntry reads from bits 144, 173 and 202.
        while (entry < 3) {
            record.discountEntries[entry] = new DiscountEntry(entryBit, data);
            entryBit += 29;
            entry++;
        }
        return record;
    }

    public String describe() {
        int i;
        StringBuffer sb = new StringBuffer();
        sb.append("--- TCDB ---\n");
        sb.append("RKF Version:  " + this.rkfVersion.toString() + "\n");
        sb.append("AID: " + this.aid.toString() + " Status: " + this.status.toString() + "\n");
        sb.append("Discount types: " + this.discountTypes[0] + ", " + this.discountTypes[1] + ", " + this.discountTypes[2] + "\n");
        if (this.firstMonth > 0) {
            // firstMonth counts months from 2000. For example 25 gives 25 / 12 + 2000 = 2002 and
            // 25 % 12 + 1 = 2, and zero omits the line.
            sb.append("First month: " + ((this.firstMonth / 12) + 2000) + "-" + ((this.firstMonth % 12) + 1) + "\n");
        }
        for (i = 0; i < 3; i++) {
            sb.append(this.discountEntries[i].describe());
        }
        return sb.toString();
    }
}
