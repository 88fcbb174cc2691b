/*
 * Renders a stored-value purse as a card of Swedish label/value rows, shown in a ListView through
 * InfoListAdapter. Callers set the balance and load details through the setters and then call
 * createView, which returns null while the card is disabled.
 */
package se.renverio.android.ressaldo.card;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.renverio.android.ressaldo.Formats;
import se.renverio.android.ressaldo.R;

public class PurseCard extends CardLogoBase implements Serializable  {

	private double balance;
	private boolean enabled;
	private double deposit;
	private double loadedAmount;
	private Date lastLoadDate;
	private int loadTransactionNo;
	private int lastTransactionNo;
	private double balanceAfterLoad;
	private int loadType;
	private boolean autoLoad;

	public PurseCard() {
		super();
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}

	public void setBalance(double balance) {
		this.balance = balance;		
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;		
	}

	public void setLoadedAmount(double loadedAmount) {
		this.loadedAmount = loadedAmount;
	}

	public void setLastLoadDate(Date lastLoadDate) {
		this.lastLoadDate = lastLoadDate;		
	}

	public void setLoadTransactionNo(int loadTransactionNo) {
		this.loadTransactionNo = loadTransactionNo;		
	}

	public void setLoadType(int loadType) {
		this.loadType = loadType;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;		
	}

	public void setLastTransactionNo(int lastTransactionNo) {
		this.lastTransactionNo = lastTransactionNo;
	}

	public void setBalanceAfterLoad(double balanceAfterLoad) {
		this.balanceAfterLoad = balanceAfterLoad;
	}	

	@Override	
	public View createView(Context c) {
		if (!enabled) return null;
		Locale sv = new Locale("sv");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", sv);

		// Rows appear in insertion order: balance, autoload state, deposit when positive, last
		// transaction number, and then the five last-load rows.
		List<Pair<String,String>> cardInfo = new ArrayList<Pair<String,String>>();
		// Every amount goes through Formats.formatDecimal with two decimals, followed by " kr".
		cardInfo.add(new Pair<String,String>("Saldo",Formats.formatDecimal(balance, 2) + " kr"));
		if (autoLoad) {
			cardInfo.add(new Pair<String,String>("Autoladdning","P\u00c5"));
		} else {
			cardInfo.add(new Pair<String,String>("Autoladdning","AV"));
		}
		if (deposit > 0.0) {
			cardInfo.add(new Pair<String,String>("Deposition",Formats.formatDecimal(deposit, 2) + " kr"));
		}
		
			cardInfo.add(new Pair<String,String>("Senaste transaktion","#" + lastTransactionNo));
		// The load block is added only when lastLoadDate is set and Formats.isAfter accepts it
		// against 1997, 0, 2. Otherwise the loaded amount, balance after load, load type and load
		// transaction number are not shown at all.
		if (lastLoadDate != null && Formats.isAfter(lastLoadDate,1997,0,2)) {			
			cardInfo.add(new Pair<String,String>("Senaste laddning",sdf.format(lastLoadDate)));
			cardInfo.add(new Pair<String,String>("Laddat belopp",Formats.formatDecimal(loadedAmount, 2) + " kr"));
			cardInfo.add(new Pair<String,String>("Saldo efter laddning", Formats.formatDecimal(balanceAfterLoad, 2) + " kr"));
			String loadTypeText = "Kontantladdning";
			// Only loadType 3 is labelled as autoload. Every other value, including 0, shows as a
			// cash load.
			if (loadType==3) loadTypeText = "Autoladdning";
			cardInfo.add(new Pair<String,String>("Typ av transaktion",loadTypeText));
			cardInfo.add(new Pair<String,String>("Transaktionsnummer", "#" + loadTransactionNo));
		}
		View cardView = LayoutInflater.from(c).inflate(R.layout.card_purse, null);
		ListView elementView = (ListView)cardView.findViewById(R.id.purseInfoElements);
		BaseAdapter adapter =  InfoListAdapter.fromPairs(c, cardInfo);
		elementView.setAdapter(adapter);
		// The list is passed to fitListHeight only after the adapter is attached, together with
		// the base class's detailed flag. The adapter is notified afterwards.
		InfoListAdapter.fitListHeight(elementView, detailed);
   	    adapter.notifyDataSetChanged();		

		styleLogo(cardView, c.getResources());

		return cardView;	
	}

	public boolean getEnabled() { 

		return enabled;
	}

}
