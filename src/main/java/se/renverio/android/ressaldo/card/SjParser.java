/*
 * Builds display models for one provider's RKF cards: event history, punch-card view, overview
 * status and ticket details. Each parse method returns null unless the card is non-null and
 * reports that provider. Contract end dates are moved back four hours before display, and stop ids
 * are turned into station names joined as "from - to".
 */
package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.CardUtil;
import app.card.mifare.Contract;
import app.card.mifare.EventLogRecord;
import app.card.mifare.RkfCard;
import app.card.mifare.SpecTicket;
import app.place.SjStations;
import java.util.Calendar;
import java.util.Date;

public class SjParser {
	/**
	 * Shift an SJ timestamp back four hours.
	 */
	private static Date subtractFourHours(Date d) {
	  // Uses a Calendar in the default time zone, so the shift can cross midnight: 02:00 becomes
	  // 22:00 of the previous day.
	  Calendar cal = Calendar.getInstance();
	  cal.setTime(d);
	  cal.add(Calendar.HOUR_OF_DAY, -4);
	  return cal.getTime();
	}
	/**
	 * Convert a hex UID into a readable card number with the prefix 00
	 */
	private static String toHexCardNumber(String serial) {
		String result = "XXXXXXXXXX";
		if (serial != null) {
			byte[] id = CardUtil.hexToBytes(serial);
			// The fields at bit offsets 24, 16, 8 and 0 are appended in that order as two
			// uppercase hex digits after "00". Fields 1A, 2B, 3C and 4D give "001A2B3C4D".
			if(id.length == 4) {
			  StringBuilder ext = new StringBuilder("00");
			  // Reverse and format as two hex digits
			  for(int ix = 3; ix >= 0; ix--) {
			    int byteVal = (int)CardUtil.extractBits(8*ix, 8, id);
			    ext.append(String.format("%02X", byteVal));
			  }
			  result = ext.toString();
			}
		}
		return result;
	}

	/*****************************
	 * Check whether a Sj contract is usable
	 */
	public static boolean isUsable(Contract contract) {
		// Both 0 and 0xFF journey counts mean not usable, and so does a null contract.
		boolean active = false;
		if (contract != null) {
			if (contract.periodJourneys != 0 && contract.periodJourneys != 0xFF) {
				active = true;
			}
		}
		return active;
	}

	public static boolean isNotUsable(Contract contract) {
		return !isUsable(contract);
	}

	/***********************************
	 * Parse SJ event log
	 */

