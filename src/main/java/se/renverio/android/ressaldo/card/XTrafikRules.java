/*
 * Builds X_TRAFIK views, chiefly an overview that shows the purse balance and the card number in
 * plain decimal, with no period end.
 */
package se.renverio.android.ressaldo.card;

import static app.card.mifare.CardUtil.extractBits;
import static app.card.mifare.CardUtil.hexToBytes;

import app.card.mifare.CardInfo;
import app.card.mifare.RkfCard;

public class XTrafikRules
{
	/**
	 * Prints the 32 bits read from the serial as an unpadded decimal, so 123456 gives "123456". A
	 * null serial gives the ten-X placeholder.
	 */
	private static String formatCardNumber( String cardSerial )
	{
		if (cardSerial != null)
		{
			byte[] bytes = hexToBytes( cardSerial );
			long cardNbr = extractBits( 0, 32, bytes );
			return "" + cardNbr;
		}
		return "XXXXXXXXXX";
	}
	
	public static OverviewCardView createOverview( RkfCard card )
	{
		if( card == null ) return null;
		if( card.getProvider() != CardInfo.Operator.X_TRAFIK ) return null;
		OverviewCardView view = new OverviewCardView();
		view.setCompany( CardInfo.Operator.X_TRAFIK );
		view.setAmount( card.getPurseBalance() );
		view.setCardNumber( formatCardNumber( card.getCardSerial() ) );
		view.setVisible( true );
		// Period end is cleared explicitly, so the overview carries the balance and no period.
		view.setPeriodEnd( null );
		return view;
	}

	public static PeriodCard createPeriodCard( RkfCard card ) 
	{
		if( card == null || card.getProvider() == CardInfo.Operator.X_TRAFIK ) return null;
		return null;
	}
			
}
