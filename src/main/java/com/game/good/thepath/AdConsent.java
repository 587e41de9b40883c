/*
 * Runs the User Messaging Platform consent flow for an activity. init requests a
 * consent-information update, and if that succeeds with a form available, loadForm loads the form
 * and shows it only while consent is required. consentInformation is set by init and read inside
 * loadForm's callbacks, so init must run before loadForm. Failures in either step are ignored.
 */
package com.game.good.thepath;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class AdConsent {
	Activity context;
	ConsentForm consentForm;
	ConsentInformation consentInformation;

	public AdConsent(Activity context){
		this.context = context;
	}
	
	public void init() {
		// Set tag for under age of consent. Here false means users are not under
		// age
		// of consent.
		ConsentRequestParameters params = new ConsentRequestParameters
				.Builder()
		        .setTagForUnderAgeOfConsent(false)
		        .build();
        		
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
        // The result arrives asynchronously, so init returns before any form is loaded or shown.
        consentInformation.requestConsentInfoUpdate(
        		context,
        		params,
        		new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
        			@Override
        			public void onConsentInfoUpdateSuccess() {
        				// The consent information state was updated.
        				// You are now ready to check if a form is available.
        				if (consentInformation.isConsentFormAvailable()) {
        					loadForm();
        				}
        			}
        		},
        		new ConsentInformation.OnConsentInfoUpdateFailureListener() {
        			@Override
        			public void onConsentInfoUpdateFailure(FormError formError) {
        			}
        		});
	}

	public void loadForm() {
		UserMessagingPlatform.loadConsentForm(
				context,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Keeps the latest loaded form; each reload replaces it.
                        AdConsent.this.consentForm = consentForm;
                    	int status = consentInformation.getConsentStatus();
                    	// A form is loaded whenever one is available but is shown only when the
                    	// status is REQUIRED; otherwise it is kept unshown.
                    	if( status == ConsentInformation.ConsentStatus.REQUIRED) {
                    		consentForm.show(context, new ConsentForm.OnConsentFormDismissedListener() {
								@Override
								public void onConsentFormDismissed(FormError formError) {
									consentInformation.getConsentStatus();
			                    	// Reloading after dismissal repeats the status check, so the
			                    	// form is shown again until the status is no longer REQUIRED.
			                    	// Dismissal errors are not inspected.
			                    	loadForm();
								}
                    		});
                    	}
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // Consent form failed to load.
                    }
                });
	}
}
