/*
 * Converts an RkfCard into display objects for the Kalmar operator: balance info, an event list,
 * an overview status, a period-card summary and trip cards. Every public method returns null for a
 * null card or for any provider other than KALMAR_LT. Each call reads the card afresh, and no
 * state is kept between calls. toLastTrip and toNextTrip both go through toTrip, with filter code
 * 1 or 2. formatCardId and findExpiryDate are helpers shared by several of the mappers.
 */
package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.CardUtil;
import app.card.mifare.Contract;
import app.card.mifare.EventLogRecord;
import app.card.mifare.RkfCard;
import app.card.mifare.Ticket;
import java.util.Date;
import java.util.Vector;

public class CardMapper {
  
  /**
   * Reads the first 32 bits of the hex serial and adds one leading zero when the value is below
   * 1000000000, so 123456789 becomes "0123456789". Only one zero is ever added. A null serial
   * gives the ten-character X placeholder.
   */
  private static String formatCardId(String cardSerial) {
    String txt = "XXXXXXXXXX";
    if (cardSerial != null) {
      long cardId = CardUtil.extractBits(0, 32, CardUtil.hexToBytes(cardSerial));
      txt = (cardId < 1000000000L ? "0" : "") + cardId;
    }
    return txt;
  }

  /**
   * Scans the log in array order and returns the timestamp of the first non-null record with event
   * code 6. Returns null when the log is null or has no such record.
   */
  private static Date findExpiryDate(RkfCard card) {
    Date expiryDate = null;
    EventLogRecord[] events = card.getEventLog();
    if (events != null) {
      for (int i = 0; i < events.length; i++) {
        if (events[i] != null && events[i].eventCode == 6) {
          expiryDate = events[i].timestamp;
          break;
        }
      }
    }
    return expiryDate;
  }
  
  public static CardInfoFragment toBalanceInfo(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.KALMAR_LT) return null;
    
    CardInfoFragment obj = new CardInfoFragment();
    obj.setCompany(card.getProvider());
    // A card without a card date still yields a fragment carrying the company, but hidden, rather
    // than null.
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
    if (card.getProvider() != CardInfo.Operator.KALMAR_LT) return null;
  
    EventsFragment frag = new EventsFragment();
    frag.setCompany(card.getProvider());
    
    EventLogRecord[] records = card.getEventLog();
    // The log is sorted before the null check, so the check applies to what sortByDate returns.
    records = EventsFragment.sortByDate(records);
    if (records == null) return frag;
    
