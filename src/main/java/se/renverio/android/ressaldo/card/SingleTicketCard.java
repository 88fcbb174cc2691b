/*
 * Renders a single-use ticket, or an Arlanda passage fee in state 3, in the same card_period
 * layout that PeriodCard uses, with Swedish labels. Callers fill the fields through setters and
 * then call createView, which returns null while disabled. The state chooses the title, the
 * validity line and the label above the stamp time.
 */
package se.renverio.android.ressaldo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import se.renverio.android.ressaldo.R;

public class SingleTicketCard extends CardLogoBase implements Serializable  {

	private boolean enabled;
	private Date lastStampDate;
	/**
	 * 0 is used, 1 active, 2 dormant and 3 passage fee. Other values leave the layout's own title
	 * and texts in place.
	 */
	private int state;
	/**
	 * Must be set for states 1 and 3, which format it. State 1 shows only the time, while state 3
	 * shows the date and time on a second line.
	 */
	private Date validUntil;
	private String zone;
	private String duration;

	public SingleTicketCard() {
		super();
	}

	@Override
	public View createView(Context c) {
		if (!enabled) return null;
		Locale sv = new Locale("sv");
		SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("EEEE", sv);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", sv);
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", sv);

		// Reuses card_period, so period-only fields are cleared or hidden below instead of keeping
		// layout text.
		View cardView = LayoutInflater.from(c).inflate(R.layout.card_period, null);
		// Example: state 1 with validUntil at 14:35 shows "Giltig t.o.m. 14:35" under the title
		// "Enkelbiljett - aktiv".
		switch (state) {
		case 0 :
			((TextView)cardView.findViewById(R.id.title)).setText("Enkelbiljett - anv\u00e4nd");
			((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText("Biljetten f\u00f6rbrukad!"); 
			((TextView)cardView.findViewById(R.id.cardInfoType2)).setText("Biljetten aktiverades");
			break;
		case 1 :
			((TextView)cardView.findViewById(R.id.title)).setText("Enkelbiljett - aktiv");
			((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText("Giltig t.o.m. " + timeFormat.format(validUntil)); 
			((TextView)cardView.findViewById(R.id.cardInfoType2)).setText("Biljetten aktiverades");
			break;
		case 2 :
			((TextView)cardView.findViewById(R.id.title)).setText("Enkelbiljett - vilande");
			((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText("Biljett ej aktiverad!"); 
			((TextView)cardView.findViewById(R.id.cardInfoType2)).setText("Sista dag f\u00f6r aktivering");
			break;
		case 3 :
			((TextView)cardView.findViewById(R.id.title)).setText("Arlanda passageavg.");
			((TextView)cardView.findViewById(R.id.cardPeriodEnd)).setText("    Giltig t.o.m. \n" + dateFormat.format(validUntil) + " " + timeFormat.format(validUntil)); 
			((TextView)cardView.findViewById(R.id.cardInfoType2)).setText("Aktiverades");
			break;
		}		
		// zone and duration are free text supplied by the caller, and null clears the field.
		if (zone!=null) {			
			((TextView)cardView.findViewById(R.id.cardPeriodZone)).setText(zone);
		} else {
			((TextView)cardView.findViewById(R.id.cardPeriodZone)).setText(""); 
		}
		if (duration!=null) {
			((TextView)cardView.findViewById(R.id.cardPeriodDuration)).setText(duration);
		} else {
			((TextView)cardView.findViewById(R.id.cardPeriodDuration)).setText("");
		}
		if (lastStampDate!=null) {			
			String startDay = dayOfTheWeek.format(lastStampDate);
			// Capitalises the weekday the same way PeriodCard does: only the first letter is
			// upper-cased, using the Swedish locale.
			startDay = startDay.substring(0,1).toUpperCase(sv) + startDay.substring(1);
			((TextView)cardView.findViewById(R.id.cardPeriodLaststampDay)).setText(startDay);
			((TextView)cardView.findViewById(R.id.cardPeriodLaststampDate)).setText(dateFormat.format(lastStampDate)); 
			((TextView)cardView.findViewById(R.id.cardPeriodLaststampTime)).setText(timeFormat.format(lastStampDate));
		} else {
			((TextView)cardView.findViewById(R.id.cardPeriodLaststampDay)).setText("");
			((TextView)cardView.findViewById(R.id.cardPeriodLaststampDate)).setText("");
			((TextView)cardView.findViewById(R.id.cardPeriodLaststampTime)).setText("");
		}
		((TextView)cardView.findViewById(R.id.cardPeriodStart)).setText("");
		(cardView.findViewById(R.id.cardExtraInfoContainer)).setVisibility(View.GONE);
		// Compact mode hides only the validity line, because the extra-info container is already
		// hidden for every state.
		if (!this.detailed) {
			cardView.findViewById(R.id.cardPeriodEnd).setVisibility(View.GONE);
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

	public void setLastStampDate(Date lastStampDate) {
		this.lastStampDate = lastStampDate;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setValidUntil(Date validUntil) {
		this.validUntil = validUntil;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}
}
