/*
 * CardReader that forwards to an Android MifareClassic tag. connect and close do nothing and
 * isConnected reports false when no tag was given. The authenticate and read calls use the tag
 * directly, so they need a non-null tag.
 */
package se.renverio.android.ressaldo;

import android.nfc.tech.MifareClassic;

import app.card.mifare.CardReader;

import java.io.IOException;

public class MifareCardReader implements CardReader {
	private MifareClassic card;
	
	public MifareCardReader(MifareClassic card) {
		this.card = card;
	}
	
	@Override
	public void connect() throws IOException {
		if (card == null) {
			return;
		}
		card.connect();
	}

	@Override
	public boolean isConnected() {
		if (card == null) {
			return false;
		}
		return card.isConnected();
	}

	@Override
	public void close() throws IOException {
		if (card == null) {
			return;
		}
		card.close();
	}

	@Override
	public boolean authenticateSectorWithKeyA(int sector, byte[] key) throws IOException {
		return card.authenticateSectorWithKeyA(sector, key);
	}

	@Override
	public byte[] readBlock(int block) throws IOException {
		// MifareClassic.readBlock returns one 16-byte block, and the block's sector must already
		// be authenticated on this connection.
		return card.readBlock(block);
	}

	@Override
	public boolean authenticateSectorWithKeyB(int sector, byte[] key) throws IOException {
		return card.authenticateSectorWithKeyB(sector, key);
	}

}
