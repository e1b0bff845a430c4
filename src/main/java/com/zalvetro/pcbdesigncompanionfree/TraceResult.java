/*
 * Shows the eight trace results that TraceCalc computes, one per TextView, under a banner ad.
 * onCreate loads the banner and starts loading an interstitial ad. It then binds the text views,
 * reads each value from the launching intent's float extras and writes it as text. Pressing back
 * shows the interstitial if it has loaded, then closes the screen.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TraceResult extends Activity {
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Loaded in onCreate and shown only from onBackPressed.
	 */
	private InterstitialAd interstitial;
	
	AdView adView;
	
    TextView internalTraceWidthValue;
    TextView externalTraceWidthValue;
    TextView internalCopperAreaValue;
    TextView externalCopperAreaValue;
    TextView internalTraceResValue;
    TextView externalTraceResValue;
    TextView internalVoltDropValue;
    TextView externalVoltDropValue;
    
    // All the parameters
    float internalTraceWidth;
    float externalTraceWidth;
    float internalCopperArea;
    float externalCopperArea;
    float internalTraceRes;
    float externalTraceRes;
    float internalVoltDrop;
    float externalVoltDrop;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.trace_result_layout);
    	
    	adView = (AdView) findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
    	// Loading starts here so the ad has the whole time the user spends on this screen to
    	// become ready before back is pressed.
    	interstitial = new InterstitialAd(TraceResult.this);
    	interstitial.setAdUnitId("ca-app-pub-1111111111111111/1111111111");
    	AdRequest adRequestInt = new AdRequest.Builder().build();
    	interstitial.loadAd(adRequestInt);
    	
    	
    	// Initialize all the text view handlers
    	internalTraceWidthValue = (TextView) findViewById(R.id.internal_width_tv);
    	externalTraceWidthValue = (TextView) findViewById(R.id.external_width_tv);
    	internalCopperAreaValue = (TextView) findViewById(R.id.internal_copper_area_tv);
    	externalCopperAreaValue = (TextView) findViewById(R.id.external_copper_area_tv);
    	internalTraceResValue = (TextView) findViewById(R.id.internal_resistance_tv);
    	externalTraceResValue = (TextView) findViewById(R.id.external_resistance_tv);
    	internalVoltDropValue = (TextView) findViewById(R.id.internal_volt_drop_tv);
    	externalVoltDropValue = (TextView) findViewById(R.id.external_volt_drop_tv);
    	
    	// Fetch the intent parameters
    	Intent intent = getIntent();
    	// Keys match those put by TraceCalc.runCalc; a missing key yields the default 0, which
    	// shows as "0.0".
    	internalTraceWidth = intent.getFloatExtra("InternalTraceWidth", 0);
    	externalTraceWidth = intent.getFloatExtra("ExternalTraceWidth", 0);
    	internalCopperArea = intent.getFloatExtra("InternalCopperArea", 0);
    	externalCopperArea = intent.getFloatExtra("ExternalCopperArea", 0);
    	internalTraceRes = intent.getFloatExtra("InternalTraceRes", 0);
    	externalTraceRes = intent.getFloatExtra("ExternalTraceRes", 0);
    	internalVoltDrop = intent.getFloatExtra("InternalVoltDrop", 0);
    	externalVoltDrop = intent.getFloatExtra("ExternalVoltDrop", 0);
    	
    	// Load all the values in text views
    	internalTraceWidthValue.setText("" + internalTraceWidth);
    	externalTraceWidthValue.setText("" + externalTraceWidth);
    	internalCopperAreaValue.setText("" + internalCopperArea);
    	externalCopperAreaValue.setText("" + externalCopperArea);
    	internalTraceResValue.setText("" + internalTraceRes);
    	externalTraceResValue.setText("" + externalTraceRes);
    	internalVoltDropValue.setText("" + internalVoltDrop);
    	externalVoltDropValue.setText("" + externalVoltDrop);
	}
	
	@Override
	public void onBackPressed(){
		// If the interstitial has not finished loading, back just closes the screen with no ad;
		// finish runs in both cases.
		if(interstitial.isLoaded()){
			interstitial.show();
		}
		finish();
	}
	
	@Override
	  protected void onResume() {
	    super.onResume();
	    // Null only after onDestroy clears it.
	    if (adView != null) {
	      adView.resume();
	    }
	  }

	  @Override
	  protected void onPause() {
	    super.onPause();
	    if (adView != null) {
	      adView.pause();
	    }
	  }

	  /** Called before the activity is destroyed. */
	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    if (adView != null) {
	      adView.destroy();
	      adView = null;
	    }
	  }
}
