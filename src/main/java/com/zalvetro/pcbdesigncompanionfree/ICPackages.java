/*
 * Lists the IC package families under a banner ad. On a tap, it starts ResourcesWebView with the
 * row's label in the "name" extra, so that label text decides which page is opened. The ad view
 * follows the activity's resume, pause and destroy, and is cleared once destroyed.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the IC package families. Each entry opens its page in ResourcesWebView, named by its label.
 */
public class ICPackages extends Activity
{
	/**
	 * Set to null by onDestroy; the other lifecycle methods check for that before touching it.
	 */
	AdView adView;
	ListView list;
	PackagesListAdapter packagesAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Sets up the main layout Activity
		setContentView(R.layout.resources_layout);

		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		list = (ListView)findViewById(R.id.list);
		packagesAdapter = new PackagesListAdapter();
		list.setAdapter(packagesAdapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The label is the name ResourcesWebView checks to pick the page.
				Intent pkgIntent = new Intent(ICPackages.this, ResourcesWebView.class);
				// getItem(position).toString() is the text the list shows, so renaming an entry in
				// the adapter also changes which page is asked for.
				pkgIntent.putExtra("name", packagesAdapter.getItem(position).toString());
				startActivity(pkgIntent);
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
			adView = null;
		}
	}
}
