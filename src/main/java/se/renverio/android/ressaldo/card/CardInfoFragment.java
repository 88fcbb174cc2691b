/*
 * Collects card details through setters and, when marked visible, turns them into a card view:
 * each detail becomes a labelled row in a list whose height is fitted to its rows, and the logo
 * styling shared through CardLogoBase is applied. The static helpers turn a card type and a coupon
 * count into the Swedish status and default-trip texts that callers can pass to the setters.
 */
package se.renverio.android.ressaldo.card;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import app.card.mifare.CardInfo.CardType;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.renverio.android.ressaldo.R;

public class CardInfoFragment extends CardLogoBase implements Serializable
{
	private String	cardNumber;
	private String	status;
	private Date	lastUsedDate;
	private String	serialNumber;
	private String	profile;
	private String	defaultTrip;

	/**
	 * False until setVisible(true) is called; createView returns no view while it is false.
	 */
	private boolean	visible;

	public static String statusText(CardType ct)
	{
		switch (ct)
		{
		case OK:
			return "OK";
		case DISABLED:
			return "Spärrat/Inaktiverat";
		case DISABLED_TEMP:
		case DISABLED_PENDING:
			return "Tillfälligt inaktiverat";
		default:
			return "Okänd status";
		}
	}

	/**
	 * Zero coupons means no default trip is chosen; otherwise priceType 1 reads as full price and
	 * any other value as reduced, so (10, 1) gives "10 kuponger - fullt pris".
	 */
	public static String describeCoupons(int n, int priceType)
	{
		if (n == 0)
			return "Ingen standardresa vald";

		String kuponger = n + " kuponger - ";
		if (priceType == 1)
			kuponger += "fullt pris";
		else
			kuponger += "reducerat pris";

		return kuponger;
	}

	@Override
	public View createView(Context ctx)
	{
		if (!visible)
			return null;

		Locale locale = new Locale("sv");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);

		List<Pair<String, String>> elements = new ArrayList<Pair<String, String>>();
		// A detail is listed only when it is set and longer than one character, so a null, empty
		// or single-character value leaves no row; the rows that remain keep this fixed order.
		if (cardNumber != null && cardNumber.length() > 1)
			elements.add(new Pair<String, String>("Kortnummer", cardNumber));
		if (serialNumber != null && serialNumber.length() > 1)
			elements.add(new Pair<String, String>("Serienummer", serialNumber));
		if (lastUsedDate != null)
			elements.add(new Pair<String, String>("Sista användningsdag", sdf.format(lastUsedDate)));
		if (defaultTrip != null && defaultTrip.length() > 1)
			elements.add(new Pair<String, String>("Standardresa", defaultTrip));
		if (profile != null && profile.length() > 1)
			elements.add(new Pair<String, String>("Kortprofil", profile));
		if (status != null && status.length() > 1)
			elements.add(new Pair<String, String>("Kortstatus", status));

		View v = LayoutInflater.from(ctx).inflate(R.layout.card_card, null);
		ListView lv_card = (ListView) v.findViewById(R.id.cardInfoElements);
		InfoListAdapter adapter = InfoListAdapter.fromPairs(ctx, elements);
		lv_card.setAdapter(adapter);
		// Fitting the height lets the list show all its rows without scrolling inside the
		// enclosing view; with the flag false the rows get a fixed height instead of a measured
		// one.
		InfoListAdapter.fitListHeight(lv_card, RUNS_ON_RESSALDO_PRO);
		adapter.notifyDataSetChanged();

		styleLogo(v, ctx.getResources());
		return v;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean vis)
	{
		visible = vis;
	}

	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setLastUsedDate(Date lastUsedDate)
	{
		this.lastUsedDate = lastUsedDate;
	}

	public void setProfile(String profile)
	{
		this.profile = profile;
	}

	public void setSerialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	public void setDefaultTrip(String defaultTrip)
	{
		this.defaultTrip = defaultTrip;
	}
}
