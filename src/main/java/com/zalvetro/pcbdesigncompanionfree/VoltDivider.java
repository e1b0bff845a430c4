/*
 * Computes the output of a two-resistor voltage divider and writes it into the divided-voltage
 * field, with spinners that choose the units. getInputs normalises the entries to ohms and volts
 * and records every selected unit. runCalc then checks the three inputs, computes the result and
 * converts it to the chosen output unit, or shows an error dialog when an input is missing. The
 * calculate button runs both steps in that order. Each spinner change does the same, but it skips
 * runCalc unless all three inputs are positive, so a unit change never raises the dialog. A banner
 * ad is also loaded, and pause, resume and destroy are passed on to it.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class VoltDivider extends Activity implements AdapterView.OnItemSelectedListener {
	ImageView bottomImage;
	EditText resistanceOneInput;
	EditText resistanceTwoInput;
	EditText sourceVoltageInput;
	EditText dividedVoltageInput;
	Spinner resistanceOneList;
	Spinner resistanceTwoList;
	Spinner sourceVoltageList;
	Spinner dividedVoltageList;
	Button calculateButton;
	Button resetButton;
	
	double resistanceOne;
	double resistanceTwo;
	double sourceVoltage;
	double dividedVoltage;
	
	String resistanceOneUnit;
	String resistanceTwoUnit;
	String sourceVoltageUnit;
	String dividedVoltageUnit;
	/**
	 * The resistance labels use the ohm sign escape, and getInputs compares against the same
	 * escapes; the plain ohm entry needs no scaling.
	 */
	String[] resistanceUnitItems = {"K\u2126", "M\u2126", "\u2126"};
	String[] voltageUnitItems = {"Volt", "mV"};
	
	AdView adView;
	
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	public void initComponents(){
		
		resistanceOneInput = (EditText) findViewById(R.id.resistor1_textfield);
		resistanceTwoInput = (EditText) findViewById(R.id.resistor2_textfield);
		sourceVoltageInput = (EditText) findViewById(R.id.source_volatge_textfield);
		dividedVoltageInput = (EditText) findViewById(R.id.volatge2_textfield);
		resistanceOneList = (Spinner) findViewById(R.id.resistor1_spinner);
		resistanceTwoList = (Spinner) findViewById(R.id.resistor2_spinner);
		sourceVoltageList = (Spinner) findViewById(R.id.source_volatge_spinner);
		dividedVoltageList = (Spinner) findViewById(R.id.volatge2_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		
		try {
		    InputStream ims = getAssets().open("images/voltage_divider_img.png");
		    Drawable d = Drawable.createFromStream(ims, null);
		    ims.close();
		    bottomImage.setImageDrawable(d);
		}
		catch(IOException ex) {
		    return;
		}
		
		populateSpinners();
	}
			
	public void populateSpinners()
	{
		ArrayAdapter<String> resOneAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, resistanceUnitItems);
		resOneAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceOneList.setAdapter(resOneAdapter);
		// Registering this activity on all four spinners routes every unit change through
		// onItemSelected.
		resistanceOneList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> resTwoAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, resistanceUnitItems);
		resTwoAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceTwoList.setAdapter(resTwoAdapter);
		resistanceTwoList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> sourceVoltageAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, voltageUnitItems);
		sourceVoltageAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sourceVoltageList.setAdapter(sourceVoltageAdapter);
		sourceVoltageList.setOnItemSelectedListener(this);
	
		ArrayAdapter<String> dividedVoltageAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, voltageUnitItems);
		dividedVoltageAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dividedVoltageList.setAdapter(dividedVoltageAdapter);
		dividedVoltageList.setOnItemSelectedListener(this);
	}
	
	/**
	 * Converts resistances to ohms and the source to volts. Empty or lone "-" fields, or text that
	 * is no number yet, count as 0. The divided-voltage field is an output and is never read.
	 */
	public void getInputs(){
		resistanceOneUnit = resistanceOneList.getSelectedItem().toString();
		resistanceTwoUnit = resistanceTwoList.getSelectedItem().toString();
		sourceVoltageUnit = sourceVoltageList.getSelectedItem().toString();
		dividedVoltageUnit = dividedVoltageList.getSelectedItem().toString();
		
		// The three inputs are zeroed before parsing so an empty field cannot carry over a value
		// from the last calculation.
		resistanceOne = 0; resistanceTwo = 0; sourceVoltage = 0;
		if (!resistanceOneInput.getText().toString().equals("") && !resistanceOneInput.getText().toString().equals("-"))
			resistanceOne = FieldNumber.parse(resistanceOneInput.getText().toString());
		if (!resistanceTwoInput.getText().toString().equals("") && !resistanceTwoInput.getText().toString().equals("-"))
			resistanceTwo = FieldNumber.parse(resistanceTwoInput.getText().toString());
		if (!sourceVoltageInput.getText().toString().equals("") && !sourceVoltageInput.getText().toString().equals("-"))
			sourceVoltage = FieldNumber.parse(sourceVoltageInput.getText().toString());
		
		// Worked example: 4.7 in kΩ becomes 4700 Ω, 1 in MΩ becomes 1,000,000 Ω, and 500 mV
		// becomes 0.5 V; Ω and Volt pass through unchanged.
		if (resistanceOneUnit.equals("K\u2126"))	resistanceOne *= 1000;
		if (resistanceOneUnit.equals("M\u2126")) resistanceOne *= 1000000;
		if (resistanceTwoUnit.equals("K\u2126")) resistanceTwo *= 1000;
		if (resistanceTwoUnit.equals("M\u2126")) resistanceTwo *= 1000000;
		if (sourceVoltageUnit.equals("mV")) sourceVoltage /= 1000;
	}
	
	public void runCalc(){
		if (resistanceOne > 0 && resistanceTwo > 0 && sourceVoltage > 0) {
			// Unloaded divider, V2 = Vs·R2/(R1+R2): with R1 = 10 kΩ, R2 = 10 kΩ and 5 V the result
			// is 2.5 V, or 2500 after the mV scaling below. Because R1 and R2 are both positive
			// here, the denominator is above zero.
			dividedVoltage = (sourceVoltage * resistanceTwo) / (resistanceOne + resistanceTwo);
			
			// dividedVoltageUnit is set only by getInputs, so runCalc must follow a getInputs
			// call.
			if (dividedVoltageUnit.equals("mV"))
				dividedVoltage *= 1000;
			
			// toPlainString keeps the output free of the exponent notation that plain double
			// concatenation uses for small results.
			dividedVoltageInput.setText(BigDecimal.valueOf(dividedVoltage).toPlainString());
			// Zeroing after display means the next run depends only on what getInputs reads again.
			resistanceOne = 0;
			resistanceTwo = 0;
			sourceVoltage = 0;
			dividedVoltage = 0;
		}
		else {
			// Reached only from the calculate button when an input is missing or not positive;
			// onItemSelected checks the same condition first, so unit changes never get here.
			AlertDialog alertDialog = new AlertDialog.Builder(VoltDivider.this).create();
	 		alertDialog.setTitle("Error");
	 		alertDialog.setMessage("Please provide R1, R2 and Source Voltage");
	    	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	      		public void onClick(DialogInterface dialog, int which) {
	      			return;
	      		}
	    	});
	    	alertDialog.setIcon(R.drawable.warn);
	    	alertDialog.show();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.volt_divider_layout);
		
        // Look up the AdView from the layout
        adView = (AdView) findViewById(R.id.adView);
        
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        
        // Start loading the ad.
        adView.loadAd(adRequestBuilder.build());
        
		initComponents();
		// Reset clears the three inputs and the displayed output. The numeric fields need no
		// reset, because runCalc zeroes them and getInputs zeroes them again before parsing.
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resistanceOneInput.setText("");
				resistanceTwoInput.setText("");
				sourceVoltageInput.setText("");
				dividedVoltageInput.setText("");
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getInputs();
				runCalc();
			}
		});
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		getInputs();
		// Android typically also calls this for each spinner's initial selection after its adapter
		// is set; with empty fields every input reads 0 and nothing runs. Once values are present,
		// switching any unit, including the output unit, recalculates at once.
		if (resistanceOne > 0 && resistanceTwo > 0 && sourceVoltage > 0){
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	
	@Override
    public void onBackPressed() {
         // Closes this activity directly when back is pressed.
         finish();
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        // The null checks matter because onDestroy clears adView after destroying it.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
          adView.destroy();
          adView = null;
        }
      }
}
