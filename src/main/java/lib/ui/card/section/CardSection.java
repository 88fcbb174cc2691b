package lib.ui.card.section;

import android.content.Context;
import android.view.View;

/**
 * Base for the sections of the card screen. Each section builds its own view from the fields set
 * on it, and returns null when it has nothing to show.
 */
public abstract class CardSection
{
	/**
	 * Passed to InfoListAdapter.fitListHeight as its measureRows: false gives the lists the fixed
	 * row height instead of one measured from the first row.
	 */
	protected static final boolean	RUNS_ON_RESSALDO_PRO	= false;

	/** Show all details. The main screen sets it from the settings before createView. */
	public boolean					detailed;

	/**
	 * Called once detailed is set; a null return means the section adds nothing to the screen.
	 */
	public abstract View createView(Context c);
}
