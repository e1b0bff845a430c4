/*
 * Lists reference topics with a banner ad and sends each tapped row to the screen that holds that
 * topic. onCreate loads the ad, attaches ResourcesListAdapter and installs a listener that looks
 * up the tapped position in the resources array and compares the title against fixed strings. Most
 * titles start their own activity, two start ResourcesWebView with the title as the "name" extra,
 * and "Go Pro" opens a store page. The lifecycle overrides pass resume, pause and destroy on to
 * the AdView so the ad follows the activity's state.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Resources extends Activity 
{
	AdView adView;
	ListView list;
	ResourcesListAdapter resAdapter;
	
	/**
	 * These labels are matched by position against the rows that ResourcesListAdapter shows, so
	 * both lists must keep the same 17 entries in the same order. If they differ, a tap goes to
	 * the wrong screen or past the end of this array.
	 */
	String[] resources = {"High Speed Differential Via", "Thru Via Standards", "AWG Wire Rating Table", 
			"PCB Materials Dielectric Const", "SMD Resistor Packages", "SMD Capacitor Packages", 
			"Standard Resistances (5%)", "IC Packages", "Materials Dielectric Constants", 
			"Component Placement Guide", "PTH Component Padstack", 
			"Non Plated Padstack", "Trace Spacing Vs Voltage", "Material Thermal Conductivity", 
			"LED Voltage Ratings", "SMD Codes (EIA & IEC/EN)", "Go Pro"};
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Sets up the main layout Activity
        setContentView(R.layout.resources_layout);
        
   	    adView = (AdView)findViewById(R.id.adView);
   	    
   	    // A default request with no extras; loadAd fetches the ad in the background, so onCreate
   	    // goes on without waiting for it.
   	    AdRequest adRequest = new AdRequest.Builder().build();
   	    adView.loadAd(adRequest);
        
        list = (ListView)findViewById(R.id.list);
        resAdapter = new ResourcesListAdapter();
        list.setAdapter(resAdapter);
        
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// The chain stops at the first equal title. For example, a tap on row 0 reads
				// resources[0], "High Speed Differential Via", and starts
				// HighSpeedDifferentialVia.
				if(resources[position].equals("High Speed Differential Via"))
				{
					Intent resourceIntent = new Intent(Resources.this, HighSpeedDifferentialVia.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Thru Via Standards"))
				{
					Intent resourceIntent = new Intent(Resources.this, ThruViaStandards.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("AWG Wire Rating Table"))
				{
					Intent resourceIntent = new Intent(Resources.this, AWGWireTable.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("PCB Materials Dielectric Const"))
				{
					Intent resourceIntent = new Intent(Resources.this, PCBMaterialsDielectricConst.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("SMD Resistor Packages"))
				{
					Intent resourceIntent = new Intent(Resources.this, SmdResPkgs.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("SMD Capacitor Packages"))
				{
					Intent resourceIntent = new Intent(Resources.this, SmdCapPkgs.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Standard Resistances (5%)"))
				{
					Intent resourceIntent = new Intent(Resources.this, StandardResFivePer.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("IC Packages"))
				{
					Intent resourceIntent = new Intent(Resources.this, ICPackages.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Materials Dielectric Constants"))
				{
					Intent resourceIntent = new Intent(Resources.this, MaterialsDielectricConstants.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Via Padstack Technology"))
				{
					getPro();
				}
				
				else if(resources[position].equals("Component Placement Guide"))
				{
					Intent resourceIntent = new Intent(Resources.this, ComponentPlacementGuide.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("PTH Component Padstack"))
				{
					Intent resourceIntent = new Intent(Resources.this, PTHComponentPadstack.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Non Plated Padstack"))
				{
					Intent resourceIntent = new Intent(Resources.this, NonPlatedPadstack.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Trace Spacing Vs Voltage"))
				{
					Intent resourceIntent = new Intent(Resources.this, TraceSpacingVsVoltageTable.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Material Thermal Conductivity"))
				{
					Intent resourceIntent = new Intent(Resources.this, MaterialThermalConductivity.class);
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("LED Voltage Ratings"))
				{
					// ResourcesWebView picks its header and page from this exact string, so it has
					// to match the text that activity compares against.
					Intent resourceIntent = new Intent(Resources.this, ResourcesWebView.class);
					resourceIntent.putExtra("name", "LED Voltage Ratings");
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("SMD Codes (EIA & IEC/EN)"))
				{
					Intent resourceIntent = new Intent(Resources.this, ResourcesWebView.class);
					resourceIntent.putExtra("name", "SMD Codes (EIA & IEC/EN)");
					startActivity(resourceIntent);
				}
				
				else if(resources[position].equals("Go Pro"))
				{
					// ACTION_VIEW with the store page URL lets the system choose which installed
					// app opens it.
					String url = "https://play.google.com/store/apps/"
							+ "details?id=com.zalvetro.pcbdesigncompanionpro";
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}
			} 
        });
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) 
    {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
    // When the back button is pressed this activity is closed
    @Override
    public void onBackPressed() 
    {
    	finish();
    }
    
	/** Called when returning to the activity */
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Each lifecycle method checks for null because onDestroy clears the field after releasing
		// the ad.
		if(adView != null)
		{
			adView.resume();
		}
	}
	
	/** Called when leaving the activity */
	@Override
	protected void onPause() 
	{
		super.onPause();
	    if(adView != null) 
	    {
	    	adView.pause();
	    }
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	    if(adView != null) 
	    {
	    	// After destroy the view is released, and setting the field to null keeps later
	    	// lifecycle calls from touching it.
	    	adView.destroy();
	    	adView = null;
	    }
	}
	
	// Shows a dialog telling the user this feature needs the Pro version
	public void getPro()
	{
		// The dialog is built with create(), set up, and then shown. The only button's listener
		// just returns, so pressing OK simply closes the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(Resources.this).create(); 
		alertDialog.setTitle("Error"); 
		alertDialog.setMessage("Please get a Pro version to enjoy this feature."); 
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
		{ 
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{ 
				return; 
			} 
		}); 
		alertDialog.setIcon(R.drawable.dollar_icon); 
		alertDialog.show();
	}
}
