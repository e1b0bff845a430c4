/*
 * Shows a bundled HTML page under a header, both chosen from the "name" string extra of the
 * launching intent. onCreate compares that string against fixed titles. The matching branch sets
 * the header to the same title, enables JavaScript and loads the page from the app's assets
 * folder. Resources sends "LED Voltage Ratings" and "SMD Codes (EIA & IEC/EN)" this way.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

public class ResourcesWebView extends Activity 
{
	private WebView webView;
	private String activityName;
	private TextView header;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//Sets up the main layout Activity
		setContentView(R.layout.webview);
		
		webView = (WebView)findViewById(R.id.webView1);
		// Main header
		header = (TextView)findViewById(R.id.header);
		
		// Makes a reference to the Passed String
		activityName = getIntent().getStringExtra("name");
		
		// A name that matches none of the titles leaves the header as the layout sets it and loads
		// no page.
		if(activityName.equals("Design Rules Based On Vendor Specs"))
		{
			// Sets the Title
			header.setText("Design Rules Based On Vendor Specs");
			
			// JavaScript is enabled before loadUrl so any scripts in the page run when it first
			// loads.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/design_rules_based_on_vendor_specs.htm");
		}
				
		else if(activityName.equals("Standard Hardware Sizes"))
		{	
			// Sets the Title
			header.setText("Standard Hardware Sizes");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/standard_hardware_sizes.htm");			
		}
		
		else if(activityName.equals("SMD Tantalum Capacitor Packages"))
		{
			// Sets the Title
			header.setText("SMD Tantalum Capacitor Packages");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/smd_tantalum_capacitors_dimensions.htm");
		}
		
		else if(activityName.equals("One Letter Capacitor Codes"))
		{
			// Sets the Title
			header.setText("One Letter Capacitor Codes");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/one_letter_capacitor_codes.htm");	
		}
		
		else if(activityName.equals("LED Voltage Ratings"))
		{
			// Sets the Title
			header.setText("LED Voltage Ratings");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/led_volt_rating_table.htm");	
		}
		
		else if(activityName.equals("SMD Codes (EIA & IEC/EN)"))
		{
			// Sets the Title
			header.setText("SMD Codes (EIA & IEC/EN)");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/smd_sizes_eia_to_iec.htm");	
		}
		
		else if(activityName.equals("DIP IC Packages"))
		{
			// Sets the Title
			header.setText("DIP IC Packages");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/dip_ic_packages.htm");	
		}
		
		else if(activityName.equals("SO IC Packages"))
		{
			// Sets the Title
			header.setText("SO IC Packages");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/so_ic_packages.htm");	
		}
		
		else if(activityName.equals("PLCC IC Packages"))
		{
			// Sets the Title
			header.setText("PLCC IC Packages");
			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/plcc_ic_packages.htm");	
		}
	}
}
