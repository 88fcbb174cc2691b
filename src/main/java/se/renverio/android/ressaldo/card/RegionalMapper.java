/*
 * Turns a parsed RkfCard from one of five regional operators into view models: a card header, an
 * overview tile, a period card, a punch card and a trip card. Each create method returns null when
 * the card is missing or its provider is not accepted, and otherwise reads contracts through
 * PeriodCard.getFirst or PunchCardView.firstValid and the card's ticket. The overview and period
 * builders both use one expiry helper, so changing it changes both views. No state is kept between
 * calls.
 */
package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.CardUtil;
import app.card.mifare.Contract;
import app.card.mifare.RkfCard;
import app.card.mifare.SpecTicket;
import app.card.mifare.Ticket;
import app.place.Stop;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Maps cards of Skånetrafiken, Jönköpings Länstrafik, Hallandstrafiken, Blekingetrafiken and
 * Länstrafiken Kronoberg
 */
public class RegionalMapper {
	/**
	 * Renders a hex serial as a ten-digit, zero-padded decimal, so a value of 300 becomes
	 * "0000000300". A null serial, or one that decodes to any length other than four bytes, yields
	 * ten X placeholders instead.
	 */
	private static String formatNumber(String serial) {
		if (serial != null) {
			byte[] serialBytes = CardUtil.hexToBytes(serial);

			// Only a 4 byte serial can be formatted
			if (serialBytes.length == 4) {
				long cardId = CardUtil.extractBits(0, 32, serialBytes);

				return String.format(Locale.ENGLISH, "%010d", cardId);
			}
		}
		return "XXXXXXXXXX";
	}

	/**
	 * Computes the expiry date of a contract, or null if it cannot be determined
	 */
	private static Date computeExpiry(Contract cx) {
		if (cx == null)
			return null;

		// Only state 1 derives an end from periodStart. Any other state returns the stored
		// periodEnd, which one operator shifts back by one minute.
		if (cx.computeState() != 1)
		{
			if (cx.aid == CardInfo.Operator.HALLANDSTRAFIKEN)
			{
				// One minute before the stored period end
				Calendar cal = Calendar.getInstance();
				cal.setTime(cx.periodEnd);
				cal.add(Calendar.MINUTE, -1);
				return cal.getTime();
			}

			return cx.periodEnd;
		}

		Date expiry = null;

		// Without a valid period start there is nothing to count from, so null is returned. The
		// overview then treats the period as inactive, and the period card gets a null end date.
		if (cx.hasValidPeriodStart()) {
			Calendar cal = Calendar.getInstance();

			cal.setTime(cx.periodStart);
			// The number of days added depends on the product: pix 3039 adds 15, pix 3079 adds 2,
			// and any other product adds 30. For example, a 3079 start at midnight ends at
			// midnight two days later.
			int extra = (cx.pix == 3039) ? 15 : (cx.pix == 3079) ? 2 : 30;
			cal.add(Calendar.DATE, extra);

			// Blekinge and Kronoberg contracts end 23 hours and 55 minutes earlier
			if (cx.aid == CardInfo.Operator.BLEKINGETRAFIKEN || cx.aid == CardInfo.Operator.LT_KRONOBERG) {
				// For these two operators, a 30-day product that starts at 00:00 on day 0 first
				// moves to 00:00 on day 30. Subtracting 23 h 55 min then gives 00:05 on day 29.
				cal.add(Calendar.HOUR, -23);
				cal.add(Calendar.MINUTE, -55);
			}
			expiry = cal.getTime();
		}

		return expiry;
	}

	/**
	 * These five operators gate every regional builder except createSkaneCard, which compares its
	 * single operator directly.
	 */
	private static boolean isRegionalOperator(CardInfo.Operator operator) {
		return operator == CardInfo.Operator.SKANETRAFIKEN ||
				operator == CardInfo.Operator.JONKOPING_LT ||
				operator == CardInfo.Operator.HALLANDSTRAFIKEN ||
				operator == CardInfo.Operator.BLEKINGETRAFIKEN ||
				operator == CardInfo.Operator.LT_KRONOBERG;
	}

