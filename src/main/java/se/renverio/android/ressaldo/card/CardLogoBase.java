/*
 * Holds the operator branding shared by the card views: setCompany maps an operator to a short
 * logo text and a color resource, and styleLogo later paints an inflated layout with them.
 * Subclasses must call setCompany before building their view, because styleLogo reads logoText and
 * logoColor as set there. A static helper also turns a passenger type into a framed Swedish label.
 */
package se.renverio.android.ressaldo.card;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.TextView;

import app.card.mifare.CardInfo;
import app.card.mifare.CardInfo.Currency;
import app.card.mifare.SpecTicket.PassengerType;

import lib.ui.card.section.CardSection;

import se.renverio.android.ressaldo.R;

public abstract class CardLogoBase extends CardSection
{
	protected CardInfo.Operator	company;
	/**
	 * A color resource id, not a color value; it stays 0 until setCompany runs, and styleLogo
	 * resolves it through Resources.
	 */
	protected int				logoColor;
	protected String			logoText;								// Texten i logotypen
	protected Currency			currency	= Currency.KRONOR;

	/**
	 * Null and any type without its own case both give an empty string, so callers can append the
	 * result without a check.
	 */
	public static String describePassengerType(PassengerType type)
	{
		if (type == null)
			return "";
		switch (type)
		{
		case ADULT:
			return "-- Vuxen --";
		case CHILD:
			return "-- Barn --";
		case YOUTH:
			return "-- Ungdom --";
		case STUDENT:
			return "-- Student --";
		case PENSIONER:
			return "-- Senior --";
		default:
			return "";
		}
	}

	protected void setCurrency(Currency currency)
	{
		this.currency = currency;
	}

	/**
	 * The view must contain fake_logo with a LayerDrawable background holding the two ring layers,
	 * plus fake_logo_text and card_hor_line; card_hor_line2 is optional and is colored only when
	 * present. Both rings and the lines all get the same logo color.
	 */
	protected void styleLogo(View v, Resources res)
	{
		LayerDrawable logo = (LayerDrawable) v.findViewById(R.id.fake_logo).getBackground();
		((TextView) v.findViewById(R.id.fake_logo_text)).setText(logoText);
		GradientDrawable gradient1 = (GradientDrawable) logo.findDrawableByLayerId(R.id.fake_logo_ring1);
		GradientDrawable gradient2 = (GradientDrawable) logo.findDrawableByLayerId(R.id.fake_logo_ring2);
		gradient1.setColor(res.getColor(logoColor));
		gradient2.setColor(res.getColor(logoColor));
		v.findViewById(R.id.card_hor_line).setBackgroundColor(res.getColor(logoColor));
		View hr2 = v.findViewById(R.id.card_hor_line2);
		if (hr2 != null)
			hr2.setBackgroundColor(res.getColor(logoColor));
	}

	/**
	 * The company must not be null, since switching on a null enum throws NullPointerException.
	 * Several operators share a color resource, such as SL and STOCKHOLM_LT, and an operator
	 * without a case gets the text "??" with the SJ color.
	 */
	public void setCompany(CardInfo.Operator company)
	{
		this.company = company;

		switch (company)
		{
		case VASTTRAFIK:
			logoText = "VT";
			logoColor = R.color.VT_logo;
			break;
		case BLEKINGETRAFIKEN:
			logoText = "BLT";
			logoColor = R.color.BLT_logo;
			break;
		case JONKOPING_LT:
			logoText = "JLT";
			logoColor = R.color.JLT_logo;
			break;
		case SL:
			logoText = "SL";
			logoColor = R.color.SL_logo;
			break;
		case WAXHOLM:
			logoText = "WX";
			logoColor = R.color.WX_logo;
			break;
		case STOCKHOLM_LT:
			logoText = "STL";
			logoColor = R.color.SL_logo;
			break;
		case SKANETRAFIKEN:
			logoText = "ST";
			logoColor = R.color.JOJO_logo;
			break;
		case LT_KRONOBERG:
			logoText = "LTK";
			logoColor = R.color.LTKr_logo;
			break;
		case HALLANDSTRAFIKEN:
			logoText = "HT";
			logoColor = R.color.HT_logo;
			break;
		case SJ:
			logoText = "SJ";
			logoColor = R.color.SJ_logo;
			break;
		case OSTGOTATRAFIKEN:
			logoText = "OST";
			logoColor = R.color.OST_logo;
			break;
		case X_TRAFIK:
			logoText = "XTr";
			logoColor = R.color.X_logo;
			break;
		case LULEA_LT:
			logoText = "LLT";
			logoColor = R.color.LLT_logo;
			break;
		case VASTERNORRLAND_LT:
			logoText = "VLT";
			logoColor = R.color.VLT_logo;
			break;
		case LT_NORRBOTTEN:
			logoText = "LTN";
			logoColor = R.color.LLT_logo;
			break;
		case LT_JAMTLAND:
			logoText = "LTJ";
			logoColor = R.color.LLT_logo;
			break;
		case LT_VASTERBOTTEN:
			logoText = "LVB";
			logoColor = R.color.LTV_logo;
			break;
		case KALMAR_LT:
			logoText = "KLT";
			logoColor = R.color.KLT_logo;
			break;
		case GOTLAND:
			logoText = "Got";
			logoColor = R.color.JOJO_logo;
			break;
		case VASTMANLAND_LT:
			logoText = "VL";
			logoColor = R.color.REJS_logo;
			break;
		case REJSEKORT:
			logoText = "RK";
			logoColor = R.color.REJS_logo;
			break;
		case LT_SORMLAND:
			logoText = "SÖT";
			logoColor = R.color.VLT_logo;
			break;
		case SL_FLYG:
			logoText = "FLY";
			logoColor = R.color.SJ_logo;
			break;
		case TIM:
			logoText = "TIM";
			logoColor = R.color.REJS_logo;
			break;
		default:
			logoText = "??";
			logoColor = R.color.SJ_logo;
			break;
		}
	}

}
