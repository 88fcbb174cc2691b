package app.card.mifare;

import app.card.mifare.CardInfo.CardType;
import app.card.mifare.CardInfo.CardVersion;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.CardInfo.PriceProduct;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * An RKF card read from the data blocks of a MIFARE Classic card.
 *
 * <p>Sector 0 block 0 holds the UID (bytes 0-3); block 1 is the TCCI: the version at bit 8, the
 * card's application issuer (AID) at bit 14 and the card status at bit 40. The records follow from
 * sector 3 on, read block after block across the sectors' data blocks, each told apart by its
 * first byte: 0x84 event log (1 block), 0x85 purse (4 blocks: issue data, two balance blocks of
 * which the one with the higher transaction number is current, and the last load), 0x86 ticket
 * (3 blocks: metadata and data, followed by 3 blocks of extended data when the next block starts
 * with 0x46), 0x87 contract (4 blocks), 0xA1 discount, 0xA2 customer profile and 0xA3 special
 * ticket (3 blocks each). Any other first byte skips one block.
 */
public class RkfCard {
    /** Marks of the contract sorts in PunchCardView and PeriodCard, kept in startSector. */
    public static final int PERIOD_CARDS_SORTED = 5;
    public static final int PUNCH_CARDS_SORTED = 2;
    /** Balance of a card without a purse. */
    public static final double NO_BALANCE = -1000000;

    /** The first sector that holds records. */
    public int startSector = 3;

    private final String cardSerial;
    private final Operator provider;
    private final CardVersion version;
    private final CardType cardType;
    private PurseRecord purse;
    private PurseRecord oldPurse;
    private ChangeRecord lastChange;
    private CardProfile cardProfile;
    private final Vector<Contract> contracts = new Vector<Contract>();
    private final ArrayList<Ticket> tickets = new ArrayList<Ticket>();
    private final ArrayList<SpecTicket> specTickets = new ArrayList<SpecTicket>();
    private final ArrayList<EventLogRecord> events = new ArrayList<EventLogRecord>();

    public RkfCard(CardData data) {
        ArrayList<byte[][]> sectors = data.getSectors();
        byte[][] sector0 = sectors.get(0) != null ? sectors.get(0) : new byte[3][16];
        cardSerial = CardUtil.toHex(new byte[] {sector0[0][0], sector0[0][1], sector0[0][2], sector0[0][3]});
        version = CodeDecoder.decodeVersion(8, sector0[1]);
        provider = CodeDecoder.decodeStation(14, sector0[1]);
        cardType = CardType.valueOf(CodeDecoder.decodeStatus(40, sector0[1]).name());
        CardUtil.logDebug("Card " + cardSerial + " " + provider + " " + version + " " + cardType);

        ArrayList<byte[]> blocks = new ArrayList<byte[]>();
        for (int s = startSector; s < sectors.size(); s++) {
            if (sectors.get(s) != null) {
                for (byte[] block : sectors.get(s)) {
                    blocks.add(block);
                }
            }
        }
        int i = 0;
        while (i < blocks.size()) {
            i += parseRecord(blocks, i);
        }
    }

