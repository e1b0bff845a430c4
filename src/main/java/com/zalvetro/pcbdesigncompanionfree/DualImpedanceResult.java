/*
 * Shows the three dual stripline results that DualImpedanceCalc passes as double extras. Each
 * value defaults to 0 when its key is absent, so opening this screen without them shows zeros.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class DualImpedanceResult extends Activity{
    
    double characteristicImpedance, capacitance, propagationDelay;
    TextView characImpedanceValue, capacitanceValue, propDelayValue;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dual_strip_line_result_layout);
        
        characImpedanceValue = (TextView) findViewById(R.id.charac_impedance_tv);
        capacitanceValue = (TextView) findViewById(R.id.capacitance_tv);
        propDelayValue = (TextView) findViewById(R.id.prop_delay_time_tv);
        
        Intent intent = getIntent();
        characteristicImpedance = intent.getDoubleExtra("CharacteristicImpedance", 0);
        capacitance = intent.getDoubleExtra("CapacitancePerUnitLength", 0);
        propagationDelay = intent.getDoubleExtra("PropagationDelay", 0);
        
        // String concatenation prints each value in Java's full double form, with no rounding and
        // no unit.
        characImpedanceValue.setText(characteristicImpedance+"");
        capacitanceValue.setText(capacitance+"");
        propDelayValue.setText(propagationDelay+"");
    }
    
}
