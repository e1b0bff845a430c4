/*
 * Collects a plated via's hole diameter, plating thickness, length, current and plating
 * resistivity, converts them to mil-based values, and derives ampacity, resistance, thermal
 * resistance, voltage drop and power loss, which it hands to ViaResult. onCreate creates the
 * Calculator and wires the views through initComponents before it attaches the button listeners. A
 * calculate click runs getInputs, which fills the shared numeric fields. It then checks that all
 * five are positive before runCalc reads them, and shows an error dialog otherwise.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class ViaCalc extends Activity {
	
	ImageView bottomImage;
	EditText finishedHoleDiaField;
	EditText platingThicknessField;
	EditText viaLengthField;
	EditText appliedCurrentField;
	EditText platingResistivityField;
	Spinner finishedDiaList;
	Spinner platingThicknessList;
	Spinner viaLengthList;
	Spinner appliedCurrentList;
	Spinner platingResistivityList;
	Button calculateButton;
	Button resetButton;
	TextView estimatedAmpacityResult;
	TextView resistanceResult;
	TextView voltageDropResult;
	TextView powerLossResult;
	TextView thermalResistanceResult;
	double finishedHoleDia;
	double platingThickness;
	double viaLength;
	double appliedCurrent;
	double platingResistivity;
	double finalEstimatedAmpacity;
	double finalResistance;
	double finalThermalResistance;
	double finalVoltageDrop;
	double finalPowerLoss;
	
	double viaArea;
	
	Calculator calc;
	
	/**
	 * Unit labels for each spinner; getInputs compares the selected label against these exact
	 * strings, so a renamed label with no matching comparison there is treated as mil.
	 */
	String[] finishedDiaUnitItems = {"mil", "mm", "um"};
	String[] platingThicknessUnitItems = {"oz/ft^2", "mil", "mm", "um"};
	String[] viaLengthUnitItems = {"mil", "mm", "um"};
	/**
	 * Current and resistivity have one unit each, so these spinners only display the unit;
	 * getInputs reads them but never converts by them.
	 */
	String[] appliedCurrentUnitItems = {"Amp"};
	String[] platingResistivityUnitItems = {"Ohm-cm"};
	
	String finishedDiaUnit;
	String platingThicknessUnit;
	String viaLengthUnit;
	String appliedCurrentUnit;
	String platingResistivityUnit;
	
	/**
	 * Gives each spinner an adapter over its unit array with the platform's simple item and
	 * dropdown layouts; it needs the spinner fields that initComponents looks up first.
	 */
	public void populateSpinners (){
		ArrayAdapter<String> finDiaAdapter = new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, finishedDiaUnitItems);
		finDiaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		finishedDiaList.setAdapter(finDiaAdapter);
		
		ArrayAdapter<String> platingThickAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, platingThicknessUnitItems);
		platingThickAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		platingThicknessList.setAdapter(platingThickAdapter);
		
		ArrayAdapter<String> viaLengthAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, viaLengthUnitItems);
		viaLengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		viaLengthList.setAdapter(viaLengthAdapter);
		
		ArrayAdapter<String> appliedCurrentAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, appliedCurrentUnitItems);
		appliedCurrentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		appliedCurrentList.setAdapter(appliedCurrentAdapter);
		
		ArrayAdapter<String> platingResistivityAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, platingResistivityUnitItems);
		platingResistivityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		platingResistivityList.setAdapter(platingResistivityAdapter);
	}
	
	public void initComponents(){
		finishedHoleDiaField = (EditText) findViewById(R.id.fin_hole_dia_textfield);
		platingThicknessField = (EditText) findViewById(R.id.platting_thickness_textfield);
		viaLengthField = (EditText) findViewById(R.id.via_length_textfield);
		appliedCurrentField = (EditText) findViewById(R.id.applied_current_textfield);
		platingResistivityField = (EditText) findViewById(R.id.platting_resistivity_textfield);
		finishedDiaList = (Spinner) findViewById(R.id.fin_hole_dia_spinner);
		platingThicknessList = (Spinner) findViewById(R.id.platting_thickness_spinner);
		viaLengthList = (Spinner) findViewById(R.id.via_length_spinner);
		appliedCurrentList = (Spinner) findViewById(R.id.applied_current_spinner);
		platingResistivityList = (Spinner) findViewById(R.id.platting_resistivity_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		
		try {
		    // The illustration under the form is loaded from the app's assets, and the stream is
		    // closed once the drawable has been decoded from it.
		    InputStream ims = getAssets().open("images/via_current_calc_img.png");
		    Drawable d = Drawable.createFromStream(ims, null);
		    ims.close();
		    bottomImage.setImageDrawable(d);
		}
		catch(IOException ex) {
		    return;
		}
		
		populateSpinners();
	}
	
	/**
	 * Reads every field and spinner and normalises units. A field that is empty or holds only "-",
	 * or text that is no number yet, counts as 0.
	 */
	public void getInputs(){
		finishedDiaUnit = finishedDiaList.getSelectedItem().toString();
		platingThicknessUnit = platingThicknessList.getSelectedItem().toString();
		viaLengthUnit = viaLengthList.getSelectedItem().toString();
		appliedCurrentUnit = appliedCurrentList.getSelectedItem().toString();
		platingResistivityUnit = platingResistivityList.getSelectedItem().toString();
		// Zeroing first means a field left blank on this click reads as 0 instead of keeping the
		// previous click's value, so the positivity check in the calculate handler catches it.
		finishedHoleDia = 0; platingThickness = 0; viaLength = 0; appliedCurrent = 0; platingResistivity = 0;
		if (!finishedHoleDiaField.getText().toString().equals("") && !finishedHoleDiaField.getText().toString().equals("-"))
			finishedHoleDia = FieldNumber.parse(finishedHoleDiaField.getText().toString());
		if (!platingThicknessField.getText().toString().equals("") && !platingThicknessField.getText().toString().equals("-"))
			platingThickness = FieldNumber.parse(platingThicknessField.getText().toString());
		if (!viaLengthField.getText().toString().equals("") && !viaLengthField.getText().toString().equals("-"))
			viaLength = FieldNumber.parse(viaLengthField.getText().toString());
		if (!appliedCurrentField.getText().toString().equals("") && !appliedCurrentField.getText().toString().equals("-"))
			appliedCurrent = FieldNumber.parse(appliedCurrentField.getText().toString());
		if (!platingResistivityField.getText().toString().equals("") && !platingResistivityField.getText().toString().equals("-")) {
			platingResistivity = FieldNumber.parse(platingResistivityField.getText().toString());
			
			//multiplying by 1000 and dividing by 2.54 converts ohm-cm into ohm-mil
			platingResistivity *= 1000;
			// For example 1.7e-6 Ohm-cm becomes 1.7e-3 after the multiply and about 6.69e-4 after
			// the division.
			platingResistivity = platingResistivity/2.54f;
		}
		
		//All units converted to mil
		if (finishedDiaUnit.equals("mm"))
			finishedHoleDia = finishedHoleDia * 39.37;
		// For example 0.3 mm becomes 0.3 × 39.37 = 11.811 mil and 300 um becomes 300 × 0.03937 =
		// 11.811 mil; the selected label matches at most one of these separate ifs.
		if (finishedDiaUnit.equals("um"))
			finishedHoleDia = finishedHoleDia * 0.03937;
		
		// A plating weight in oz/ft^2 becomes a thickness at 1.378 mil per unit, so 1 oz/ft^2
		// gives 1.378 mil; a mil selection matches no branch and passes through unchanged.
		if (platingThicknessUnit.equals("oz/ft^2"))
			platingThickness = platingThickness * 1.378;
		if (platingThicknessUnit.equals("mm"))
			platingThickness = platingThickness * 39.37;
		if (platingThicknessUnit.equals("um"))
			platingThickness = platingThickness * 0.03937;
		
		if (viaLengthUnit.equals("mm"))
			viaLength = viaLength * 39.37;
		if (viaLengthUnit.equals("um"))
			viaLength = viaLength * 0.03937;
	}
	
	public void runCalc(){
		// Area comes first because resistance, ampacity and thermal resistance are all derived
		// from it by the Calculator, using the mil-based values that getInputs left in the fields.
		viaArea = calc.getViaArea(finishedHoleDia, platingThickness);
		finalResistance = calc.getViaResistance(platingResistivity, viaLength, viaArea);
		finalEstimatedAmpacity = calc.getViaEstimatedAmpacity(viaArea);
		finalThermalResistance = calc.getViaThermalResistance(viaLength, viaArea);
		// Ohm's law and P = V·I, so power equals I²R: with 2 A and a resistance of 0.001 the drop
		// is 0.002 and the loss 0.004.
		finalVoltageDrop = appliedCurrent * finalResistance;
		finalPowerLoss = finalVoltageDrop * appliedCurrent;
		
//		Put values into intent and display results screen
		Intent viaIntent = new Intent(ViaCalc.this, ViaResult.class);
		// These keys must match the strings ViaResult reads exactly; with a mismatched key, that
		// result shows as 0.0 there.
		viaIntent.putExtra("EstimatedAmpacity", finalEstimatedAmpacity);
		viaIntent.putExtra("Resistance", finalResistance);
		viaIntent.putExtra("VoltageDrop", finalVoltageDrop);
		viaIntent.putExtra("PowerLoss", finalPowerLoss);
		viaIntent.putExtra("ThermalResistance", finalThermalResistance);
		startActivity(viaIntent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-bar request has to come before setContentView, because the platform rejects
		// window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.via_calc_layout);
		
		// runCalc uses this instance on every calculate click.
		calc = new Calculator();
		
		initComponents();
		
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishedHoleDiaField.setText("");
				platingThicknessField.setText("");
				viaLengthField.setText("");
				appliedCurrentField.setText("");
				platingResistivityField.setText("");
				
				// Clears the stored results. Nothing on screen changes, because results are only
				// displayed by ViaResult when a new calculation launches it.
				finalResistance = 0.0f;
				finalEstimatedAmpacity = 0.0f;
				finalThermalResistance = 0.0f;
				finalVoltageDrop = 0.0f;
				finalPowerLoss = 0.0f;
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getInputs();
				// A blank field reads as 0, so this single test rejects missing inputs as well as
				// zero or negative ones before runCalc runs.
				if (finishedHoleDia > 0 && platingThickness > 0 && viaLength > 0 &&
						appliedCurrent > 0 && platingResistivity > 0)
					runCalc();
				else {
					AlertDialog alertDialog = new AlertDialog.Builder(ViaCalc.this).create();
			 		alertDialog.setTitle("Error");
			 		alertDialog.setMessage("Please fill all input fields.");
			    	// OK only dismisses the dialog; the entered values stay in place for
			    	// correction.
			    	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			      		public void onClick(DialogInterface dialog, int which) {
			      			return;
			      		}
			    	});
			    	alertDialog.setIcon(R.drawable.warn);
			    	alertDialog.show();
				}
			}
		});
	}
	
}
