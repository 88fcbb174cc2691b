/*
 * Picks period contracts from an RkfCard and renders one as a Swedish-language period-ticket card
 * view. The static helpers sort the card's contract list in place and then read from it: contracts
 * that pass the per-operator check go first, then the higher state, then the later end or start
 * date. The instance side holds values that callers fill through the setters before calling
 * createView, which returns null while the card is disabled. formatDuration builds the duration
 * label, and createView checks it for the word "timmar" to decide whether to show the end time.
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

import se.renverio.android.ressaldo.R;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.Contract;
import app.card.mifare.RkfCard;
import app.place.Stop;

public class PeriodCard extends CardLogoBase implements Serializable  {

	private boolean enabled;
	/**
	 * Selects the end-line wording in createView: 2 means not yet activated, 3 means open-ended,
	 * and 1 changes the title to "ended". Any other value only shows the end date.
	 */
	private int status;
	private String zoneText;
	private int zone;
	private Date startDate;
	private Date endDate;
	private Date lastStampDate;
	private String duration;
	private String endText;
	private boolean multiZone = false;
	/**
	 * When false, " ?" is appended to the shown end date.
	 */
	private boolean endConfirmed = true;
	private String extraInfo;
	/**
	 * Read only when multiZone is true, and then it must be non-null because createView reads its
	 * length.
	 */
	private int[] zoneIds;
	private boolean useAlternateZoneName = false;

	public PeriodCard() {
		super();
	}
	
	public static Contract getFirst(RkfCard card) {
		return getAt(card, 0);
	}
	
	/**
	 * Sorts first, which does nothing after the first call on this card. It then returns the
	 * contract at index only if the index exists and the contract passes isValid, and null
	 * otherwise. The sort moves every passing contract ahead of every failing one, so a failing
	 * contract at index 0 means none in the list passed.
	 */
	public static Contract getAt(RkfCard card, int index) {
		sortJourneys(card);
		Vector<Contract> list = card.getContracts();
		if (list.size()>index && isValid(card.getProvider(), list.elementAt(index))) {
			return list.elementAt(index);
		} else {
			return null;
		}
	}
	
	/**
	 * Sorting runs at most once per card. startSector is set to RkfCard.PERIOD_CARDS_SORTED afterwards and
	 * doubles as a done marker, so later calls leave the list alone.
	 */
	public static void sortJourneys(RkfCard card) {
		if (card.startSector != RkfCard.PERIOD_CARDS_SORTED) {
			Vector<Contract> list = card.getContracts();			
			Operator provider = card.getProvider();
			boolean sorted = false;
			// passes repeat until one makes no swap
			while (!sorted) {
				sorted = true;
				for (int i=0;i<list.size()-1;i++) {
					if (precedes(provider, list.elementAt(i+1), list.elementAt(i))) {
						sorted = false;
						Collections.swap(list, i, i+1);
					}
				}				
			}
			card.startSector = RkfCard.PERIOD_CARDS_SORTED;
		}
	}
	
	/**
	 * Returns true when a should sort before b. Nulls go last, and contracts failing isValid go
	 * after passing ones. Among the rest, the higher computeState comes first, then the later
	 * periodEnd, then the later periodStart. Ties return false, so equal contracts are never
	 * swapped.
	 */
	private static boolean precedes(Operator provider, Contract a, Contract b) {
		if (a==null && b==null) return false;
		if (a==null) return false;
		if (b==null) return true;
		if (!isValid(provider, a)) {
			return false;
		} else if (!isValid(provider, b)) {
			return true;
		}
		int stateA = a.computeState();
		int stateB = b.computeState();
		if (stateA>stateB) return true;
		if (stateA<stateB) return false;
		 // When both ends are valid, the end date alone decides, even if the start dates differ.
		 if (a.hasValidPeriodEnd() && b.hasValidPeriodEnd()) {
			 if (a.periodEnd.after(b.periodEnd)) {			 
				 return true;
			 } else {
				 return false;
			 }
		 } else if (a.hasValidPeriodStart() && b.hasValidPeriodStart() && a.periodStart.after(b.periodStart)) {
			 return true;
		 } else {
			 return false;
		 }
	}
	
	/**
	 * Dispatches on the card's operator to that operator's contract check, with fall-through cases
	 * sharing one check. Operators that are not listed accept every contract.
	 */
	private static boolean isValid(Operator provider, Contract journey) {
		switch (provider) {
		case LULEA_LT :			
		case LT_NORRBOTTEN :
		case LT_JAMTLAND :
		case VASTERNORRLAND_LT :
			return RegionCardMapper.isPeriodCard(journey);
		case LT_VASTERBOTTEN :
			return VasterbottenRules.hasNoPeriodJourneys(journey);
		case SJ :
			return SjParser.isNotUsable(journey);
		case OSTGOTATRAFIKEN :
			return OstgotaCardParser.isInactive(journey);
		case BLEKINGETRAFIKEN :			
		case JONKOPING_LT :			
			return RegionalMapper.isRegular(journey);
		default: return true;						
		}
	}

	public void setMultiZone(boolean multiZone) {
		this.multiZone = multiZone;
	}

	public void setEndText(String endText) {
		this.endText = endText;
	}

	public void setZone(int zone) {
		this.zone = zone;
	}

	public void setZoneText(String zoneText) {
		this.zoneText = zoneText;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;	
	}
	
	public void setUseAlternateZoneName(boolean useAlternateZoneName) {
		this.useAlternateZoneName = useAlternateZoneName;
	}

	public void setZoneIds(int[] zoneIds) {
		this.zoneIds = zoneIds;
	}
	
	@Override
	public View createView(Context c) {
		// Disabled cards produce no view, so callers must handle a null result.
		if (!enabled) return null;
		// The Swedish locale makes the weekday name from the EEEE pattern come out in Swedish.
		Locale sv = new Locale("sv");
		SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("EEEE", sv);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", sv);
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", sv);

		View cardView = null;
		// Only the multi-zone layout is written to through cardZones further down.
		if (this.multiZone) {
			cardView = LayoutInflater.from(c).inflate(R.layout.card_period_w_zones, null);
		} else {
			cardView = LayoutInflater.from(c).inflate(R.layout.card_period, null);
		}
				
		// For a contract that is not yet activated, endText replaces the default wording when it
		// is set.
		if (status == 2) { 
			((TextView)cardView.findViewById(R.id.title)).setText(c.getResources().getString(R.string.notActivePeriodTitle));
			if (endText!=null) {
				((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText(endText);
			} else {
				((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText("\u00e4nnu ej aktiverat");
			}
		} else if (status == 3) {
			((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText("t.o.m. - Tills vidare");			
		} else {
		    // Every status other than 2 and 3 arrives here, and only 1 also changes the title.
		    if (status == 1) {
				((TextView)cardView.findViewById(R.id.title)).setText("Avslutad periodladdn.");
		    }
            
		    if (endDate != null) {
	            // Example: with endConfirmed false and duration "24 timmar", the line reads
	            // "t.o.m. yyyy-MM-dd HH:mm ?". With "30 dagar" the time part is left out.
	            String uncertain = endConfirmed ? "" : " ?";
	            
	            String showTime = "";
	            if (duration!=null && duration.contains("timmar")) {
	                showTime = " " + timeFormat.format(endDate);
	            }
	            
		    	((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText("t.o.m. " + dateFormat.format(endDate) + showTime + uncertain);
		    } else {
	            ((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText(""); 
		    }
		}

		// Each zone id is looked up with findStopByCode for the base class's company and joined
		// with ", ". Three ids, for example, give three names and the count row "3 zoner".
		if (this.multiZone) {
			StringBuilder zText = new StringBuilder();			
			for (int i=0;i<this.zoneIds.length;i++) {
				zText.append(Stop.findStopByCode(company, this.zoneIds[i]).toString());
				if (i<this.zoneIds.length-1) {
					zText.append(", ");
				}
			}
			((TextView)cardView.findViewById(R.id.cardZones)).setText(zText.toString());
			((TextView)cardView.findViewById(R.id.cardPeriodZone)).setText(this.zoneIds.length + " zoner");
		} else {
            // An explicit zoneText takes precedence. Otherwise zone is resolved to a Stop, by code
            // when useAlternateZoneName is set and through findStop when it is not.
            if (zoneText==null) {
                Stop s;
                if (useAlternateZoneName) {
                    s = Stop.findStopByCode(company, zone);
                } else {
                    s = Stop.findStop(company, zone);
                }
                ((TextView)cardView.findViewById(R.id.cardPeriodZone)).setText(s.toString());
            } else {
                ((TextView)cardView.findViewById(R.id.cardPeriodZone)).setText(zoneText);
            }
		}
		if (startDate != null) {
			((TextView)cardView.findViewById(R.id.cardPeriodStart)).setText("fr.o.m. " + dateFormat.format(startDate));	
		} else {
			((TextView)cardView.findViewById(R.id.cardPeriodStart)).setText("");
		}
		
		((TextView)cardView.findViewById(R.id.cardPeriodDuration)).setText(duration);
		if (lastStampDate!=null) {
			// For a contract that is not yet activated, the last-stamp row is relabelled as the
			// last day for activation.
			if (status == 2) {
				((TextView)cardView.findViewById(R.id.cardInfoType2)).setText("Sista dag f\u00f6r aktivering");
			}
			String startDay = dayOfTheWeek.format(lastStampDate);
			// Upper-cases only the first letter, so "måndag" becomes "Måndag".
			startDay = startDay.substring(0,1).toUpperCase(sv) + startDay.substring(1);
		    ((TextView)cardView.findViewById(R.id.cardPeriodLaststampDay)).setText(startDay);
            ((TextView)cardView.findViewById(R.id.cardPeriodLaststampDate)).setText(dateFormat.format(lastStampDate));            
            ((TextView)cardView.findViewById(R.id.cardPeriodLaststampTime)).setText(timeFormat.format(lastStampDate));
		} else {
	        ((TextView)cardView.findViewById(R.id.cardPeriodLaststampDay)).setText("");
	        ((TextView)cardView.findViewById(R.id.cardPeriodLaststampDate)).setText("");
            ((TextView)cardView.findViewById(R.id.cardPeriodLaststampTime)).setText("");		    
		}
		
		// Text of two characters or fewer counts as empty and hides the whole extra-info
		// container.
		if (this.extraInfo != null && this.extraInfo.length()>2) {
			((TextView)cardView.findViewById(R.id.cardPeriodExtra)).setText(extraInfo);
		} else {
			(cardView.findViewById(R.id.cardExtraInfoContainer)).setVisibility(View.GONE);
		}
		
		// Compact mode hides the end line and the extra info even when they were filled above.
		if (!this.detailed) {
			cardView.findViewById(R.id.cardPeriodEnd).setVisibility(View.GONE);
			(cardView.findViewById(R.id.cardExtraInfoContainer)).setVisibility(View.GONE);
		}
		
		styleLogo(cardView, c.getResources());

		return cardView;	
	}

	public boolean getEnabled() {

		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;

	}

	public void setDuration(String duration) {
		this.duration = duration;

	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;

	}

    public void setEndConfirmed(boolean endConfirmed) {
        this.endConfirmed = endConfirmed;
    }

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setStatus(int status) {
		this.status = status;
	}

    public void setLastStampDate(Date lastStampDate) {
        this.lastStampDate  = lastStampDate;        
    }

	/**
	 * Maps a stored duration code to its label. 0 gives an empty string, 24 and 72 give hour
	 * labels, and the other listed day counts are shown unchanged. Codes 1, 109, 181 and 146 map
	 * to fixed labels that differ from the number. Any other code gives "<n> dagar??", so 45 gives
	 * "45 dagar??".
	 */
	public static String formatDuration(int days) {
		switch (days) {
		case 0 : return "";
		case 1 : return "30 dagar";
		case 72:
		case 24 :
				return days + " timmar";
		case 7:
		case 14:		
		case 30:
		case 90:
		case 180:
	    case 365:
				return days + " dagar";
		case 109: return "365 dagar";
		case 181: return "180 dagar";		
		case 146: return "skol\u00e5r";

		default: return days + " dagar??";
		}
	}

}
