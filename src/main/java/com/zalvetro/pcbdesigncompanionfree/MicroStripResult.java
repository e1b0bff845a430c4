/*
 * Shows the three microstrip results that MicroStripImpedanceCalc.runCalc puts into the starting
 * intent. Each value is read by its extra key with 0 as the fallback, so a missing key shows 0.0.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class MicroStripResult extends Activity {

	
	TextView characImpedanceValue, capacitanceValue, propDelayValue;
	
	double characteristicImpedance, capacitance, propagationDelay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.micro_strip_result_layout); //This is the UI
		characImpedanceValue = (TextView) findViewById(R.id.charac_impedance_tv);
		capacitanceValue = (TextView) findViewById(R.id.capacitance_tv);
		propDelayValue = (TextView) findViewById(R.id.prop_delay_time_tv);
		
		Intent intent = getIntent();
		characteristicImpedance = intent.getDoubleExtra("CharacteristicImpedance",0);
	    capacitance = intent.getDoubleExtra("CapacitancePerUnitLength",0);
	    propagationDelay = intent.getDoubleExtra("PropagationDelay",0);
	    
	    // Concatenation uses Double.toString, so values print at full precision, and very large or
	    // very small ones use E notation.
	    characImpedanceValue.setText(characteristicImpedance + "");
	    capacitanceValue.setText(capacitance + "");
	    propDelayValue.setText(propagationDelay + "");
	    
	}
	
}
