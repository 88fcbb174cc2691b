/*
 * Builds the display models for one provider's RKF cards: card info, event history, punch-card
 * status, overview status, current ticket and period contracts. Each public parse method returns
 * null unless the card is non-null and reports that provider, so a caller can try every parser and
 * keep the non-null results. The methods read contracts, tickets and the event log from the card,
 * and they share only the static converter that ProductInfo objects need.
 */
package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.CardUtil;
import app.card.mifare.Contract;
import app.card.mifare.EventLogRecord;
import app.card.mifare.RkfCard;
import app.card.mifare.Ticket;
import app.place.OstgotaStops;
import java.util.Date;
import se.renverio.android.ressaldo.Formats;

public class OstgotaCardParser {
	private static OstgotaStops converter = new OstgotaStops();

	/**
	 * Only a 4-byte serial is converted. Its 32 bits are read from bit 0 and zero-padded to ten
	 * digits, then split 5+5, so 12345 gives "0000012345" and then "00000 12345". A null serial or
	 * one of another length keeps the placeholder.
	 */
	private static String formatCardNumber(String serial) {
		String number = "XXXXX XXXXXX";
		if (serial != null) {
			byte[] id = CardUtil.hexToBytes(serial);
			if (id.length == 4) {
				long num = CardUtil.extractBits(0, 32, id);
				number = String.format("%010d", num);
				// Add space
				number = number.substring(0, 5) + " " + number.substring(5);
			}
		}
		return number;
	}

	/**
	 * A contract counts as active only when it exists and has a non-zero journey count. isInactive
	 * is the negation, so a null contract is inactive.
	 */
	public static boolean isActive(Contract contract) {
		return contract != null && contract.periodJourneys != 0;
	}

	public static boolean isInactive(Contract contract) {
		return !isActive(contract);
	}

