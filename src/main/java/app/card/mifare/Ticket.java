/*
 * Builds a ticket from up to three card blocks of tagged bit records: meta must start with 0x86
 * and carries the card version, data holds a chain of records, and extra may be a 0x46 block with
 * a price. parse calls parseRecord in a loop; each call reads one 8-bit id, fills the matching
 * fields and has-flag on the shared Ticket, and returns the record length in bits so the next id
 * can be located. A result of zero or less stops the chain. For the listed operators, meta is also
 * scanned as a chain from bit 22. describe prints only the groups whose has-flag is set, while
 * isInteresting and isExpired test the parsed dates.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.SpecTicket.CiType;
import app.card.mifare.SpecTicket.PassClass;
import app.card.mifare.SpecTicket.PassengerType;
import app.card.mifare.SpecTicket.ValidationState;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Ticket {

    /**
     * Decoded from meta starting at bit 8; the constructor presets UNKNOWN.
     */
    public CardInfo.CardVersion version;

    // 0x84
    public boolean hasTypeId;
    /**
     * Holds the 20 bits after the 0x84 id shifted right by 3, so only their top 17 bits remain.
     */
    public int typeId;

    // 0x85
    public boolean hasData85;
    public int data85;

    // 0x88
    public boolean hasTransNbr;
    public int transactionNumber;

    // 0x89
    public boolean hasSaleInfo;
    /**
     * aid through status are filled together by a single 0x89 record.
     */
    public Operator aid;
    public int pix;
    public int saleDevice;
    public long serial;
    public ContractStatus status;

    // 0x94
    public boolean hasPrice;
    /**
     * Set by a 0x94 record, and replaced by the price from a 0x46 extra block; that second path
     * does not set hasPrice, so describe only prints it when a 0x94 record was also seen.
     */
    public int price;

    // 0x95
    public boolean hasPointer;
    public int pointer;

    // 0x97
    public boolean hasJourney;
    public Operator origin;
    public int originNumber;

    public Operator destination;
    public int destNumber;

    public Operator via1;
    public int via1Number;
    public Operator via2;
    public int via2Number;

    public int distance;
    public int runNumber;
    public int interchange;     // interchange count

    // 0x99
    public boolean hasZone;
    /**
     * Only the first 0x99 record fills these; later zone records are skipped over.
     */
    public Operator validZoneStop;
    public int validZoneNumber;

    // 0x9c
    public boolean hasPassengers;
    public PassClass passClass;
    public int[] passCounts = new int[3];         // passenger number
    public PassengerType[] passTypes = new PassengerType[3];      // passenger type

    // 0xA5
    public int dataA5;

    // 0x9D
    public boolean hasValidityPeriod;
    /**
     * Each is built by CardUtil.parseTime from a 14-bit date field and a 16-bit minute field,
     * using the operator passed to parse.
     */
    public Date validFrom;
    public Date validTo;

    // 0x9E
    public boolean hasValidationTime;
    /**
     * Built the same way as the validity dates, from a 0x9e record.
     */
    public Date validationTime;

    // 0x9F
    public boolean hasValidation;
    public CiType ciType;
    public ValidationState validationState;
    /**
     * The raw two bits that follow the validation state.
     */
    public int validationValue;

    // -------- extra data --------
    public boolean hasExtendedData;



    /*
     * Parsing code.
     */

    public static Ticket parse(byte[] meta, byte[] data, byte[] extra, Operator aid) {

        // Both blocks need at least 16 bytes; extra is checked only for null, further down.
        if (meta.length < 16 || data.length < 16) {
            return null;
        }

        // verify metadata id 0x86
        if ((int)(CardUtil.extractBits(0, 8, meta) & 0xffffffffL) != 0x86) {
            CardUtil.logDebug("ERROR: not MetaData for a Ticket: " + CardUtil.toHex(meta));
            return null;
        }

        Ticket tkt = new Ticket();
        // The version comes from meta starting at bit 8, right after the id byte.
        tkt.version = CodeDecoder.decodeVersion(8, meta);
        CardUtil.logDebug("Version: " + tkt.version.toString());

        // Only for these operators is meta also walked as a record chain, starting at bit 22, and
        // only when the byte there is a 0x89 or 0x95 id.
        if (aid == Operator.LULEA_LT || aid == Operator.KALMAR_LT || aid == Operator.OSTGOTATRAFIKEN || aid == Operator.X_TRAFIK || aid == Operator.LT_JAMTLAND || aid == Operator.LT_NORRBOTTEN || aid == Operator.LT_VASTERBOTTEN) {
            // operator that requires parsing of the meta data
            int offs = 22;
            int next = (int)(CardUtil.extractBits(offs, 8, meta) & 0xffffffffL);
            CardUtil.logDebug("Next: " + Long.toHexString(next));
            if (next == 0x89 || next == 0x95) {
                // found records in metadata
                while (true) {
                    // Records found in meta are applied first; data records parsed afterwards
                    // overwrite the same fields, except a zone, which keeps the first one seen.
                    int len = parseRecord(offs, meta, tkt, aid);
                    if (len <= 0) {
                        break;
                    }
                    offs += len;
                }
            }
        }

        // records in data
        int offset = 0;
        // The data chain starts at bit 0 and runs until parseRecord returns 0 or less.
        while (true) {
            int len = parseRecord(offset, data, tkt, aid);
            if (len <= 0) {
                break;
            }
            offset += len;
        }

        // A null extra still yields the ticket, with hasExtendedData left false.
        if (extra == null) {
            CardUtil.logDebug("Got null data");
            return tkt;
        }

        // Extended data is recognised only by a 0x46 first byte; its 20-bit price at bits 284 to
        // 303 replaces any price from a 0x94 record.
        if ((int)(CardUtil.extractBits(0, 8, extra) & 0xffffffffL) == 0x46) {
            tkt.hasExtendedData = true;
            tkt.price = (int)CardUtil.extractBits(284, 20, extra);

            // tentative parsing
            CardUtil.extractBits(304, 20, extra);
        } else {
            tkt.hasExtendedData = false;
        }

        return tkt;
    }

    // Parses relative to the id-byte and returns record length in bits (<= 0 ends parsing)
    private static int parseRecord(int offset, byte[] data, Ticket tkt, Operator station) {

        // offset points at the id byte, and each returned length counts those 8 id bits plus the
        // payload; for example, 0x94 returns 28, which is 8 id bits plus 20 price bits.
        int id = (int)(CardUtil.extractBits(offset, 8, data) & 0xffffffffL);
        CardUtil.logDebug("ID: " + Long.toHexString(id) + " (at: " + offset + ")");
        offset += 8;
        int tmp;

        switch (id) {

            case 0x84:
                tkt.hasTypeId = true;
                tkt.typeId = (int)(CardUtil.extractBits(offset, 20, data) & 0xffffffffL);
                // Drops the low 3 bits, so a raw value of 0x18 (24) becomes 3.
                tkt.typeId >>>= 3;
                CardUtil.logDebug("TypeId: " + tkt.typeId);
                return 28;

            case 0xa5:
                tkt.dataA5 = (int)(CardUtil.extractBits(offset, 4, data) & 0xffffffffL);
                CardUtil.logDebug("A5: " + tkt.dataA5);
                // After the 4-bit A5 value the offset moves 12 bits, skipping 8 more, and control
                // falls through to read the 0x85 payload from there.
                offset += 12;
                // continues with the 0x85 data
            case 0x85:
                tkt.hasData85 = true;
                tkt.data85 = (int)CardUtil.extractBits(offset, 20, data);
                CardUtil.logDebug("85: " + Long.toHexString(tkt.data85));
                // Returning -1 ends the chain, so nothing after an 0x85 record is parsed.
                return -1;

            case 0x88:
                tkt.hasTransNbr = true;
                tkt.transactionNumber = (int)CardUtil.extractBits(offset, 12, data);
                // 20 is 8 id bits plus the 12-bit transaction number.
                return 20;

            case 0x89:
                tkt.hasSaleInfo = true;
                tkt.aid = CodeDecoder.decodeStation(offset, data);
                offset += 12;
                tkt.pix = (int)CardUtil.extractBits(offset, 12, data);
                offset += 12;
                tkt.saleDevice = (int)CardUtil.extractBits(offset, 16, data);
                offset += 16;
                tkt.serial = CardUtil.extractBits(offset, 32, data);
                offset += 32;
                tkt.status = CodeDecoder.decodeStatus(offset, data);
                // 88 is 8 id bits, plus 12, 12, 16 and 32 field bits, leaving 8 bits for the
                // status decoded last.
                return 88;

            case 0x8a:
                // No payload is read; 8 skips just the id.
                return 8;

            case 0x93:  // ignored
                return -1;

            case 0x94:
                tkt.hasPrice = true;
                tkt.price = (int)CardUtil.extractBits(offset, 20, data);
                CardUtil.logDebug("Price: " + tkt.price);
                return 28;

            case 0x95:
                tkt.hasPointer = true;
                tkt.pointer = (int)CardUtil.extractBits(offset, 4, data);
                // 12 is 8 id bits plus the 4-bit pointer.
                return 12;

            case 0x97:
                tkt.hasJourney = true;
                tkt.origin = CodeDecoder.decodeStation(offset, data);
                offset += 12;
                tkt.originNumber = (int)CardUtil.extractBits(offset, 14, data);
                offset += 14;

                tkt.destination = CodeDecoder.decodeStation(offset, data);
                offset += 12;
                tkt.destNumber = (int)CardUtil.extractBits(offset, 14, data);
                offset += 14;

                tkt.distance = (int)CardUtil.extractBits(offset, 12, data);
                offset += 12;

                tkt.runNumber = (int)CardUtil.extractBits(offset, 12, data);
                offset += 12;

                tkt.via1 = CodeDecoder.decodeStation(offset, data);
                offset += 12;
                tkt.via1Number = (int)CardUtil.extractBits(offset, 14, data);
                offset += 14;
                tkt.via2 = CodeDecoder.decodeStation(offset, data);
                offset += 12;
                tkt.via2Number = (int)CardUtil.extractBits(offset, 14, data);
                offset += 14;

                tkt.interchange = (int)CardUtil.extractBits(offset, 6, data);

                // 142 is 8 id bits, plus four station and number pairs of 26 bits each, 12 for
                // distance, 12 for run number and 6 for interchange.
                return 142;
            
            case 0x99:
                if ( ! tkt.hasZone) {
                    // only the first zone record is kept
                    tkt.hasZone = true;
                    tkt.validZoneStop = CodeDecoder.decodeStation(offset, data);
                    offset += 12;
                    tkt.validZoneNumber = (int)CardUtil.extractBits(offset, 14, data);
                    offset += 14;
                }
                // 34 is 8 + 12 + 14; it is returned even when the record is skipped, so the chain
                // stays aligned.
                return 34;

            case 0x9c:
                tkt.hasPassengers = true;
                tmp = (int)CardUtil.extractBits(offset, 2, data);
                switch (tmp) {
                 case 1:
                    tkt.passClass = PassClass.CLASS_1;
                    break;
                 case 2:
                    tkt.passClass = PassClass.CLASS_2;
                    break;
                 case 3:
                    tkt.passClass = PassClass.PTA_DEFINED;
                    break;
                 case 0:
                 default:
                    tkt.passClass = PassClass.UNSPECIFIED;
                    break;
                }
                offset += 2;

                for (int i = 0; i < 3; ++i) {
                    tmp = (int)CardUtil.extractBits(offset, 8, data);
                    switch (tmp) {
                        case 1:
                            tkt.passTypes[i] = PassengerType.ADULT;
                            break;
                        case 2:
                            tkt.passTypes[i] = PassengerType.CHILD;
                            break;
                        case 3:
                            tkt.passTypes[i] = PassengerType.STUDENT;
                            break;
                        case 4:
                            tkt.passTypes[i] = PassengerType.PENSIONER;
                            break;
                        // Only code 7 maps to SCHOOL_CHILD in this record.
                        case 7:
                            tkt.passTypes[i] = PassengerType.SCHOOL_CHILD;
                            break;
                        default:
                            tkt.passTypes[i] = PassengerType.UNKNOWN;
                            break;
                    }
                    offset += 8;
                    tkt.passCounts[i] = (int)CardUtil.extractBits(offset, 6, data);
                    offset += 6;
                }

                // 52 is 8 id bits, plus 2 class bits and three 14-bit passenger slots.
                return 52;

            case 0x9d:
                tkt.hasValidityPeriod = true;
                int validFromDate = (int)CardUtil.extractBits(offset, 14, data);
                offset += 14;
                int validFromMinute = (int)CardUtil.extractBits(offset, 16, data);
                offset += 16;
                // The operator passed to parse reaches parseTime here as station.
                tkt.validFrom = CardUtil.parseTime(validFromDate, validFromMinute, station);
                int validToDate = (int)CardUtil.extractBits(offset, 14, data);
                offset += 14;
                int validToMinute = (int)CardUtil.extractBits(offset, 16, data);
                offset += 16;
                tkt.validTo = CardUtil.parseTime(validToDate, validToMinute, station);
                // 68 is 8 id bits plus two 30-bit date and minute pairs.
                return 68;

            case 0x9e:
                tkt.hasValidationTime = true;
                int validationDate = (int)CardUtil.extractBits(offset, 14, data);
                offset += 14;
                int validationMinute = (int)CardUtil.extractBits(offset, 16, data);
                offset += 16;
                tkt.validationTime = CardUtil.parseTime(validationDate, validationMinute, station);
                CardUtil.logDebug("ValidationTime: " + tkt.validationTime);
                // 38 is 8 id bits plus the 14-bit date and the 16-bit minute.
                return 38;

            case 0x9f:
                tkt.hasValidation = true;
                tmp = (int)CardUtil.extractBits(offset, 2, data);
                switch (tmp) {
                 case 1:
                    tkt.ciType = CiType.CI_CO;
                    break;
                 case 2:
                    tkt.ciType = CiType.CI_DEST;
                    break;
                 case 0:
                 default:
                    tkt.ciType = CiType.UNDEFINED;
                    break;
                }
                offset += 2;

                tmp = (int)CardUtil.extractBits(offset, 2, data);
                switch (tmp) {
                 case 1:
                    tkt.validationState = ValidationState.OPEN;
                    break;
                 case 2:
                    tkt.validationState = ValidationState.CLOSED;
                    break;
                 case 0:
                 default:
                    tkt.validationState = ValidationState.UNDEFINED;
                    break;
                }
                offset += 2;

                tkt.validationValue = (int)CardUtil.extractBits(offset, 2, data);
                offset += 2;
                // 14 is 8 id bits plus three 2-bit fields.
                return 14;

            default:
                 CardUtil.logDebug("Unknown id: " + Long.toHexString(id));
                 // An unrecognised id ends the chain rather than being skipped, since its length
                 // is unknown.
                 return -1;
        }
    }


    /*
     * Human readable string dump of all collected information.
     */
    public String describe() {

        // Version always prints, since the constructor presets it; every other group depends on
        // its has-flag.
        StringBuffer buffer = new StringBuffer();

        buffer.append("-- Ticket --\n");

        buffer.append("Version:  " + version.toString() + "\n");

        if (hasSaleInfo) {
            buffer.append("AID: " + aid + " PIX: " + pix
                + " SaleDev: " + saleDevice
               + "\n");
        }

        if (hasTransNbr) {
            buffer.append("TransNbr: " + transactionNumber + "\n");
        }

        if (hasPrice) {
            buffer.append("Price:    " + price + "\n");
        }

        if (hasTypeId) {
            // Data85 is printed only inside the type line, so it appears only when a 0x84 record
            // was also parsed.
            buffer.append("Type: " + typeId);
            if (hasData85) {
                buffer.append("  Data85: " + Long.toHexString(data85));
            }
            buffer.append("\n");
        }

        if (hasJourney) {
            buffer.append("Origin:   " + origin.toString() + " :: " + originNumber + "\n");
            buffer.append("Dest:     " + destination.toString() + " :: " + destNumber + "\n");
            buffer.append("Via1:     " + via1.toString() + " :: " + via1Number + "\n");
            buffer.append("Via2:     " + via2.toString() + " :: " + via2Number + "\n");
            buffer.append("Distance: " + distance + " runNbr: " + runNumber + "\n");
            buffer.append("Interch.: " + interchange + "\n");
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        if (hasValidityPeriod) {
            // Both dates are formatted with the JVM default time zone at minute resolution.
            buffer.append("Valid from: " + sdf.format(validFrom) + "\n");
            buffer.append("Valid to:   " + sdf.format(validTo) + "\n");
        }

        if (hasZone) {
            buffer.append("Valid zone: " + validZoneStop.toString() + " : "
                + validZoneNumber + "\n");
        }

        if (hasValidation) {
            buffer.append("Validation:  " + ciType.toString()
                + " : " + validationState.toString() + " : " + validationValue + "\n");
        }

        if (hasPassengers) {
            buffer.append("Pass: ");
            for (int i = 0; i < 3; ++i) {
                buffer.append(passTypes[i].toString() + "(" + passCounts[i] + "), ");
            }
            buffer.append("\n");
        }

        if (hasValidationTime && validationTime != null) {
            buffer.append("Time: " + sdf.format(validationTime) + "\n");
        }

        // Status and serial come from the same 0x89 record as the first sale line but are printed
        // near the end.
        if (hasSaleInfo) {
            buffer.append("Status: " + status.toString() + " Serial: " + serial + "\n");
        }

        if (hasPointer) {
            buffer.append("Pointer: " + pointer + "\n");
        }

        return buffer.toString();
    }


    /*
     * Helper to see if this ticket has something interesting.
     */
    public boolean isInteresting() {
        // Without either date there is nothing to compare against the cutoff, so the ticket is not
        // interesting.
        if (validFrom == null && validationTime == null) {
            return false;
        }

        // True when either date is strictly after the cutoff; a date equal to the cutoff does not
        // count.
        if ( (validFrom != null && cutoffDate.before(validFrom))
           || (validationTime != null && cutoffDate.before(validationTime))) {
            return true;
        }

        return false;
    }
    /**
     * Built once when the class loads, from CardUtil.makeDate with the zero-based Calendar month
     * constant.
     */
    private static final Date cutoffDate = CardUtil.makeDate(1997, Calendar.JANUARY, 2);

    /**
     * True once the ticket's validity period has ended.
     */
    public boolean isExpired() {
        // Compared against the current clock on each call; a ticket without a validity record
        // never counts as expired.
        return hasValidityPeriod && validTo != null && validTo.before(new Date());
    }


    /*
     * Constructor.
     * Initialize defaults.
     */
    public Ticket() {
        // These presets give the listed enum and Operator fields an UNKNOWN or UNDEFINED value
        // before any record is read, so any of them that no record sets keeps that value rather
        // than null.
        for (int i=0; i<3; ++i) {
            passTypes[i] = PassengerType.UNKNOWN;
        }
        status = ContractStatus.UNKNOWN;
        origin = destination = via1 = via2 = Operator.UNKNOWN;
        ciType = CiType.UNDEFINED;
        validationState = ValidationState.UNDEFINED;
        version = CardInfo.CardVersion.UNKNOWN;
    }

}
