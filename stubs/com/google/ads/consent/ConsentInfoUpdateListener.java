/* Stand-in for the Google consent SDK (com.google.ads.consent), which no registry serves; only what ConsentManager calls. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
