/*
 * Shows a grid of six diode types and, when one is tapped, opens SymbolViewer with that diode's
 * name and the drawable ids of its symbol and photo. onCreate fills the names, images and photos
 * arrays before it attaches the adapter and click listener, so a grid position can index all
 * three. A banner ad is loaded at creation, and its pause, resume and destroy follow the
 * activity's own lifecycle callbacks.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DiodeSymbols extends Activity{
    
    GridView gridView;
    DiodeIconAdapter diodeIconAdapter;
    /**
     * images, photos and names are parallel: index i in each describes the same diode, and the
     * grid position is used directly as that index. Adding a diode means extending all three, and
     * these arrays are fixed at six.
     */
    int[] images = new int[6];
    int[] photos = new int[6];
     TextView title;
    private ArrayList<String> names = new ArrayList<String>();
    /**
     * Set to null in onDestroy; the lifecycle callbacks below check for null before forwarding
     * calls to it.
     */
    AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Uses the resistor symbols layout, which must contain the title, adView and gridView1 ids
		// looked up below; a missing id makes findViewById return null and the call after it
		// throw.
		setContentView(R.layout.resistors_symbols_layout);
                
                title = (TextView) findViewById(R.id.title);
                title.setText("Diode Symbols");
               
         adView = (AdView) this.findViewById(R.id.adView);
     AdRequest adRequest = new AdRequest.Builder()
     .build();
     
     adView.loadAd(adRequest);
         
         
                // The order here sets the grid order and must match the images and photos
                // assignments below; "Conventional Diode" comes first, so position 0 pairs it with
                // images[0] and photos[0].
                names.add("Conventional Diode");
                names.add("LED");
                names.add("Photo Diode");
                names.add("Schottky Diode");
                names.add("Tunnel Diode");
                names.add("Zener Diode");
                
                images[0] = R.drawable.conventional_diode_symbol; 
                images[1] = R.drawable.led_symbol; 
                images[2] = R.drawable.photo_diode_symbol; 
                images[3] = R.drawable.schottky_diode_symbol; 
                images[4] = R.drawable.tunnel_diode_symbol; 
                images[5] = R.drawable.zener_diode_symbol; 
                
                photos[0] = R.drawable.conventional_diode_image;
                photos[1] = R.drawable.led_image;
                photos[2] = R.drawable.photo_diode_image;
                photos[3] = R.drawable.schotkky_diode_image;
                photos[4] = R.drawable.tunnel_diode_image;
                photos[5] = R.drawable.zener_diode_image;
                
               gridView = (GridView) findViewById(R.id.gridView1); 
        diodeIconAdapter = new DiodeIconAdapter();
        gridView.setAdapter(diodeIconAdapter);
        
        // The listener reads names at click time, so the list must be filled before any tap can
        // arrive, which holds because onCreate fills it above.
        gridView.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
           
            // Each branch matches the tapped name and sends the same three extras: a fixed name
            // string, plus the symbol and photo ids taken by position. A name that matches no
            // branch opens nothing, so a new entry in names also needs its own branch here.
            // Tapping position 1 sends "LED" with images[1] and photos[1].
            if (names.get(position).equals("Conventional Diode")) {
                Intent picIntent = new Intent(DiodeSymbols.this, SymbolViewer.class);
                picIntent.putExtra("name", "Conventional Diode" );                
                picIntent.putExtra("symbol", images[position]);
                picIntent.putExtra("photo", photos[position]);
                startActivity(picIntent);
           }  else if (names.get(position).equals("LED")) {
                Intent picIntent = new Intent(DiodeSymbols.this, SymbolViewer.class);
                picIntent.putExtra("name", "LED");
                picIntent.putExtra("symbol", images[position]);
                picIntent.putExtra("photo", photos[position]);
                startActivity(picIntent);
          } else if (names.get(position).equals("Photo Diode")) {
                Intent picIntent = new Intent(DiodeSymbols.this, SymbolViewer.class);
                picIntent.putExtra("name", "Photo Diode" );
                picIntent.putExtra("symbol", images[position]);
                picIntent.putExtra("photo", photos[position]);
                startActivity(picIntent);
          } else if (names.get(position).equals("Schottky Diode")) {
                Intent picIntent = new Intent(DiodeSymbols.this, SymbolViewer.class);
                picIntent.putExtra("name","Schottky Diode" );
                picIntent.putExtra("symbol", images[position]);
                picIntent.putExtra("photo", photos[position]);
                startActivity(picIntent);
          } else if (names.get(position).equals("Tunnel Diode")) {
                Intent picIntent = new Intent(DiodeSymbols.this, SymbolViewer.class);
                picIntent.putExtra("name", "Tunnel Diode" );
                picIntent.putExtra("symbol", images[position]);
                picIntent.putExtra("photo", photos[position]);
                startActivity(picIntent);
          } else if (names.get(position).equals("Zener Diode")) {
                Intent picIntent = new Intent(DiodeSymbols.this, SymbolViewer.class);
                picIntent.putExtra("name", "Zener Diode" );
                picIntent.putExtra("symbol", images[position]);
                picIntent.putExtra("photo", photos[position]);
                startActivity(picIntent);
        }
        
        }});
		
	}

    
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
	
	@Override
	public void onBackPressed() {
		// finish closes this screen and returns to the previous activity in the task.
		finish();
	}
	
	@Override
	  protected void onResume() { super.onResume(); if (adView != null) { adView.resume(); } }
	 @Override
	  protected void onPause() { super.onPause(); if (adView != null) { adView.pause(); } }
	 @Override
	  protected void onDestroy() { super.onDestroy(); if (adView != null) { adView.destroy(); adView = null; } }

}
