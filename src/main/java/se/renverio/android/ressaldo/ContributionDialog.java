/*
 * Builds an input dialog once, in the constructor, with a header, a text field and an explanatory
 * text stacked vertically. Callers show it through getDialog. This object listens to both buttons
 * and, on OK, forwards the typed text to whichever activity is set at click time. clearActivity
 * and setActivity let the activity reference be swapped while the dialog itself is reused.
 */
package se.renverio.android.ressaldo;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class ContributionDialog implements DialogInterface.OnClickListener {
	private EditText input;
	private AlertDialog dialog;
	private ResSaldoActivity activity;
	
	public ContributionDialog(ResSaldoActivity activity) {
		this.activity = activity;
		buildDialog();
	}
	private void buildDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ResSaldo_Dialog);
		builder.setTitle(R.string.contrib_title);
        LinearLayout layout = new LinearLayout(activity);

        TextView fieldHeader = new TextView(activity);
        fieldHeader.setText(R.string.contrib_field);
        fieldHeader.setTextAppearance(activity,android.R.style.TextAppearance_DeviceDefault_Medium_Inverse);
        fieldHeader.setPadding(5,15,5,10);
        
        TextView about = new TextView(activity);
        about.setText(R.string.contrib_about);
        about.setTextAppearance(activity,android.R.style.TextAppearance_DeviceDefault_Small_Inverse);
        about.setPadding(5,25,5,5);
        
        // Kept as a field because onClick reads its text after the dialog closes.
        input = new EditText(activity);
        input.setTextAppearance(activity,android.R.style.TextAppearance_DeviceDefault_Medium_Inverse);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(fieldHeader);
        layout.addView(input);
        layout.addView(about);
        
        builder.setView(layout);
        // The same listener serves both buttons; onClick tells them apart by the which code.
        builder.setPositiveButton("OK", this);
		builder.setNegativeButton("Avbryt", this);
		dialog = builder.create();
	}
	
	public AlertDialog getDialog() {
		return dialog;
	}
	
	public void clearActivity() {
		this.activity = null;
	}
	public void setActivity(ResSaldoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button submits; the text is passed as typed, possibly empty.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.submitContribution(input.getText().toString());
		}
		// Both buttons end by dismissing the dialog.
		dialog.dismiss();
		
	}
}
