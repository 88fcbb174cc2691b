/*
 * Maps an RkfCard to the same kinds of display objects for the LULEA_LT, LT_NORRBOTTEN,
 * LT_JAMTLAND and VASTERNORRLAND_LT operators. Every public mapper, apart from isPunchCard and
 * isPeriodCard, returns null for a null card or any other provider. Thin wrappers fix an offset or
 * a next flag before delegating to toTransitInfoAt or toSummaryInfo. findRelevantMovement picks a
 * log record tied to a ticket and feeds findMovementDate and findTripValue. Zone names come from
 * Stop.findStopByCode with the card's provider.
 */
package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.CardUtil;
import app.card.mifare.Contract;
import app.card.mifare.EventLogRecord;
import app.card.mifare.RkfCard;
import app.card.mifare.Ticket;
import app.place.Stop;
import java.util.Date;
import se.renverio.android.ressaldo.Formats;
import java.util.concurrent.TimeUnit;

public class RegionCardMapper {
  
  /**
   * Stands in for a missing ticket validTo in findRelevantMovement, and is the bound a validation
   * time must pass in toValidity to count as validated.
   */
  final private static Date minDate = CardUtil.makeDate(1997, 0, 2);

  private static String formatCardId(String cardSerial) {
    String txt = "XXXXXXXXXX";
    if (cardSerial != null) {
      long cardId = CardUtil.extractBits(0, 32, CardUtil.hexToBytes(cardSerial));
      txt = (cardId < 1000000000L ? "0" : "") + cardId;
    }
    return txt;
  }
  
  /**
   * Needs a non-null ticket. The first loop skips leading records timestamped after validTo and
   * stops at the first that is not after it, or at a null record or null timestamp. From there,
   * three passes return the first code-4 record with a positive price, else the first code-4
   * record, else the first code-6 record, else null.
   */
  private static EventLogRecord findRelevantMovement(Ticket ticket, EventLogRecord[] events) {
    EventLogRecord relevant = null;
    if (events != null) {
      Date valid = ticket.validTo != null ? ticket.validTo : RegionCardMapper.minDate;
      int pos;
      // Skip entries newer than the ticket's end date
      for (pos = 0; pos < events.length && events[pos] != null && events[pos].timestamp != null; pos++) {
        if (events[pos].timestamp.after(valid)) {
          continue;
        }
        break;
      }
      for (int i = pos; i < events.length; i++) {
        if (events[i] == null) continue;
        if (events[i].eventCode == 4 && events[i].price > 0) {
          relevant = events[i];
          break;
        }
      }
      if (relevant != null) return relevant;
      for (int i = pos; i < events.length; i++) {
        if (events[i] == null) continue;
        if (events[i].eventCode == 4) {
          relevant = events[i];
          break;
        }
      }
      if (relevant != null) return relevant;
      for (int i = pos; i < events.length; i++) {
        if (events[i] == null) continue;
        if  (events[i].eventCode == 6) {
          relevant = events[i];
          break;
        }
      }
    }
    return relevant;
  }
  
  /**
   * Falls back to the ticket's validTo, which may itself be null.
   */
  private static Date findMovementDate(Ticket ticket, RkfCard card) {
    EventLogRecord relevant = findRelevantMovement(ticket, card.getEventLog());
    if (relevant != null) {
      return relevant.timestamp;
    }
    return ticket.validTo;
  }

  /**
   * A priced code-4 record gives hundredths divided by 100. Otherwise the old balance minus the
   * current one is returned unscaled, and only when it lies strictly between 0 and 50. For
   * example, 120 down to 95 gives 25.0, while a drop of 60 gives 0.0.
   */
  private static double findTripValue(Ticket ticket, RkfCard card) {
    EventLogRecord relevant = findRelevantMovement(ticket, card.getEventLog());
    // Try to get price from event log 
    if (relevant != null && relevant.eventCode == 4) {
      if (relevant.price > 0) {
        return relevant.price / 100.0;
      }
    }
    // Calculate price from change of purse balance
    double price = (card.getOldPurseBalance() - card.getPurseBalance());
    if (price > 0 && price < 50) {
      return price;
    }
    return 0.0;
  }

  public static boolean isPunchCard(Contract contract) {
    return contract.pix == 130;
  }

  public static boolean isPeriodCard(Contract contract) {
    return contract.pix == 140;
  }
  
  public static CardInfoFragment toBalanceInfo(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.LULEA_LT &&
        card.getProvider() != CardInfo.Operator.LT_NORRBOTTEN &&
        card.getProvider() != CardInfo.Operator.LT_JAMTLAND &&
        card.getProvider() != CardInfo.Operator.VASTERNORRLAND_LT) return null;
    
