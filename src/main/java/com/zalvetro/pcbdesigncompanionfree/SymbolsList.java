/*
 * Lists the symbol groups under a banner ad and routes a tap by the row's label text. Five groups
 * start their symbol screens. Inductor Symbols and Switches Symbols call getPro, which shows a
 * dialog and opens nothing. Go Pro opens a store page through ACTION_VIEW. The ad view follows the
 * activity's resume, pause and destroy, and is cleared once destroyed.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the symbol groups. Each entry opens its symbol grid; the groups this edition lacks answer
 * with the Pro dialog.
 */
public class SymbolsList extends Activity
{
	/**
	 * Set to null by onDestroy; each lifecycle method checks for that first.
	 */
	AdView adView;
	ListView list;
	SymbolsListAdapter symbolsAdapter;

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
		symbolsAdapter = new SymbolsListAdapter();
		list.setAdapter(symbolsAdapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Dispatch is by the label SymbolsListAdapter shows at the tapped position.
				String label = symbolsAdapter.getItem(position).toString();

				if(label.equals("Resistor Symbols"))
				{
					startActivity(new Intent(SymbolsList.this, ResistorSymbols.class));
				}
				else if(label.equals("Capacitor Symbols"))
				{
					startActivity(new Intent(SymbolsList.this, CapacitorSymbols.class));
				}
				else if(label.equals("Diode Symbols"))
				{
					startActivity(new Intent(SymbolsList.this, DiodeSymbols.class));
				}
				else if(label.equals("Transistor Symbols"))
				{
					startActivity(new Intent(SymbolsList.this, TransistorSymbols.class));
				}
				else if(label.equals("Logic Symbols"))
				{
					startActivity(new Intent(SymbolsList.this, LogicGatesSymbols.class));
				}
				else if(label.equals("Inductor Symbols") || label.equals("Switches Symbols"))
				{
					getPro();
				}
				else if(label.equals("Go Pro"))
				{
					// The system chooses which app opens the address; if none can, startActivity
					// throws ActivityNotFoundException.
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
			adView = null;
		}
	}

	// Shows a dialog telling the user this feature needs the Pro version
	public void getPro()
	{
		// create builds the dialog without showing it, so the title, message, button and icon can
		// all be set before show.
		AlertDialog alertDialog = new AlertDialog.Builder(SymbolsList.this).create();
		alertDialog.setTitle("Error");
		alertDialog.setMessage("Please get a Pro version to enjoy this feature.");
		// The listener body is empty because AlertDialog dismisses itself after a button click, so
		// OK only closes the dialog.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
			}
		});
		alertDialog.setIcon(R.drawable.dollar_icon);
		// show returns at once; the list stays underneath and can be used again once the dialog is
		// closed.
		alertDialog.show();
	}
}
