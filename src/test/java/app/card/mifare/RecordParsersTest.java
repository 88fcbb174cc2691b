/*
 * Checks each RKF record parser on records built with Bits.rec, where every field is given by bit
 * offset, width and value and all other bits are zero. Each test feeds one record, or a header and
 * body pair, with an operator where the parser takes one, and compares the decoded identifiers,
 * statuses, dates, amounts and lists. The last test checks that each parser returns null for a
 * wrong record id or a buffer one byte short, and that ChangeRecord returns null under
 * Operator.SKANETRAFIKEN.
 */
package app.card.mifare;

import static app.card.mifare.Bits.rec;
import static org.junit.Assert.*;

import app.card.mifare.CardInfo.CardVersion;
import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.SpecTicket.PassengerType;
import java.util.Date;
import java.util.GregorianCalendar;
import org.junit.Test;

public class RecordParsersTest {

    /**
     * The month is 1-based; the time is in the JVM's default zone.
     */
    private static Date at(int y, int m, int d, int h, int min) {
        return new GregorianCalendar(y, m - 1, d, h, min).getTime();
    }

    @Test
    public void contract() {
        // Dates are day counts and times are minutes past midnight: start 10000 at 480 gives
        // 08:00, and end 10030 at 1380 gives 23:00 thirty days later. Both 0x99 sections put the
        // zone 20 bits after the id (202 to 222, 236 to 256); the second leaves its aid bits zero.
        byte[] b2 = rec(48, 0, 8, 0x89, 8, 12, 0x0E0, 80, 8, 0x01, // sale info: aid, status
                88, 8, 0x96, 96, 14, 10000, 110, 16, 480, 126, 14, 10030, 140, 16, 1380, // period
                202, 8, 0x99, 210, 12, 0x0E0, 222, 14, 5, // zone 5
                236, 8, 0x99, 256, 14, 7, // zone 7
                270, 8, 0x93);
        // parseContract takes the 0x87 header block and a 48-byte body; the body's closing 0x93
        // section is what sets hasEndMarker.
        Contract c = Contract.parseContract(rec(48, 0, 8, 0x87), b2, Operator.SKANETRAFIKEN);
        assertEquals(Operator.SKANETRAFIKEN, c.aid);
        assertEquals(ContractStatus.OK, c.status);
        assertEquals(at(2024, 5, 19, 8, 0), c.periodStart);
        assertEquals(at(2024, 6, 18, 23, 0), c.periodEnd);
        assertArrayEquals(new int[] {5, 7}, c.zones);
        assertTrue(c.hasEndMarker);

        // The short layout keeps a serial whose top bit is set, as the long one does.
        byte[] s0 = rec(32, 0, 8, 0x87, 128, 8, 0x89, 136, 12, 0x1F4, 176, 32, 0x80000001L);
        // 0x80000001 has bit 31 set, and the long result must equal it, so the 32-bit field is
        // read unsigned rather than sign-extended to a negative value.
        assertEquals(0x80000001L, Contract.parseSections(s0, rec(32, 0, 8, 0x93, 16, 8, 0x93), Operator.SJ).serial);
    }

    @Test
    public void ticket() {
        // 9853 is 17 days before the 9870 that CardReadingTest names JAN10, hence the expected
        // day; 600 minutes gives 10:00 and 90 gives 01:30.
        byte[] data = rec(32, 0, 8, 0x89, 8, 12, 0x0F0, 48, 32, 0xFFFFFFF0L, 80, 8, 0x3F,
                88, 8, 0x9d, 96, 14, 9853, 110, 16, 600, 126, 14, 10257, 140, 16, 90);
        // The 16-byte header carries id 0x86 and version 1, expected as RKF_1; the third argument
        // is null.
        Ticket t = Ticket.parse(rec(16, 0, 8, 0x86, 8, 6, 1), data, null, Operator.VASTTRAFIK);
        assertEquals(CardVersion.RKF_1, t.version);
        assertEquals(Operator.VASTTRAFIK, t.aid);
        // As in the contract, 0xFFFFFFF0 stays a positive long.
        assertEquals(0xFFFFFFF0L, t.serial);
        assertEquals(ContractStatus.DISABLED_TEMP, t.status);
        assertEquals(at(2023, 12, 24, 10, 0), t.validFrom);
        assertEquals(at(2025, 1, 31, 1, 30), t.validTo);
    }

    @Test
    public void specTicket() {
        // Version 2: four extra bits before the origin (122 -> 126).
        SpecTicket t = SpecTicket.parse(rec(48, 0, 8, 0xA3, 8, 6, 2, 14, 12, 0x065, 38, 8, 0x58,
                48, 8, 1, 56, 6, 2, 62, 8, 12, 70, 6, 1, 96, 20, 4500, 126, 12, 0x0E0, 138, 14, 1234));
        assertEquals(Operator.SL, t.aid);
        assertEquals(ContractStatus.DISABLED, t.status);
        // Passenger entries are an 8-bit type and a 6-bit count, 14 bits apart: type 1 with count
        // 2, type 12 with count 1, and a zeroed third entry that comes back as UNKNOWN with count
        // 0.
        assertArrayEquals(new PassengerType[] {PassengerType.ADULT, PassengerType.SCHOOL_CHILD,
                PassengerType.UNKNOWN}, t.passTypes);
        assertArrayEquals(new int[] {2, 1, 0}, t.passCounts);
        assertEquals(4500, t.price);
        assertEquals(Operator.SKANETRAFIKEN, t.origin);
        assertEquals(1234, t.originNumber);
    }

