/*
 * Launcher screen showing a grid of section tiles under a banner ad. onCreate loads the ad, fills
 * the GridView from IconAdapter and installs a listener that matches the tapped tile's label
 * against fixed strings. A match starts CalculatorsList, Resources, SymbolsList or TTLICsList, or,
 * for Go Pro, opens a store page. The ad view is resumed, paused and destroyed along with the
 * activity.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Launcher screen: a grid of the app's sections. Each tile opens its section or the store listing.
 */
public class MainActivity extends Activity
{
	AdView adView;
	GridView gridView;
	IconAdapter iconAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Sets up the main layout Activity
		setContentView(R.layout.logic_gate_symbols_layout);

		// Both lookups need the logic_gate_symbols_layout set above to contain adView and
		// gridView1. If either id is missing, findViewById returns null and the call that follows
		// throws NullPointerException.
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		gridView = (GridView)findViewById(R.id.gridView1);
		iconAdapter = new IconAdapter();
		gridView.setAdapter(iconAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Dispatch is by the label IconAdapter shows at the tapped position.
				String label = iconAdapter.getItem(position).toString();

				// A tile whose label has no branch here leaves the tap without effect.
				if(label.equals("Calculators"))
				{
					startActivity(new Intent(MainActivity.this, CalculatorsList.class));
				}
				else if(label.equals("Resources"))
				{
					startActivity(new Intent(MainActivity.this, Resources.class));
				}
				else if(label.equals("Symbols"))
				{
					startActivity(new Intent(MainActivity.this, SymbolsList.class));
				}
				else if(label.equals("74xx ICs"))
				{
					startActivity(new Intent(MainActivity.this, TTLICsList.class));
				}
				else if(label.equals("Go Pro"))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/"
							+ "details?id=com.zalvetro.pcbdesigncompanionpro"));
					startActivity(intent);
				}
			}
		});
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
			// With the field null, the guards in onResume and onPause skip the destroyed ad.
			adView = null;
		}
	}
}
