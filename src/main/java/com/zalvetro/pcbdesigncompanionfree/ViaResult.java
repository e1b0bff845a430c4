/*
 * Shows the five via results passed in the launching Intent as plain numbers in their text views,
 * and does no calculation of its own.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class ViaResult extends Activity {
	
	TextView estimatedAmpacityValue;
	TextView resistanceValue;
	TextView thermalResistanceValue;
	TextView voltageDropValue;
	TextView powerLossValue;
	
	double estimatedAmpacity;
	double resistance;
	double thermalResistance;
	double voltageDrop;
	double powerLoss;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.via_result_layout);
		
		estimatedAmpacityValue = (TextView) findViewById(R.id.estimated_ampacity_tv);
		resistanceValue = (TextView) findViewById(R.id.via_resistance_tv);
		voltageDropValue = (TextView) findViewById(R.id.voltage_drop_tv);
		powerLossValue = (TextView) findViewById(R.id.power_loss_tv);
		thermalResistanceValue = (TextView) findViewById(R.id.thermal_resistance_tv);
		
		Intent intent = getIntent();
		// Each key has to match what ViaCalc puts in; a key that is absent yields the 0.0 default.
		estimatedAmpacity = intent.getDoubleExtra("EstimatedAmpacity", 0.0f);
		resistance = intent.getDoubleExtra("Resistance", 0.0f);
		voltageDrop = intent.getDoubleExtra("VoltageDrop", 0.0f);
		powerLoss = intent.getDoubleExtra("PowerLoss", 0.0f);
		thermalResistance = intent.getDoubleExtra("ThermalResistance", 0.0f);
		
		// Concatenating with an empty string goes through Double.toString, so very large or small
		// values appear in exponent form, such as 1.0E-4, with no fixed rounding.
		estimatedAmpacityValue.setText(""+estimatedAmpacity);
		resistanceValue.setText(""+resistance);
		voltageDropValue.setText(""+voltageDrop);
		powerLossValue.setText(""+powerLoss);
		thermalResistanceValue.setText(""+thermalResistance);
	}
	
}