    /** Parses the record that starts at block i and returns the number of blocks it takes. */
    private int parseRecord(ArrayList<byte[]> blocks, int i) {
        switch (blocks.get(i)[0] & 0xFF) {
            case 0x84: {
                EventLogRecord ev;
                if (provider == Operator.REJSEKORT) {
                    ev = EventLogRecord.parseShort(blocks.get(i), provider);
                } else if (version == CardVersion.RKF_0) {
                    ev = EventLogRecord.parseVsn0(blocks.get(i), provider);
                } else {
                    ev = EventLogRecord.parse(blocks.get(i), provider);
                }
                if (ev != null) {
                    events.add(ev);
                    CardUtil.logDebug(ev.describe());
                }
                return 1;
            }
            case 0x85: {
                byte[] first = join(blocks, i + 1, 1);
                byte[] second = join(blocks, i + 2, 1);
                if (CardUtil.extractBits(0, 16, second) > CardUtil.extractBits(0, 16, first)) {
                    byte[] t = first;
                    first = second;
                    second = t;
                }
                purse = PurseRecord.parseCard(blocks.get(i), first, provider);
                oldPurse = PurseRecord.parseCard(blocks.get(i), second, provider);
                lastChange = ChangeRecord.parse(join(blocks, i + 3, 1), provider);
                CardUtil.logDebug(purse.describePurse() + purse.describeBalance());
                if (lastChange != null) {
                    CardUtil.logDebug(lastChange.describe());
                }
                return 4;
            }
            case 0x86: {
                byte[] ext = join(blocks, i + 3, 3);
                boolean hasExtra = (ext[0] & 0xFF) == 0x46;
                Ticket t = Ticket.parse(blocks.get(i), join(blocks, i + 1, 2), hasExtra ? ext : null, provider);
                if (t != null) {
                    tickets.add(t);
                    CardUtil.logDebug(t.describe());
                }
                return hasExtra ? 6 : 3;
            }
            case 0x87: {
                Contract c;
                if (CardUtil.extractBits(8, 6, blocks.get(i)) == 0) {
                    c = Contract.parseSections(join(blocks, i, 2), join(blocks, i + 2, 2), provider);
                } else {
                    c = Contract.parseContract(blocks.get(i), join(blocks, i + 1, 3), provider);
                }
                contracts.add(c);
                CardUtil.logDebug(c.describeFull());
                return 4;
            }
            case 0xA1: {
                CardUtil.logDebug(DiscountRecord.parse(join(blocks, i, 3)).describe());
                return 3;
            }
            case 0xA2:
                if (cardProfile == null) {
                    cardProfile = CardProfile.parse(join(blocks, i, 3));
                    CardUtil.logDebug(cardProfile.describe());
                }
                return 3;
            case 0xA3: {
                SpecTicket st = SpecTicket.parse(join(blocks, i, 3));
                specTickets.add(st);
                CardUtil.logDebug(st.describe());
                return 3;
            }
            default:
                return 1;
        }
    }

    /** count blocks from block i on in one array; blocks past the card read as zeros. */
    private static byte[] join(ArrayList<byte[]> blocks, int i, int count) {
        byte[] out = new byte[count * 16];
        for (int k = 0; k < count && i + k < blocks.size(); k++) {
            System.arraycopy(blocks.get(i + k), 0, out, k * 16, 16);
        }
        return out;
    }

    public Operator getProvider() {
        return provider;
    }

    /** The UID of block 0 in hex. */
    public String getCardSerial() {
        return cardSerial;
    }

    public CardType getCardType() {
        return cardType;
    }

    /** When the card was last used: the newest event in its log; null with no events. */
    public Date getCardDate() {
        Date newest = null;
        for (EventLogRecord ev : events) {
            if (newest == null || ev.timestamp.after(newest)) {
                newest = ev.timestamp;
            }
        }
        return newest;
    }

    public CardProfile getCardProfile() {
        return cardProfile;
    }

    public PurseRecord getPurse() {
        return purse;
    }

    /** The last load of the purse. */
    public ChangeRecord getLastChange() {
        return lastChange;
    }

    public double getPurseBalance() {
        return purse == null ? NO_BALANCE : convertPurseValue(purse.balance);
    }

    /** The balance before the last purse transaction; the current one when there is none. */
    public double getOldPurseBalance() {
        return oldPurse == null || oldPurse.transNo == 0 ? getPurseBalance() : convertPurseValue(oldPurse.balance);
    }

    /** A value in the purse's unit, in whole crowns; hundredths unless the purse says otherwise. */
    public double convertPurseValue(long value) {
        PriceProduct unit = purse == null ? null : purse.currencyUnit;
        if (unit == PriceProduct.MAIN_1) {
            return value;
        }
        if (unit == PriceProduct.MAIN_01) {
            return value / 10.0;
        }
        return value / 100.0;
    }

    public Vector<Contract> getContracts() {
        return contracts;
    }

    public Ticket getTicket() {
        return tickets.size() > 0 ? tickets.get(0) : null;
    }

    public Ticket getTicketAlt() {
        return tickets.size() > 1 ? tickets.get(1) : null;
    }

    public SpecTicket getSpecTicket() {
        return specTickets.size() > 0 ? specTickets.get(0) : null;
    }

    public SpecTicket getSpecTicketAlt() {
        return specTickets.size() > 1 ? specTickets.get(1) : null;
    }

    /** The event log in card order; null when the card holds no events. */
    public EventLogRecord[] getEventLog() {
        return events.isEmpty() ? null : events.toArray(new EventLogRecord[0]);
    }
}
