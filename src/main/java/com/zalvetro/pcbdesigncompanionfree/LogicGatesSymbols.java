/*
 * Shows the grid of logic gates and opens a separate web-view activity for the gate that is
 * tapped. The grid gets its cells from LogicGatesIconAdapter, and names repeats that adapter's
 * labels in the same order. This lets a tapped position be turned into a label, and the label into
 * an activity class. A banner ad is loaded in onCreate, then paused, resumed and destroyed along
 * with the activity.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LogicGatesSymbols extends Activity
{
	/**
	 * Filled in onCreate and read by position in the click listener. It must list the same gates
	 * in the same order as the adapter. Otherwise a tap opens the wrong gate, or a position past
	 * the end throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	GridView gridView;
	LogicGatesIconAdapter iconAdapter;
	
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		
		// This must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logic_gate_symbols_layout);
		
		
		adView = (AdView)findViewById(R.id.adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// The ad loads with no targeting set on the request.
		adView.loadAd(adRequest);
		
		
		
		
	
		//Gate names in grid order, used to pick the activity to open.
		names.add("OR Gate");
		names.add("AND Gate");
		names.add("NOT Gate");
		names.add("NOR Gate");
		names.add("NAND Gate");
		names.add("XOR Gate");
		names.add("XNOR Gate");
		
		
		gridView = (GridView)findViewById(R.id.gridView1);
		iconAdapter = new LogicGatesIconAdapter();
		gridView.setAdapter(iconAdapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
		  
		  // Example: a tap at position 3 reads "NOR Gate" from names and starts
		  // LogicGatesWebViewNorGate. A label that matches no branch starts nothing.
		  @Override
		  public void onItemClick(AdapterView<?> parent, View v, int position,
		    long id) 
		  
		  {

		  //Opens the page of the selected gate.
			  
			  	if(names.get(position).equals("OR Gate"))
			  	{
			  		Intent gateIntent = new Intent(LogicGatesSymbols.this, LogicGatesWebViewOrGate.class);
			  		
			  		startActivity(gateIntent);
			  	}
			  	
			  	else if(names.get(position).equals("AND Gate"))
			  	{
			  		Intent gateIntent = new Intent(LogicGatesSymbols.this, LogicGatesWebViewAndGate.class);
			  		
			  		startActivity(gateIntent);
			  	}
			  	else if(names.get(position).equals("NOT Gate"))
			  	{
			  		Intent gateIntent = new Intent(LogicGatesSymbols.this, LogicGatesWebViewNotGate.class);
			  		
			  		startActivity(gateIntent);
			  	}
			  	else if(names.get(position).equals("NOR Gate"))
			  	{
			  		Intent gateIntent = new Intent(LogicGatesSymbols.this, LogicGatesWebViewNorGate.class);
			  		
			  		startActivity(gateIntent);
			  	}
			  	else if(names.get(position).equals("NAND Gate"))
			  	{
			  		Intent gateIntent = new Intent(LogicGatesSymbols.this, LogicGatesWebViewNandGate.class);
			  		
			  		startActivity(gateIntent);
			  	}
			  	else if(names.get(position).equals("XOR Gate"))
			  	{
			  		Intent gateIntent = new Intent(LogicGatesSymbols.this, LogicGatesWebViewXorGate.class);
			  		
			  		startActivity(gateIntent);
			  	}
			  	else if(names.get(position).equals("XNOR Gate"))
			  	{
			  		Intent gateIntent = new Intent(LogicGatesSymbols.this, LogicGatesWebViewXnorGate.class);
			  		
			  		startActivity(gateIntent);
			  	}
		  
		  }
		 });
	}
	
	@Override
	 public void onBackPressed() 
	 {
	
	  finish();
	 }
	
	//Functions to resume and pause the adView.
	@Override
	protected void onResume() 
	{
	    super.onResume();
	    
	    // adView is null after onDestroy, and this check skips it then.
	    if(adView != null)
	    	adView.resume();
	}

	@Override
	protected void onPause() 
	{
	    super.onPause();
	    
	    if(adView != null)
	    	adView.pause();
	}

	//Function that destroys the AdView.
	@Override
	protected void onDestroy() 
	{
	    super.onDestroy();
	    
	    if(adView != null)
	    {
	    	adView.destroy();
	    	// Clearing the field makes the null checks in onResume and onPause skip the destroyed
	    	// view.
	    	adView = null;
	    }
	}

	

}