	/**
	 * Products 3213 and 3860 to 3870
	 */
	public static boolean isSpecialProduct(Contract cx) {
		// A null contract counts as not special, so isRegular(null) returns true.
		if (cx == null)
			return false;
		if (cx.pix == 3213)
			return true;
		// Both bounds are inclusive, so 3860 and 3870 each count as special.
		if ((cx.pix >= 3860) && (cx.pix <= 3870)) {
			return true;
	}
		return false;
	}

	public static boolean isRegular(Contract cx) {
		return !isSpecialProduct(cx);
	}

	/**
	 * Looks up the stop text for the contract's operator and product, and reports whether the
	 * product number does not appear in that text. cx must be non-null because its fields are read
	 * directly. createRegionalPeriod uses the result to mark an end date as confirmed.
	 */
	private static boolean isCodeAbsent(Contract cx) {
		String stop = Stop.findStop(cx.aid, cx.pix).toString();
		return !stop.contains("" + cx.pix);
	}

	/**
	 * 
	 * @return Returns the card header info if supported provider
	 */
	public static CardInfoFragment createSkaneCard(RkfCard card) {
		// Only a single operator is accepted here, and every other provider gets null.
		if (card == null || card.getProvider() != CardInfo.Operator.SKANETRAFIKEN )
			return null;

		CardInfoFragment result = new CardInfoFragment();
		result.setCompany(card.getProvider());
		// A card with no card date still returns a result, but a hidden one. This lets callers
		// tell an unsupported provider (null) apart from a header that cannot be shown
		// (invisible).
		if (card.getCardDate() == null) {
			result.setVisible(false);
			return result;
		}
		result.setVisible(true);

		result.setCardNumber(formatNumber(card.getCardSerial()));

		result.setLastUsedDate(card.getCardDate());

		
		return result;
	}

	/**
	 * Builds the punch-card view from the contract chosen by PunchCardView.firstValid. It returns
	 * null when the provider is not regional or when no such contract exists.
	 */
	public static PunchCardView createSeasonTicket(RkfCard card) {
		if (card == null || !isRegionalOperator(card.getProvider()))
			return null;
		
		Contract firstValid = PunchCardView.firstValid(card);
		
		if (firstValid == null)
			return null;
		
		PunchCardView result = new PunchCardView();
		result.setCompany(card.getProvider());
		
		boolean showFull = true;
		result.setVisible(true);


		if (firstValid.periodStart != null) {
			result.setStartDate(firstValid.periodStart);
			Calendar cal = Calendar.getInstance();
			cal.setTime(firstValid.periodStart);
			// The end shown is always 60 days after periodStart; the contract's stored periodEnd
			// is ignored.
			cal.add(Calendar.DAY_OF_MONTH, 60);
			result.setEndDate(cal.getTime());
		}

		// Capacity is fixed at 20 trips. createRegionalOverview subtracts the same 20 to get the
		// trips left, so both places must change together.
		result.setTripCount(20);
		result.setUsedCount(firstValid.journeysInPeriod);

		if (firstValid.lastPunchTime != null)
			result.setLastUsedDate(firstValid.lastPunchTime);


		// There are three cases. A multi-zone list returns at once without calling
		// setShowFullZones. A single positive zone code becomes the zone index with full zones
		// shown. Otherwise pix is used as the zone index, with full zones off.
		if (firstValid.hasZones && firstValid.zoneCode > 0) {
			if (firstValid.zones.length > 1) {
				result.setZones(firstValid.zones);
				result.setHasZones(true);
				return result;
			} else {
				// Single zone
				result.setZoneIndex(firstValid.zoneCode);
			}

		} else {
			result.setZoneIndex(firstValid.pix);
			showFull = false;
		}

		result.setShowFullZones(showFull);


		return result;
	}

