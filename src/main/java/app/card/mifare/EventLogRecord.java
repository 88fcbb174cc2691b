/*
 * Decodes 16-byte event log entries tagged 132 in the first byte and turns them into text. parse
 * and parseVsn0 both go through parseWithVersion, which reads a timestamp and a 6-bit event code
 * at bit 90. It maps the code to one of four payload shapes, then reads the payload from bit 96
 * with widths that depend on the version and, for one shape, the operator. parseShort uses a
 * separate layout with the code at bit 83 and its own mapping. describe prints the payload for the
 * type the parser set, plus a fixed description for known codes.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.Operator;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventLogRecord {
    /**
     * The type selects which payload fields below were filled; fields of the other shapes keep 0.
     */
    public EventType type;
    public Date timestamp;
    public int price = 0;
    public int storedPtr = 0;
    public int eventCode = 0;
    public int location = 0;
    public int amount = 0;
    public int contractPtr = 0;
    public int ticketPtr = 0;
    public int dataValue = 0;

    /**
     * Each shape carries different data: A a stored pointer and a price, B ticket and contract
     * pointers, C a ticket pointer and a data value, D an amount; Unknown carries none.
     */
    public enum EventType {
        EventA,
        EventB,
        EventC,
        EventD,
        Unknown
    }

    /**
     * Uses the layout with 4-bit pointers.
     */
    public static EventLogRecord parse(byte[] data, Operator operator) {
        return parseWithVersion(data, operator, Version.VSN_1);
    }

    /**
     * Uses the layout with 12-bit pointers and treats codes 1 to 4 as amount events.
     */
    public static EventLogRecord parseVsn0(byte[] data, Operator operator) {
        return parseWithVersion(data, operator, Version.VSN_0);
    }

    public static EventLogRecord parseShort(byte[] data, Operator operator) {
        EventType type;
        if (data.length < 16) {
            return null;
        }
        // Both parsers reject anything but 132 in the first byte and log the raw bytes in hex.
        if ((int) CardUtil.extractBits(0, 8, data) != 132) {
            CardUtil.logDebug("ERROR: not EventLogRecord: " + CardUtil.toHex(data));
            return null;
        }
        EventLogRecord rec = new EventLogRecord();
        // A 14-bit value at bit 8 and a 16-bit value at bit 22 are combined by CardUtil.parseTime
        // according to the operator.
        rec.timestamp = CardUtil.parseTime((int) CardUtil.extractBits(8, 14, data), (int) CardUtil.extractBits(22, 16, data), operator);
        // Unlike in parseWithVersion, the 6-bit code is read at bit 83, and location is filled
        // from bits 48 to 71.
        rec.eventCode = (int) CardUtil.extractBits(83, 6, data);
        rec.location = (int) CardUtil.extractBits(48, 24, data);
        // Only codes 8, 22, 23 and 27 to 29 are recognised here. Code 8 reads a 20-bit amount and
        // codes 27 and 28 a 20-bit price, both at bit 94.
        switch (rec.eventCode) {
            case 8:
                type = EventType.EventD;
                rec.amount = (int) CardUtil.extractBits(94, 20, data);
                break;
            case 22:
            case 23:
                type = EventType.Unknown;
                break;
            case 27:
            case 28:
                type = EventType.EventA;
                rec.price = (int) CardUtil.extractBits(94, 20, data);
                break;
            case 29:
                type = EventType.Unknown;
                break;
            default:
                // Unrecognised codes are logged and reset to 0, so describe later prints 0x0 and
                // no description.
                LogBuffer.append("Unknown eventCode: 0x" + Long.toHexString(rec.eventCode));
                rec.eventCode = 0;
                type = EventType.Unknown;
                break;
        }
        rec.type = type;
        return rec;
    }

    public static EventLogRecord parseWithVersion(byte[] data, Operator operator, Version ver) {
        if (data.length < 16) {
            return null;
        }
        if ((int) CardUtil.extractBits(0, 8, data) != 132) {
            CardUtil.logDebug("ERROR: not EventLogRecord: " + CardUtil.toHex(data));
            return null;
        }
        EventLogRecord rec = new EventLogRecord();
        rec.timestamp = CardUtil.parseTime((int) CardUtil.extractBits(8, 14, data), (int) CardUtil.extractBits(22, 16, data), operator);
        CodeDecoder.decodeStation(38, data);
        CardUtil.extractBits(50, 16, data);
        CardUtil.extractBits(66, 24, data);
        // The 6-bit code ends at bit 96, exactly where every payload shape starts.
        rec.eventCode = (int) CardUtil.extractBits(90, 6, data);
        CardUtil.logDebug("Event code: 0x" + Long.toHexString(rec.eventCode));
        // Codes missing from the switch stay Unknown, so no payload is read and all payload fields
        // stay 0.
        rec.type = EventType.Unknown;
        // The event code decides how the payload bits are laid out
        switch (rec.eventCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Codes 1 to 4 are the only ones whose shape depends on version: amount events for
                // VSN_0 and price events otherwise.
                if (ver == Version.VSN_0) {
                    rec.type = EventType.EventD;
                } else {
                    rec.type = EventType.EventA;
                }
                break;
            case 5:
            case 48:
            case 49:
            case 60:
                rec.type = EventType.EventB;
                break;
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 23:
            case 25:
            case 27:
            case 28:
            case 29:
            case 30:
                rec.type = EventType.EventC;
                break;
            case 8:
            case 31:
                rec.type = EventType.EventD;
                break;
            case 22:
            case 24:
            case 26:
            case 51:
            case 52:
            case 53:
            case 55:
                rec.type = EventType.EventA;
                break;
            default:
                break;
        }
        // Every VSN_0 payload fills bits 96 to 119 using 12-bit pointers. In shape A the price
        // starts at bit 108, so bits 103 to 107 after the 7-bit pointer go unread.
        if (ver == Version.VSN_0) {
            CardUtil.logDebug("EV: " + Long.toBinaryString(CardUtil.extractBits(96, 24, data)));
            EventType eventType = rec.type;
            if (eventType == EventType.EventA) {
                rec.storedPtr = (int) CardUtil.extractBits(96, 7, data);
                rec.price = (int) CardUtil.extractBits(108, 12, data);
                CardUtil.logDebug("SPtr: " + rec.storedPtr + " Price: " + rec.price);
            } else if (eventType == EventType.EventB) {
                rec.ticketPtr = (int) CardUtil.extractBits(96, 12, data);
                rec.contractPtr = (int) CardUtil.extractBits(108, 12, data);
                CardUtil.logDebug("TPtr: " + rec.ticketPtr + " CPtr: " + rec.contractPtr);
            } else if (eventType == EventType.EventC) {
                rec.ticketPtr = (int) CardUtil.extractBits(96, 12, data);
                rec.dataValue = (int) CardUtil.extractBits(108, 12, data);
                CardUtil.logDebug("TPtr: " + rec.ticketPtr + " Data: " + rec.dataValue);
            } else if (eventType == EventType.EventD) {
                rec.amount = (int) CardUtil.extractBits(96, 24, data);
                CardUtil.logDebug("Amount: " + rec.amount);
            }
        } else {
            // Later versions use a 4-bit pointer at bit 96, followed by the value at bit 100.
            EventType eventType = rec.type;
            if (eventType == EventType.EventA) {
                // For this operator the price is 18 bits wide (bits 100 to 117) instead of 20.
                if (operator == Operator.OSTGOTATRAFIKEN) {
                    rec.storedPtr = (int) CardUtil.extractBits(96, 4, data);
                    rec.price = (int) CardUtil.extractBits(100, 18, data);
                } else {
                    rec.storedPtr = (int) CardUtil.extractBits(96, 4, data);
                    rec.price = (int) CardUtil.extractBits(100, 20, data);
                }
                CardUtil.logDebug("SPtr: " + rec.storedPtr + " Price: " + rec.price);
            } else if (eventType == EventType.EventB) {
                // Shape B packs both pointers into bits 96 to 103.
                rec.ticketPtr = (int) CardUtil.extractBits(96, 4, data);
                rec.contractPtr = (int) CardUtil.extractBits(100, 4, data);
                CardUtil.logDebug("TPtr: " + rec.ticketPtr + " CPtr: " + rec.contractPtr);
            } else if (eventType == EventType.EventC) {
                rec.ticketPtr = (int) CardUtil.extractBits(96, 4, data);
                rec.dataValue = (int) CardUtil.extractBits(100, 20, data);
                CardUtil.logDebug("TPtr: " + rec.ticketPtr + " Data: " + rec.dataValue);
            } else if (eventType == EventType.EventD) {
                // Shape D reads the same 24-bit amount at bit 96 in every version.
                rec.amount = (int) CardUtil.extractBits(96, 24, data);
                CardUtil.logDebug("Amount: " + rec.amount);
            }
        }
        return rec;
    }

    /**
     * Builds a header line with the code, time and payload, then an indented description line,
     * plus an optional location line.
     */
    public String describe() {
        StringBuffer buf = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The code is printed in hex, so code 27 shows as 0x1b.
        buf.append("Event: 0x" + Long.toHexString(this.eventCode) + " at " + sdf.format(this.timestamp));
        // Unknown matches no case and adds no payload text.
        switch (this.type) {
            case EventA:
                buf.append(" :: Price: " + this.price + " ptr: " + this.storedPtr);
                break;
            case EventB:
                buf.append(" :: ticket: " + this.ticketPtr + " contract: " + this.contractPtr);
                break;
            case EventC:
                buf.append(" :: ticket: " + this.ticketPtr + " data: " + this.dataValue);
                break;
            case EventD:
                buf.append(" :: amount: " + this.amount);
                break;
        }
        buf.append("\n  ");
        // Codes 1 to 15 are matched here and codes 22 to 31 in the nested switch under default.
        // Codes 0, 16 to 21 and anything above 31 add nothing, so the line ends in two spaces.
        switch (this.eventCode) {
            case 1:
                buf.append("Purchase of TCTI using TCPU");
                break;
            case 2:
                buf.append("Purchase of TCCO using TCPU");
                break;
            case 3:
                buf.append("Purchase of TCTI with another payment than the TCPU");
                break;
            case 4:
                buf.append("Purchase of TCCO with another payment than the TCPU");
                break;
            case 5:
                buf.append("TCTI issued by a TCCO");
                break;
            case 6:
                buf.append("Validation of TCTI / TCCO");
                break;
            case 7:
                buf.append("Extension of TCTI / TCCO");
                break;
            case 8:
                buf.append("Charge of the TCPU");
                break;
            case 9:
                buf.append("TCTI removed");
                break;
            case 10:
                buf.append("TCCO removed");
                break;
            case 11:
                buf.append("TCPU removed");
                break;
            case 12:
                buf.append("TCST-ci/co removed");
                break;
            case 13:
                buf.append("TCCP removed");
                break;
            case 14:
                buf.append("TCDB removed");
                break;
            case 15:
                buf.append("TCRE removed");
                break;
            default:
                switch (this.eventCode) {
                    case 22:
                        buf.append("Card initialized");
                        break;
                    case 23:
                        buf.append("Application object created");
                        break;
                    case 24:
                        buf.append("Application object repurchased/reimbursed");
                        break;
                    case 25:
                        buf.append("TCCO activated");
                        break;
                    case 26:
                        buf.append("Purchase of paper ticket using TCPU");
                        break;
                    case 27:
                        buf.append("Check-in validation of TCST-ci/co");
                        break;
                    case 28:
                        buf.append("Check-out validation of TCST-ci/co");
                        break;
                    case 29:
                        buf.append("Control validation of TCTI / TCCO / TCST-ci/co");
                        break;
                    case 30:
                        buf.append("Supplement validation of TCTI / TCCO / TCST-ci/co");
                        break;
                    case 31:
                        buf.append("Charge of the TCPU using autoload");
                        break;
                }
        }
        // parseWithVersion never sets location, so only records from parseShort can print this
        // line, and then only when it is positive.
        if (this.location > 0) {
            buf.append("\n  Location: " + this.location);
        }
        return buf.toString();
    }
}