    @Test
    public void eventLogRecord() {
        EventLogRecord e = EventLogRecord.parse(rec(16, 0, 8, 0x84, 8, 14, 8459, 22, 16, 725,
                90, 6, 1, 96, 4, 3, 100, 20, 2600), Operator.SL);
        // 725 minutes is 12 × 60 + 5, hence 12:05.
        assertEquals(at(2020, 2, 29, 12, 5), e.timestamp);
        assertEquals(1, e.eventCode);
        assertEquals(EventLogRecord.EventType.EventA, e.type);
        assertEquals(2600, e.price);
    }

    @Test
    public void purseRecord() {
        // The first block gives version and aid, the second expiry, balance and status; -1500 is
        // written as its low 24 bits and expected back negative, and the expiry has no time field,
        // hence midnight.
        PurseRecord p = PurseRecord.parseCard(rec(16, 8, 6, 1, 14, 12, 0x065),
                rec(16, 16, 14, 10651, 30, 24, -1500, 54, 8, 0x21), Operator.SL);
        assertEquals(-1500, p.balance);
        assertEquals(ContractStatus.DISABLED_PENDING, p.status);
        assertEquals(at(2026, 3, 1, 0, 0), p.expiry);
    }

    @Test
    public void changeRecord() {
        ChangeRecord r = ChangeRecord.parse(rec(16, 52, 20, 20000, 72, 24, 123456), Operator.SL);
        assertEquals(20000, r.changeAmount);
        assertEquals(123456, r.newBalance);
    }

    @Test
    public void discountRecord() {
        // Three 8-bit discount types sit at bits 26, 34 and 42 and the status byte at 128; the
        // array keeps their order.
        DiscountRecord d = DiscountRecord.parse(rec(48, 0, 8, 0xA1, 14, 12, 0x7D0,
                26, 8, 3, 34, 8, 200, 42, 8, 9, 128, 8, 0x01));
        assertEquals(Operator.REJSEKORT, d.aid);
        assertEquals(ContractStatus.OK, d.status);
        assertArrayEquals(new short[] {3, 200, 9}, d.discountTypes);
    }

    @Test
    public void cardProfile() {
        // The customer number takes 34 bits, enough for 12345678901, which does not fit in 32;
        // point types sit 14 bits apart at 70, 84 and 98.
        CardProfile p = CardProfile.parse(rec(48, 0, 8, 0xA2, 14, 12, 0x0F0, 34, 34, 12345678901L,
                70, 8, 2, 84, 8, 4, 98, 8, 7));
        assertEquals(Operator.VASTTRAFIK, p.aid);
        assertEquals(12345678901L, p.custNbr);
        assertArrayEquals(new PassengerType[] {PassengerType.CHILD, PassengerType.PENSIONER,
                PassengerType.SCHOOL_CHILD}, p.pointTypes);
    }

    @Test
    public void rejectsWrongIdShortDataAndUnknownOperator() {
        Operator sl = Operator.SL;
        // Contract needs header id 0x87; 0x86 is the ticket id, so one header cannot pass both
        // parsers.
        assertNull(Contract.parseContract(rec(48, 0, 8, 0x86), rec(48), sl));
        assertNull(Ticket.parse(rec(16, 0, 8, 0x87), rec(16), null, sl));
        // Ticket gets null when either its header or its data is 15 bytes instead of 16.
        assertNull(Ticket.parse(rec(15, 0, 8, 0x86), rec(16), null, sl));
        assertNull(Ticket.parse(rec(16, 0, 8, 0x86), rec(15), null, sl));
        assertNull(SpecTicket.parse(rec(48, 0, 8, 0xA2)));
        assertNull(SpecTicket.parse(rec(47, 0, 8, 0xA3)));
        assertNull(EventLogRecord.parse(rec(16, 0, 8, 0x85), sl));
        assertNull(EventLogRecord.parse(rec(15, 0, 8, 0x84), sl));
        assertNull(PurseRecord.parseCard(rec(15), rec(16), sl));
        assertNull(PurseRecord.parseCard(rec(16), rec(15), sl));
        assertNull(ChangeRecord.parse(rec(15), sl));
        // A full 16-byte record still gives null for SKANETRAFIKEN, so change records are read
        // only under some operators.
        assertNull(ChangeRecord.parse(rec(16), Operator.SKANETRAFIKEN));
        assertNull(DiscountRecord.parse(rec(48, 0, 8, 0xA2)));
        assertNull(DiscountRecord.parse(rec(47, 0, 8, 0xA1)));
        assertNull(CardProfile.parse(rec(48, 0, 8, 0xA1)));
        assertNull(CardProfile.parse(rec(47, 0, 8, 0xA2)));
    }
}
