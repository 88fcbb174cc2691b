/*
 * Builds the display views for LT_VASTERBOTTEN RKF cards: card info, an event list, punch cards, a
 * period card and an overview. Every public factory first returns null for a null card or a card
 * from another operator. It then creates a view, tags it with the operator and fills it from the
 * card's contracts, event log and serial. Contracts are picked through the PunchCardView and
 * PeriodCard helpers, and card numbers go through the shared formatCardNumber. Zone text comes
 * from PlaceIndex when both stops are positive and is a fixed local-traffic text otherwise.
 */
package se.renverio.android.ressaldo.card;

import static app.card.mifare.CardUtil.elapsedIn;
import static app.card.mifare.CardUtil.extractBits;
import static app.card.mifare.CardUtil.hexToBytes;
import static java.util.concurrent.TimeUnit.DAYS;

import app.card.mifare.CardInfo;
import app.card.mifare.Contract;
import app.card.mifare.EventLogRecord;
import app.place.PlaceIndex;
import app.card.mifare.RkfCard;
import java.util.Date;

public class VasterbottenRules
{
	/**
	 * Turns a hex serial into its 32-bit value, zero-padded to 10 digits and split 5+5. For
	 * example, a 4-byte serial whose bits give 123456 becomes "00001 23456". A null serial or any
	 * byte count other than 4 returns the placeholder.
	 */
	private static String formatCardNumber( String cardSerial )
	{
		if (cardSerial != null)
		{
			byte[] bytes = hexToBytes( cardSerial );
			if( bytes.length == 4 )
			{
				long cardNbr = extractBits( 0, 32, bytes );
				String nbr = String.format( "%010d", cardNbr );
				return nbr.substring(0, 5) + " " + nbr.substring(5);
			}
		}
		return "XXXXX XXXXXX";
	}
	
	/**
	 * A null contract counts as having no period journeys, so hasNoPeriodJourneys(null) is true.
	 */
	public static boolean hasPeriodJourneys( Contract contract ) {
		if( contract == null ) return false;
		return contract.periodJourneys != 0;
	}
	public static boolean hasNoPeriodJourneys( Contract contract ) {
		return !hasPeriodJourneys( contract );
	}	

