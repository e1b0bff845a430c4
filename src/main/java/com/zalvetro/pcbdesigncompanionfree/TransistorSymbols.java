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

import java.util.ArrayList;

/**
 * Shows the transistor symbol grid and opens SymbolViewer for the tapped entry.
 */
public class TransistorSymbols extends Activity {
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	GridView gridView;
	TransistorIconAdapter trIconAdapter;
	TextView title;
	/**
	 * The grid's labels come from TransistorIconAdapter, but clicks are resolved through these
	 * arrays. Their order must match the adapter's order, or a tap opens the wrong symbol.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	int[] images= new int[5];
	int[] photos= new int[5];
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.resistors_symbols_layout);

		title = (TextView) findViewById(R.id.title);
		// The title text is set here, replacing whatever the layout holds.
		title.setText("Transistor Symbols");
		
		names.add("NPN Transistor");
		names.add("PNP Transistor");
		names.add("JFET N Channel");
		names.add("JFET P Channel");
		
		images[0] = R.drawable.npn_symbol;
		images[1] = R.drawable.pnp_symbol;
		images[2] = R.drawable.jfet_n_channel_symbol;
		images[3] = R.drawable.jfet_p_channel_symbol;
		
		// All four entries share the same photo.
		photos[0] = R.drawable.transistor_image;
		photos[1] = R.drawable.transistor_image;
		photos[2] = R.drawable.transistor_image;
		photos[3] = R.drawable.transistor_image;
		
		gridView = (GridView) findViewById(R.id.gridView1);
		trIconAdapter = new TransistorIconAdapter();
		gridView.setAdapter(trIconAdapter);
		
		//an OnItemClickListener
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id){
												
						// The branches differ only in the name extra, which always equals
						// names.get(position). A position whose label matches none of them
						// starts nothing.
						if(names.get(position).equals("NPN Transistor")){

							//initiate the intent to go to the next layout
							Intent picIntent = new Intent(TransistorSymbols.this, SymbolViewer.class);
							picIntent.putExtra("name", "NPN Transistor");
							// The symbol and photo extras are drawable resource ids passed as
							// ints.
							picIntent.putExtra("symbol", images[position]);
							picIntent.putExtra("photo", photos[position]);
							startActivity(picIntent);							
						}
						else if(names.get(position).equals("PNP Transistor")){

							//initiate the intent to go to the next layout
							Intent picIntent = new Intent(TransistorSymbols.this, SymbolViewer.class);
							picIntent.putExtra("name", "PNP Transistor");
							picIntent.putExtra("symbol", images[position]);
							picIntent.putExtra("photo", photos[position]);
							startActivity(picIntent);							
						}
						else if(names.get(position).equals("JFET N Channel")){

							//initiate the intent to go to the next layout
							Intent picIntent = new Intent(TransistorSymbols.this, SymbolViewer.class);
							picIntent.putExtra("name", "JFET N Channel");
							picIntent.putExtra("symbol", images[position]);
							picIntent.putExtra("photo", photos[position]);
							startActivity(picIntent);							
						}
						else if(names.get(position).equals("JFET P Channel")){

							//initiate the intent to go to the next layout
							Intent picIntent = new Intent(TransistorSymbols.this, SymbolViewer.class);
							picIntent.putExtra("name", "JFET P Channel");
							picIntent.putExtra("symbol", images[position]);
							picIntent.putExtra("photo", photos[position]);
							startActivity(picIntent);							
						}


					}
				});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	@Override
	public void onBackPressed(){
		
		finish();
	
	}


}
