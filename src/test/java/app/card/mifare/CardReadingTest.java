/*
 * Builds MIFARE Classic card images in memory and checks that CardData and RkfCard read them into
 * the expected operator, serial, purse balances, contracts and event log. Each Dump sets a header
 * of bit fields, appends records back to back, and then turns the image into hex text for
 * BlockDumpReader, the same input path a stored dump takes. Other tests route reads through a
 * CardReader that refuses one sector, pass a card to the Rejsekort parsers and render their view,
 * and save and reload a card through LastCardStore.
 */
package app.card.mifare;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.EventLogRecord.EventType;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import se.renverio.android.ressaldo.BlockDumpReader;
import se.renverio.android.ressaldo.Screen;
import se.renverio.android.ressaldo.card.RejsekortParser;
import se.renverio.android.ressaldo.storage.LastCardStore;

@RunWith(RobolectricTestRunner.class)
public class CardReadingTest {
    private static final int JAN10 = 9870, FEB9 = 9900; // 2024-01-10 and 2024-02-09 in days from 1997-01-01

    /** A 48-block card image: UID 12345678, TCCI (version 1, aid, status OK), records from sector 3 on. */
    private static final class Dump {
        /**
         * Holds 48 blocks of 16 bytes, 768 in all; Bits.put only ORs bits in, so a bit once set
         * stays set.
         */
        final byte[] b = new byte[48 * 16];
        /**
         * Write position for add(): it starts at byte 144, the start of block 9, and each add
         * moves it by the whole record size, so records sit back to back with no gap.
         */
        int at = 9 * 16;

        Dump(int aid) {
            // With bit n stored as bit n%8 of byte n/8, 0x78563412 lands as bytes 12 34 56 78,
            // which readsSlCard expects back as the serial "12345678".
            Bits.put(b, 0, 32, 0x78563412L);
            // Version, application id and status lie at bits 136, 142 and 168, all inside block 1
            // (bits 128 to 255); the aid is what getProvider is expected to map to an operator.
            Bits.put(b, 136, 6, 1);
            Bits.put(b, 142, 12, aid);
            Bits.put(b, 168, 8, 1);
        }

        Dump add(int blocks, long... fields) {
            // rec starts from a zeroed array of blocks*16 bytes, so any field not listed reads as
            // zero.
            System.arraycopy(Bits.rec(blocks * 16, fields), 0, b, at, blocks * 16);
            at += blocks * 16;
            return this;
        }

        BlockDumpReader reader() throws IOException {
            StringBuilder text = new StringBuilder();
            // Writes one line per block, in order 0 to 47, each from that block's 16 bytes through
            // CardUtil.toHex.
            for (int i = 0; i < 48; i++) text.append(CardUtil.toHex(Arrays.copyOfRange(b, i * 16, i * 16 + 16))).append('\n');
            return new BlockDumpReader(new ByteArrayInputStream(text.toString().getBytes()));
        }
    }

    /**
     * Writes a purse, then a contract, then two events; the order of the event adds is the order
     * expected in the log, so the purchase becomes log[0].
     */
    private static Dump sl() {
        return new Dump(0x065)
                // purse: old balance block (trans 4, 300.00), current one (trans 5, 245.50)
                .add(4, 0, 8, 0x85, 8, 6, 1, 14, 12, 0x065, 128, 16, 4, 158, 24, 30000, 256, 16, 5, 286, 24, 24550)
                // contract: 0x89 sale info (pix 42, status OK), 0x96 period 2024-01-10 .. 2024-02-09, 0x93 end
                .add(4, 0, 8, 0x87, 8, 6, 1, 128, 8, 0x89, 136, 12, 0x065, 148, 12, 42, 208, 8, 1,
                        216, 8, 0x96, 224, 14, JAN10, 254, 14, FEB9, 330, 8, 0x93)
                .add(1, 0, 8, 0x84, 8, 14, JAN10, 22, 16, 480, 90, 6, 2, 100, 20, 3900) // purchase, price 39.00
                .add(1, 0, 8, 0x84, 8, 14, JAN10, 22, 16, 485, 90, 6, 6); // validation
    }

    /**
     * The month is 1-based and shifted for GregorianCalendar's 0-based month; the time is in the
     * default zone of the JVM running the tests.
     */
    private static java.util.Date at(int y, int m, int d, int h, int min) {
        return new GregorianCalendar(y, m - 1, d, h, min).getTime();
    }

    @Test
    public void readsSlCard() throws IOException {
        RkfCard card = new RkfCard(CardData.readMifareClassic(sl().reader()));
        assertEquals(Operator.SL, card.getProvider());
        assertEquals("12345678", card.getCardSerial());
        // Balances are 24-bit fields in hundredths: 24550 reads as 245.50 and the trans 4 block's
        // 30000 as 300.00, so the block with the higher transaction number is expected as the
        // current one.
        assertEquals(245.5, card.getPurseBalance(), 1e-9);
        assertEquals(300.0, card.getOldPurseBalance(), 1e-9);
        assertEquals(1, card.getContracts().size());
        Contract c = card.getContracts().get(0);
        assertEquals(42, c.pix);
        assertEquals(at(2024, 1, 10, 1, 0), c.periodStart); // SL times shift +1h in winter (Contract.adjustForZone)
        EventLogRecord[] log = card.getEventLog();
        assertEquals(2, log.length);
        assertEquals(2, log[0].eventCode);
        assertEquals(3900, log[0].price);
        // The minute field 480 is 8 × 60, hence 08:00 on the JAN10 day.
        assertEquals(at(2024, 1, 10, 8, 0), log[0].timestamp);
    }

