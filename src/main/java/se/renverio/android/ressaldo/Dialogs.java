/*
 * Static factories for the app's four alert dialogs, all built in the ResSaldo_Dialog style. The
 * about dialog is built and shown at once and returned while visible. The three NFC problem
 * dialogs are only created, so the caller decides when to show them. Each dismiss button shares
 * one listener that just closes the dialog.
 */
package se.renverio.android.ressaldo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Dialogs {

    public static AlertDialog createAboutDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c, R.style.ResSaldo_Dialog);
        // Stays empty when the package lookup throws, so the dialog still opens without a version.
        String versionName = "";
        try {
            versionName = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfex) {
        }
        // Inline HTML with white text, link rows, the version and a policy link. It is rendered in
        // a WebView so the links can be followed.
        String htmlData = "  <html><body style=\"color: #ffffff;\">" +
        		"<table style=\"margin-bottom: 12px;\" width=\"100%\"><tr><td>Hemsida:</td><td align=\"right\"><b><a style=\"color: #7799ff;\" href=\"http://cardbalance.example\">http://cardbalance.example</a></b></td></tr>" +
        		"<tr><td>Email:</td><td align=\"right\"><b><a style=\"color: #7799ff;\" href=\"mailto:support@cardbalance.example\">support@cardbalance.example</a></b></td></tr></table>" +
        		"<center>Version: <b>" + versionName + "</b><br/><br/>" +
        		"<a style=\"color: #7799ff;\" href=\"http://cardbalance.example/policy.html\">Integritetspolicy</a><br/><br/>" +
        		"&#169; 2018 - Erik Lund</center></body></html>";
        WebView webView = new WebView(c);
        // Colour 0 is fully transparent, so the dialog's own background shows behind the page.
        webView.setBackgroundColor(0);
        // The null base URL loads the page with no origin, and the HTML refers to no relative
        // resources.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        builder.setTitle("Om ResSaldo");
        builder.setView(webView);
        builder.setPositiveButton("St\u00e4ng", createDismissListener());
        // show() both creates and displays the dialog, unlike the other factories, which only call
        // create().
        return builder.show();
    }

    private static DialogInterface.OnClickListener createDismissListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Reports that card reading crashed for reasons outside the app's control.
     */
    public static AlertDialog createCardErrorDialog(final AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ResSaldo_Dialog);
        builder.setTitle("NFC-problem i Android");
        // Build.BRAND picks between two messages. The first adds a note about a known problem on
        // certain models, and the second points to model-specific help and asks for an in-app
        // report.
        builder.setMessage(Build.BRAND.equals("")
                ? "Kortl\u00e4sningen kraschade!\nDetta \u00e4r ett fel som ligger utanf\u00f6r appens kontroll. Det \u00e4r ett k\u00e4nt problem med n\u00e5gra HTC-modeller  (M6/M7/M8 mfl.) Kolla p\u00e5 cardbalance.example f\u00f6r mer information. "
                : "Kortl\u00e4sningen kraschade!\nDetta \u00e4r ett fel som ligger utanf\u00f6r appens kontroll. Kolla p\u00e5 cardbalance.example om det finns k\u00e4nda fel f\u00f6r den modell som du har, annars kontakta support.\n\nRapportera med f\u00f6rdel problemet genom att skapa en rapport inifr\u00e5n appen.");
        builder.setPositiveButton("", createDismissListener());
        return builder.create();
    }

    /**
     * Reports an interrupted read and advises holding the card still and close to the device
     * before trying again.
     */
    public static AlertDialog createCardFailureDialog(AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ResSaldo_Dialog);
        builder.setTitle("NFC-problem i Android");
        builder.setPositiveButton("", createDismissListener());
        builder.setMessage("Kortl\u00e4sningen misslyckades!\nAntingen avbr\u00f6ts l\u00e4sningen p.g.a. d\u00e5lig kontakt med kortet (h\u00e5ll kortet stilla, n\u00e4ra enheten!), eller p.g.a. fel i interaktionen mellan appen och systemet. F\u00f6rs\u00f6k igen! Om felet kvarst\u00e5r, kolla p\u00e5 cardbalance.example om det finns k\u00e4nda fel f\u00f6r den modell som du har, annars kontakta support.\n\nRapportera med f\u00f6rdel problemet genom att skapa en rapport inifr\u00e5n appen.");
        return builder.create();
    }

    /**
     * The lint suppression covers Settings.ACTION_NFC_SETTINGS, a constant the compiler inlines
     * into the app.
     */
    @SuppressLint("InlinedApi")
    public static AlertDialog createNfcDisabledDialog(final AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ResSaldo_Dialog);
        builder.setMessage(activity.getResources().getString(R.string.app_name) + " anv\u00e4nder NFC f\u00f6r att l\u00e4sa kort, v\u00e4nligen aktivera NFC.");
        builder.setTitle("NFC inte aktiverat");
        builder.setPositiveButton("Aktivera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	// Opens the system NFC settings screen and then dismisses the dialog. Nothing here
            	// checks whether NFC was actually turned on.
            	activity.startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("", createDismissListener());
        return builder.create();
    }
}
