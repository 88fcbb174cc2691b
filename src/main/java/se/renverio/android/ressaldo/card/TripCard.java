/*
 * Renders a journey on a card as Swedish label/value rows in a ListView, fed through
 * InfoListAdapter in the same way as the purse card. Callers set the trip fields through setters.
 * createView adds a row for each field holding a usable value, such as a non-null date or a
 * positive amount or zone, in a fixed order. It then inflates card_trip and attaches the adapter.
 * When hideZones is set, the zone rows are dropped, and for Västtrafik the zone name moves into
 * the stamp rows via formatStampWithZone.
 */
package se.renverio.android.ressaldo.card;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.renverio.android.ressaldo.Formats;
import se.renverio.android.ressaldo.R;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.SpecTicket.PassengerType;
import app.place.Stop;
import app.place.VasttrafikStops;

public class TripCard extends CardLogoBase implements Serializable {

	private Date tripStart;
	private String title;
	private boolean enabled;

	private Date tripEnd;
	private Date lastStampTime;
	private Date previousStampTime;
	private int startZone;
	/**
	 * When positive and zones are shown, it produces one "Resa i zon" row and suppresses the
	 * start/last zone pair.
	 */
	private int singleZone;
	private int previousStampZone;
	private int lastStampZone;
	private String traveler;
	private Date ticketCheckTime;
	private int lineNumber;
	/**
	 * Shown only when it is longer than one character.
	 */
	private String inOut;
	private double tripCost;
	private double reservedAmount;
	private int zoneDistance;
    private Date lastChangeTime;
	private static Locale locale = new Locale("sv");
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",locale);
	private boolean hideZones = false;
	/**
	 * Becomes the first row, but only when setInfo supplied both a label and a value.
	 */
	private String infoLabel;
	private String infoValue;

	// when zones are hidden from their own rows, Västtrafik stamps carry the zone name instead
	public static String formatStampWithZone(Operator company, Date stampTime, int zoneId, boolean hideZones) {
		// A zone id of 0 or less, or any other operator, adds nothing, so the result is then just
		// Formats.formatDate of the stamp.
		String extra = "";
		if (hideZones && zoneId > 0) {
			if (company == Operator.VASTTRAFIK) {
				extra = " - " + VasttrafikStops.getName(zoneId);
			}
		}
		return Formats.formatDate(stampTime) + extra;
	} 

	/**
	 * Reads exactly the first three entries of both arrays, so each array needs at least three.
	 * Slots with a count of 0 or less, or an UNKNOWN type, are skipped. Every kept slot adds the
	 * count, a space and a type word followed by a space, so the result ends in a space. Example:
	 * counts {2, 1, 0} with ADULT and CHILD gives "2 vuxna 1 barn ".
	 */
	public static String formatPassengers(int[] counts, PassengerType[] types) {
		StringBuilder text = new StringBuilder();
		for (int i=0;i<3;i++) {
			if (counts[i] > 0 && types[i] != PassengerType.UNKNOWN) {
				text.append(counts[i]);
				text.append(" ");
				if (types[i] == PassengerType.ADULT) {
					// Only adults get a plural form, and the other types use one word for any
					// count.
					if (counts[i] == 1) {
						text.append("vuxen ");
					} else {
						text.append("vuxna ");
					}
				} else if (types[i] == PassengerType.CHILD) {
					text.append("barn ");
				} else if (types[i] == PassengerType.SCHOOL_CHILD) {
					text.append("skolbarn ");
				} else if (types[i] == PassengerType.STUDENT) {
					text.append("student ");
				} else if (types[i] == PassengerType.YOUTH) {
					text.append("ungdom ");
				} else if (types[i] == PassengerType.HOLLO) {
					text.append("Hollo ");
				} else if (types[i] == PassengerType.PENSIONER) {
					text.append("senior ");
				} else {
					text.append("barn/pension\u00e4r ");
				}
			}
		}
		return text.toString();
	}

	public void setLastChangeTime(Date lastChangeTime) {
		this.lastChangeTime = lastChangeTime;		
	}

	public void setLastStampTime(Date lastStampTime) {
		this.lastStampTime = lastStampTime;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;	
	}

	public void setTripCost(double tripCost) {
		this.tripCost = tripCost;	
	}

	public void setInOut(String inOut) {
		this.inOut = inOut;		
	}

	public void setReservedAmount(double reservedAmount) {
		this.reservedAmount = reservedAmount;
	}

	public void setTripStart(Date tripStart) {
		this.tripStart = tripStart;
	}

	public void setTitle(String title) {
		this.title = title;
	}	
	
	public void setLastStampZone(int lastStampZone) {
		this.lastStampZone = lastStampZone;
	}
	
	public void setTraveler(String traveler) {
		this.traveler = traveler;		
	}

	public void setPreviousStampZone(int previousStampZone) {
		this.previousStampZone = previousStampZone;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;		
	}

	public void setTicketCheckTime(Date ticketCheckTime) {
		this.ticketCheckTime = ticketCheckTime;		
	}

	public void setHideZones(boolean hideZones) {
		this.hideZones = hideZones;
	}

	public void setZoneDistance(int zoneDistance) {
		this.zoneDistance = zoneDistance;
	}	

	public TripCard() {
		super();
	}

