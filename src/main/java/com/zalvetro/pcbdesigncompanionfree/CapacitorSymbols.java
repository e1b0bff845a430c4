/*
 * Shows the capacitor symbol grid and opens SymbolViewer for the symbol that is tapped. onCreate
 * loads the banner ad, fills the names, images and photos tables, then attaches
 * CapacitorIconAdapter to the grid. The click listener reads the tapped position back out of those
 * tables and passes the name, symbol and photo as Intent extras. The ad view follows the activity
 * lifecycle through onResume, onPause and onDestroy.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CapacitorSymbols extends Activity {

	TextView title;
	/**
	 * names, images and photos are indexed by grid position and must match the order in
	 * CapacitorIconAdapter, because onItemClick looks up its data here rather than in the adapter.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	int images[] = new int[5];
	int photos[] = new int[5];
	GridView gridView;
	CapacitorIconAdapter capIconAdapter;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android requires window features to be
		// requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resistors_symbols_layout);

		title = (TextView) findViewById(R.id.title);
		// The heading is set here in code, so the layout's title view shows this screen's name.
		title.setText("Capacitor Symbols");
		
		adView = (AdView) this.findViewById(R.id.adView);
		// A default request; loadAd returns at once and the banner fills in asynchronously.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		names.add("Non Polar Capacitor");
		names.add("Polar Capacitor");
		names.add("Preset Capacitor");
		names.add("Variable Capacitor");
			
		images[0] = R.drawable.non_polar_capacitor_symbol;
		images[1] = R.drawable.polar_capacitor_symbol;		
		images[2] = R.drawable.preset_cap_symbol;
		images[3] = R.drawable.variable_cap_symbol;
		
		photos[0] = R.drawable.non_polar_capacitors_img;
		photos[1] = R.drawable.polar_capacitor_img;
		photos[2] = R.drawable.variable_cap_img;
		photos[3] = R.drawable.variable_cap_img;
		
		gridView = (GridView) findViewById(R.id.gridView1);
		// The adapter holds its own list of names and symbols, so any change to the grid's
		// contents has to be made in both classes.
		capIconAdapter = new CapacitorIconAdapter();
		gridView.setAdapter(capIconAdapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
				
				// Each branch sends the same three extras with a fixed name. A position whose name
				// matches none of the four does nothing.
				if (names.get(position).equals("Non Polar Capacitor")) {

					Intent picIntent = new Intent(CapacitorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Non Polar Capacitor");
					// symbol and photo carry drawable resource ids, not image data.
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);

				}		
				else if (names.get(position).equals("Polar Capacitor")) {

					Intent picIntent = new Intent(CapacitorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Polar Capacitor");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);

				}
				
				else if (names.get(position).equals("Preset Capacitor")) {

					Intent picIntent = new Intent(CapacitorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Preset Capacitor");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);

				}
				
				else if (names.get(position).equals("Variable Capacitor")) {

					Intent picIntent = new Intent(CapacitorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Variable Capacitor");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);

				}

			}
		});	
		
	}

	/**
	 * Returning true makes the inflated menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
    public void onBackPressed(){
        
        this.finish();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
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
        }
        // Cleared after destroy, so the null checks in onResume and onPause skip a destroyed view.
        adView = null;
    }

}
