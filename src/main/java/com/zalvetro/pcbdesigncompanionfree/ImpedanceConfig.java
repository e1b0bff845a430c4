/*
 * Shows a screen of four images, each of which opens a different impedance calculator activity
 * when tapped. onCreate inflates the layout, looks up the four images and gives each its own click
 * listener. Each listener starts its calculator with an explicit Intent that carries no extras, so
 * each calculator starts with no input from this screen.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class ImpedanceConfig extends Activity 
{
	
	/**
	 * These four fields are assigned in onCreate and stay null until then.
	 */
	ImageView microStrip, embedded, strip, dual;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView; requesting one
		// afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.impedance_config_layout);
		
		// findViewById returns null for an id that is not in the inflated layout, and the
		// setOnClickListener call below would then throw.
		microStrip = (ImageView)findViewById(R.id.microstrip_img);
		embedded = (ImageView)findViewById(R.id.embedded_img);
		strip = (ImageView)findViewById(R.id.strip_img);
		dual = (ImageView)findViewById(R.id.dual_img);
		
		microStrip.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent microStripIntent = new Intent(ImpedanceConfig.this, MicroStripImpedanceCalc.class);
					
				startActivity(microStripIntent);
			}
		});
		
		
		embedded.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent embeddedIntent = new Intent(ImpedanceConfig.this, EmbeddedImpedanceCalc.class);
				
				startActivity(embeddedIntent);
			}
		});
		
		
		strip.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent stripIntent = new Intent(ImpedanceConfig.this, StripLineImpedanceCalc.class);
				
				startActivity(stripIntent);
			}
		});
		
		
		dual.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent dualIntent = new Intent(ImpedanceConfig.this, DualImpedanceCalc.class);
				
				startActivity(dualIntent);
			}
		});
		 
		
	}

	

}
