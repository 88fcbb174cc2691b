/*
 * Builds VASTTRAFIK display views from RKF cards, plus one fixed view for Ultralight five-trip
 * cards. Each factory returns null for a null card or another operator, then fills a view from the
 * card's purse, change record, period contracts or SpecTicket trip record. Trip times are minute
 * counts turned into dates by dateFromMinutes, and money goes through card.convertPurseValue. The
 * two period-card factories share buildPeriodCard with different contract indexes. createOverview
 * chooses between showing an active trip, a period in effect or the last stamp.
 */
package se.renverio.android.ressaldo.card;

import static app.card.mifare.CardUtil.dateFromMinutes;
import static app.card.mifare.CardUtil.extractBits;
import static app.card.mifare.CardUtil.hexToBytes;

import app.card.mifare.CardInfo;
import app.card.mifare.ChangeRecord;
import app.card.mifare.Contract;
import app.card.mifare.PurseRecord;
import app.card.mifare.RkfCard;
import app.card.mifare.SpecTicket;
import app.card.mifare.UltralightCard;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import se.renverio.android.ressaldo.Formats;

public class VasttrafikRules
{
	/**
	 * Formats a 4-byte serial as a fixed prefix followed by its 32-bit value, zero-padded to 10
	 * digits and split 4+6. For example, 123456 gives "2401 0000 123456". Locale.ENGLISH keeps the
	 * digits ASCII whatever the device locale is.
	 */
	private static String formatCardNumber( String cardSerial )
	{
		if (cardSerial != null)
		{
			byte[] bytes = hexToBytes( cardSerial );
			if( bytes.length == 4 )
			{
				long cardNbr = extractBits( 0, 32, bytes );
				String nbr = String.format( Locale.ENGLISH, "%010d", cardNbr );
				return "2401 " + nbr.substring(0, 4) + " " + nbr.substring(4);
			}
		}
		return "2401 XXXX XXXXXX";
	}
	