    CardInfoFragment obj = new CardInfoFragment();
    obj.setCompany(card.getProvider());
    // Without a card date the fragment is returned hidden instead of null.
    if (card.getCardDate() == null) {
      obj.setVisible(false);
      return obj;
    }
    obj.setVisible(true);
    obj.setCardNumber(formatCardId(card.getCardSerial()));
    if (card.getCardDate() != null) {
      obj.setLastUsedDate(card.getCardDate());
    }
    return obj;
  }
  
  public static EventsFragment toPeriodList(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.LULEA_LT &&
        card.getProvider() != CardInfo.Operator.LT_NORRBOTTEN &&
        card.getProvider() != CardInfo.Operator.LT_JAMTLAND &&
        card.getProvider() != CardInfo.Operator.VASTERNORRLAND_LT) return null;
    
    EventsFragment frag = new EventsFragment();
    frag.setCompany(card.getProvider());
    
    EventLogRecord[] records = card.getEventLog();
    records = EventsFragment.sortByDate(records);
    if (records == null) return frag;
    
    frag.setVisible(true);      
    for (int i = 0; i < records.length; i++) {
      // LULEA_LT is always passed as the operator, whichever of the four providers issued the
      // card.
      EventsFragment.InfoElement row = EventsFragment.createEvent(records[i], CardInfo.Operator.LULEA_LT);
      if (row != null) {
        frag.addEvent(row);      
      }
    }
    return frag;
  }
  
  public static PunchCardView toTransitInfo(RkfCard card) {
    return toTransitInfoAt(card, 0);
  }

  public static PunchCardView toTransitInfoAt(RkfCard card, int offset) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.LULEA_LT &&
        card.getProvider() != CardInfo.Operator.LT_NORRBOTTEN &&
        card.getProvider() != CardInfo.Operator.LT_JAMTLAND &&
        card.getProvider() != CardInfo.Operator.VASTERNORRLAND_LT) return null;
    
    // The offset selects which valid punch contract to show; when none exists there, no view is
    // built.
    Contract punchCard = PunchCardView.getValidAt(card, offset);
    if (punchCard == null) return null;
    
    PunchCardView frag = new PunchCardView();
    frag.setCompany(card.getProvider());
    frag.setVisible(true);
    // A contract with neither period start nor end valid is marked new. Otherwise the end date is
    // shown only while periodJourneys exceeds issuedJourneys, so 10 and 10 show no end date.
    if (!punchCard.hasValidPeriodEnd() && !punchCard.hasValidPeriodStart()) {
      frag.setIsNew(true);
      if (punchCard.hasValidLastStart()) {
        frag.setLastStartDate(punchCard.lastStart);
      }
    } else {
      if (punchCard.hasValidPeriodEnd() &&
          punchCard.periodJourneys > punchCard.issuedJourneys) {
          frag.setEndDate(punchCard.periodEnd);
      }
      if (punchCard.hasValidPeriodStart()) {
        frag.setStartDate(punchCard.periodStart);
      }
      if (punchCard.hasValidLastPunch()) {
        frag.setLastUsedDate(punchCard.lastPunchTime);
      }
    }

    // Zone names are looked up by stop code
    int fromZoneCode = punchCard.originStop;
    int toZoneCode = punchCard.destinationStop;
    // Both codes must be positive for a lookup, and equal codes show one name. Otherwise the text
    // is "Okänd", or a fixed city-bus name for Jämtland.
    if (fromZoneCode > 0 && toZoneCode > 0) {
      String fromName = Stop.findStopByCode(card.getProvider(), fromZoneCode).toString();
      String toName = Stop.findStopByCode(card.getProvider(), toZoneCode).toString();
      if (fromZoneCode == toZoneCode) {
        frag.setZoneText(fromName);
      } else {
        frag.setZoneText(fromName + " - " + toName);
      }
    } else {
      String zoneName = "Okänd";
      if (card.getProvider() == CardInfo.Operator.LT_JAMTLAND) {
        zoneName = "Stadsbuss Jämtland";
      }
      frag.setZoneText(zoneName);
    }

    frag.setTripCount(punchCard.periodJourneys);
    frag.setUsedCount(punchCard.issuedJourneys);
    // Only the first passenger type is described, so the array needs at least one element.
    frag.setExtraInfo(CardLogoBase.describePassengerType(punchCard.passengerTypes[0]));
    return frag;
  }
  
  public static PunchCardView toTransitInfoNext(RkfCard card) {
    return toTransitInfoAt(card, 1);
  }
  
  public static PeriodCard toCurrentSummary(RkfCard card) {
    return toSummaryInfo(card, false);
  }

  public static OverviewCardView toTicketStatus(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.LULEA_LT &&
        card.getProvider() != CardInfo.Operator.LT_NORRBOTTEN &&
        card.getProvider() != CardInfo.Operator.LT_JAMTLAND &&
        card.getProvider() != CardInfo.Operator.VASTERNORRLAND_LT) return null;
    
    OverviewCardView frag = new OverviewCardView();
    frag.setCompany(card.getProvider());
    if (card.getPurse() != null) {
      frag.setAmount(card.getPurseBalance());
    } else {
      frag.setHasBalance(false);
    }
    frag.setVisible(true);

    Contract periodContract = PeriodCard.getFirst(card);
    Contract resarContract = PunchCardView.firstValid(card);
    Ticket ticket = card.getTicket();
    // The period contract comes first when there is no ticket, the ticket lacks validTo, or
    // validTo is before the period end. It is shown when there is no punch card or it is in its
    // period; an out-of-period one with a punch card falls through to the punch check.
    if (periodContract != null &&
        (ticket == null || ticket.validTo == null ||
         (periodContract.periodEnd != null && ticket.validTo.before(periodContract.periodEnd)))) {
      // Prefer period card unless the ticket is newer
      if (resarContract == null || periodContract.isInPeriod()) {
        if (periodContract.isInPeriod()) {
          frag.setType(2);  // valid period card
          frag.setPeriodEnd(periodContract.periodEnd);
          return frag;
        }
        frag.setType(0);  // invalid period card
        frag.setLastStamp(periodContract.lastPunchTime);
        return frag;
      }
    }
    if (resarContract != null) {
      // The punch card wins when the ticket has no validTo or expired before its last punch.
      // Remaining trips equal periodJourneys minus issuedJourneys, so 10 and 7 give "3 resor
      // kvar", while 1 uses the singular text.
      if (ticket == null || ticket.validTo == null ||
           (resarContract.lastPunchTime != null && ticket.validTo.before(resarContract.lastPunchTime))) {
        // Prefer punch card unless the ticket is newer
        int numLeft = resarContract.periodJourneys - resarContract.issuedJourneys;
        String tripsLeftText;
        if (numLeft == 1) {
          tripsLeftText = "1 resa kvar";
        } else {
          tripsLeftText = numLeft + " resor kvar";
        }
        frag.setType(4);  // trips left
        frag.setLastDayText(tripsLeftText);
        return frag;        
      }
    }
    if (ticket == null) return frag;
    // A ticket valid past the current time shows its validTo. Otherwise the card shows the
    // movement date from the log, falling back to validTo.
    if (ticket.validTo != null && ticket.validTo.after(new Date())) {
      frag.setType(1);  // valid single
      frag.setLastStamp(ticket.validTo);
    } else {
      frag.setType(0);  // invalid single
      frag.setLastStamp(findMovementDate(ticket, card));
    }
    return frag;
  }

  public static PeriodCard toNextSummary(RkfCard card) {
    return toSummaryInfo(card, true);
  }

  public static PeriodCard toSummaryInfo(RkfCard card, boolean next) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.LULEA_LT &&
        card.getProvider() != CardInfo.Operator.LT_NORRBOTTEN &&
        card.getProvider() != CardInfo.Operator.LT_JAMTLAND &&
        card.getProvider() != CardInfo.Operator.VASTERNORRLAND_LT) return null;
    
    // next selects the second period contract, index 1, instead of the first.
    Contract contract = PeriodCard.getAt(card, next ? 1 : 0);
    if (contract == null) return null;
    
    PeriodCard frag = new PeriodCard();
    frag.setCompany(card.getProvider());
    frag.setEnabled(true);
    // With a valid period start, the dates and last punch are shown, and computeState 3 sets
    // status 1. Otherwise status 2 applies and lastStart is used as the stamp.
    if (contract.hasValidPeriodStart()) {
      frag.setEndDate(contract.periodEnd);
      frag.setStartDate(contract.periodStart);
      frag.setLastStampDate(contract.lastPunchTime);
      if (contract.computeState() == 3) {
        frag.setStatus(1);
      }
    } else {
      frag.setStatus(2);
      frag.setLastStampDate(contract.lastStart);
    }

    // Zone names are looked up by stop code
    int fromZoneCode = contract.originStop;
    int toZoneCode = contract.destinationStop;
    // Without both stop codes, LULEA_LT gets zone number 1111 instead of text, and the other
    // providers get "Okänd" or, for Jämtland, "Länskort".
    if (fromZoneCode > 0 && toZoneCode > 0) {
      String fromName = Stop.findStopByCode(card.getProvider(), fromZoneCode).toString();
      String toName = Stop.findStopByCode(card.getProvider(), toZoneCode).toString();
      frag.setZoneText(fromName + " - " + toName);
    } else if (card.getProvider() == CardInfo.Operator.LULEA_LT) {
      // Unable to determine zone
      frag.setZone(1111);
    } else {
      String zoneName = "Okänd";
      if (card.getProvider() == CardInfo.Operator.LT_JAMTLAND) {
        zoneName = "Länskort";
      }
      frag.setZoneText(zoneName);
    }

    // A positive durationDays is used as is. Otherwise the days between start and end plus one are
    // used, so both ends count and dates 29 days apart give 30. Missing dates leave the duration
    // unset.
    int numDays = contract.durationDays;
    if (numDays <= 0) {
      if (contract.periodStart != null && contract.periodEnd != null) {
        long elapsedDays = CardUtil.elapsedIn(contract.periodEnd,
                contract.periodStart, TimeUnit.DAYS);
        numDays = (int) elapsedDays + 1;
        frag.setDuration(PeriodCard.formatDuration(numDays));
      }
    } else {
      frag.setDuration(PeriodCard.formatDuration(numDays));
    }
    frag.setExtraInfo(CardLogoBase.describePassengerType(contract.passengerTypes[0]));
    return frag;
  }

  public static SingleTicketCard toValidity(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.LULEA_LT &&
        card.getProvider() != CardInfo.Operator.LT_NORRBOTTEN &&
        card.getProvider() != CardInfo.Operator.LT_JAMTLAND &&
        card.getProvider() != CardInfo.Operator.VASTERNORRLAND_LT) return null;
    
    Ticket ticket = card.getTicket();
    if (ticket == null) return null;
    
    SingleTicketCard frag = new SingleTicketCard();
    frag.setCompany(card.getProvider());
    frag.setEnabled(true);
    
    // Only a validation time after minDate counts as validated. Otherwise the ticket is shown as
    // fresh, with its validTo as the stamp.
    if (ticket.validationTime != null && ticket.validationTime.after(minDate)) {
      frag.setState(0);  // validated ticket
      frag.setLastStampDate(ticket.validationTime);
    } else {
      frag.setState(2);  // fresh ticket
      frag.setLastStampDate(ticket.validTo);
    }
    
    String zoneTxt = "Okänd";
    if (ticket.originNumber > 0 && ticket.destNumber > 0) {
      String fromName = Stop.findStopByCode(card.getProvider(), ticket.originNumber).toString();
      String toName = Stop.findStopByCode(card.getProvider(), ticket.destNumber).toString();
      zoneTxt = fromName + " - " + toName;
    }
    frag.setZone(zoneTxt);
    
    // Hundredths are shown to two decimals with " kr", so 2650 shows 26.5 as two decimals.
    if (ticket.price > 0) {
      frag.setDuration(Formats.formatDecimal(ticket.price / 100.0, 2) + " kr");
    }
    return frag;
  }  
  
  public static TripCard toLastSingleTrip(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.LULEA_LT &&
        card.getProvider() != CardInfo.Operator.LT_NORRBOTTEN &&
        card.getProvider() != CardInfo.Operator.LT_JAMTLAND &&
        card.getProvider() != CardInfo.Operator.VASTERNORRLAND_LT) return null;
    
    Ticket ticket = card.getTicket();
    if (ticket == null) return null;
    
    TripCard frag = new TripCard();
    frag.setCompany(card.getProvider());
    frag.setEnabled(true);

    // The trip start and the cost each run findRelevantMovement on their own, so the log is
    // scanned twice.
    frag.setTripStart(findMovementDate(ticket, card));
    frag.setTripCost(findTripValue(ticket, card));
    frag.setTitle("Senaste enkelresa");
    
    frag.setTraveler(TripCard.formatPassengers(ticket.passCounts, ticket.passTypes));
    frag.setZoneDistance(ticket.distance);
    frag.setLineNumber(ticket.runNumber);
    frag.setStartZone(ticket.originNumber);
    // For origins 6004 and 6005 the last stamp zone repeats the origin; for every other origin it
    // is the destination.
    frag.setLastStampZone(ticket.originNumber == 6004 || ticket.originNumber == 6005 ?
        ticket.originNumber : ticket.destNumber);
    frag.setLastChangeTime(ticket.validTo);
    
    return frag;
  }
}
