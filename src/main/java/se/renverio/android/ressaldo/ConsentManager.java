/*
 * Drives the ad-consent flow for ResSaldoActivity. updateConsentInfo asks ConsentInformation for
 * the stored status. An UNKNOWN result leads to requestConsent, which builds and loads a
 * ConsentForm once and shows it when loading finishes, if the request still stands. Closing the
 * form records the status and calls back to the activity with onAdFreeChosen or onConsentResolved.
 * The boolean flags stop duplicate queries and duplicate form requests, and they are reset
 * whenever a request ends.
 */
package se.renverio.android.ressaldo;

import android.view.WindowManager;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

class ConsentManager {
    private final ResSaldoActivity activity;
    /**
     * null means no status is known yet, which is the only case in which updateConsentInfo queries
     * again.
     */
    private ConsentStatus status = null;
    private boolean updateInProgress = false;
    private boolean formLoaded = false;
    /**
     * True from requestConsent until the form closes, fails to load or fails to show. While true,
     * later requests are ignored.
     */
    private boolean consentRequested = false;
    private ConsentForm consentForm = null;

    public ConsentManager(ResSaldoActivity activity) {
        this.activity = activity;
    }

    /**
     * The listener resets form state on error and on close, so the next requestConsent builds a
     * new form.
     */
    private void loadConsentForm() {
        URL privacyUrl;
        try {
            privacyUrl = new URL("http://cardbalance.example/privacy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(activity, privacyUrl);
        builder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                logMessage("Form loaded OK");
                formLoaded = true;
                // The form is shown only if a request is still pending, so a load that finishes
                // after the request was dropped stays hidden.
                if (consentRequested) {
                    showConsentForm();
                }
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                logMessage("Form error = " + errorDescription);
                consentRequested = false;
                formLoaded = false;
                consentForm = null;
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // The chosen status is stored before the activity callbacks run, so they can read
                // it through getStatus.
                status = consentStatus;
                logMessage("Form closed, got consent: " + status);
                if (userPrefersAdFree) {
                    activity.onAdFreeChosen();
                } else {
                    activity.onConsentResolved();
                }
                consentRequested = false;
                formLoaded = false;
                consentForm = null;
            }

            @Override
            public void onConsentFormOpened() {
                // Called when the consent form is opened
                logMessage("Form opened");
            }
        });
        // The form offers personalised ads, non-personalised ads and an ad-free choice, and the
        // ad-free choice leads to onAdFreeChosen.
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();
        builder.withAdFreeOption();
        consentForm = builder.build();
        consentForm.load();
    }

    private static void logMessage(String s) {
        RingLogger.log("AdConsent: " + s);
    }

    /**
     * Every failure drops only the request flag. The loaded form is kept, so a later
     * requestConsent shows it directly.
     */
    private void showConsentForm() {
        logMessage("Show consent form");
        try {
            consentForm.show();
        } catch (WindowManager.BadTokenException e) {
            logMessage("BadTokenException: " + e.getMessage());
            consentRequested = false;
        } catch (IllegalStateException e) {
            logMessage("IllegalStateException: " + e.getMessage());
            consentRequested = false;
        } catch (IllegalArgumentException e) {
            logMessage("IllegalArgumentException: " + e.getMessage());
            consentRequested = false;
        } catch (Exception e) {
            logMessage("Other exception" + e.getMessage());
            consentRequested = false;
        }
    }

    // Request consent; the consent form is shown once it has loaded
    public void requestConsent() {
        if (consentRequested) {
            logMessage("getConsent already requested");
            return;
        }
        consentRequested = true;
        // A form that exists but is still loading takes neither branch. The loaded callback shows
        // it because consentRequested is now true.
        if (consentForm == null) {
            loadConsentForm();
            // dialog will automatically be shown when loaded
            return;
        }
        if (formLoaded) {
            showConsentForm();
        }
    }

    public ConsentStatus getStatus() {
        return status;
    }

    /**
     * UNKNOWN is non-null, so after this call updateConsentInfo no longer queries until
     * setStatus(null).
     */
    public void resetAndRequest() {
        status = ConsentStatus.UNKNOWN;
        requestConsent();
    }

    /**
     * Also ends any pending update, which lets updateConsentInfo run again once status is null.
     */
    public void setStatus(ConsentStatus status) {
        updateInProgress = false;
        this.status = status;
    }

    // Get current consent status
    public void updateConsentInfo() {
        if (updateInProgress) {
            logMessage("update already in progress");
            return;
        }
        if (status != null) {
            logMessage("already have consentStatus = " + status);
            return;
        }
        updateInProgress = true;
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        String[] publisherIds = {""};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                logMessage("Got consent status = " + consentStatus);
                setStatus(consentStatus);
                // Compares the status just stored through setStatus. UNKNOWN means the user must
                // choose, and any other value is final.
                if (status == ConsentStatus.UNKNOWN) {
                    requestConsent();
                } else {
                    activity.onConsentResolved();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                logMessage("Failed to update consent info = " + errorDescription);
                // Clearing the status makes the next updateConsentInfo call retry the query.
                setStatus(null);
            }
        });
    }
}