	/**
	 * Picks one of four display types in priority order: an active period (2), an event log of
	 * exactly two entries (10), a punch contract (4), and otherwise the last stamp (0).
	 */
	public static OverviewCardView createRegionalOverview(RkfCard card) {
		if (card == null || !isRegionalOperator(card.getProvider()))
			return null;

		OverviewCardView result = new OverviewCardView();
		result.setCompany(card.getProvider());

		result.setAmount(card.getPurseBalance());

		result.setCardNumber(formatNumber(card.getCardSerial()));

		result.setVisible(true);

		Ticket ticket = card.getTicket();
		Contract periodContract = PeriodCard.getFirst(card);
		Contract punchContract = PunchCardView.firstValid(card);


		Date ticketStamp = null;
		Date periodStamp = null;
		Date punchStamp = null;

		if (ticket != null)
			ticketStamp = ticket.validationTime;

		if (periodContract != null)
			periodStamp = periodContract.lastPunchTime;

		if (punchContract != null)
			punchStamp = punchContract.lastPunchTime;


		// Starts from the ticket's validation time. The period stamp replaces it when the ticket
		// gave none, or when the period stamp is later.
		Date lastPunchAny = ticketStamp;

		if (lastPunchAny == null && periodStamp != null) {
			lastPunchAny = periodStamp;
		} else if (lastPunchAny != null){
			if (periodStamp != null && periodStamp.after(lastPunchAny))
				lastPunchAny = periodStamp;
		}

		// The punch contract's stamp is taken only when neither the ticket nor the period contract
		// gave a stamp. It is never compared against an existing stamp.
		if (lastPunchAny != null || punchStamp == null) {
			// nothing
		} else if (lastPunchAny == null ||
				punchStamp.after(lastPunchAny)) {
			lastPunchAny = punchStamp;
		}



		Date expiry = computeExpiry(periodContract);
		boolean isMonthActive = false;
		if (expiry != null) {
			// A non-null expiry implies periodContract is non-null, because computeExpiry returns
			// null for null. "Active" means now is strictly after the start and strictly before
			// the expiry.
			if (periodContract.hasValidPeriodStart()) {
				Date today = Calendar.getInstance().getTime();
				if (today.after(periodContract.periodStart) && today.before(expiry))
					isMonthActive = true;
			}
		}

		boolean hasPunch = false;
		String punchRemaining = "";

		if (punchContract != null) {
			// For example, journeysInPeriod 19 gives "1 resa kvar", and 5 gives "15 resor kvar".
			int remaining = 20 - punchContract.journeysInPeriod;
			punchRemaining = (remaining == 1) ? "1 resa kvar" : remaining + " resor kvar";

			hasPunch = true;
		}

		if (isMonthActive) {
			result.setType(2);
			result.setPeriodEnd(expiry);
		} else if (card.getEventLog() != null && card.getEventLog().length == 2 ) {
			result.setType(10);
		} else if (hasPunch) {
			result.setType(4);
			result.setLastDayText(punchRemaining);
		} else {
			result.setType(0);
			result.setLastStamp(lastPunchAny);
		}

		return result;
	}