	public static EventsFragment parseSjHistory(RkfCard card) {
		EventsFragment parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.SJ) {
			parsed = new EventsFragment();
			parsed.setCompany(card.getProvider());
			EventLogRecord[] sorted = EventsFragment.sortByDate(card.getEventLog());
			if (sorted == null) {
				return parsed;
			}
			// The fragment becomes visible only once an event is added, so a log whose events all
			// map to null stays hidden.
			for (int ix = 0; ix < sorted.length; ix++) {
				EventsFragment.InfoElement event = EventsFragment.createEvent(sorted[ix], CardInfo.Operator.SJ);
				if (event != null) {
					parsed.addEvent(event);
					parsed.setVisible(true);
				}
			}
		}
		return parsed;
	}

	/**************************************
	 * Parse SJ punch card
	 */
	public static PunchCardView parseSjTrip(RkfCard card) {
	  PunchCardView parsed = null;
	  if (card != null && card.getProvider() == CardInfo.Operator.SJ) {
	    Contract period = PunchCardView.firstValid(card);
	    if(period == null) {
	      return null;
	    }
	    parsed = new PunchCardView();
	    parsed.setCompany(CardInfo.Operator.SJ);
	    parsed.setVisible(true);
	    // Only the end date is shifted back four hours; the start date is shown as stored.
	    if(period.periodEnd != null) {
	      parsed.setEndDate(subtractFourHours(period.periodEnd));
	    }
	    parsed.setStartDate(period.periodStart);
	    
	  
	    // Compute last used date from event log
	    EventLogRecord[] log = EventsFragment.sortByDate(card.getEventLog());
	    if (log != null) {
	      for (int ix = 0; ix < log.length; ix++) {
	        // The first event with code 52 in the date-sorted log gives the last used date.
	        if(log[ix] == null) continue;
	        if (log[ix].eventCode == 52) {
	          parsed.setLastUsedDate(log[ix].timestamp);
	          break;
	        }
	      }
	    }
  
	    int from = period.originStop;
	    int to = period.destinationStop;
	    
	    parsed.setZoneText((SjStations.stationById(from)).toString() + " - " + (SjStations.stationById(to)).toString());
	    parsed.setTripCount(period.periodJourneys);
	    parsed.setUsedCount(period.journeysInPeriod);
	  }
	  return parsed;
	  
	}

	/************************************
	 * Parse SJ card overview status
	 */
	public static OverviewCardView parseSjStatus(RkfCard card) {
		OverviewCardView parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.SJ) {
			parsed = new OverviewCardView();
			parsed.setCompany(CardInfo.Operator.SJ);
			parsed.setAmount(card.getPurseBalance());
			parsed.setCardNumber(toHexCardNumber(card.getCardSerial()));
			parsed.setVisible(true);
			Contract period = PeriodCard.getFirst(card);
			Contract punchCard = PunchCardView.firstValid(card);

			// Period is more interesting than punch card
			if (period == null || (punchCard != null && !period.isInPeriod())) {
				period = punchCard;
			}
			parsed.setType(2);
			parsed.setPeriodEnd(null);

			if (period != null) {
				// This is the same test as isUsable. A journey count of 10 with 4 used shows "6
				// resor kvar"; otherwise the shifted period end is shown.
				if (period.periodJourneys != 0 && period.periodJourneys != 255) {
					parsed.setType(4);
					parsed.setLastDayText((period.periodJourneys - period.journeysInPeriod) + " resor kvar");
				}
				else {
				  if(period.periodEnd != null) {
				    parsed.setPeriodEnd(subtractFourHours(period.periodEnd));
				  }
				}
			}
		}
		return parsed;
	}

	/********************************
	 * Details for an SJ ticket
	 */
	public static PeriodCard parseSjDetails(RkfCard card) {
		PeriodCard parsed = null;
		if (card != null && card.getProvider() == CardInfo.Operator.SJ) {
			Contract journey = PeriodCard.getFirst(card);
			if (journey == null) {
				return null;
			}
			parsed = new PeriodCard();
			parsed.setCompany(CardInfo.Operator.SJ);
			parsed.setEnabled(true);

			Date lastStampDate = null;
			// A started ticket shows its shifted end and last punch. An unstarted one gets status
			// 2, an end text with its duration, and its last start as the stamp.
			if (journey.hasValidPeriodStart()) {
				parsed.setEndDate(subtractFourHours(journey.periodEnd));
				lastStampDate = journey.lastPunchTime;
			} else {
				parsed.setStatus(2);
				parsed.setEndText("ej aktiverat - " + PeriodCard.formatDuration(journey.durationDays));
				lastStampDate = journey.lastStart;
			}
			parsed.setLastStampDate(lastStampDate);

			if (journey.passengerCategory == SpecTicket.PassClass.CLASS_1) {
				parsed.setExtraInfo("( 1:a klass )");
			}
			if (journey.passengerCategory == SpecTicket.PassClass.CLASS_2) {
				parsed.setExtraInfo("( 2:a klass )");
			}

			int from = journey.originStop;
			int to = journey.destinationStop;
			parsed.setZoneText((SjStations.stationById(from)).toString() + " - "
					+ (SjStations.stationById(to)).toString());
			// The stored price is shown unscaled, followed by "kr", through the duration field.
			parsed.setDuration("Pris: " + journey.price + " kr");
		}
		return parsed;

	}

}