	public static CardInfoFragment parseOstgota(RkfCard card) {
		CardInfoFragment parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.OSTGOTATRAFIKEN) {
			parsed = new CardInfoFragment();
			parsed.setCompany(card.getProvider());

			// Without a card date the fragment is returned hidden and has no card number.
			if (card.getCardDate() == null) {
				parsed.setVisible(false);
				return parsed;
			}
			parsed.setVisible(true);

			// Card number
			parsed.setCardNumber(formatCardNumber(card.getCardSerial()));

			if (card.getCardDate() != null) { // Last seen
				parsed.setLastUsedDate(card.getCardDate());
			}
		}
		return parsed;
	}

	public static EventsFragment parseOstgotaHistory(RkfCard card) {
		EventsFragment parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.OSTGOTATRAFIKEN) {
			parsed = new EventsFragment();
			parsed.setCompany(card.getProvider());
			EventLogRecord[] sorted = EventsFragment.sortByDate(card.getEventLog());
			// If sortByDate returns null, the fragment is returned without being made visible.
			// Events that createEvent maps to null are dropped.
			if (sorted == null) {
				return parsed;
			}
			parsed.setVisible(true);
			for (int ix = 0; ix < sorted.length; ix++) {
				EventsFragment.InfoElement event = EventsFragment.createEvent(sorted[ix],
						CardInfo.Operator.OSTGOTATRAFIKEN);
				if (event != null) {
					parsed.addEvent(event);
				}
			}
		}
		return parsed;
	}

	public static PunchCardView parseOstgotaStatus(RkfCard card) {
		PunchCardView parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.OSTGOTATRAFIKEN) {
			Contract period = PunchCardView.firstValid(card);
			// Only a contract with a non-zero journey count is shown as a punch card; otherwise no
			// view is returned at all.
			if (period == null || period.periodJourneys == 0) {
				return parsed;
			}
			parsed = new PunchCardView();
			parsed.setCompany(card.getProvider());

			parsed.setVisible(true);
			parsed.setEndDate(period.lastStart);
			parsed.setStartDate(null);

			// Compute last used date from event log
			EventLogRecord[] log = card.getEventLog();
			if (log != null) {
				for (int ix = 0; ix < log.length; ix++) {
					// Takes the first event with code 5 in log order; empty slots are skipped.
					if (log[ix] != null && log[ix].eventCode == 5) {
						parsed.setLastUsedDate(log[ix].timestamp);
						break;

					}
				}
			}

			parsed.setZoneText(OstgotaStops.ostgotaStopByCode(period.originStop).toString());
			parsed.setTripCount(period.periodJourneys);
			parsed.setUsedCount(period.journeysInPeriod);
			// The price is stored in hundredths, so 4500 is formatted from 45.0.
			parsed.setExtraInfo("Pris: " + Formats.formatDecimal(period.price / 100.0, 0) + "kr");
		}
		return parsed;
	}

	/**
	 * Picks one overview state in priority order: a ticket whose validTo is after now, then a
	 * period contract inside its period, then any valid punch card, else type 0 with the ticket's
	 * start time. For example, an expired ticket together with an active period gives type 2 with
	 * that period's end.
	 */
	public static OverviewCardView parseOstgotaTripStatus(RkfCard card) {
		OverviewCardView parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.OSTGOTATRAFIKEN) {
			parsed = new OverviewCardView();
			parsed.setCompany(CardInfo.Operator.OSTGOTATRAFIKEN);
			parsed.setAmount(card.getPurseBalance());
			parsed.setCardNumber(formatCardNumber(card.getCardSerial()));
			parsed.setVisible(true);
			parsed.setIgnored(true);
			Ticket ticket = card.getTicket();
			Date lastTime = null;
			boolean ticketActive = false;
			if (ticket != null) {
				lastTime = ticket.validFrom;
				if (ticket.validTo != null && ticket.validTo.after(new Date())) {
					ticketActive = true;
				}
			}
			boolean punchActive = false;
			boolean activePeriod = false;

			Contract period = PeriodCard.getFirst(card);
			Contract punchCard = PunchCardView.firstValid(card);
			String punchInfo = null;
			Date periodEnd = null;
			if (period != null) {
				// When a punch card exists, a period contract outside its period is ignored, so
				// the punch card wins.
				if (punchCard == null || period.isInPeriod()) {
					periodEnd = period.periodEnd;
					activePeriod = period.isInPeriod();
				}
			}
			if (punchCard != null) {
				// Punch card status is used when no active period card
				punchActive = true;
				// Remaining trips are the total minus the used ones, so 10 and 3 give "7 resor
				// kvar".
				punchInfo = (punchCard.periodJourneys - punchCard.journeysInPeriod) + " resor kvar";
			}

			/************************************
			 * Determine card status. Start by most 'active' status
			 *********************************/
			// Set type accordingly

			if (ticketActive) {
				parsed.setType(1);
				parsed.setLastStamp(lastTime);
			} else if (activePeriod) {
				parsed.setType(2);
				parsed.setPeriodEnd(periodEnd);
			} else if (punchActive) {
				parsed.setType(4);
				parsed.setLastDayText(punchInfo);
			} else {
				parsed.setType(0);
				parsed.setLastStamp(lastTime);
			}

		}
		return parsed;
	}

	public static TripCard parseOstgotaCard(RkfCard card) {
		TripCard parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.OSTGOTATRAFIKEN) {
			parsed = new TripCard();
			parsed.setCompany(card.getProvider());

			Ticket ticket = card.getTicket();
			if (ticket == null) {
				parsed.setEnabled(false);
				return parsed;
			}
			// ProductInfo is an inner class, so it needs the shared converter instance to be created.
			OstgotaStops.ProductInfo productInfo = converter.new ProductInfo(ticket.typeId);
			parsed.setEnabled(true);
			parsed.setTripStart(ticket.validFrom);
			parsed.setLastChangeTime(ticket.validTo);
			// Compute last punch time from event log
			EventLogRecord[] log = card.getEventLog();
			// The last stamp is the first event with code 6, in log order, that falls strictly
			// after validFrom and, if validTo is set, strictly before it.
			if (log != null && ticket.validFrom != null) {
				for (int ix = 0; ix < log.length; ix++) {
					if (log[ix] != null && log[ix].eventCode == 6
							&& log[ix].timestamp != null && log[ix].timestamp.after(ticket.validFrom)
							&& (ticket.validTo == null || log[ix].timestamp.before(ticket.validTo))) {
						parsed.setLastStampTime(log[ix].timestamp);
						break;
					}
				}
			}
			// A zone on the ticket wins. Otherwise an origin with destination 0 is a single zone,
			// and any other pair is shown as start and end zones.
			if (ticket.hasZone) {
				parsed.setSingleZone(ticket.validZoneNumber);
			} else {
				if (ticket.originNumber > 0 && ticket.destNumber == 0) {
					parsed.setSingleZone(ticket.originNumber);
				} else {
					parsed.setStartZone(ticket.originNumber);
					parsed.setLastStampZone(ticket.destNumber);
				}
			}
			// The price is divided by 100, or by 1000 when the product isKlipp, so 2500 shows as
			// 25.0 or 2.5.
			if (!productInfo.isKlipp()) {
				// Display price
				parsed.setTripCost(ticket.price / 100.0);
			} else {
				parsed.setTripCost(ticket.price / 1000.0);
			}
		}
		return parsed;
	}

	public static PeriodCard parseOstgotaCurrentTrip(RkfCard card) {
		return parseOstgotaTrip(card, 0);
	}

	public static PeriodCard parseOstgotaLastTrip(RkfCard card) {
		return parseOstgotaTrip(card, 1);
	}

	/**
	 * Contracts with a positive journey count belong to the punch-card view, so null is returned
	 * for them. A started contract shows its period, with status 1 once it is outside that period.
	 * An unstarted contract gets status 2 and uses its last start as the stamp.
	 */
	public static PeriodCard parseOstgotaTrip(RkfCard card, int tripNo) {
		PeriodCard parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.OSTGOTATRAFIKEN) {
			Contract journey = PeriodCard.getAt(card, tripNo);
			if (journey == null || journey.periodJourneys > 0) {
				return parsed;
			}
			parsed = new PeriodCard();
			OstgotaStops.ProductInfo productInfo = converter.new ProductInfo(journey.typeId);
			parsed.setCompany(card.getProvider());
			parsed.setEnabled(true);

			if (journey.hasValidPeriodStart()) {
				parsed.setEndDate(journey.periodEnd);
				parsed.setStartDate(journey.periodStart);
				parsed.setLastStampDate(journey.lastPunchTime);
				if (!journey.isInPeriod()) {
					parsed.setStatus(1);
				}
			} else {
				parsed.setStatus(2);
				parsed.setLastStampDate(journey.lastStart);
			}
			parsed.setZoneText(productInfo.describeLocation().toString());

			parsed.setExtraInfo("Pris: " + Formats.formatDecimal(journey.price / 100.0, 0) + "kr");
			parsed.setDuration(PeriodCard.formatDuration(journey.durationDays));
		}

		return parsed;
	}

}
