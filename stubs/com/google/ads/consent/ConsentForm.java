/* Stand-in for the Google consent SDK (com.google.ads.consent), which no registry serves; only what ConsentManager calls. */
package com.google.ads.consent;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain dialog that offers the options its builder enabled; the choice is kept through
 * ConsentInformation and reported by onConsentFormClosed.
 */
public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalized;
    private final boolean nonPersonalized;
    private final boolean adFree;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.personalized = builder.personalized;
        this.nonPersonalized = builder.nonPersonalized;
        this.adFree = builder.adFree;
    }

    /**
     * Reports loaded at once without fetching anything, while the Google SDK first loads a web
     * form and can report onConsentFormError instead.
     */
    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        final List<String> labels = new ArrayList<String>();
        final List<ConsentStatus> choices = new ArrayList<ConsentStatus>();
        if (personalized) {
            labels.add("Personanpassade annonser");
            choices.add(ConsentStatus.PERSONALIZED);
        }
        if (nonPersonalized) {
            labels.add("Icke personanpassade annonser");
            choices.add(ConsentStatus.NON_PERSONALIZED);
        }
        if (adFree) {
            labels.add("Reklamfri version");
            choices.add(null);
        }
        // This stub shows a plain list dialog, where the Google SDK shows its hosted web form.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ConsentStatus status = choices.get(which);
                        boolean prefersAdFree = status == null;
                        if (prefersAdFree) {
                            status = ConsentStatus.UNKNOWN;
                        } else {
                            ConsentInformation.getInstance(context).setConsentStatus(status);
                        }
                        d.dismiss();
                        if (listener != null) {
                            listener.onConsentFormClosed(status, prefersAdFree);
                        }
                    }
                })
                .create();
        dialog.show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

        /**
         * privacyUrl is ignored in this stub, while the Google form links to that privacy policy.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
