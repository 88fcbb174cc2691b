package se.renverio.android.ressaldo;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.card.mifare.CardData;
import app.card.mifare.CardReader;
import app.card.mifare.LogBuffer;
import app.card.mifare.RkfCard;
import app.card.mifare.UltralightCard;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.ui.card.section.CardSection;
import se.renverio.android.ressaldo.card.CardMapper;
import se.renverio.android.ressaldo.card.OstgotaCardParser;
import se.renverio.android.ressaldo.card.RegionCardMapper;
import se.renverio.android.ressaldo.card.RegionalCardParser;
import se.renverio.android.ressaldo.card.RegionalMapper;
import se.renverio.android.ressaldo.card.RejsekortParser;
import se.renverio.android.ressaldo.card.ResultMapper;
import se.renverio.android.ressaldo.card.SjParser;
import se.renverio.android.ressaldo.card.VasterbottenRules;
import se.renverio.android.ressaldo.card.VasttrafikRules;
import se.renverio.android.ressaldo.card.XTrafikRules;
import se.renverio.android.ressaldo.storage.LastCardStore;

/**
 * The main screen: shows the sections of the card last read, reads a card held to the phone,
 * and opens a card dump (ACTION_VIEW) as if it were a card on the reader.
 */
public class ResSaldoActivity extends AppCompatActivity {
	/**
	 * Item ids for the options menu; they must stay distinct, as onOptionsItemSelected tells items
	 * apart only by id.
	 */
	private static final int MENU_SETTINGS = 1;
	private static final int MENU_ABOUT = 2;
	private static final int MENU_CONTRIBUTE = 3;
	private static final int MENU_CONSENT = 4;
	private static final int MENU_FORGET = 5;
	private static final String SUPPORT_EMAIL = "support@cardbalance.example";
	private static final String PRO_PACKAGE = "se.renverio.android.ressaldo.pro";

	private LinearLayout cardList;
	private TextView statusText;
	private ConsentManager consentManager;

