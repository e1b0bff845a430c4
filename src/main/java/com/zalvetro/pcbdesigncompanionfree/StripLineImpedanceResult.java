/*
 * Shows the three stripline results sent by StripLineImpedanceCalc. onCreate sets up a window with
 * no title, binds three text views and reads the extras by the keys runCalc writes. A missing key
 * gives 0. Each value is shown in Java's default double-to-string form, so it appears with all its
 * digits and is not rounded.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class StripLineImpedanceResult extends Activity {
    TextView characImpedanceValue, capacitanceValue, propDelayValue;
    double characteristicImpedance, capacitance, propagationDelay;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.strip_line_result_layout);

        characImpedanceValue = (TextView) findViewById(R.id.charac_impedance_tv);
        capacitanceValue = (TextView) findViewById(R.id.capacitance_tv);
        propDelayValue = (TextView) findViewById(R.id.prop_delay_time_tv);

        Intent i = getIntent();
        characteristicImpedance = i.getDoubleExtra("CharacteristicImpedance",0);
        capacitance = i.getDoubleExtra("CapacitancePerUnitLength",0);
        propagationDelay = i.getDoubleExtra("PropagationDelay",0);

        characImpedanceValue.setText(""+characteristicImpedance);
        capacitanceValue.setText(""+capacitance);
        propDelayValue.setText(""+propagationDelay);
    }
}
