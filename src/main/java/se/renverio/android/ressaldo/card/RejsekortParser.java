package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.CardUtil;
import app.card.mifare.EventLogRecord;
import app.card.mifare.RkfCard;

public class RejsekortParser {

	/**
	 * Extract Rejsekort card number by reversing serial number
	 * 
	 * @param serial
	 *            hex serial number
	 * @return card number as decimal string
	 */
	private static String reversedCardNumber(String serial) {
		String result = "XXXXXXXXXX";
		if (serial != null) {
			byte[] id = CardUtil.hexToBytes(serial);
			// Reverse order
			for (int j = 0, i = id.length - 1; i > j; i--, j++) {
				byte tmp = id[i];
				id[i] = id[j];
				id[j] = tmp;
			}

			// Printed unpadded, so the number can be shorter than ten digits.
			long num = CardUtil.extractBits(0, 32, id);
			result = num + "";
		}
		return result;
	}

	public static CardInfoFragment parseRejsekortSummary(RkfCard card) {
		CardInfoFragment parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.REJSEKORT) {
			parsed = new CardInfoFragment();
			parsed.setCompany(card.getProvider());
			if (card.getCardDate() == null) {
				parsed.setVisible(false);
				return parsed;
			}
			parsed.setVisible(true);
			if (card.getCardProfile() != null) {
				// The profile card number is shown alongside the serial-derived number only when a
				// profile exists.
				parsed.setCardNumber("" + card.getCardProfile().custNbr);
			}
			// Card serial number
			parsed.setSerialNumber(reversedCardNumber(card.getCardSerial()));

			if (card.getCardDate() != null) { // Last seen
				parsed.setLastUsedDate(card.getCardDate());
			}
		}
		return parsed;
	}

	public static EventsFragment parseRejsekortHistory(RkfCard card) {
		EventsFragment parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.REJSEKORT) {
			parsed = new EventsFragment();
			parsed.setCompany(card.getProvider());
			EventLogRecord[] sorted = EventsFragment.sortByDate(card.getEventLog());
			if (sorted == null) {
				return parsed;
			}
			parsed.setVisible(true);
			for (int ix = 0; ix < sorted.length; ix++) {
				// Skip events without a date after 2000-01-01
				if (sorted[ix] != null && sorted[ix].timestamp != null
						&& sorted[ix].timestamp.after(CardUtil.makeDate(2000, 1, 1))) {
					EventsFragment.InfoElement event = EventsFragment.createEvent(sorted[ix],
							CardInfo.Operator.REJSEKORT);
					if (event != null) {
						parsed.addEvent(event);
					}
				}
			}
		}
		return parsed;
	}

	/*****************************
	 * Overview status
	 *************************************/

	public static OverviewCardView parseRejsekortStatus(RkfCard card) {
		OverviewCardView parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.REJSEKORT) {
			parsed = new OverviewCardView();
			parsed.setCompany(CardInfo.Operator.REJSEKORT);
			parsed.setCurrency(CardInfo.Currency.DK_KRONOR);
			parsed.setAmount(card.getPurseBalance());
			parsed.setCardNumber(reversedCardNumber(card.getCardSerial()));
			parsed.setVisible(true);

			// Timestamp of the first event in the log
			EventLogRecord log[] = card.getEventLog();
			if (log != null && log.length > 0 && log[0] != null && log[0].timestamp != null) {
				parsed.setLastStamp(log[0].timestamp);
			}
			parsed.setPeriodEnd(null);
		}
		return parsed;
	}

	/*****************************
	 * Details for last or current trip
	 **************************************/
	public static TripCard parseRejsekortTrip(RkfCard card, int which) {
		TripCard parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.REJSEKORT) {
			EventLogRecord events[] = card.getEventLog();
			if (events == null) {
				return parsed;
			}
			int checkedIn = -1;
			int checkedOut = -1;
			int skippedStart = -1;
			int tripStart = -1;
			int remaining = which;
			// Scans the log in stored order. Check-out (28) and check-in (29) positions keep the
			// latest seen before the chosen trip start (27); the scan stops once `which` earlier
			// starts have been skipped. Those seen before a skipped start belong to a newer trip.
			for (int ix = 0; ix < events.length; ix++) {
				if (events[ix] != null && events[ix].eventCode == 28) {
					checkedOut = ix;
				}
				if (events[ix] != null && events[ix].eventCode == 29) {
					checkedIn = ix;
				}
				if (events[ix] != null && events[ix].eventCode == 27) { // Trip
																		// start
					if (remaining == 0) {
						tripStart = ix;
						if (checkedOut < skippedStart) checkedOut = -1;
						if (checkedIn < skippedStart) checkedIn = -1;
						break;
					} else {
						remaining--; // Count back
						skippedStart = ix;
					}
				}
			}
			// Falls back to the last start counted, so asking for trip 1 with only one start shows
			// that one.
			if (tripStart == -1) {
				// Fewer trip starts than requested: use the last one counted
				tripStart = skippedStart;
			}
			if (tripStart == -1) {
				return parsed;
			}
			// Active or not, display info about trip start
			parsed = new TripCard();
			parsed.setCompany(card.getProvider());
			parsed.setEnabled(true);
			parsed.setCurrency(CardInfo.Currency.DK_KRONOR);
			if (which == 1) {
				parsed.setTitle("Näst senaste resa");
			}
			parsed.setStartZone(events[tripStart].location);
			parsed.setTripStart(events[tripStart].timestamp);
			// With no check-out the trip is in progress and the price is the reserved amount
			// rather than the cost.
			if (checkedOut == -1) {
				parsed.setReservedAmount(events[tripStart].price / 100.0);
			} else {
				parsed.setTripCost(events[checkedOut].price / 100.0);
				parsed.setTripEnd(events[checkedOut].timestamp);
				parsed.setLastStampZone(events[checkedOut].location);
			}
			if (checkedIn >= 0) {
				parsed.setTicketCheckTime(events[checkedIn].timestamp);
			}
		}
		return parsed;
	}

	public static TripCard parseRejsekortCurrentTrip(RkfCard card) {
		return parseRejsekortTrip(card, 0);
	}

	/*****************************
	 * Display info about the trip before the latest one
	 **************************************/
	public static TripCard parseRejsekortLastTrip(RkfCard card) {
		return parseRejsekortTrip(card, 1);
	}
}
