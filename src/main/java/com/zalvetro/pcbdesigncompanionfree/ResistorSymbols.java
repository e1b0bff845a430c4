/*
 * Shows a grid of five resistor symbol types and, on tap, opens SymbolViewer with the tapped
 * entry's name, symbol drawable and photo drawable. onCreate fills the parallel names, images and
 * photos before it attaches the adapter and the click listener, and the listener reads all three
 * by the clicked grid position. ResistorIconAdapter supplies the grid cells, so its order has to
 * line up with the order set here.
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

import java.util.ArrayList;

public class ResistorSymbols extends Activity 
{	
	GridView gridView;
	ResistorIconAdapter resIconAdapter;
	TextView title;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	/**
	 * names, images and photos are parallel by index (0 to 4). Adding an entry means growing
	 * both arrays past 5, or the click handler reads out of bounds.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	int[] images = new int[5];
	int[] photos = new int[5];
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        // Must run before setContentView, since the platform rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Sets up the main layout Activity
        setContentView(R.layout.resistors_symbols_layout);
        
        title = (TextView)findViewById(R.id.title);
        // The title is set in code, replacing whatever text the layout gives R.id.title.
        title.setText("Resistor Symbols");
        
        names.add("Fixed Resistor");
        names.add("Potentiometer");
        names.add("Rheostat");
        names.add("LDR");
        names.add("Thermistor");
        
        // Symbol drawables, sent to SymbolViewer as the "symbol" extra.
        images[0] = R.drawable.fixed_resistor_symbol;
        images[1] = R.drawable.pot_symbol;
        images[2] = R.drawable.rheostate_symbol;
        images[3] = R.drawable.ldr_symbol;
        images[4] = R.drawable.thermistor_symbol;
        
        // Photo drawables, sent to SymbolViewer as the "photo" extra.
        photos[0] = R.drawable.fixed_resistors_img;
        photos[1] = R.drawable.potentiometers_img;
        photos[2] = R.drawable.rheostate_img;
        photos[3] = R.drawable.ldr_img;
        photos[4] = R.drawable.thermistor_img;
        
        gridView = (GridView)findViewById(R.id.gridView1);
        // The click handler indexes names, images and photos by grid position, so the
        // adapter's item order must match the order below.
        resIconAdapter = new ResistorIconAdapter();
        gridView.setAdapter(resIconAdapter);
        
        // The listener only reads the three lists, so they have to be filled before any tap
        // arrives; onCreate fills them before it gets here.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// Each branch matches the label at the tapped position, sends that same label as
				// "name", and sends the symbol and photo at that position; for example, position 3
				// matches "LDR" and sends ldr_symbol and ldr_img. A label outside these five
				// strings launches nothing.
				if(names.get(position).equals("Fixed Resistor"))
				{
					Intent picIntent = new Intent(ResistorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Fixed Resistor");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);
				}
				
				else if(names.get(position).equals("Potentiometer"))
				{
					Intent picIntent = new Intent(ResistorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Potentiometer");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);
				}
				
				else if(names.get(position).equals("Rheostat"))
				{
					Intent picIntent = new Intent(ResistorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Rheostat");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);
				}
				
				else if(names.get(position).equals("LDR"))
				{
					Intent picIntent = new Intent(ResistorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "LDR");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);
				}
				
				else if(names.get(position).equals("Thermistor"))
				{
					Intent picIntent = new Intent(ResistorSymbols.this, SymbolViewer.class);
					picIntent.putExtra("name", "Thermistor");
					picIntent.putExtra("symbol", images[position]);
					picIntent.putExtra("photo", photos[position]);
					startActivity(picIntent);
				}
			} 
        });
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) 
    {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated main menu be displayed.
		return true;
	}
	
    // When the back button is pressed this activity is closed
    @Override
    public void onBackPressed() 
    {
    	finish();
    }
    
}
