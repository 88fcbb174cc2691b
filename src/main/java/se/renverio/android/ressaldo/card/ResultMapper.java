/*
 * Builds view models from cards of the three operators accepted by isStockholmRegion: a header,
 * current and next period cards, a purse, a single ticket, a trip and an overview. Most builders
 * return null for a missing or unsupported card, and also for a card that isInactive flags.
 * Contracts with product 1550 or 1551 are excluded from period cards. Instead they drive the
 * single-ticket card through findTravelIndex. Each builder logs its entry and any empty result to
 * RingLogger, and nothing is kept between calls.
 */
package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.CardUtil;
import app.card.mifare.ChangeRecord;
import app.card.mifare.Contract;
import app.card.mifare.PurseRecord;
import app.card.mifare.RkfCard;
import app.card.mifare.SpecTicket;
import app.place.Stop;
import app.place.TicketInfo;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import se.renverio.android.ressaldo.Formats;
import se.renverio.android.ressaldo.RingLogger;

public class ResultMapper {

    /**
     * Splits the ten zero-padded digits into groups of five, so a value of 300 becomes "00000
     * 00300". A null serial, or a serial that does not decode to exactly four bytes, falls back to
     * the X placeholder.
     */
    public static String formatCardNumber(String serial) {
        if (serial != null) {
            byte[] serialBytes = CardUtil.hexToBytes(serial);

            // Only a 4 byte serial can be formatted
            if (serialBytes.length == 4) {
                long cardId = CardUtil.extractBits(0, 32, serialBytes);

                String cardStr = String.format(Locale.ENGLISH, "%010d", cardId);
                return cardStr.substring(0, 5) + " " + cardStr.substring(5);
            }
        }
        return "XXXXX XXXXXX";
    }

    /**
     * Travel cards might be product 1550 for contract 1 or 0. Find out which contract to use as
     * active travel card
     */
    private static int findTravelIndex(RkfCard card) {
        // Contract 0 is checked first, so when both contracts hold a travel product, index 0 wins.
        // A result of -1 means neither contract does.
        Contract firstContract = PeriodCard.getAt(card, 0);
        Contract secondContract = PeriodCard.getAt(card, 1);

        if (firstContract != null && (firstContract.pix == 1550 || firstContract.pix == 1551))
            return 0;

        if (secondContract != null && (secondContract.pix == 1550 || secondContract.pix == 1551))
            return 1;

        return -1;
    }

    private static boolean isStockholmRegion(CardInfo.Operator operator) {
        return operator == CardInfo.Operator.SL
                || operator == CardInfo.Operator.STOCKHOLM_LT
                || operator == CardInfo.Operator.WAXHOLM;
    }

    /**
     * @return Returns true if the first contract has a duration of 75, 80 or 125 days while the
     * purse transaction number is 1
     */
    private static boolean isInactive(RkfCard card) {
        Contract firstContract = PeriodCard.getFirst(card);
        PurseRecord purse = card.getPurse();

        if (firstContract == null || purse == null)
            return false;

        // For example, durationDays 80 with transNo 1 makes the card inactive, while the same
        // contract with transNo 2 does not.
        if ((firstContract.durationDays == 75 || firstContract.durationDays == 80 || firstContract.durationDays == 125) &&
                purse.transNo == 1) {
            return true;
        }

        return false;
    }

    /**
     * @return Returns the card header info if supported provider
     */
    public static CardInfoFragment createCard(RkfCard card) {
        if (card == null || !isStockholmRegion(card.getProvider()))
            return null;
        RingLogger.log("Enter mkCard");


        CardInfoFragment result = new CardInfoFragment();
        result.setCompany(card.getProvider());

        // A card with no card date yields a hidden header rather than null, so callers can tell an
        // unsupported provider apart from an unreadable header.
        if (card.getCardDate() == null) {
            result.setVisible(false);
            RingLogger.log("No result from mkCard");
            return result;
        }
        result.setVisible(true);

        result.setCardNumber(formatCardNumber(card.getCardSerial()));

        if (card.getCardType() != CardInfo.CardType.UNKNOWN)
            result.setStatus(CardInfoFragment.statusText(card.getCardType()));

        if (card.getCardDate() != null) {
            result.setLastUsedDate(card.getCardDate());
        }

        ChangeRecord change = card.getLastChange();

        if (change != null) {
            // The default trip text is derived from the extra code and change kind of the last
            // change record, when one exists.
            String defaultTrip = CardInfoFragment.describeCoupons(change.extraCode, change.changeKind);
            result.setDefaultTrip(defaultTrip);
        }
        return result;
    }

