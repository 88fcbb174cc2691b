/*
 * Keeps the most recently read card as a single dump file in the app's private files directory.
 * saveLastCard writes three 16-byte blocks per sector, loadLastCard wraps the file in a DumpedCard
 * that reads those blocks back as a card, and the file's modification time serves as the date of
 * the last save.
 */
package se.renverio.android.ressaldo.storage;

import android.content.Context;

import app.card.mifare.CardData;
import app.card.mifare.CardReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import se.renverio.android.ressaldo.ResSaldoActivity;

public class LastCardStore
{

	private static final String	LAST_CARD_FILENAME	= "last_card.dump";

	public static void deleteLastCard(Context context)
	{
		File file = new File(context.getFilesDir(), LAST_CARD_FILENAME);
		if (file.exists())
			file.delete();
	}

	public static Date getLastCardDate(Context context)
	{
		File file = new File(context.getFilesDir(), LAST_CARD_FILENAME);
		if (!file.exists())
			return null;
		else
			return new Date(file.lastModified());
	}

	public static CardReader loadLastCard(Context context)
	{
		File file = new File(context.getFilesDir(), LAST_CARD_FILENAME);
		if (!file.exists())
			return null;

		return new DumpedCard(file);
	}

	public static void saveLastCard(Context context, CardData card)
	{
		// A dump cut short by a failed write is not kept as the last card.
		if (!writeFile(context, LAST_CARD_FILENAME, card.getSectors()))
			deleteLastCard(context);
	}

	private static boolean writeFile(Context context, String fileName, ArrayList<byte[][]> sectors)
	{
		ResSaldoActivity.log("writeFile: " + fileName);

		try (FileOutputStream fout = context.openFileOutput(fileName, Context.MODE_PRIVATE))
		{
			// With 16-byte blocks each sector adds 48 bytes, blank when the sector is null, so 16
			// sectors give 768 bytes; DumpedCard splits that into 48 blocks and inserts a blank
			// fourth block per sector, restoring 64.
			for (int i = 0; i < sectors.size(); i++)
			{
				byte[][] s = sectors.get(i);
				if (s == null)
				{
					// Write blank blocks
					for (int j = 0; j < 3; j++)
					{
						fout.write(new byte[16]);
					}
				}
				else
				{
					for (int j = 0; j < 3; j++)
						fout.write(s[j]);
				}
			}
		}
		catch (Exception ex)
		{
			return false;
		}
		return true;
	}
}
