/*
 * Ranks a travel card's punch-card contracts and renders one punch card as a view. The static
 * helpers sort the contracts of an RkfCard in place, valid contracts for the card's provider first
 * and higher scores ahead, and mark the card so the sort runs only once; firstValid and getValidAt
 * then return a contract only when it is valid. The instance side holds values given through
 * setters and turns them into a view in createView, choosing a layout with or without a zone list
 * and hiding rows whose data is missing or when the base class's detailed flag is off.
 */
package se.renverio.android.ressaldo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import app.card.mifare.CardInfo.Operator;
import app.card.mifare.Contract;
import app.card.mifare.RkfCard;
import app.place.Stop;
import se.renverio.android.ressaldo.R;

public class PunchCardView extends CardLogoBase implements Serializable {

	private boolean visible;
	private boolean showFullZones = false;
	private boolean endDateKnown = true;
	private Date startDate;
	private Date endDate; 
	private Date lastUsedDate;
	private int tripCount;
	private String extraInfo;
	private int zoneIndex;
	private String info;
	private String zoneText;
	private Date lastStartDate;
	private boolean isNew = false;
	private int usedCount;
	private boolean hasZones = false;
	private int[] zones;
	
	/**
	 * Repeats bubble-sort passes until a pass makes no swap, so the best contract ends at index 0;
	 * the card's startSector field is then set to PUNCH_CARDS_SORTED, which makes any later call
	 * return at once.
	 */
	public static void sortCards(RkfCard card) {
		if (card.startSector == RkfCard.PUNCH_CARDS_SORTED) {
			return;
		}
		Vector<Contract> cards = card.getContracts();
		Operator provider = card.getProvider();
		boolean sorted = false;
		while (!sorted) {
			sorted = true;
			// A null contract vector skips the loop, so the card is still marked as sorted.
			for (int i = 0; cards != null && i < cards.size() - 1; i++) {
				if (isBetter(provider, cards.elementAt(i + 1), cards.elementAt(i))) {
					sorted = false;
					// Swaps only when the later element is strictly better, so contracts with
					// equal rank keep their order.
					Collections.swap(cards, i, i + 1);
				}
			}
		}
		card.startSector = RkfCard.PUNCH_CARDS_SORTED;
	}
	
	// Find the first card that's valid on the provider.
	public static Contract firstValid(RkfCard card) {
		return getValidAt(card, 0);
	}
	
	// Find the card at given position, but only if it's valid on the given provider.
	public static Contract getValidAt(RkfCard card, int index) {
		// Sorting first means index 0 is the best-ranked contract, which is how firstValid finds
		// the best valid one.
		PunchCardView.sortCards(card);
		Vector<Contract> cards = card.getContracts();
		if (cards.size() > index && isValid(card.getProvider(), cards.elementAt(index))) {
			return cards.elementAt(index);
		}
		return null;
	}
	
	/**
	 * Null contracts rank last, invalid ones rank after valid ones, and two valid contracts are
	 * ordered by score.
	 */
	private static boolean isBetter(Operator provider, Contract second, Contract first) {
		if (first == null && second == null) {
			return false;
		}
		if (second == null) {
			return false;
		}
		if (first == null) {
			return true;
		}
		if (!isValid(provider, second)) {
			return false;
		}
		if (!isValid(provider, first)) {
			return true;
		}
		return score(provider, second) > score(provider, first);
	}
	
	/**
	 * Validity is decided per provider by a separate rule class; a provider not listed here gets
	 * false, so getValidAt returns null for all of its contracts.
	 */
	private static boolean isValid(Operator provider, Contract contract) {
		switch (provider) {
			case BLEKINGETRAFIKEN:
			case JONKOPING_LT:
				return RegionalMapper.isSpecialProduct(contract);
			case LT_NORRBOTTEN:
			case LT_JAMTLAND:
			case LULEA_LT:
			case VASTERNORRLAND_LT:
				return RegionCardMapper.isPunchCard(contract);
			case LT_VASTERBOTTEN:
				return VasterbottenRules.hasPeriodJourneys(contract);
			case SJ:
				return SjParser.isUsable(contract);
			case OSTGOTATRAFIKEN:
				return OstgotaCardParser.isActive(contract);
			default:
				return false;
		}
	}
 
