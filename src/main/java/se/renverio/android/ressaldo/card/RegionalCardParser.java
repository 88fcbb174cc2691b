/*
 * Builds a fixed informational overview for Ultralight cards from four providers whose cards hold
 * only a card number. The view shows the serial as the card number, type 20, a title, and an HTML
 * note with a link chosen per provider. Any other provider, or a null card, gives null.
 */
package se.renverio.android.ressaldo.card;

import app.card.mifare.CardInfo;
import app.card.mifare.UltralightCard;

public class RegionalCardParser {

	/**************************
	 * Parse regional cards that only contain a single card number.
	 */
	public static OverviewCardView parseRegionalCard(UltralightCard card) {
		OverviewCardView parsed = null;
		if (card != null
				&& (card.getProvider() == CardInfo.Operator.GOTLAND
						|| card.getProvider() == CardInfo.Operator.SL_FLYG
						|| card.getProvider() == CardInfo.Operator.LT_SORMLAND || card.getProvider() == CardInfo.Operator.VASTMANLAND_LT)) {
			parsed = new OverviewCardView();
			parsed.setCompany(card.getProvider());
			parsed.setCardNumber(card.getCardSerial());
			parsed.setVisible(true);
			parsed.setType(20);
			// Title and link start empty, and the switch fills them for each of the four accepted
			// providers. One of those providers also clears the extra notice.
			String title = "", url = "";
			String extra = "<br/><br/><b>OBS:</b> Om appen blandar ihop Gotland med "
					+ "Västmanland eller "
					+ " Flygbussarna så beror det förmodligen på ett fel i appen. Rapportera felet - inklusive kortnumret ovan -"
					+ " till <tt>support@transitcard.example</tt>!";
			switch (card.getProvider()) {
			case GOTLAND:
				title = "Region Gotland";
				url = "<a href=\"https://www.gotlandbiljett.se/login\">Mina Biljetter - Region Gotland</a> <br/>";
				break;
			case SL_FLYG:
				title = "Flygbussarna";
				url = "<a href=\"https://www.flygbussarna.se\">Flygbussarna</a> <br/>";
				break;
			case LT_SORMLAND:
				title = "Sörmlandstrafiken";
				url = "<a href=\"https://sormland.ridango.com/login\">Mina Biljetter - Sörmlandstrafiken</a> </br>";
				extra = "";
				break;
			case VASTMANLAND_LT:
				title = "Västmanlands Lokaltrafik";
				url = "<a href=\"https://vl.ridango.com/login\">Biljetter - Västmanlands Lokaltrafik</a> <br/>";
				break;
			}

			parsed.setTitle(title);
			// The HTML joins fixed text, the chosen link and the extra notice. The notice is empty
			// only for the provider that cleared it.
			String html = "Kortet innehåller endast kortnummer!"
					+ "<br/><br/>Kortinfo lagras centralt:<br/>" + url
					+ "<br/><br/>Detta är en moln-lösning från <a href=\"http://www.ridango.com/\">Ridango</a><br/>" + extra;
			parsed.setHtmlInfo(html);

		}
		return parsed;
	}
}