	public static void log(String s) {
		RingLogger.log(s);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		cardList = findViewById(R.id.cardList);
		statusText = findViewById(R.id.statusText);
		consentManager = new ConsentManager(this);
		consentManager.updateConsentInfo();
		NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
		// A device without NFC gets a null adapter and no dialog; only an adapter that is present
		// but off prompts the user.
		if (nfc != null && !nfc.isEnabled()) {
			Dialogs.createNfcDisabledDialog(this).show();
		}
		// A launch that carries a tag or a dump skips the stored card, so the stored one never
		// flashes up first.
		if (!handleIntent(getIntent())) {
			showLastCard();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the launch intent so later calls to getIntent see this tag or dump rather than
		// the first one.
		setIntent(intent);
		handleIntent(intent);
	}

	/** Starts reading the tag or dump that the intent carries; false when it carries neither. */
	private boolean handleIntent(Intent intent) {
		// A tag wins over a data URI when an intent carries both.
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag != null) {
			readTag(tag);
			return true;
		}
		Uri uri = intent.getData();
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && uri != null) {
			try (InputStream in = getContentResolver().openInputStream(uri)) {
				new CardReadTask(this, new BlockDumpReader(in), true).execute();
			} catch (IOException e) {
				RingLogger.logException(e);
				onCardReadFailed();
			}
			// True even when opening failed, so onCreate does not draw the stored card under the
			// error dialog.
			return true;
		}
		return false;
	}

	private void readTag(Tag tag) {
		MifareClassic classic = MifareClassic.get(tag);
		MifareUltralight ultralight = MifareUltralight.get(tag);
		Ndef ndef = Ndef.get(tag);
		// Tried in this order: a Classic tag also hands over its NDEF view; a tag of none of the
		// three kinds is ignored without a message.
		if (classic != null) {
			new CardReadTask(this, new MifareCardReader(classic), ndef).execute();
		} else if (ultralight != null) {
			new CardReadTask(this, ultralight).execute();
		} else if (ndef != null) {
			new CardReadTask(this, ndef).execute();
		}
	}

	private void showLastCard() {
		CardReader last = LastCardStore.loadLastCard(this);
		if (last == null) {
			statusText.setText(R.string.hold_card);
			return;
		}
		// Shows the stored date first; the replay passes false where an opened dump passes true.
		showCardDate();
		new CardReadTask(this, last, false).execute();
	}

	private void showCardDate() {
		Date date = LastCardStore.getLastCardDate(this);
		statusText.setText(getString(R.string.last_card, Formats.formatDate(date)));
	}

	public void onCardReadFailed() {
		Dialogs.createCardErrorDialog(this).show();
	}

	public void onCardReadIncomplete() {
		Dialogs.createCardFailureDialog(this).show();
	}

	/** Shows the sections of a card; null (a failed read) leaves the screen as it is. */
	public void showCardResult(CardData data, boolean isNew) {
		if (data == null) {
			return;
		}
		List<CardSection> sections = new ArrayList<CardSection>();
		// Data with sectors is read as an RKF card; anything else is taken as an Ultralight card.
		if (data.getSectors() != null) {
			RkfCard card = new RkfCard(data);
			// Only a new, complete read replaces the stored card, so a replay or a read with a
			// locked sector never overwrites it.
			if (isNew && data.isComplete()) {
				LastCardStore.saveLastCard(this, data);
				showCardDate();
			}
			addSections(card, sections);
		} else {
			UltralightCard card = new UltralightCard(data);
			sections.add(RegionalCardParser.parseRegionalCard(card));
			sections.add(VasttrafikRules.createFiveTripOverview(card));
		}
		// Keeps child 0 and removes the rest; the list must always hold that first child, or the
		// count goes negative.
		cardList.removeViews(1, cardList.getChildCount() - 1);
		// Read on every show, so a changed setting applies to the next card shown; false when
		// never set.
		boolean detailed = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("detailed", false);
		for (CardSection section : sections) {
			// A builder may hand back null; such entries, like null views, are skipped.
			if (section == null) {
				continue;
			}
			section.detailed = detailed;
			View view = section.createView(this);
			if (view != null) {
				cardList.addView(view);
			}
		}
	}

	/** The sections of every builder of the mapper that serves the card's operator. */
	private static void addSections(RkfCard card, List<CardSection> s) {
		log("Provider: " + card.getProvider());
		// Each case adds its sections in screen order. Operators not listed, UNKNOWN among them,
		// get no sections, so the list stays empty below its first child.
		switch (card.getProvider()) {
		case SL:
		case STOCKHOLM_LT:
		case WAXHOLM:
			s.add(ResultMapper.createOverview(card));
			s.add(ResultMapper.createCurrentPeriod(card));
			s.add(ResultMapper.createNextPeriod(card));
			s.add(ResultMapper.createPurse(card));
			s.add(ResultMapper.createSingle(card));
			s.add(ResultMapper.createTrip(card));
			s.add(ResultMapper.createCard(card));
			break;
		case VASTTRAFIK:
			s.add(VasttrafikRules.createOverview(card));
			s.add(VasttrafikRules.createFirstPeriodCard(card));
			s.add(VasttrafikRules.createSecondPeriodCard(card));
			s.add(VasttrafikRules.createPurseCard(card));
			s.add(VasttrafikRules.createTripCard(card));
			s.add(VasttrafikRules.createCardInfo(card));
			break;
		case SKANETRAFIKEN:
		case JONKOPING_LT:
		case HALLANDSTRAFIKEN:
		case BLEKINGETRAFIKEN:
		case LT_KRONOBERG:
			s.add(RegionalMapper.createRegionalOverview(card));
			s.add(RegionalMapper.createRegionalPeriod(card));
			s.add(RegionalMapper.createSeasonTicket(card));
			s.add(RegionalMapper.createRegionalTrip(card));
			s.add(RegionalMapper.createSkaneCard(card));
			break;
		case OSTGOTATRAFIKEN:
			s.add(OstgotaCardParser.parseOstgotaTripStatus(card));
			s.add(OstgotaCardParser.parseOstgotaCurrentTrip(card));
			s.add(OstgotaCardParser.parseOstgotaLastTrip(card));
			s.add(OstgotaCardParser.parseOstgotaStatus(card));
			s.add(OstgotaCardParser.parseOstgotaCard(card));
			s.add(OstgotaCardParser.parseOstgota(card));
			s.add(OstgotaCardParser.parseOstgotaHistory(card));
			break;
		case KALMAR_LT:
			s.add(CardMapper.toTicketStatus(card));
			s.add(CardMapper.toCardSummary(card));
			s.add(CardMapper.toLastTrip(card));
			s.add(CardMapper.toNextTrip(card));
			s.add(CardMapper.toBalanceInfo(card));
			s.add(CardMapper.toPeriodList(card));
			break;
		case LULEA_LT:
		case LT_NORRBOTTEN:
		case LT_JAMTLAND:
		case VASTERNORRLAND_LT:
			s.add(RegionCardMapper.toTicketStatus(card));
			s.add(RegionCardMapper.toCurrentSummary(card));
			s.add(RegionCardMapper.toNextSummary(card));
			s.add(RegionCardMapper.toTransitInfo(card));
			s.add(RegionCardMapper.toTransitInfoNext(card));
			s.add(RegionCardMapper.toValidity(card));
			s.add(RegionCardMapper.toLastSingleTrip(card));
			s.add(RegionCardMapper.toBalanceInfo(card));
			s.add(RegionCardMapper.toPeriodList(card));
			break;
		case LT_VASTERBOTTEN:
			s.add(VasterbottenRules.createOverview(card));
			s.add(VasterbottenRules.createPeriodCard(card));
			s.add(VasterbottenRules.createPunchCard(card));
			s.add(VasterbottenRules.createPunchCardAlt(card));
			s.add(VasterbottenRules.createCardInfo(card));
			s.add(VasterbottenRules.createEvents(card));
			break;
		case X_TRAFIK:
			s.add(XTrafikRules.createOverview(card));
			s.add(XTrafikRules.createPeriodCard(card));
			break;
		case SJ:
			s.add(SjParser.parseSjStatus(card));
			s.add(SjParser.parseSjDetails(card));
			s.add(SjParser.parseSjTrip(card));
			s.add(SjParser.parseSjHistory(card));
			break;
		case REJSEKORT:
			s.add(RejsekortParser.parseRejsekortStatus(card));
			s.add(RejsekortParser.parseRejsekortCurrentTrip(card));
			s.add(RejsekortParser.parseRejsekortLastTrip(card));
			s.add(RejsekortParser.parseRejsekortSummary(card));
			s.add(RejsekortParser.parseRejsekortHistory(card));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.settings);
		menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.about);
		menu.add(Menu.NONE, MENU_CONTRIBUTE, Menu.NONE, R.string.contrib_title);
		menu.add(Menu.NONE, MENU_CONSENT, Menu.NONE, R.string.ad_consent);
		menu.add(Menu.NONE, MENU_FORGET, Menu.NONE, R.string.forget_card);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_SETTINGS:
			startActivity(new Intent(this, PrefActivity.class));
			return true;
		case MENU_ABOUT:
			Dialogs.createAboutDialog(this);
			return true;
		case MENU_CONTRIBUTE:
			new ContributionDialog(this).getDialog().show();
			return true;
		case MENU_CONSENT:
			consentManager.resetAndRequest();
			return true;
		case MENU_FORGET:
			LastCardStore.deleteLastCard(this);
			// Same clearing as showCardResult, with the hold-card prompt back in place of the
			// stored date.
			cardList.removeViews(1, cardList.getChildCount() - 1);
			statusText.setText(R.string.hold_card);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/** Sends the text of the contribution dialog and both logs to support by e-mail. */
	public void submitContribution(String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		// This type asks for apps that send e-mail.
		send.setType("message/rfc822");
		send.putExtra(Intent.EXTRA_EMAIL, new String[] { SUPPORT_EMAIL });
		send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + getString(R.string.contrib_title));
		// Body: the user's text, a blank line, the ring log, then the LogBuffer dump.
		send.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + RingLogger.getLog() + "\n" + LogBuffer.dump());
		startActivity(send);
	}

	public void onConsentResolved() {
		log("Consent resolved: " + consentManager.getStatus());
	}

	/** Opens the store page of ResSaldo Pro, the version without ads. */
	public void onAdFreeChosen() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PRO_PACKAGE)));
	}
}