	/**
	 * Compares journeys counted against periodJourneys; SJ counts through journeysInPeriod, the
	 * others through issuedJourneys.
	 */
	private static int score(Operator provider, Contract contract) {
		final int periodJourneys = contract.periodJourneys;
		final int journeysInPeriod;
		if (provider == Operator.SJ) {
			journeysInPeriod = contract.journeysInPeriod;
		} else {
			journeysInPeriod = contract.issuedJourneys;
		}
		// With periodJourneys 10, a count of 4 scores 10, the top rank.
		if (journeysInPeriod > 0 && journeysInPeriod < periodJourneys) {
			return 10;
		}
		// A count equal to the period total still scores 10 if the last punch lies in the future,
		// e.g. a count of 10 of 10 with a later lastPunchTime.
		if (journeysInPeriod == periodJourneys) {
			Date lastPunch = contract.lastPunchTime;
			if (lastPunch != null && lastPunch.after(new Date())) {
				return 10;
			}
		}
		// A count of 10 of 10 with a past or missing punch scores 3, and a count of 0 of 10 falls
		// through to 5.
		if (journeysInPeriod >= periodJourneys) {
			return 3;
		}
		return 5;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	
	public void setTripCount(int tripCount) {
		this.tripCount = tripCount;
	}

	public void setZoneText(String zoneText) {
		this.zoneText = zoneText;
	}
	
	public void setIsNew(boolean value) {
		isNew = value;
	}

	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}
	
	public void setShowFullZones(boolean value) {
		showFullZones = value;
	}
	
	public void setZones(int[] zones) {
		this.zones = zones;
	}
	
