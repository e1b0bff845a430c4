/*
 * Collects a PCB trace's current, temperature rise, copper thickness, ambient temperature and
 * length, each with a unit picked from a spinner, and turns them into trace widths, copper areas,
 * resistances and voltage drops for inner and outer layers. onCreate inflates the layout, starts
 * the banner ad, builds the Calculator and calls initComponents, which binds the views, loads the
 * picture and fills the spinners. The calculate button runs getInputs, which stores the values in
 * fields converted to amps, deg C, oz/ft^2 and inches. It then runs runCalc, which reads those
 * fields and hands the eight results to TraceResult as intent extras. The reset button clears only
 * the text fields and the stored inputs.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class TraceCalc extends Activity {
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	AdView adView;
	
    /**
     * Each entry is both shown in a spinner and compared by exact text in getInputs, so changing a
     * label here without changing the matching equals check stops that unit from being converted.
     */
    String[] currentUnitItems = {"A", "mA"};
    /**
     * Shared by the temperature-rise and ambient-temperature spinners, so both offer the same
     * three choices.
     */
    String[] tempUnitItems = {"deg C", "deg F", "Kelvin"};
    String[] thicknessUnitItems = {"oz/ft^2", "mil", "um"};
    String[] traceLengthUnitItems = {"inch", "mil", "mm"};
    
    // Components
    EditText currentInput;
    EditText tempratureRiseInput;
    EditText cuThicknessInput;
    EditText ambientTempratureInput;
    EditText traceLengthInput;
    Spinner currentSpinner;
    Spinner tempRiseList;
    Spinner thicknessList;
    Spinner ambTempList;
    Spinner traceLengthList;
    Button calculateButton;
    Button resetButton;
    ImageView bottomImage;
    
    // Conversion string warehouse
    String currentUnit;
    String tempRiseUnit;
    String thicknessUnit;
    String ambTempUnit;
    String traceLengthUnit;
    
    // Input float warehouse
    float current;
    float tempratureRise;
    float cuThickness;
    float ambientTemp;
    float traceLength;
    
    // Calculator object
    Calculator calc;
    
    // Results
    float finalInternalTraceWidth;
    float finalExternalTraceWidth;
    float finalInternalCopperArea;
    float finalExternalCopperArea;
    float finalInternalTraceRes;
    float finalExternalTraceRes;
    float finalInternalVoltDrop;
    float finalExternalVoltDrop;
    
	
	// Populate the spinners
	public void populateSpinners() {
		final ArrayAdapter<String> currAdapter = 
    			new ArrayAdapter<String>(this, 
    					android.R.layout.simple_spinner_item,
    					currentUnitItems);
    	currAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	currentSpinner.setAdapter(currAdapter);
    	
    	final ArrayAdapter<String> tempRiseAdapter = 
    			new ArrayAdapter<String>(this, 
    					android.R.layout.simple_spinner_item, 
    					tempUnitItems);
    	tempRiseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	tempRiseList.setAdapter(tempRiseAdapter);
    	
    	final ArrayAdapter<String> thicknessAdapter = 
    			new ArrayAdapter<String>(this, 
    					android.R.layout.simple_spinner_item,
    					thicknessUnitItems);
    	thicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	thicknessList.setAdapter(thicknessAdapter);
    	
    	final ArrayAdapter<String> ambTempAdapter = 
    			new ArrayAdapter<String>(this, 
    					android.R.layout.simple_spinner_item, 
    					tempUnitItems);
    	ambTempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	ambTempList.setAdapter(ambTempAdapter);
    	
    	final ArrayAdapter<String> traceLengthAdapter = 
    			new ArrayAdapter<String>(this, 
    					android.R.layout.simple_spinner_item, 
    					traceLengthUnitItems);
    	traceLengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	traceLengthList.setAdapter(traceLengthAdapter);
	}
	
	/**
	 * Must run after setContentView, since every lookup is by id in the inflated layout. It must
	 * also run before the button listeners are set in onCreate, which use calculateButton and
	 * resetButton.
	 */
	public void initComponents() {
    	// Get reference to EditText components
    	currentInput = (EditText) findViewById(R.id.current_textfield);
    	tempratureRiseInput = (EditText) findViewById(R.id.temprature_rise_textfield);
    	cuThicknessInput = (EditText) findViewById(R.id.thickness_textfield);
    	ambientTempratureInput = (EditText) findViewById(R.id.amb_temp_textfield);
    	traceLengthInput = (EditText) findViewById(R.id.trace_length_textfield);
    	
    	// Locate the spinners
    	currentSpinner = (Spinner) findViewById(R.id.current_spinner);
    	tempRiseList = (Spinner) findViewById(R.id.temprature_rise_spinner);
    	thicknessList = (Spinner) findViewById(R.id.thickness_spinner);
    	ambTempList = (Spinner) findViewById(R.id.amb_temp_spinner);
    	traceLengthList = (Spinner) findViewById(R.id.trace_length_spinner);
    	
    	// Locate buttons
    	calculateButton = (Button) findViewById(R.id.calculate_button);
    	resetButton = (Button) findViewById(R.id.reset_button);
    	
    	bottomImage = (ImageView) findViewById(R.id.bottom_image);
    	
    	// An IOException here returns before populateSpinners, so the spinner lists are filled
    	// only when the asset opens and reads.
    	try {
    		InputStream ims = getAssets().open("images/pcb_trace_img.png");
    		// Load image as drawable
    		Drawable d = Drawable.createFromStream(ims, null);
    		// createFromStream has fully decoded the image by this point, so the stream can be
    		// closed before the drawable is set.
    		ims.close();
    		// Set the drawable as image
    		bottomImage.setImageDrawable(d);
    	} catch (IOException efs) {
    		return;
    	}
    	
    	// Populate all the drop down lists
    	populateSpinners();
	}
	
	// Get the inputs by user and convert to base units
	public void getInputs() {
		
		// Selections are read as text and matched by equals below. A unit with no branch, such as
		// "A", "oz/ft^2" or "inch", is already the base unit.
		currentUnit = currentSpinner.getSelectedItem().toString();
		tempRiseUnit = tempRiseList.getSelectedItem().toString();
		thicknessUnit = thicknessList.getSelectedItem().toString();
		ambTempUnit = ambTempList.getSelectedItem().toString();
		traceLengthUnit = traceLengthList.getSelectedItem().toString();
		
		// An empty field or a lone "-", or text that is no number yet, counts as 0, not as the
		// value it held before.
		current = 0; tempratureRise = 0; cuThickness = 0; ambientTemp = 0; traceLength = 0;
		if(!currentInput.getText().toString().equals("") && !currentInput.getText().toString().equals("-")) {
			current = (float) FieldNumber.parse(currentInput.getText().toString());
		}
		if(!tempratureRiseInput.getText().toString().equals("")) {
			tempratureRise = (float) FieldNumber.parse(tempratureRiseInput.getText().toString());
		}
		if(!cuThicknessInput.getText().toString().equals("") && !cuThicknessInput.getText().toString().equals("-")) {
			cuThickness = (float) FieldNumber.parse(cuThicknessInput.getText().toString());
		}
		if(!ambientTempratureInput.getText().toString().equals("")) {
			ambientTemp = (float) FieldNumber.parse(ambientTempratureInput.getText().toString());
		}
		if(!traceLengthInput.getText().toString().equals("") && !traceLengthInput.getText().toString().equals("-")) {
			traceLength = (float) FieldNumber.parse(traceLengthInput.getText().toString());
		}
		
		// Now convert the values
		if(currentUnit.equals("mA")) {
			// 250 mA gives 0.25 A.
			current = current / 1000.0F;
		}
		// A rise is a difference: one in Kelvin is the same number in deg C, and a rise of
		// 18 deg F is 10 deg C.
		if(tempRiseUnit.equals("deg F")) {
			tempratureRise = tempratureRise * 5.0F / 9.0F;
		}
		if(thicknessUnit.equals("mil")) {
			// Converts to oz/ft^2: 2.74 mil gives 2.0.
			cuThickness = cuThickness / 1.37F;
		}
		if(thicknessUnit.equals("um")) {
			// 70 um gives 2.0 oz/ft^2.
			cuThickness = cuThickness / 35.0F;
		}
		if(ambTempUnit.equals("Kelvin")) {
			// 300 K gives 26.85 deg C.
			ambientTemp = ambientTemp - 273.15F;
		}
		if(ambTempUnit.equals("deg F")) {
			// 77 deg F gives (77 - 32) * 5 / 9 = 25 deg C.
			ambientTemp = (ambientTemp - 32.0F) * 5.0F / 9.0F;
		}
		if(traceLengthUnit.equals("mil")) {
			// 500 mil gives 0.5 inch.
			traceLength = traceLength / 1000.0F;
		}
		if(traceLengthUnit.equals("mm")) {
			// 50.8 mm gives 2.0 inch.
			traceLength = traceLength / 25.4F;
		}
	}
	
	// Run the calculator for all D.V.s
	public void runCalc() {
		// Copper areas come first because widths and resistances are computed from them.
		// Resistances come before voltage drops, which take them as input. Internal and external
		// values are kept apart at every step.
		finalInternalCopperArea = calc.getInternalCopperArea(current, tempratureRise);
		finalExternalCopperArea = calc.getExternalCopperArea(current, tempratureRise);
		
		finalInternalTraceWidth = calc.getInternalTraceWidth(finalInternalCopperArea, cuThickness);
		finalExternalTraceWidth = calc.getExternalTraceWidth(finalExternalCopperArea, cuThickness);
		
		finalInternalTraceRes= calc.getInternalResistance(tempratureRise, ambientTemp, traceLength, finalInternalCopperArea);
		finalExternalTraceRes = calc.getExternalResistance(tempratureRise, ambientTemp, traceLength, finalExternalCopperArea);
	
		finalInternalVoltDrop = calc.getInternalVoltageDrop(finalInternalTraceRes, current);
		finalExternalVoltDrop = calc.getExternalVoltageDrop(finalExternalTraceRes, current);
		
		// Open result view
		Intent traceIntent = new Intent(TraceCalc.this, TraceResult.class);
		// These keys must match the names TraceResult reads with getFloatExtra; a mismatched key
		// is read there as 0.
		traceIntent.putExtra("InternalTraceWidth", finalInternalTraceWidth);
		traceIntent.putExtra("ExternalTraceWidth", finalExternalTraceWidth);
		traceIntent.putExtra("InternalCopperArea", finalInternalCopperArea);
		traceIntent.putExtra("ExternalCopperArea", finalExternalCopperArea);
		traceIntent.putExtra("InternalTraceRes", finalInternalTraceRes);
		traceIntent.putExtra("ExternalTraceRes", finalExternalTraceRes);
		traceIntent.putExtra("InternalVoltDrop", finalInternalVoltDrop);
		traceIntent.putExtra("ExternalVoltDrop", finalExternalVoltDrop);
		startActivity(traceIntent);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.trace_calc_layout);
    	
    	adView = (AdView) findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
		
    	// Created before any click can reach runCalc, which uses it.
    	calc = new Calculator();
    	initComponents();
    	
    	// Handler for reset button
    	resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// Spinner selections are kept, so the next entry reuses the same units.
				currentInput.setText("");
				cuThicknessInput.setText("");
				tempratureRiseInput.setText("");
				ambientTempratureInput.setText("");
				traceLengthInput.setText("");
				
				// The stored floats are cleared too.
				current = 0;
				cuThickness = 0;
				tempratureRise = 0;
				ambientTemp = 0;
				traceLength = 0;
			}
		});
    	
    	// Handler for calculate button
    	calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				getInputs();
				
				// Checked after conversion, so 0.5 mA passes as 0.0005 A. Ambient temperature and
				// trace length may be zero or negative and still reach runCalc.
				if(current > 0 && tempratureRise > 0  && cuThickness > 0) {
					runCalc();
				} else {
					
					// Alert user to provide inputs
					AlertDialog alertDialog = new AlertDialog.Builder(TraceCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide current, temp rise and cu thickness.");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {}
					});
					
					alertDialog.setIcon(R.drawable.warn);
					alertDialog.show();
				}
			}
		});
	}
	
	@Override
	public void onBackPressed(){
		// Ends the activity; unlike TraceResult, no interstitial is shown on the way out of this
		// screen.
		finish();
	}
	
	@Override
	  protected void onResume() {
	    super.onResume();
	    // adView is null only after onDestroy clears it, which is why these lifecycle calls are
	    // guarded.
	    if (adView != null) {
	      adView.resume();
	    }
	  }

	  @Override
	  protected void onPause() {
	    super.onPause();
	    if (adView != null) {
	      adView.pause();
	    }
	  }

	  /** Called before the activity is destroyed. */
	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    if (adView != null) {
	      adView.destroy();
	      // Clearing the reference makes the null checks in onResume and onPause skip the
	      // destroyed view.
	      adView = null;
	    }
	  }
}