    /**
     * Creates the period card for the contract at index 0.
     */
    public static PeriodCard createCurrentPeriod(RkfCard card) {
        return createPeriod(card, 0);
    }

    /**
     * Same as createCurrentPeriod, but uses the contract at index 1.
     */
    public static PeriodCard createNextPeriod(RkfCard card) {
        return createPeriod(card, 1);
    }

    private static PeriodCard createPeriod(RkfCard card, int contractIndex) {
        if (card == null || !isStockholmRegion(card.getProvider()))
            return null;
        if (isInactive(card))
            return null;
        RingLogger.log("Enter mkPeriod " + contractIndex);

        Contract pc = PeriodCard.getAt(card, contractIndex);

        // Travel products are left to createSingle, so they produce no period card here.
        if (pc == null || pc.pix == 1550 || pc.pix == 1551) {
            RingLogger.log("No result from mkPeriod");
            return null;
        }
        PeriodCard result = new PeriodCard();
        // Use active provider if contract does not specify it
        CardInfo.Operator comp = (pc.aid != null) ? pc.aid : card.getProvider();

        result.setCompany(comp);
        result.setEnabled(true);

        // With a valid start, the dates come from the contract, and state 3 maps to status 1.
        // Without one, the status is 2 and the last stamp comes from lastStart.
        if (pc.hasValidPeriodStart()) {
            result.setEndDate(pc.periodEnd);
            result.setStartDate(pc.periodStart);
            result.setLastStampDate(pc.lastPunchTime);
            if (pc.computeState() == 3)
                result.setStatus(1);
        } else {
            result.setStatus(2);
            result.setLastStampDate(pc.lastStart);
        }
        result.setZone(pc.pix);

        // A null validity text falls back to durationDays. The marker "calculate" instead counts
        // days inclusively from start to end (arguments given end first): 29 elapsed days give 30.
        String durationText = TicketInfo.validityText(pc.pix);
        if (durationText == null) {
            durationText = PeriodCard.formatDuration(pc.durationDays);
        } else if (durationText.equals("calculate")) {
            durationText = PeriodCard.formatDuration(
                    1 + (int) CardUtil.elapsedIn(pc.periodEnd, pc.periodStart, TimeUnit.DAYS));
        }
        result.setDuration(durationText);

        // The price is shown only when flagged and positive, converted through convertPurseValue
        // and rounded to zero decimals.
        if (pc.hasPrice && pc.price > 0)
            result.setExtraInfo("Pris: " + Formats.formatDecimal(card.convertPurseValue(pc.price), 0) + "kr");
        return result;
    }

    public static PurseCard createPurse(RkfCard card) {
        if (card == null || !isStockholmRegion(card.getProvider()))
            return null;
        if (isInactive(card))
            return null;
        RingLogger.log("Enter mkPurse");

        PurseCard result = new PurseCard();
        result.setCompany(card.getProvider());

        PurseRecord purse = card.getPurse();
        ChangeRecord change = card.getLastChange();

        if (purse == null) {
            result.setEnabled(false);
            RingLogger.log("No result from mkPurse");
            return result;
        }
        result.setEnabled(true);
        // Balance, loaded amount and balance after load all pass through convertPurseValue, which
        // converts raw purse units for display.
        result.setBalance(card.convertPurseValue(purse.balance));
        result.setLastTransactionNo(purse.transNo);
        result.setAutoLoad(purse.autoLoad == PurseRecord.AutoLoadStatus.ENABLED);

        if (change != null) {
            result.setLastLoadDate(change.changeDate);
            result.setLoadedAmount(card.convertPurseValue(change.changeAmount));
            result.setBalanceAfterLoad(card.convertPurseValue(change.newBalance));

            result.setLoadType(change.changeType);

            result.setLoadTransactionNo(change.transNbr);
        }
        return result;
    }

