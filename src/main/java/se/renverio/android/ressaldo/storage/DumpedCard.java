package se.renverio.android.ressaldo.storage;

import app.card.mifare.CardReader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import se.renverio.android.ressaldo.ResSaldoActivity;

/**
 * Replays a saved dump as a card reader. Connect, authenticate and write always report success,
 * and close and reset do nothing.
 */
public class DumpedCard implements CardReader
{
	private ArrayList<byte[]>	blocks	= new ArrayList<byte[]>();

	public DumpedCard(File file)
	{
		// Read the file into an ArrayList of byte[16]; a file that can't be read leaves no blocks,
		// so reading it fails like a lost card.
		try (RandomAccessFile rafile = new RandomAccessFile(file, "r"))
		{
			int length = (int) rafile.length();
			byte[] buf = new byte[length];
			rafile.read(buf);

			// Bytes beyond the last whole multiple of 16 are dropped.
			int nBlocks = length / 16;
			ResSaldoActivity.log("DumpedCard: Length: " + length);
			ResSaldoActivity.log("DumpedCard: nBlocks: " + nBlocks);

			blocks = new ArrayList<byte[]>(nBlocks);
			// After every third block a zero block is inserted, so indices match a
			// four-blocks-per-sector layout. File block 3 becomes index 4, and file block 6
			// becomes index 8.
			for (int i = 0; i < nBlocks; i++)
			{
				byte[] b = new byte[16];
				System.arraycopy(buf, i * 16, b, 0, 16);
				blocks.add(b);
				// The dump holds three blocks per sector; add an empty fourth one
				if (i % 3 == 2)
					blocks.add(new byte[16]);
			}
		}
		catch (IOException ex)
		{
		}
	}

	@Override
	public void close()
	{
		return;
	}

	@Override
	public boolean authenticateSectorWithKeyA(int sector, byte[] key)
	{
		return true;
	}

	@Override
	public boolean authenticateSectorWithKeyB(int sector, byte[] key)
	{
		return true;
	}

	@Override
	public void connect()
	{
	}

	@Override
	public boolean isConnected()
	{
		return true;
	}

	@Override
	public byte[] readBlock(int blockIndex) throws IOException
	{
		// An index past the dump raises IOException, like a failed read.
		if (blockIndex >= blocks.size())
			throw new IOException();
		else
			return blocks.get(blockIndex);
	}

	public void reset()
	{
		return;
	}

	public boolean writeBlock(int index, byte[] data)
	{
		return true;
	}
}