	public static CardInfoFragment createCardInfo( RkfCard card )
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.VASTTRAFIK ) return null;
		CardInfoFragment fragm = new CardInfoFragment();
		fragm.setCompany( CardInfo.Operator.VASTTRAFIK );
		if( card.getCardDate() == null )
		{
			fragm.setVisible( false );
			return fragm;
		}
		fragm.setVisible( true );
		fragm.setCardNumber( formatCardNumber(card.getCardSerial()) );
		// Status text is set only for a known card type.
		if( card.getCardType() != CardInfo.CardType.UNKNOWN )
		{
			fragm.setStatus(CardInfoFragment.statusText(card.getCardType()));
		}
		if( card.getCardProfile() != null )
		{
			// Only the first entry of the profile's pointTypes decides the label.
			SpecTicket.PassengerType prof = card.getCardProfile().pointTypes[0];
			switch( prof ) 
			{
			case ADULT:
				fragm.setProfile( "Vuxen" );
				break;
			case SCHOOL_CHILD:
				fragm.setProfile( "Ungdom" );
				break;
			// For UNKNOWN, the purse's autoLoadValue is tried: 0 gives the same label as ADULT and
			// 3 the same label as SCHOOL_CHILD.
			case UNKNOWN:
				boolean haveProfile = false;
				{
					PurseRecord purse = card.getPurse();
					if( purse != null )
					{
						long val = purse.autoLoadValue;
						if( val == 0x0) {
							fragm.setProfile( "Vuxen" );
							haveProfile = true;
						} else if( val == 0x3 ) {
							fragm.setProfile( "Ungdom" );
							haveProfile = true;
						}
					}
				}
				// No match, or no purse, falls through into default, which shows the raw enum
				// name.
				if( haveProfile ) break;
			default:
				fragm.setProfile( "Tolkingsproblem? (" + prof.toString() + ")" );
				break;
			}
		}
		if( card.getCardDate() != null ) fragm.setLastUsedDate( card.getCardDate() );
		return fragm;
	}
	
	/**
	 * Ultralight five-trip cards get no parsed data, only the raw serial, type 20, and a fixed
	 * explanatory text and title.
	 */
	public static OverviewCardView createFiveTripOverview( UltralightCard card ) {
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.VASTTRAFIK ) return null;
		OverviewCardView view = new OverviewCardView();
		view.setCompany( card.getProvider() );
		view.setCardNumber(card.getCardSerial());
		view.setVisible( true );
		view.setType( 20 );
		view.setHtmlInfo( "Kortet \u00e4r ett \"5-resorskort\"!<br/><br/>" +
		  "Tyv\u00e4rr kan appen inte tolka dessa, de \u00e4r krypterade p\u00e5 ett s\u00e4tt som inte g\u00e5r att ta sig runt." );
		view.setTitle( "V\u00e4sttrafik 5-resorskort" );
		return view;
	}
	
	public static PeriodCard createSecondPeriodCard( RkfCard card ) {
		return buildPeriodCard( card, 1 );
	}
	
	public static OverviewCardView createOverview( RkfCard card )
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.VASTTRAFIK ) return null;
		OverviewCardView view = new OverviewCardView();
		view.setCompany( CardInfo.Operator.VASTTRAFIK );
		SpecTicket st = card.getSpecTicket();
		Contract period = PeriodCard.getFirst( card );
		Date lastStamp = null;
		Date tripEnd = null;
		Date periodEnd = null;
		// The balance is hidden only when a period contract exists and the purse is either missing
		// or untouched, with transNo 1 and balance 0. Otherwise the purse balance is shown.
		if( ( card.getPurse() != null && card.getPurse().transNo == 1 && 
			  card.getPurse().balance == 0 && period != null ) ||
			( card.getPurse() == null && period != null ) )
		{
			view.setHasBalance( false );
		} else
		{
			view.setAmount(card.getPurseBalance());
		}
		boolean haveTrip = false;
		view.setCardNumber(formatCardNumber(card.getCardSerial()));
		view.setVisible( true );
		if( st != null ) 
		{
			lastStamp = dateFromMinutes( st.tripStartMinutes );
			// A trip counts as active while tripStartMinutes plus destMinutes lies after now.
			tripEnd = dateFromMinutes( st.tripStartMinutes + st.destMinutes );
			if( tripEnd != null && tripEnd.after( new Date() )  )
			{
				haveTrip = true;
			}					
		}
		boolean havePeriod = false;
		if( period != null ) 
		{
			periodEnd = period.periodEnd;
			 if( period.isInPeriod() )
			 {
				 havePeriod = true;
			 }
		}
		// haveTrip can be true only when st is non-null, so st.price is read only in that case. A
		// paid trip wins over a running period, while a free trip shows only when no period is in
		// effect.
		if( haveTrip && ( !havePeriod || (st.price > 0 ) ) )
		{
			view.setType( 1 );
			view.setLastStamp( tripEnd );
		}
		else if( havePeriod ) 
		{
			view.setType( 2 );
			view.setPeriodEnd( periodEnd );
		}
		else 
		{
			// When nothing is active, type 0 shows the trip start time, which is null when there
			// is no SpecTicket.
			view.setType( 0 );
			view.setLastStamp(lastStamp);
		}
		return view;
	}
	
	public static PeriodCard createFirstPeriodCard( RkfCard card ) {
		return buildPeriodCard( card, 0 );
	}
	
	/**
	 * idx selects the contract through PeriodCard.getAt. createFirstPeriodCard uses 0 and
	 * createSecondPeriodCard uses 1. A missing contract returns a disabled view, not null.
	 */
	private static PeriodCard buildPeriodCard( RkfCard card, int idx ) {

		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.VASTTRAFIK ) return null;
		PeriodCard view = new PeriodCard();
		view.setCompany( CardInfo.Operator.VASTTRAFIK );
		
		Contract pass = PeriodCard.getAt( card, idx );
		if( pass == null )
		{
			view.setEnabled( false );
			return view;
		}
		view.setEnabled( true );
		if( pass.hasValidPeriodStart() )
		{
			view.setEndDate( pass.periodEnd );
			view.setStartDate( pass.periodStart );
			view.setLastStampDate( pass.lastPunchTime );
			// A period that has not started yet gets status 2 and a start-date text formatted as
			// yyyy-MM-dd. One that has started but is outside its period gets status 1, and an
			// ongoing one keeps the default status.
			if( (new Date()).before( pass.periodStart ) )
			{
				view.setStatus( 2 );
				Locale svSE = new Locale("sv");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", svSE);
				view.setEndText("P\u00e5b\u00f6rjas " + sdf.format( pass.periodStart ) );
			} else if( !pass.isInPeriod() )
			{
				view.setStatus( 1 );
			}
		} else
		{
			view.setStatus( 2 );
			view.setLastStampDate( pass.lastStart );
		}
		// Price is shown only when it is flagged present and positive; it is converted through
		// convertPurseValue and formatted with no decimals.
		if( pass.hasPrice && pass.price > 0 ) {
			view.setExtraInfo( "Pris: " + Formats.formatDecimal( card.convertPurseValue( pass.price ), 0 ) + "kr" );
		}
		view.setZone( pass.pix );
		view.setDuration( PeriodCard.formatDuration( pass.durationDays ) );
		return view;
	}

	public static PurseCard createPurseCard( RkfCard card ) 
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.VASTTRAFIK ) return null;
		PurseCard view = new PurseCard();
		view.setCompany( card.getProvider() );
		PurseRecord purse = card.getPurse();
		ChangeRecord lastChange = card.getLastChange();
		// A missing purse yields a disabled view. The last change record is optional and only adds
		// load details.
		if( purse == null )
		{
			view.setEnabled( false );
			return view;
		}
		view.setEnabled( true );
		view.setBalance( card.convertPurseValue( purse.balance ) );
		view.setLastTransactionNo( purse.transNo );
		view.setDeposit( card.convertPurseValue( purse.deposit ) );
		view.setAutoLoad( purse.autoLoad == PurseRecord.AutoLoadStatus.ENABLED );
		if( lastChange != null )
		{
			view.setLastLoadDate( lastChange.changeDate );
			view.setLoadedAmount( card.convertPurseValue( lastChange.changeAmount ) );
			view.setBalanceAfterLoad( card.convertPurseValue( lastChange.newBalance ) );
			view.setLoadType( lastChange.changeType );
			view.setLoadTransactionNo( lastChange.transNbr );
		}
		return view;
	}

	public static TripCard createTripCard( RkfCard card ) 
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.VASTTRAFIK ) return null;
		SpecTicket ticket = card.getSpecTicket();
		// Start values under 10 minutes are treated as no trip and give null rather than a view.
		if( ticket == null || ticket.tripStartMinutes < 10 ) return null;
		SpecTicket otherTicket = card.getSpecTicketAlt();
		// The alternate ticket describes the previous stamp only when it shares the same trip
		// start; otherwise it is discarded.
		if( otherTicket != null && otherTicket.tripStartMinutes != ticket.tripStartMinutes )
		{
			otherTicket = null;
		}
		TripCard view = new TripCard();
		view.setCompany( CardInfo.Operator.VASTTRAFIK );

		view.setEnabled( true );
		view.setTripStart( dateFromMinutes( ticket.tripStartMinutes ) );
		view.setStartZone( ticket.originNumber );
		// The previous stamp time is the start plus punchDelta. Its zone prefers destNumber, then
		// latestValue when destMinutes is 60 and both latest fields are positive.
		if( otherTicket != null && otherTicket.punchDelta > 0 )
		{
			view.setPreviousStampTime( dateFromMinutes( otherTicket.tripStartMinutes + otherTicket.punchDelta ) );
			if( otherTicket.destNumber > 0 )
			{
				view.setPreviousStampZone( otherTicket.destNumber );
			} else if( otherTicket.destMinutes == 60 && otherTicket.latestMinutes > 0 && otherTicket.latestValue > 0)
			{
				view.setPreviousStampZone( otherTicket.latestValue );
			}
		} 
		// Under the same destMinutes-60 test, the latest fields set the last stamp. Otherwise
		// punchDelta and destNumber are used, and when neither applies the last stamp stays unset.
		if( ticket.destMinutes == 60 && ticket.latestMinutes > 0 && ticket.latestValue > 0 )
		{
			view.setLastStampTime( dateFromMinutes(ticket.tripStartMinutes + ticket.latestMinutes ) );
			view.setLastStampZone( ticket.latestValue );
		} else if( ticket.punchDelta > 0 )
		{
			view.setLastStampTime( dateFromMinutes(ticket.tripStartMinutes + ticket.punchDelta ) );
			view.setLastStampZone( ticket.destNumber );
		}
		// Last change time is the start plus destMinutes, the same end time createOverview uses to
		// decide whether a trip is active.
		view.setLastChangeTime( dateFromMinutes(ticket.tripStartMinutes + ticket.destMinutes ) );
		
		view.setTraveler( TripCard.formatPassengers( ticket.passCounts, ticket.passTypes ) );
		view.setTripCost( card.convertPurseValue( ticket.price ) );
		view.setHideZones( true );
		// validationFlags of 1 gives "IN+" and any other value gives "IN". A CLOSED validation
		// state overrides both with "UT".
		String inOut = ticket.validationFlags == 1 ? "IN+" : "IN";
		if( ticket.validationState == SpecTicket.ValidationState.CLOSED ) inOut = "UT";
		view.setInOut( inOut );
		return view;
	}
			
}
