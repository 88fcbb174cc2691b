/*
 * Turns a card's event log into a list view: createEvent maps each log record to a timestamped
 * row, sortByDate orders records newest first, and addEvent collects the rows that createView
 * shows once the section is visible. Amounts are formatted per operator by formatAmount, and only
 * REJSEKORT rows keep a background color. InfoElement is the row model that InfoListAdapter
 * renders as a key and a value.
 */
package se.renverio.android.ressaldo.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import app.card.mifare.CardInfo.Operator;
import app.card.mifare.EventLogRecord;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import se.renverio.android.ressaldo.Formats;
import se.renverio.android.ressaldo.R;

public class EventsFragment extends CardLogoBase implements Serializable
{

	/**
	 * Null until the first addEvent or createView call; both create the list on demand.
	 */
	private List<InfoElement>	events	= null;
	private boolean				visible;

	@SuppressLint("SimpleDateFormat")
	public static InfoElement createEvent(EventLogRecord elr, Operator company)
	{
		// A record without a timestamp can't be shown, since the formatted timestamp is the row
		// key.
		if (elr == null || elr.timestamp == null)
			return null;

		String desc = null;
		// -1 marks a row without a background color; only some of the cases below set a color
		// resource.
		int color = -1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// Codes without a case leave desc null, so the record yields no row.
		switch (elr.eventCode)
		{
		case 1:
			desc = "Biljettköp - reskassa: " + formatAmount(elr.price, company);
			break;
		case 2:
			desc = "Köp periodladdn. - reskassa: " + formatAmount(elr.price, company);
			break;
		case 3:
			desc = "Biljettköp - extern bet.: " + formatAmount(elr.price, company);
			break;
		case 4:
			// For LULEA_LT a positive price reads as a purchase and anything else as a purchase or
			// swap; SJ reports this code's sum in amount, the other operators in price.
			if (company == Operator.LULEA_LT)
				if (elr.price > 0)
					desc = "Biljettköp - reskassa: " + formatAmount(elr.price, company);
				else
					desc = "Biljettköp/Byte - reskassa: " + formatAmount(elr.price, company);
			else if (company == Operator.SJ)
				desc = "Köp periodladdn. - extern bet.: " + formatAmount(elr.amount, company);
			else
				desc = "Köp periodladdn. - extern bet.: " + formatAmount(elr.price, company);
			break;
		case 5:
			if (company == Operator.OSTGOTATRAFIKEN)
				desc = "Biljett fr. klippkort";
			else
				desc = "Biljett från periodladdn.";
			break;
		case 6:
			desc = "Validering av biljett";
			break;
		case 7:
			desc = "Förlängning av biljett";
			break;
		case 8: // Reskassans påfyllning
			// A top-up shows amount when it is positive and falls back to price; when neither is
			// positive the record is dropped.
			if (elr.amount > 0)
				desc = "Ladda reskassa med " + formatAmount(elr.amount, company);
			else if (elr.price > 0)
				desc = "Ladda reskassa med " + formatAmount(elr.price, company);
			else
				desc = null;
			color = R.color.bg_purple;
			break;
		case 22:
			desc = "Initialisering av kort";
			color = R.color.bg_gray;
			break;
		case 23:
			desc = "Kortdata skriven";
			color = R.color.bg_gray;
			break;
		case 24:
			desc = "Återköp: " + formatAmount(elr.price, company);
			break;
		case 25:
			if (company == Operator.OSTGOTATRAFIKEN)
				desc = "Klipp använt/Period aktiverad";
			else
				desc = "Periodladdning aktiverad";
			break;
		case 26:
			desc = "Pappersbiljett - reskassa: " + formatAmount(elr.price, company);
			break;
		case 27:
			desc = "Incheckning - reserverat: " + formatAmount(elr.price, company);
			color = R.color.bg_orange;
			break;
		case 28:
			desc = "Utcheckning - resans pris: " + formatAmount(elr.price, company);
			color = R.color.bg_blue;
			break;
		case 29:
			desc = "Biljettkontroll";
			color = R.color.bg_green;
			break;
		case 52:
			desc = "Resa - periodladdn./klippkort";
			break;
		case 53:
			desc = "Enkelresa - reskassa: " + formatAmount(elr.price, company);
			break;
		case 55:
			desc = "Enkelresa - reskassa: " + formatAmount(elr.price, company);
			break;
		case 31:
			desc = "Reskassa auto-laddad: " + formatAmount(elr.amount, company);
			color = R.color.bg_purple;
			break;
		}

		// Only REJSEKORT rows pass the color on; for other operators the two-argument constructor
		// leaves it at -1, so no background is drawn.
		if (company == Operator.REJSEKORT && desc != null)
			return new InfoElement(sdf.format(elr.timestamp), desc, color);
		else if (desc != null)
			return new InfoElement(sdf.format(elr.timestamp), desc);
		else
			return null;
	}