    /**
     * Creates a single ticket record from the travel contract, or from the first contract of an
     * inactive card.
     */
    public static SingleTicketCard createSingle(RkfCard card) {
        // Continues when the card has a travel contract or is inactive. The region is not checked
        // here. findTravelIndex is recomputed on each call and gives the same index each time.
        if (card == null || (!isInactive(card) && findTravelIndex(card) < 0))
            return null;
        RingLogger.log("Enter mkSingle");

        Contract pc = null;
        if (findTravelIndex(card) >= 0)
            pc = PeriodCard.getAt(card, findTravelIndex(card));
        else
            pc = PeriodCard.getFirst(card);

        if (pc == null) {
            RingLogger.log("No result from mkSingle");
            return null;
        }

        SingleTicketCard result = new SingleTicketCard();
        result.setCompany(card.getProvider());
        result.setEnabled(true);

        // State codes: 1 means within the period and carries validUntil, 0 means outside it, and 2
        // means no valid start. Travel products below override the state to 3 and set validUntil
        // regardless.
        if (pc.hasValidPeriodStart()) {
            if (pc.isInPeriod()) {
                result.setState(1);
                result.setValidUntil(pc.periodEnd);
            } else {
                result.setState(0);
            }
            result.setLastStampDate(pc.periodStart);
        } else {
            result.setState(2);
            result.setLastStampDate(pc.lastStart);
        }

        if (pc.pix == 1550 || pc.pix == 1551) {
            result.setValidUntil(pc.periodEnd);
            result.setState(3);
        }

        // The zone text is looked up under a fixed operator rather than the card's provider.
        result.setZone(Stop.findStop(CardInfo.Operator.SL, pc.pix).toString());
        String price = "Fullt pris";
        // passengerTypes must have at least one element. Only the first one decides between full
        // and reduced price.
        if (pc.passengerTypes[0] == SpecTicket.PassengerType.CHILD) {
            price = "Reducerat pris";
        }
        result.setDuration(price);
        return result;
    }

    /**
     * Creates the trip record from the card's spec ticket.
     */
    public static TripCard createTrip(RkfCard card) {
        if (card == null || !isStockholmRegion(card.getProvider()))
            return null;
        if (isInactive(card)) {
            return null;
        }
        RingLogger.log("Enter mkTrip");

        TripCard result = new TripCard();
        result.setCompany(card.getProvider());

        SpecTicket st = card.getSpecTicket();

        // Because && binds tighter than ||, the card is disabled when there is no spec ticket, or
        // when the price is below 10 and the first contract is product 1652.
        if (st == null || (st.price < 10) && (PeriodCard.getFirst(card) != null && PeriodCard.getFirst(card).pix == 1652)) {
            RingLogger.log("No result from mkTrip");
            result.setEnabled(false);
            return result;
        }
        result.setEnabled(true);

        // Trip start is start minutes plus punchDelta. The last change time is set only when
        // furthestMinutes is 180 or less, so 75 gives a time 75 minutes after the start.
        result.setTripStart(CardUtil.dateFromMinutes(st.tripStartMinutes + st.punchDelta));
        if (st.furthestMinutes <= 180)
            result.setLastChangeTime(CardUtil.dateFromMinutes(st.tripStartMinutes + st.furthestMinutes));
        String price = "fullt pris";
        if (st.passTypes[0] == SpecTicket.PassengerType.CHILD) {
            price = "reducerat pris";
        }
        result.setTraveler("1 " + price);

        result.setTripCost(card.convertPurseValue(st.price));
        result.setStartZone(st.originNumber);
        return result;
    }

    public static OverviewCardView createOverview(RkfCard card) {
        if (card == null || !isStockholmRegion(card.getProvider()))
            return null;
        if (isInactive(card))
            return null;
        RingLogger.log("Enter mkOverview");

        OverviewCardView result = new OverviewCardView();
        result.setCompany(card.getProvider());

        result.setAmount(card.getPurseBalance());
        RingLogger.log("Set balance: " + card.getPurseBalance());

        result.setCardNumber(formatCardNumber(card.getCardSerial()));
        RingLogger.log("Set name: " + card.getCardSerial());

        result.setVisible(true);

        SpecTicket st = card.getSpecTicket();
        Contract pc = PeriodCard.getFirst(card);

        Date endPeriod = null;
        boolean periodValid = false;

        boolean hasSpecTicket = false;

        Date specTicketEnd = null;
        Date specTicketStart = null;

        // The spec ticket counts as live while its end, start minutes plus furthestMinutes, is
        // still after now.
        if (st != null) {
            specTicketStart = CardUtil.dateFromMinutes(st.tripStartMinutes);
            specTicketEnd = CardUtil.dateFromMinutes(st.tripStartMinutes + st.furthestMinutes);

            if (specTicketEnd != null && specTicketEnd.after(new Date()))
                hasSpecTicket = true;
        }

        if (pc != null) {
            endPeriod = pc.periodEnd;

            if (pc.isInPeriod())
                periodValid = true;
        }

        ////////// Magic to determine if period card or spec ticket was last used
        if (hasSpecTicket && (!periodValid || st.price > 0)) {
            result.setType(1);
            result.setLastStamp(specTicketEnd);
        } else if (periodValid) {
            if (pc.pix == 1652)
                result.setType(15);
            else
                result.setType(2);
            result.setPeriodEnd(endPeriod);
        } else {
            result.setType(0);
            result.setLastStamp(specTicketStart);
        }

        return result;
    }
}
