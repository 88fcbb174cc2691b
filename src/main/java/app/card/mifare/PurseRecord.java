/*
 * Decodes a purse from two blocks, an issue block and a balance block, and formats them as two
 * separate reports. parseCard reads the header from the issue block, then takes one of three
 * operator paths. One path reads only an initial date. Another reads two balance fields and
 * returns early. The default path reads serial, optional currency, date, pointer and limits. The
 * version decides both the issue layout and whether deposit and auto-load are read from the
 * balance block.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.CardVersion;
import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Currency;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.CardInfo.PriceProduct;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PurseRecord {
    public long autoLoadValue;
    public CardVersion rkfVersion = null;
    public Operator provider = null;
    public long serialNo = 0;
    public int dataPtr = 0;
    public long minValue = 0;
    public Date expiry = null;
    public long balance = 0;
    public ContractStatus status = null;
    public AutoLoadStatus autoLoad = null;
    public Currency currency = null;
    public PriceProduct currencyUnit = null;
    public Date initialDate = null;
    public int transNo = 0;
    public int deposit = 0;

    /**
     * Returns null unless both blocks have at least 16 bytes; issueBlock holds issue data,
     * balanceBlock the balance block.
     */
    public static PurseRecord parseCard(byte[] issueBlock, byte[] balanceBlock, Operator operator) {
        if (issueBlock.length >= 16 && balanceBlock.length >= 16) {
            PurseRecord p = new PurseRecord();
            p.rkfVersion = CodeDecoder.decodeVersion(8, issueBlock);
            p.provider = CodeDecoder.decodeStation(14, issueBlock);
            // This path reads only the initial date from bit 34, so serialNo, dataPtr and the
            // limits stay 0.
            if (operator == Operator.KALMAR_LT) {
                CardUtil.extractBits(26, 8, issueBlock);
                int iDate = (int) CardUtil.extractBits(34, 14, issueBlock);
                int iTime = (int) CardUtil.extractBits(48, 24, issueBlock);
                p.initialDate = CardUtil.parseDate((int) CardUtil.extractBits(34, 14, issueBlock), operator);
                CardUtil.parseTime(iDate, iTime, operator);
            } else if (operator == Operator.REJSEKORT) {
                // This path reads the balance at bit 16 instead of 30 and returns before expiry,
                // status, deposit and auto-load are set, leaving them null or 0.
                p.transNo = (int) CardUtil.extractBits(0, 16, balanceBlock);
                p.balance = CardUtil.extractSignedBits(16, 24, balanceBlock);
                return p;
            } else {
                p.serialNo = CardUtil.extractBits(26, 32, issueBlock);
                int idx = 58;
                // RKF_0 inserts 16 bits after the serial: the currency's high 4 bits at 58, the
                // unit at 62 and the currency's low 8 bits at 66, which moves the date from bit 58
                // to 74.
                if (p.rkfVersion == CardVersion.RKF_0) {
                    p.currencyUnit = CodeDecoder.decodePriceProduct((int) CardUtil.extractBits(62, 4, issueBlock));
                    // The 12-bit currency code joins the two pieces; for example high 2 and low 5
                    // give (2 << 8) + 5 = 517.
                    p.currency = CodeDecoder.decodeCurrency(((int) CardUtil.extractBits(58, 4, issueBlock) << 8) + (int) CardUtil.extractBits(66, 8, issueBlock));
                    idx = 58 + 16;
                }
                p.initialDate = CardUtil.parseDate((int) CardUtil.extractBits(idx, 14, issueBlock), operator);
                int ptrBit = idx + 14;
                // RKF_0 has a 12-bit data pointer, later versions a 4-bit one.
                if (p.rkfVersion == CardVersion.RKF_0) {
                    p.dataPtr = (int) CardUtil.extractBits(ptrBit, 12, issueBlock);
                } else {
                    // In later versions the pointer occupies bits 72 to 75, minValue bits 76 to 99
                    // and autoLoadValue bits 100 to 123, all within the 128-bit block.
                    p.dataPtr = (int) CardUtil.extractBits(ptrBit, 4, issueBlock);
                    int minValueBit = ptrBit + 4;
                    p.minValue = CardUtil.extractBits(minValueBit, 24, issueBlock);
                    p.autoLoadValue = CardUtil.extractBits(minValueBit + 24, 24, issueBlock);
                }
            }
            // Both remaining paths read the balance block the same way: a 16-bit transaction
            // number, a 14-bit expiry at 16 and the balance at 30.
            p.transNo = (int) CardUtil.extractBits(0, 16, balanceBlock);
            p.expiry = CardUtil.parseDate((int) CardUtil.extractBits(16, 14, balanceBlock), operator);
            p.balance = CardUtil.extractSignedBits(30, 24, balanceBlock);
            int iStatus = (int) CardUtil.extractBits(54, 8, balanceBlock);
            // Status values map as 1 OK, 33 DISABLED_PENDING, 63 DISABLED_TEMP and 88 DISABLED;
            // any other value gives UNKNOWN.
            p.status = iStatus != 1 ? iStatus != 33 ? iStatus != 63 ? iStatus != 88 ? ContractStatus.UNKNOWN : ContractStatus.DISABLED : ContractStatus.DISABLED_TEMP : ContractStatus.DISABLED_PENDING : ContractStatus.OK;
            // RKF_0 stops here, so deposit stays 0 and autoLoad stays null.
            if (p.rkfVersion == CardVersion.RKF_0) {
                return p;
            }
            p.deposit = (int) CardUtil.extractBits(62, 20, balanceBlock);
            int iEnabled = (int) CardUtil.extractBits(82, 2, balanceBlock);
            // The 2-bit flag maps 0 to DISABLED, 1 to ENABLED, and 2 and 3 to UNKNOWN.
            p.autoLoad = iEnabled != 0 ? iEnabled != 1 ? AutoLoadStatus.UNKNOWN : AutoLoadStatus.ENABLED : AutoLoadStatus.DISABLED;
            return p;
        }
        return null;
    }

    /**
     * The null checks drop the expiry, status and auto-load lines for records that never set them;
     * deposit always prints, as 0 when unread.
     */
    public String describeBalance() {
        StringBuffer sb = new StringBuffer();
        sb.append("TransNo:  " + this.transNo + "\n");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (this.expiry != null) {
            sb.append("Expiry:   " + sdf.format(this.expiry) + "\n");
        }
        sb.append("Balance:  " + this.balance + "\n");
        sb.append("Deposit:  " + this.deposit + "\n");
        if (this.status != null) {
            sb.append("Status:   " + this.status.toString() + "\n");
        }
        if (this.autoLoad != null) {
            sb.append("AutoLoad: " + this.autoLoad.toString() + "\n");
        }
        return sb.toString();
    }

    /**
     * The currency line appears only for RKF_0 records from the default path, the only place that
     * sets both currency fields.
     */
    public String describePurse() {
        StringBuffer sb = new StringBuffer();
        sb.append("--- Purse ---\n");
        sb.append("RKF Version:  " + this.rkfVersion.toString() + "\n");
        sb.append("Provider:     " + this.provider.toString() + "\n");
        sb.append("SerialNo:     " + this.serialNo + "\n");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (this.initialDate != null) {
            sb.append("Initial date: " + sdf.format(this.initialDate) + "\n");
        }
        sb.append("DataPtr:      " + this.dataPtr + "\n");
        sb.append("MinValue:     " + this.minValue + "\n");
        sb.append("AutoLoadVal:  " + this.autoLoadValue + "\n");
        if (this.currency != null && this.currencyUnit != null) {
            sb.append("Currency: " + this.currency.toString() + " " + this.currencyUnit.toString() + "\n");
        }
        return sb.toString();
    }

    public enum AutoLoadStatus {
        DISABLED,
        ENABLED,
        UNKNOWN
    }
}
