/*
 * Builds the overview card view for a travel card: createView inflates the card_overview layout
 * and fills it from fields set beforehand through the setters, so every setter must run before
 * createView. The int type decides what is shown: below 10 a balance, or a read-error or
 * no-balance text, 10 a fixed label, and 20 the card number plus a title and HTML info with
 * tappable links. A separate date row shows the last stamp, or for type 2 the period end,
 * formatted with a Swedish locale. A card that is not visible yields no view at all.
 */
package se.renverio.android.ressaldo.card;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import se.renverio.android.ressaldo.Formats;
import se.renverio.android.ressaldo.R;

public class OverviewCardView extends CardLogoBase implements Serializable {

	/**
	 * Display mode code; the values tested in createView are 0, 1, 2, 4, 5, 10, 15 and 20, and
	 * anything below 10 is treated as a card with a balance.
	 */
	private int type;
	private String htmlInfo = "";
	private Date lastStamp;
	private String title = "";
	private boolean visible;
	private String cardNumber;
	private String lastDayText;
	private Date periodEnd;
	/**
	 * Starts true, so a card whose caller never calls setHasBalance shows its amount.
	 */
	private boolean hasBalance = true;
	private double amount;

	@Override
	public View createView(Context packageContext) {
		// Callers get null instead of a view when the card is hidden and must handle that.
		if (!visible) {
			return null;
		}
		LayoutInflater inflater = LayoutInflater.from(packageContext);
		View cardView = inflater.inflate(R.layout.card_overview, null);

		// Types 0 to 9 show the balance; a type of 10 or above other than 10 and 20 leaves
		// cardAmount as the layout defines it.
		if (this.type < 10) {
			// An amount below -100000, e.g. -150000.0, shows the retry text instead of a number;
			// the check only runs when hasBalance is true.
			if (hasBalance && amount < -100000) {
	    		// An implausible balance indicates a read error
				((TextView) cardView.findViewById(R.id.cardAmount)).setText("Läsfel, försök igen!");
			} else if (!hasBalance) {
	    		((TextView) cardView.findViewById(R.id.cardAmount)).setTextSize(24);
				((TextView) cardView.findViewById(R.id.cardAmount)).setText("Ingen reskassa");
			} else {
				((TextView) cardView.findViewById(R.id.cardAmount)).setText(Formats.formatDecimal(amount, 2) + " " + this.currency.toString());				
			}
		} else if (type == 10) {
			((TextView) cardView.findViewById(R.id.cardAmount)).setText("Personalkort");
		} else if (type == 20) {
			((TextView) cardView.findViewById(R.id.cardAmount)).setText("Kortnummer: " + cardNumber);
    		((TextView) cardView.findViewById(R.id.cardAmount)).setTypeface(null, Typeface.NORMAL);
    		((TextView) cardView.findViewById(R.id.cardAmount)).setTextSize(20);
		}

		// The date row defaults to the last stamp; only type 2 replaces it below.
		Date lastTime = lastStamp;

		if (type == 2) {
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("Periodkort t.o.m.");
			// A period card shows when the period ends rather than when it was last used.
			lastTime = this.periodEnd;
		}
		if (type == 5) {
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("Årskort t.o.m.");
		}
		if (type == 15) {
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("Spärrpassage t.o.m.");
		}
		if (type == 1) {
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("Biljett giltig t.o.m.");
		}
		if (type == 0) {
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("Senaste resa");
		}
		if (type == 4) {
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("Klippkort");
		}
		if (type == 10) {
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("Internt format");
		}
		// Type 20 swaps in its own title, blanks the info label and reveals cardPlainInfo, whose
		// HTML is parsed and made tappable through LinkMovementMethod.
		if (type == 20) {
			((TextView) cardView.findViewById(R.id.title)).setText(title);
			((TextView) cardView.findViewById(R.id.cardInfoType)).setText("");
			cardView.findViewById(R.id.cardPlainInfo).setVisibility(View.VISIBLE);
			((TextView) cardView.findViewById(R.id.cardPlainInfo)).setText(Html.fromHtml(this
					.htmlInfo));
			((TextView) cardView.findViewById(R.id.cardPlainInfo))
					.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// Types 4, 5 and 10 never show a timestamp, even when one is set; the other types only
		// land here when no date is available.
		if (lastTime == null || this.type == 4 || this.type == 10 || this.type == 5) {
			// Type 10, or type 20 without a date, hides the three date fields entirely instead of
			// blanking them.
			if (this.type >= 10) {
				cardView.findViewById(R.id.cardUsageLaststampDay).setVisibility(View.GONE);
				cardView.findViewById(R.id.cardUsageLaststampDate).setVisibility(View.GONE);
				cardView.findViewById(R.id.cardUsageLaststampTime).setVisibility(View.GONE);				
			} else if (this.type == 5) {
				((TextView) cardView.findViewById(R.id.cardUsageLaststampDay)).setText("Tills vidare");
				((TextView) cardView.findViewById(R.id.cardUsageLaststampDate)).setText("");
				((TextView) cardView.findViewById(R.id.cardUsageLaststampTime)).setText("");				
			} else {
				((TextView) cardView.findViewById(R.id.cardUsageLaststampDay)).setText("");
				((TextView) cardView.findViewById(R.id.cardUsageLaststampDate)).setText("");
				((TextView) cardView.findViewById(R.id.cardUsageLaststampTime)).setText("");
				// A type 4 card can put a caller-supplied text in the day field in place of a
				// date.
				if (this.type == 4 && lastDayText != null) {
					((TextView) cardView.findViewById(R.id.cardUsageLaststampDay))
							.setText(lastDayText);
				}
			}
		} else {
	        Locale locale = new Locale("sv");
	        SimpleDateFormat dayOfTheWeek = new SimpleDateFormat("EEEE", locale);
	        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
	        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", locale);
	        
        	// The Swedish weekday name is lowercase, so its first letter is upper-cased, e.g.
        	// "tisdag" becomes "Tisdag".
        	String weekDay = dayOfTheWeek.format(lastTime);
        	weekDay = weekDay.substring(0, 1).toUpperCase(locale) + weekDay.substring(1);

			((TextView) cardView.findViewById(R.id.cardUsageLaststampDay)).setText(weekDay);
        	((TextView) cardView.findViewById(R.id.cardUsageLaststampDate)).setText(dateFormat.format(lastTime));
        	((TextView) cardView.findViewById(R.id.cardUsageLaststampTime)).setText(timeFormat.format(lastTime));
		}

		// The logo styling from the base class is applied last, after all fields are filled.
		styleLogo(cardView, packageContext.getResources());
		return cardView;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setHasBalance(boolean value) {
		this.hasBalance = value;
	}
	
	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setIgnored(boolean ignored) {
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setHtmlInfo(String htmlInfo) {
		this.htmlInfo = htmlInfo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLastDayText(String lastDayText) {
		this.lastDayText = lastDayText;
	}

	public void setPeriodEnd(Date periodEnd) {
	    this.periodEnd = periodEnd;
	}

	public void setLastStamp(Date lastStamp) {
		this.lastStamp = lastStamp;
	}

}
