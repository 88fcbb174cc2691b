/*
 * CardReader that plays back a text dump. The dump holds one hex line for each stored block. After
 * every third line, a 16-byte all-zero block is inserted, so each sector takes four block slots
 * and block numbers line up with the card layout. Connecting, closing and both key checks always
 * succeed, so callers can read the dump through the same path they use for a real card.
 */
package se.renverio.android.ressaldo;

import app.card.mifare.CardData;
import app.card.mifare.CardReader;
import app.card.mifare.CardUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class BlockDumpReader implements CardReader {
	private ArrayList<byte[]> blocks;
	
	public BlockDumpReader(InputStream in) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		loadBlocks(br);
		br.close();
	}
	
	private void loadBlocks(BufferedReader br) throws IOException {
		blocks = new ArrayList<>();
		String line;
		int linenum = 0;
		int secNo = 0;
		while ((line = br.readLine()) != null && secNo < CardData.SECTORS) {
			blocks.add(CardUtil.hexToBytes(line));
			if ((linenum % 3) == 2) {
				blocks.add(new byte[16]);
				secNo++;
			}
			linenum++;
		}
	}

	@Override
	public void connect() {
	}

	@Override
	public boolean isConnected() {
		return true;
	}

	@Override
	public void close() {
	}

	@Override
	public boolean authenticateSectorWithKeyA(int sector, byte[] key) {
		return true;
	}

	@Override
	public byte[] readBlock(int block) throws IOException {
		// A dump cut short fails like a lost card.
		if (block >= blocks.size())
			throw new IOException("No block " + block + " in dump");
		// Negative indices reach ArrayList.get and throw IndexOutOfBoundsException rather than
		// IOException.
		return blocks.get(block);
	}

	@Override
	public boolean authenticateSectorWithKeyB(int sector, byte[] key) {
		return true;
	}

}