    @Test
    public void aidOutsideTheOperatorTableIsUnknown() throws IOException {
        // The image has only the header, with 0x1F6 as aid, and no records.
        assertEquals(Operator.UNKNOWN, new RkfCard(CardData.readMifareClassic(new Dump(0x1F6).reader())).getProvider());
    }

    @Test
    public void readsRejsekort() throws IOException {
        Dump dump = new Dump(0x7D0)
                .add(4, 0, 8, 0x85, 8, 6, 1, 14, 12, 0x7D0, 128, 16, 3, 144, 24, -1250) // balance -12.50
                .add(1, 0, 8, 0x84, 8, 14, FEB9, 22, 16, 600, 83, 6, 27, 94, 20, 2400); // check-in, 24.00
        RkfCard card = new RkfCard(CardData.readMifareClassic(dump.reader()));
        assertEquals(Operator.REJSEKORT, card.getProvider());
        assertEquals(-12.5, card.getPurseBalance(), 1e-9);
        EventLogRecord ev = card.getEventLog()[0];
        assertEquals(EventType.EventA, ev.type);
        assertEquals(27, ev.eventCode);
        assertEquals(2400, ev.price);
        assertEquals(at(2024, 2, 9, 10, 0), ev.timestamp);

        // A card with no events has no log, and its overview still shows.
        RkfCard empty = new RkfCard(CardData.readMifareClassic(new Dump(0x7D0).reader()));
        // An all-zero event area gives null rather than an empty array, so callers of getEventLog
        // must check for null.
        assertNull(empty.getEventLog());
        assertNotNull(RejsekortParser.parseRejsekortStatus(empty));
    }

    @Test
    public void rejsekortPreviousTripKeepsOnlyItsOwnCheckOut() throws IOException {
        // Records are added newest first: the check-out at 620 and its check-in at 600 on FEB9,
        // then an older check-in on JAN10 with no check-out after it.
        Dump dump = new Dump(0x7D0)
                .add(1, 0, 8, 0x84, 8, 14, FEB9, 22, 16, 620, 83, 6, 28, 94, 20, 2400) // check-out of the newest trip
                .add(1, 0, 8, 0x84, 8, 14, FEB9, 22, 16, 600, 83, 6, 27, 94, 20, 5000) // its check-in
                .add(1, 0, 8, 0x84, 8, 14, JAN10, 22, 16, 480, 83, 6, 27, 94, 20, 5000); // the trip before, never checked out
        RkfCard card = new RkfCard(CardData.readMifareClassic(dump.reader()));
        View v = RejsekortParser.parseRejsekortLastTrip(card).createView(RuntimeEnvironment.getApplication());
        // The width is exactly 1080 and the height spec is 0, which is UNSPECIFIED mode, so the
        // view takes its natural height; measure and layout run before the texts are collected.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        List<String> t = Screen.texts(v);
        // contains compares whole entries, not substrings; the message prints every collected text
        // when the check fails.
        assertTrue(t.toString(), t.contains("Reserverat belopp") && !t.contains("Resans slut"));
    }

    @Test
    public void lockedSectorMakesReadIncomplete() throws IOException {
        BlockDumpReader in = sl().reader();
        CardData data = CardData.readMifareClassic(new CardReader() {
            public void connect() {}
            public boolean isConnected() { return true; }
            public void close() {}
            // Sector 5 is refused with both keys, so its blocks 20 to 23 cannot be read; all other
            // reads go to the dump reader.
            public boolean authenticateSectorWithKeyA(int s, byte[] k) { return s != 5; }
            public boolean authenticateSectorWithKeyB(int s, byte[] k) { return s != 5; }
            public byte[] readBlock(int block) throws IOException { return in.readBlock(block); }
        });
        // The records fill blocks 9 to 18 and sector 5 held only zeros, so provider and purse
        // still parse from the partial data.
        assertFalse(data.isComplete());
        assertNull(data.getSectors().get(5));
        RkfCard card = new RkfCard(data);
        assertEquals(Operator.SL, card.getProvider());
        assertEquals(245.5, card.getPurseBalance(), 1e-9);
    }

    @Test
    public void lastCardStoreRoundTrip() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        CardData data = CardData.readMifareClassic(sl().reader());
        LastCardStore.saveLastCard(context, data);
        // loadLastCard's result is passed straight to readMifareClassic, so the reload takes the
        // same path as a fresh read.
        CardData again = CardData.readMifareClassic(LastCardStore.loadLastCard(context));
        assertTrue(again.isComplete());
        // deepEquals compares each sector as an array of blocks and also passes when both sides
        // are null.
        for (int s = 0; s < CardData.SECTORS; s++) {
            assertTrue("sector " + s, Arrays.deepEquals(data.getSectors().get(s), again.getSectors().get(s)));
        }
        RkfCard card = new RkfCard(again);
        assertEquals(Operator.SL, card.getProvider());
        assertEquals(245.5, card.getPurseBalance(), 1e-9);
    }
}
