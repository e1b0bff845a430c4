/*
 * Displays the characteristic impedance, capacitance per unit length and propagation delay that
 * EmbeddedImpedanceCalc passes as double extras, one per text view.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class EmbeddedImpedanceResult extends Activity {
	double characteristicImpedance, capacitance, propagationDelay;
	TextView characImpedanceValue, capacitanceValue, propDelayValue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.embedded_imp_result_layout);
	    characImpedanceValue = (TextView)findViewById(R.id.charac_impedance_tv);
	    capacitanceValue = (TextView)findViewById(R.id.capacitance_tv);
	    propDelayValue = (TextView)findViewById(R.id.prop_delay_time_tv);
	    
	    Intent i = getIntent();
	    // These keys must match the ones set in EmbeddedImpedanceCalc.runCalc; a missing key shows
	    // as 0.0.
	    characteristicImpedance = i.getDoubleExtra("CharacteristicImpedance", 0);
	    capacitance = i.getDoubleExtra("CapacitancePerUnitLength", 0);
	    propagationDelay = i.getDoubleExtra("PropagationDelay",0);
	    
	    // Concatenation uses Double.toString, so values show all their digits with no rounding,
	    // and very small or very large ones appear in E notation.
	    characImpedanceValue.setText(""+characteristicImpedance);
	    capacitanceValue.setText(""+capacitance);
	    propDelayValue.setText(""+propagationDelay);
	    
	}

}