	public static CardInfoFragment createCardInfo( RkfCard card )
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.LT_VASTERBOTTEN ) return null;
		CardInfoFragment view = new CardInfoFragment();
		view.setCompany( CardInfo.Operator.LT_VASTERBOTTEN );
		// Without a card date the view is returned hidden, with no number or date set.
		if( card.getCardDate() == null )
		{
			view.setVisible( false );
			return view;
		}
		view.setVisible( true );
		view.setCardNumber( formatCardNumber(card.getCardSerial()) );
		if( card.getCardDate() != null ) view.setLastUsedDate( card.getCardDate() );
		return view;
	}
	
	public static EventsFragment createEvents( RkfCard card )
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.LT_VASTERBOTTEN ) return null;
		EventsFragment view = new EventsFragment();
		view.setCompany( card.getProvider() );
		// If sortByDate yields null, the view is returned without being made visible. A record for
		// which createEvent returns null is skipped.
		EventLogRecord[] logs = EventsFragment.sortByDate( card.getEventLog() );
		if( logs == null ) return view;
		view.setVisible( true );
		for( int i = 0; i < logs.length; i++ )
		{
			EventsFragment.InfoElement evt = EventsFragment.createEvent( logs[i], CardInfo.Operator.LT_VASTERBOTTEN );
			if( evt != null ) view.addEvent( evt );
		}
		return view;
	}
	
	public static PunchCardView createPunchCard( RkfCard card ) {
		return createPunchCardAt( card, 0 );
	}
	
	/**
	 * idx picks the contract through PunchCardView.getValidAt: createPunchCard uses 0 and
	 * createPunchCardAlt uses 1. The method returns null when no contract exists at that index.
	 */
	public static PunchCardView createPunchCardAt( RkfCard card, int idx )
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.LT_VASTERBOTTEN ) return null;
		Contract pass = PunchCardView.getValidAt( card, idx );
		if( pass == null ) return null;
		PunchCardView view = new PunchCardView();
		view.setCompany( card.getProvider() );
		view.setVisible( true );
		if( pass.hasValidPeriodEnd() || pass.hasValidPeriodStart() )
		{
			// have proper period, so use it
			if( pass.hasValidPeriodEnd() )
			{
				view.setEndDate( pass.periodEnd );
			}
			if( pass.hasValidPeriodStart() )
			{
				view.setStartDate( pass.periodStart );
			}
			if( pass.hasValidLastPunch() )
			{
				view.setLastUsedDate( pass.lastPunchTime );
			}
		} else
		{
			// Neither period bound is valid, so the pass is flagged new and only its lastStart can
			// be shown.
			view.setIsNew( true );
			// have no validity info yet, so 
			// we show lastStart instead
			if( pass.hasValidLastStart() )
			{
				view.setLastStartDate( pass.lastStart );
			}
		}  
		int orig = pass.originStop;
		int dest = pass.destinationStop;
		String range = "Ume\u00e5 stadstrafik";
		// Both stops must be positive for a place range lookup; otherwise the fixed local-traffic
		// text stays.
		if( orig > 0 && dest > 0 ) range = PlaceIndex.rangeLookup(orig).toString() + " - " + PlaceIndex.rangeLookup(dest).toString();
		view.setZoneText( range );
		// Trip count comes from periodJourneys and used count from issuedJourneys. Only the first
		// passenger type is described.
		view.setTripCount( pass.periodJourneys );
		view.setUsedCount( pass.issuedJourneys );
		view.setExtraInfo( CardLogoBase.describePassengerType( pass.passengerTypes[0] ) );
		return view;
	}
	
	public static PunchCardView createPunchCardAlt( RkfCard card ) 
	{
		return createPunchCardAt( card, 1 );
	}
	
	public static OverviewCardView createOverview(RkfCard card)
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.LT_VASTERBOTTEN ) return null;
		OverviewCardView view = new OverviewCardView();
		view.setCompany( card.getProvider() );
		view.setHasBalance( false );
		view.setCardNumber( formatCardNumber(card.getCardSerial()) );
		view.setVisible( true );
		
		// The period contract is replaced by the first valid punch card when there is no period
		// contract. It is also replaced when a punch card exists and the period contract is not
		// currently in its period.
		Contract latestPeriod = PeriodCard.getFirst( card );
		Contract latestUsedPCard = PunchCardView.firstValid( card );
		if( latestPeriod == null || (latestUsedPCard != null && 
					(!latestPeriod.isInPeriod())) ) {
			latestPeriod = latestUsedPCard;
		}
		
		// Type 0 stays when neither contract exists.
		view.setType( 0 );
		if( latestPeriod != null ) 
		{
			if( !hasPeriodJourneys(latestPeriod) ) {
				// Without period journeys the contract is treated as time based. A span over 4000
				// days gets type 5 and no end date; anything shorter gets type 2 with periodEnd.
				int spanDays = (int) elapsedIn(latestPeriod.periodEnd, latestPeriod.periodStart, DAYS );
				if( spanDays > 4000 ) {
					view.setType( 5 );
				} else {
					view.setType( 2 );
					view.setPeriodEnd( latestPeriod.periodEnd );
				}
			} else {
				// Remaining trips are periodJourneys minus issuedJourneys, so 10 - 3 gives "7
				// resor kvar". Exactly 1 uses its own fixed text.
				int tripsLeft = latestPeriod.periodJourneys - latestPeriod.issuedJourneys;
				String tripsOrTrip = tripsLeft != 1 ? ( tripsLeft + " resor kvar" ) : "1 resa kvar";
				view.setType( 4 );
				view.setLastDayText( tripsOrTrip );
			}
		}
		return view;
	}

	public static PeriodCard createPeriodCard( RkfCard card ) 
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.LT_VASTERBOTTEN ) return null;
		Contract pass = PeriodCard.getFirst( card );
		if( pass == null ) return null;
		PeriodCard view = new PeriodCard();
		view.setCompany( card.getProvider() );
		view.setEnabled( true );
		Date lastStampDate = null;
		// With a valid start, both dates and the last punch are shown. Otherwise status 2 is set
		// and lastStart is used as the stamp date.
		if( pass.hasValidPeriodStart() )
		{
			view.setEndDate( pass.periodEnd );
			view.setStartDate( pass.periodStart );
			lastStampDate = pass.lastPunchTime;
		} else
		{
			view.setStatus( 2 );
			lastStampDate = pass.lastStart;
		}
		view.setLastStampDate( lastStampDate );
		int spanDays = (int) elapsedIn(pass.periodEnd, pass.periodStart, DAYS );
		// Duration is chosen in order. An explicit durationDays comes first. Next, a span over
		// 4000 days gets a fixed label, cleared dates and status 3. Otherwise the span plus one is
		// used, so a 29-day span shows as 30 days.
		if( pass.durationDays > 0 )
		{
			// have a duration specified
			view.setDuration( PeriodCard.formatDuration( pass.durationDays ) );
		} else if( spanDays > 4000 )
		{
			// long duration
			view.setEndDate( null );
			view.setStartDate( null );
			view.setDuration( "\u00c5rskort" );
			view.setStatus( 3 );
		} else
		{
			// have an end-date only
			view.setDuration( PeriodCard.formatDuration( spanDays + 1 ) );
		}
		int orig = pass.originStop;
		int dest = pass.destinationStop;
		String range = "Stadstrafiken Ume\u00e5";
		if( orig > 0 && dest > 0 ) range = PlaceIndex.rangeLookup(orig).toString() + " - " + PlaceIndex.rangeLookup(dest).toString();
		else {
			// price / 100 is integer division, so a price of 50000 gives 500 and switches the
			// text, while 49999 gives 499 and keeps the local text.
			if( pass.price / 100 >= 500 ) range = "L\u00e4nskort";
		}
		view.setZoneText( range );
		view.setExtraInfo( CardLogoBase.describePassengerType( pass.passengerTypes[0] ) );
		return view;
	}

}