    frag.setVisible(true);      
    for (int i = 0; i < records.length; i++) {
      // Rows that createEvent returns as null are dropped, so the list can be shorter than the
      // log.
      EventsFragment.InfoElement row = EventsFragment.createEvent(records[i], CardInfo.Operator.KALMAR_LT);
      if (row != null) {
        frag.addEvent(row);      
      }
    }
    return frag;
  }

  public static OverviewCardView toTicketStatus(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.KALMAR_LT) return null;
    
    OverviewCardView frag = new OverviewCardView();
    frag.setCompany(card.getProvider());
    // The amount is left unset when the balance is -1000000 or lower.
    if (card.getPurseBalance() > -1000000) {
      frag.setAmount(card.getPurseBalance());
    }
    frag.setCardNumber(formatCardId(card.getCardSerial()));
    frag.setVisible(true);

    Contract periodContract = PeriodCard.getFirst(card);
    Ticket ticket = card.getTicket();
    Date cancelDate = findExpiryDate(card);
    // Without a period contract that is in its period, the choices run in this order: a code-6 log
    // date, then the ticket's validFrom (both type 0), then a bare fragment if there is no
    // contract. Only an out-of-period contract falls through as an expired period card.
    if (!(periodContract != null && periodContract.isInPeriod())) {
      // Check last expiry date from log
      if (cancelDate != null) {
        frag.setType(0);  // expired single
        frag.setLastStamp(cancelDate);
        return frag;
      // Fall back to the ticket's start date
      } else if (ticket != null) {
        frag.setType(0);  // invalid single
        frag.setLastStamp(ticket.validFrom);
        return frag;
      } else if (periodContract == null) {
        return frag;
      }
      frag.setType(0);  // expired period card
    } else {
      frag.setType(2);  // valid period card
    }
    // Reached only with a non-null contract, either valid or out of period with neither a log date
    // nor a ticket.
    frag.setPeriodEnd(periodContract.periodEnd);
    return frag;
  }

  public static PeriodCard toCardSummary(RkfCard card) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.KALMAR_LT) return null;
    
    Contract contract = PeriodCard.getFirst(card);
    if (contract == null) return null;
    
    PeriodCard frag = new PeriodCard();
    frag.setEnabled(true);
    frag.setCompany(card.getProvider());
    frag.setStartDate(contract.periodStart);
    frag.setEndDate(contract.periodEnd);
    // The duration is always 30 days, whatever the contract dates are.
    frag.setDuration(PeriodCard.formatDuration(30));
    frag.setLastStampDate(contract.lastPunchTime);

    // Zone ids are collected in the order origin, destination, via1, via2, and non-positive ones
    // are skipped. Origin 5, destination 0 and via1 7 give [5, 7] as multi-zone; origin alone
    // gives a single zone with the alternate name.
    if (contract.originStop > 0) {
      Vector<Integer> zoneIds = new Vector<Integer>();
      zoneIds.add(contract.originStop);
      if (contract.destinationStop > 0) {
        zoneIds.add(contract.destinationStop);
      }
      if (contract.via1Stop > 0) {
        zoneIds.add(contract.via1Stop);
      }
      if (contract.via2Stop > 0) {
        zoneIds.add(contract.via2Stop);
      }
      if (zoneIds.size() > 1) {
        frag.setMultiZone(true);
        int[] zones = new int[zoneIds.size()];
        for (int k = 0; k < zoneIds.size(); k++) {
          zones[k] = zoneIds.elementAt(k);
        }
        frag.setZoneIds(zones);
      } else {
        frag.setZone(contract.originStop);
        frag.setUseAlternateZoneName(true);
      }
    } else {
      // Guess number of zones from price
      int priceSek = contract.price;
      // The price picks a label by thresholds: 95000 is at least 87000 and below 110000, so it
      // gives "2 zoner". A price of zero or less leaves the zone text unset.
      if (priceSek > 0) {
        String areaTxt =
            priceSek < 87000 ? "1 zon el. Kalmar" :
            (priceSek < 110000 ? "2 zoner" : 
            (priceSek < 128000 ? "3 zoner" :
            (priceSek < 137500 ? "4 zoner" : "5+ zoner")));
        frag.setZoneText(areaTxt);
      }
    }
    return frag;
  }

  public static TripCard toLastTrip(RkfCard card) {
    return toTrip(card, 1);
  }
  
  /**
   * Filter 1 builds the latest trip and filter 2 builds the one before it; the value can change
   * below.
   */
  public static TripCard toTrip(RkfCard card, int filterCode) {
    if (card == null) return null;
    if (card.getProvider() != CardInfo.Operator.KALMAR_LT) return null;
    
    Ticket ticket = card.getTicket();
    Date dateOfExpiry = findExpiryDate(card);
    // With no ticket, a code-6 date alone is enough for filter 1, but filter 2 gets null.
    if (ticket == null && (dateOfExpiry == null || filterCode == 2)) return null;
    
    TripCard frag = new TripCard();
    frag.setCompany(card.getProvider());
    frag.setEnabled(true);

    boolean fromEvents = false;
    // The log date counts as newer when it is after the ticket's validation time, or when there is
    // no ticket. A ticket with a null validation time keeps this false.
    if (dateOfExpiry != null) {
      if (ticket != null) {
        fromEvents = ticket.validationTime != null && dateOfExpiry.after(ticket.validationTime);
      } else {
        fromEvents = true;
      }
    }
    
    // Filter 1 then shows a period-load trip at the log date. Filter 2 is turned into filter 1
    // with a single-trip title, so the primary ticket becomes the second card and getTicketAlt is
    // not read.
    if (fromEvents && PeriodCard.getFirst(card) != null) {
      if (filterCode == 1) {
        frag.setInfo("Resans typ", "Resa på periodladdning");
        frag.setTripStart(dateOfExpiry);
        return frag;
      }
      frag.setTitle("Senaste enkelresa");
      filterCode = 1;
    }
    
    if (filterCode == 2) {
      ticket = card.getTicketAlt();
      if (ticket == null) return null;
      frag.setTitle("Näst senaste resa");
    }
    // Reached with a null ticket only for filter 1 with a log date and no period contract, giving
    // a card with only company and enabled set.
    if (ticket == null) return frag;
    
    // Prices are in hundredths, so 2500 becomes 25.0.
    frag.setTripCost(ticket.price / 100.0);
    frag.setLastChangeTime(ticket.validationTime);
    frag.setTraveler(TripCard.formatPassengers(ticket.passCounts, ticket.passTypes));
    
    // Equal origin and destination give a single zone. Otherwise the start zone is set, plus the
    // destination when it is positive. An origin of 0 sets no zone.
    if (ticket.originNumber > 0) {
      if (ticket.originNumber == ticket.destNumber) {
        // Single zone
        frag.setSingleZone(ticket.originNumber);
      } else {
        // Multi zone
        frag.setStartZone(ticket.originNumber);
        if (ticket.destNumber > 0) {
          frag.setLastStampZone(ticket.destNumber);
        }
      }
    }
    
    // Find log entries belonging to this ticket
    EventLogRecord[] events = card.getEventLog();
    if (events == null) return frag;
    
    Date exchangeTime = null;
    Date usageTime = null;
    // Looks for code-3 records whose storedPtr equals the ticket's pointer. The first priced match
    // sets the exchange time and stops the scan. Zero-price matches before it keep overwriting
    // usageTime, so the last one seen wins.
    for (int i = 0; i < events.length; i++) {
      if (events[i] == null) continue;
      if (events[i].eventCode == 3 && events[i].storedPtr == ticket.pointer) {
        if (events[i].price > 0) {
          exchangeTime = events[i].timestamp;
          break;          
        } else {
          usageTime = events[i].timestamp; 
        } 
      } 
    }
    if (exchangeTime != null) {
      frag.setTripStart(exchangeTime);
    }
    if (usageTime != null) {
      frag.setLastStampTime(usageTime);
    }

    return frag;
  }

  public static TripCard toNextTrip(RkfCard card) {
    return toTrip(card, 2);
  }
}