	/**
	 * Period card from the first contract
	 */
	public static PeriodCard createRegionalPeriod(RkfCard card) {
		if (card == null || !isRegionalOperator(card.getProvider()))
			return null;

		Contract pc  = PeriodCard.getFirst(card);

		if (pc == null)
			return null;
		PeriodCard result = new PeriodCard();
		result.setCompany(card.getProvider());

		result.setEnabled(true);
		Date endDate = computeExpiry(pc);
		result.setEndDate(endDate);
		int stateCode = pc.computeState();

		boolean probablyExpired = false;
		// The end is marked confirmed when the state is not 1 or the product number is missing
		// from the stop text. One operator always overrides this to false.
		if (stateCode != 1 || isCodeAbsent(pc))
			probablyExpired = true;

		if ( card.getProvider() == CardInfo.Operator.BLEKINGETRAFIKEN)
			probablyExpired = false;

		result.setEndConfirmed(probablyExpired);

		result.setStartDate(pc.periodStart);

		result.setLastStampDate(pc.lastPunchTime);

		// For one operator, two products get a fixed label and use pix as the zone. They return
		// before the zone and duration logic below.
		if (card.getProvider() == CardInfo.Operator.SKANETRAFIKEN &&
				(pc.pix == 3159 || pc.pix == 3134)) {
			result.setDuration("Sommarkort");
			result.setZone(pc.pix);
			result.setUseAlternateZoneName(false);
			return result;
		}

		if (pc.hasZones && pc.zoneCode > 0 ) {
			if (pc.zones.length > 1) {
				result.setZoneIds(pc.zones);
				result.setMultiZone(true);
			} else  {
					// Single zone
				result.setZone(pc.zoneCode);
				result.setUseAlternateZoneName(true);
			}
		} else {
			result.setZone(pc.pix);
			result.setUseAlternateZoneName(false);
			}

		String durationStr = "";
		// A non-zero durationDays is formatted directly. For state 1, the text uses the same
		// per-product lengths as computeExpiry. For other states, 2 is added to daysBetween from
		// start to expiry, so a result of 28 becomes "30 dagar".
		if (pc.durationDays == 0) {
			if (pc.computeState() == 1) {
				if (pc.pix == 3039)
					durationStr = "15 dagar";
				else if (pc.pix == 3079)
					durationStr = "48 timmar";
				else
					durationStr = "30 dagar";
			} else
			{
				durationStr = (int) CardUtil.daysBetween(pc.periodStart,
						computeExpiry(pc)) + 2 + " dagar";
			}
		} else {
			durationStr = PeriodCard.formatDuration(pc.durationDays);
		}
		result.setDuration(durationStr);

		return result;
	}

	/**
	 * Builds the trip card from the card's ticket. The card is enabled only when a ticket exists
	 * and isExpired() returns true; otherwise a disabled card is returned.
	 */
	public static TripCard createRegionalTrip(RkfCard card) {
		if (card == null || !isRegionalOperator(card.getProvider()))
			return null;

		TripCard result = new TripCard();
		result.setCompany(card.getProvider());

		Ticket ticket = card.getTicket();


		if (ticket == null || !ticket.isExpired()) {
			result.setEnabled(false);
			return result;
		}
		result.setEnabled(true);

		result.setTripStart(ticket.validationTime);

		String travelers;
		// When the first slot holds exactly one student or youth passenger, the fixed group label
		// is used. Both arrays must have at least one element.
		if (ticket.passCounts[0] == 1 &&
				(ticket.passTypes[0] == SpecTicket.PassengerType.STUDENT ||
						ticket.passTypes[0] == SpecTicket.PassengerType.YOUTH))  {
			travelers = "Duo/Familj";
		} else {
			travelers = TripCard.formatPassengers(ticket.passCounts, ticket.passTypes);
		}
		result.setTraveler(travelers);


		double cost;
		// With extended data the price is stored in hundredths, so 3450 becomes 34.5. Otherwise a
		// purse drop of more than 0.01 is used as the cost. If neither applies, no cost is set.
		if (ticket.hasExtendedData) {
			double realPrice = ticket.price;
			cost = realPrice / 100;
			result.setTripCost(cost);
		} else if (card.getOldPurseBalance() - card.getPurseBalance() > 0.01) {
			cost = card.getOldPurseBalance() - card.getPurseBalance();
			result.setTripCost(cost);
		}

		result.setZoneDistance(ticket.distance);

		result.setLineNumber(ticket.runNumber);

		result.setStartZone(ticket.originNumber);
		result.setLastStampZone(ticket.destNumber);

		return result;
	}


}