	public void setTripEnd(Date tripEnd) {
		this.tripEnd = tripEnd;
	}

	public void setStartZone(int startZone) {
		this.startZone = startZone;
	}


	public void setSingleZone(int singleZone) {
		this.singleZone = singleZone;
	}

	public void setInfo(String infoLabel, String infoValue) {
		this.infoLabel = infoLabel;
		this.infoValue = infoValue;
	}

	public void setPreviousStampTime(Date previousStampTime) {
		this.previousStampTime = previousStampTime;
	}

	public boolean getEnabled() { 

		return enabled;
	}

	@Override
	public View createView(Context c) {
		if(!this.enabled) return null;
		List<Pair<String,String>> cardInfo = new ArrayList<Pair<String,String>>();

		if (infoLabel != null && infoValue != null) {
			cardInfo.add(new Pair<String,String>(infoLabel, infoValue));				
		}
		// The start stamp can carry the Västtrafik zone suffix, but the trip end never does.
		if (this.tripStart != null) {
			cardInfo.add(new Pair<String,String>("Resans start",formatStampWithZone(this.company, tripStart, startZone, hideZones)));
		}
		if (this.tripEnd != null) {
			cardInfo.add(new Pair<String,String>("Resans slut",Formats.formatDate(tripEnd)));
		}
		if (this.inOut != null && inOut.length()>1) {
			cardInfo.add(new Pair<String,String>("In/Ut?",inOut));		
		}
		if (this.traveler != null) {
			cardInfo.add(new Pair<String,String>("Resande",traveler));		
		}
		// Costs are shown only when positive, as a two-decimal amount followed by the base class's
		// currency.
		if (this.tripCost>0) {
			cardInfo.add(new Pair<String,String>("Kostnad", Formats.formatDecimal(this.tripCost, 2) + " " + currency.toString()));		
		}
		if (this.reservedAmount>0) {
			cardInfo.add(new Pair<String,String>("Reserverat belopp", Formats.formatDecimal(this.reservedAmount, 2) + " " + currency.toString()));
		}
		if (previousStampTime != null) {
			cardInfo.add(new Pair<String,String>("Tidigare st\u00e4mpling", formatStampWithZone(this.company,previousStampTime, 
					previousStampZone, hideZones)));
		}	
		if (this.lastStampTime != null) {
			cardInfo.add(new Pair<String,String>("Senaste st\u00e4mpling", formatStampWithZone(this.company, lastStampTime,
					lastStampZone, hideZones)));
		}	
		if (this.lastChangeTime != null) {
			cardInfo.add(new Pair<String,String>("Tid f\u00f6r sista byte", Formats.formatDate(lastChangeTime)));
		}
		if (this.ticketCheckTime != null) {
			cardInfo.add(new Pair<String,String>("Tid f\u00f6r biljetkontroll", Formats.formatDate(ticketCheckTime)));
		}
		if (!this.hideZones && this.singleZone>0) {
			Stop s = Stop.findStopByCode(this.company, singleZone);
			cardInfo.add(new Pair<String,String>("Resa i zon", s.toString()));			
		}
		// Runs only when singleZone is 0, so a single-zone trip never also gets from/to rows.
		if (!this.hideZones && this.startZone>0 && this.singleZone==0) {
			Stop startStop = Stop.findStopByCode(this.company, startZone);
			Stop lastStampStop = Stop.findStopByCode(this.company, this.lastStampZone);
			// Example: startZone 5 with lastStampZone 5 gives one "Resa i zon" row. 5 with 7 gives
			// from and to rows, and 5 with 0 gives only the from row.
			if (startZone == this.lastStampZone) {
				cardInfo.add(new Pair<String,String>("Resa i zon", startStop.toString()));
			} else {
				cardInfo.add(new Pair<String,String>("Resa fr\u00e5n zon", startStop.toString()));
				if (this.lastStampZone>0) cardInfo.add(new Pair<String,String>("Resa till zon", lastStampStop.toString()));
			}
		}		
		if (lineNumber >0) {
			cardInfo.add(new Pair<String,String>("Linje",lineNumber + ""));
		}
		if (zoneDistance > 0) {
			// Singular "zon" only for exactly 1, so 3 gives "3 zoner".
			if (zoneDistance == 1) {
				cardInfo.add(new Pair<String,String>("Avst\u00e5nd","1 zon"));				
			} else {
				cardInfo.add(new Pair<String,String>("Avst\u00e5nd",zoneDistance + " zoner"));
			}			
		}		
        View cardView = LayoutInflater.from(c).inflate(R.layout.card_trip, null);
        ListView elementView = (ListView)cardView.findViewById(R.id.tripInfoElements);
        // Without a title, the layout's own title text stays.
        if (title != null) {
        	((TextView)cardView.findViewById(R.id.title)).setText(this.title);
        }
        BaseAdapter adapter =  InfoListAdapter.fromPairs(c, cardInfo);
        elementView.setAdapter(adapter);
        // Same order as the purse card: attach the adapter, pass the list and the detailed flag to
        // fitListHeight, then notify.
        InfoListAdapter.fitListHeight(elementView, detailed);
        adapter.notifyDataSetChanged();			
		styleLogo(cardView, c.getResources());
		return cardView;	
	}
	
}
