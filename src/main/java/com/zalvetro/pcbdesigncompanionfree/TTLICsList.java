/*
 * Shows a grid of 74xx logic ICs under a banner ad; TTLICsListAdapter fills the grid. There is no
 * click listener, so the cells only display. The ad view is loaded in onCreate and follows the
 * activity's resume, pause and destroy.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Grid of 74xx logic ICs, each with its number, function and pinout image.
 */
public class TTLICsList extends Activity
{
	AdView adView;
	GridView gridView;
	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Reuses the symbols grid layout; only the title text differs.
		setContentView(R.layout.resistors_symbols_layout);

		title = (TextView)findViewById(R.id.title);
		// The shared layout's title view is set in code, so that it names this screen.
		title.setText("74xx ICs");

		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		gridView = (GridView)findViewById(R.id.gridView1);
		// The adapter is not kept in a field, since nothing reads from it after setup.
		gridView.setAdapter(new TTLICsListAdapter());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(adView != null)
		{
			adView.resume();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(adView != null)
		{
			adView.pause();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(adView != null)
		{
			adView.destroy();
			adView = null;
		}
	}
}