	/**
	 * Amounts are in hundredths except for SJ, whose values are whole units: 2550 from REJSEKORT
	 * is divided to 25.5 and formatted with two decimals plus " DKK", while 2550 from SJ is
	 * formatted with no decimals plus " Kr".
	 */
	public static String formatAmount(double amount, Operator company)
	{
		if (company == Operator.REJSEKORT)
			return Formats.formatDecimal(amount / 100.0, 2) + " DKK";
		else if (company == Operator.SJ)
			return Formats.formatDecimal(amount, 0) + " Kr";
		else
			return Formats.formatDecimal(amount / 100.0, 2) + " Kr";
	}

	/**
	 * Sort the events with newest first
	 */
	public static EventLogRecord[] sortByDate(EventLogRecord[] events)
	{
		if (events == null)
			return null;

		// Bubble sort in place: passes repeat until one makes no swap, each swap moving an earlier
		// timestamp behind a later one. A pair where either record or its timestamp is null is
		// never swapped, so such entries keep their slots and the others are ordered only within
		// the stretches between them.
		boolean sorted = false;
		while (!sorted)
		{
			sorted = true;
			for (int i = 0; i < events.length - 1; i++)
			{
				if (events[i] != null && events[i].timestamp != null && events[i + 1] != null && events[i + 1].timestamp != null)
				{
					if (events[i].timestamp.before(events[i + 1].timestamp))
					{
						EventLogRecord tmp = events[i];
						events[i] = events[i + 1];
						events[i + 1] = tmp;
						sorted = false;
					}
				}
			}
		}

		return events;
	}

	@Override
	public View createView(Context ctx)
	{
		if (!visible)
			return null;

		View v = LayoutInflater.from(ctx).inflate(R.layout.card_events, null);

		ListView lv_events = (ListView) v.findViewById(R.id.eventsInfoElements);
		// A list with fewer than two rows, an empty one included, gets a blank filler row. The
		// filler is added to the stored list itself, so later calls see two rows and add no more.
		if (events == null)
			events = new ArrayList<InfoElement>();
		if (events.size() < 2)
			events.add(new InfoElement(" ", " "));
		InfoListAdapter adapter = new InfoListAdapter(ctx, events);
		adapter.setTextSize(16.0f);
		lv_events.setAdapter(adapter);
		InfoListAdapter.fitListHeight(lv_events, RUNS_ON_RESSALDO_PRO);
		adapter.notifyDataSetChanged();

		styleLogo(v, ctx.getResources());
		return v;
	}

	public void addEvent(InfoElement elem)
	{
		if (events == null)
			events = new ArrayList<InfoElement>();
		events.add(elem);
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean vis)
	{
		visible = vis;
	}

	/**
	 * Row model for InfoListAdapter: a key and a value text plus a color resource id, where -1
	 * means none.
	 */
	public static class InfoElement
	{
		private String	key;
		private String	value;
		private int		color;

		public InfoElement(String k, String v)
		{
			key = k;
			value = v;
			color = -1;
		}

		public InfoElement(String k, String v, int color)
		{
			key = k;
			value = v;
			this.color = color;
		}

		public int getColor()
		{
			return color;
		}

		public String getKey()
		{
			return key;
		}

		public String getValue()
		{
			return value;
		}
	}

}