	@Override
	public View createView(Context packageContext) {
		if (!visible) {
			return null;
		}
		Locale locale = new Locale("sv");
        SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("EEEE", locale);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", locale);

		LayoutInflater inflater = LayoutInflater.from(packageContext);
		View cardView;
		// With zones the zone names are joined with ", ", e.g. zones {1, 3} give the two stop
		// names separated by a comma; without zones the plain layout is used.
		if (hasZones) {
			cardView = inflater.inflate(R.layout.card_klipp_w_zones, null);
			StringBuilder zoneText = new StringBuilder();
			for (int i = 0; i < zones.length; i++) {
				zoneText.append(Stop.findStopByCode(this.company, zones[i]).toString());
				if (i < zones.length - 1) {
					zoneText.append(", ");
				}
			}
			((TextView) cardView.findViewById(R.id.cardZones)).setText(zoneText.toString());
		} else {
			cardView = inflater.inflate(R.layout.card_klipp, null);
		}
        styleLogo(cardView, packageContext.getResources());

        if (isNew) {
            ((TextView) cardView.findViewById(R.id.title)).setText("Klippkort - NYTT");
        } else {
        	// Active while trips remain, e.g. 10 trips with 7 used; 10 trips with 10 used shows
        	// the finished title.
        	if (tripCount - usedCount > 0) {
                ((TextView) cardView.findViewById(R.id.title)).setText("Klippkort - AKTIVT");        		
        	} else {
                ((TextView) cardView.findViewById(R.id.title)).setText("Klippkort - SLUT");        		        		
        	}
        }
        
        if (info != null) {
    		((TextView) cardView.findViewById(R.id.cardKlippInfo1)).setText(info);            	
        } else if (startDate != null) {
    		((TextView) cardView.findViewById(R.id.cardKlippInfo1)).setText("fr.o.m. " + dateFormat.format(startDate));        	
    	}

        ((TextView) cardView.findViewById(R.id.cardKlippInfo2)).setText("");

        // A new card shows an unused text plus, when known, the last date it may be started.
        if (isNew) {
            String text = "Ej använt";
            if ( lastStartDate != null ) {  
                text += "\nSista startdatum: " + dateFormat.format(lastStartDate);                                         
             }                                        
            ((TextView) cardView.findViewById(R.id.cardKlippEnd)).setText(text);            	
        } else if (endDate != null) {
        	String unknown = "";
        	// An end date that is not known for certain gets a trailing " ?" marker.
        	if (!endDateKnown) {
        		unknown = " ?";
        	}
    		((TextView) cardView.findViewById(R.id.cardKlippEnd)).setText("giltigt t.o.m. " + dateFormat.format(endDate) + unknown);        	
    	} else {
    		((TextView) cardView.findViewById(R.id.cardKlippEnd)).setText("");    		
    		// With no end date the row is hidden as well as emptied.
    		cardView.findViewById(R.id.cardKlippEnd).setVisibility(View.GONE);
    	}
    	
    	if (zoneText != null) {
    		((TextView) cardView.findViewById(R.id.cardKlippZone)).setText(zoneText);        	
    	}
    	
    	// With zones the zone row shows only their count, overwriting any zoneText set above.
    	if (hasZones) {
    		((TextView) cardView.findViewById(R.id.cardKlippZone)).setText(zones.length + " zoner");
    	} else {
	    	// Without zone text the stop is looked up from zoneIndex, by its full code when
	    	// showFullZones is set and through findStop otherwise.
	    	if (zoneText == null) {
	    		Object stop;
	    		if (showFullZones) {
	    			stop = Stop.findStopByCode(company, zoneIndex);
	    		} else {
		    		stop = Stop.findStop(company, zoneIndex);
	    		}
	    		((TextView) cardView.findViewById(R.id.cardKlippZone)).setText(stop.toString());
	    	}
    	}
    	
    	// A trip count of 0 leaves the trips-left row as the layout defines it.
    	if (tripCount > 0) {
        	int left = tripCount - usedCount;
        	// The singular form is used only for exactly one trip left, e.g. 10 trips with 9 used
        	// gives "1 resa kvar (av 10)", with 7 used "3 resor kvar (av 10)".
        	String resor = left != 1 ? left + " resor kvar" : "1 resa kvar";
        	resor += " (av " + tripCount + ")";
        	((TextView) cardView.findViewById(R.id.cardTripsLeft)).setText(resor);
    	}
    	
    	// The weekday is capitalised the same way as on the overview card.
    	if (lastUsedDate != null) {
    		String weekDay = dayOfTheWeek.format(lastUsedDate);
    		weekDay = weekDay.substring(0, 1).toUpperCase(locale) + weekDay.substring(1);
    		((TextView) cardView.findViewById(R.id.cardKlippLastDay)).setText(weekDay);
        	((TextView) cardView.findViewById(R.id.cardKlippLastDate)).setText(dateFormat.format(lastUsedDate));
        	((TextView) cardView.findViewById(R.id.cardKlippLastTime)).setText(timeFormat.format(lastUsedDate));
    	} else {
			// Without a last-use date both the label and its container are hidden, not just
			// emptied.
			cardView.findViewById(R.id.cardInfoType2).setVisibility(View.GONE);
			cardView.findViewById(R.id.cardLastDayContainer).setVisibility(View.GONE);
    	}
    	// Extra info of two characters or fewer counts as empty and hides its container.
    	if (extraInfo != null && extraInfo.length() > 2) {
    		((TextView) cardView.findViewById(R.id.cardKlippExtra)).setText(extraInfo);
    	} else {
    		cardView.findViewById(R.id.cardExtraInfoContainer).setVisibility(View.GONE);    		
    	}

    	// This runs last so the non-detailed view hides these rows whatever was set above.
    	if (!detailed) {
    		cardView.findViewById(R.id.cardTripsLeft).setVisibility(View.GONE);
    		cardView.findViewById(R.id.cardKlippEnd).setVisibility(View.GONE);
    		cardView.findViewById(R.id.cardExtraInfoContainer).setVisibility(View.GONE);  
    	}
    	
    	return cardView;
	}

	public boolean isVisible() {
	    return visible;
	}

	public void setVisible(boolean visible) {
	    this.visible = visible;
	}

	public void setEndDate(Date endDate) {
	    this.endDate = endDate;
	}

	public void setExtraInfo(String extraInfo) {
	    this.extraInfo = extraInfo;
	}

	public void setLastStartDate(Date date) {
        this.lastStartDate = date;
    }
	
	public void setLastUsedDate(Date lastJourney) {
		this.lastUsedDate = lastJourney;
	}

	public void setHasZones(boolean value) {
		this.hasZones = value;
	}
	
	public void setZoneIndex(int zoneIndex) {
		this.zoneIndex = zoneIndex;
	}
}
