/*
 * Decodes a 16-byte value-change record whose middle layout depends on the operator, and formats
 * it as text. parse returns null for short input and for any operator without a known layout.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.Operator;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeRecord {
    public int changeAmount = 0;
    public Date changeDate;
    public int changeKind;
    public int changeType;
    public int extraCode;
    public int newBalance;
    public int transNbr;

    public static ChangeRecord parse(byte[] data, Operator operator) {
        if (data.length < 16) {
            return null;
        }
        ChangeRecord rec = new ChangeRecord();
        // A 2-bit type sits at bit 0 and a 14-bit date at bit 2; bits 16 to 31 are not read.
        rec.changeType = (int) CardUtil.extractBits(0, 2, data);
        rec.changeDate = CardUtil.parseDate((int) CardUtil.extractBits(2, 14, data), operator);
        if (operator == Operator.VASTTRAFIK) {
            // In this layout a 16-bit transaction number sits at bit 32 and a 24-bit amount at bit
            // 48, ending at bit 72.
            rec.transNbr = (int) CardUtil.extractBits(32, 16, data);
            rec.changeAmount = (int) CardUtil.extractBits(48, 24, data);
        } else if (operator == Operator.SL) {
            // Here the fields start 4 bits later and the amount shrinks to 20 bits, so it still
            // ends at bit 72, where the shared 24-bit balance begins.
            rec.transNbr = (int) CardUtil.extractBits(36, 16, data);
            rec.changeAmount = (int) CardUtil.extractBits(52, 20, data);
        } else {
            // Only these two operators' layouts are known
            return null;
        }
        rec.newBalance = (int) CardUtil.extractBits(72, 24, data);
        if (operator == Operator.SL) {
            // Only kinds 1 and 2 are kept; any other 4-bit value, including 0, leaves changeKind
            // at 0.
            int kind = (int) CardUtil.extractBits(108, 4, data);
            if (kind == 1) {
                rec.changeKind = 1;
            } else if (kind == 2) {
                rec.changeKind = 2;
            } else {
                rec.changeKind = 0;
            }
            rec.extraCode = (int) CardUtil.extractBits(112, 8, data);
        }
        CardUtil.logDebug("Data: " + CardUtil.toHex(data));
        return rec;
    }

    public String describe() {
        StringBuffer sb = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy - MM - dd");
        sb.append("ChangeDate:   " + sdf.format(this.changeDate) + "\n");
        sb.append("ChangeType:   " + this.changeType + "\n");
        sb.append("ChangeAmount: " + this.changeAmount + "\n");
        sb.append("NewBalance:   " + this.newBalance + "\n");
        sb.append("TransNbr:     " + this.transNbr + "\n");
        return sb.toString();
    }
}
