/*
 * Reads card data off the UI thread and hands it to the activity. Each constructor sets a
 * different source: an Ultralight tag, an NDEF tag, a reader, or a reader plus NDEF.
 * doInBackground picks the read by which of those fields are non-null and stores the CardData in a
 * field. onPostExecute then reports that field to the activity on the main thread.
 */
package se.renverio.android.ressaldo;

import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;

import app.card.mifare.CardData;
import app.card.mifare.CardReader;

import java.lang.ref.WeakReference;

class CardReadTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Held weakly so a pending read does not keep a finished activity alive.
	 */
	private WeakReference<ResSaldoActivity> activityRef;
	private CardReader card;
	private boolean isNew;
	private MifareUltralight ultralight;
	private Ndef ndef; 
	private CardData result;
	
	public CardReadTask(ResSaldoActivity activity, MifareUltralight ultralight) {
		this.activityRef = new WeakReference<ResSaldoActivity>(activity);
		this.ultralight=ultralight;
		this.isNew = true;
	}	
	public CardReadTask(ResSaldoActivity activity, Ndef ndef) {
		this.activityRef = new WeakReference<ResSaldoActivity>(activity);
		this.ndef=ndef;
		this.isNew = true;
	}
	public CardReadTask(ResSaldoActivity activity, CardReader card, Ndef ndef) {
		this.activityRef = new WeakReference<ResSaldoActivity>(activity);
		this.card=card;
		this.ndef=ndef;
		this.isNew = true;
	}
	public CardReadTask(ResSaldoActivity activity, CardReader card, boolean isNew) {
		this.activityRef = new WeakReference<ResSaldoActivity>(activity);
		this.card=card;
		this.isNew = isNew;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Ultralight is checked first, but only the first constructor sets it, so for the others
		// this branch is skipped.
		if (ultralight != null) {
			RingLogger.log("Call readCard.MifareUltralight");
			result = CardData.readUltralight(ultralight);
		} else if (card != null && ndef != null) {
			RingLogger.log("Card is both ndef and MifareClassic - first try NDEF");
			result = CardData.readNdef(ndef);
			if (result == null) {
				RingLogger.log("Not proper NDEF - Call readCard");
				result = CardData.readMifareClassic(card);
			} else {
				return null;
			}
		} else if (card != null) {
			RingLogger.log("Call readCard.CardWrapper");
			result = CardData.readMifareClassic(card);
		} else if (ndef != null) {
			RingLogger.log("Call readCard.NDEF");	
			result = CardData.readNdef(ndef);
		} else {
			// No source was set, so result stays null and onPostExecute reports a failure.
			return null;
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void arg0) {
		ResSaldoActivity activity = activityRef.get();
		// If the activity has already been collected, the result is dropped without any callback.
		if (activity == null) {
			return;
		}
		RingLogger.log("Returned from readCard: " + (result != null) + " new: " + isNew);
		if (result != null) {
			RingLogger.log("IsReadAborted: " + result.isComplete());
		}
		// onCardReadIncomplete fires only for a new card whose data came back incomplete.
		if (result != null && !result.isComplete() && isNew) {
			activity.onCardReadIncomplete();
		}
		if (result == null) {
			activity.onCardReadFailed();
		}
		// Runs for every outcome, so after onCardReadFailed this is called with a null result.
		activity.showCardResult(result, isNew);
	}
}
