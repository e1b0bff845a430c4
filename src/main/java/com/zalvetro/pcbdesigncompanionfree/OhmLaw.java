/*
 * Solves Ohm's law and the power relation: given exactly two of voltage, current, resistance and
 * power, it fills in the other two. getInputs reads the four text fields and unit spinners into
 * the shared double fields in volts, amps, ohms and watts. runCalc picks a case by which two
 * values are zero, computes the missing pair, converts it back to the selected units and writes it
 * into its text fields. The Calculate button always runs getInputs and then runCalc; a spinner
 * change runs getInputs, then runCalc only when a case matches. A banner ad is loaded in onCreate
 * and follows the activity's resume, pause and destroy.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class OhmLaw extends Activity implements AdapterView.OnItemSelectedListener {
	
	EditText currentInput, voltageInput, resistanceInput, powerInput;
	Spinner currentList, voltageList, resistanceList, powerList;
	Button calculateButton, resetButton;
	TextView result;
	ImageView bottomImage;
	/**
	 * Labels are matched by exact string in getInputs and runCalc; the first entry of each array
	 * is the base unit and is never converted.
	 */
	String[] currentUnitItems = {"Amp", "mA", "uA"};
	String[] voltageUnitItems = {"Volt", "mV", "uV"};
	String[] resistanceUnitItems = {"\u2126", "K\u2126", "M\u2126"};
	String[] powerUnitItems = {"Watt", "mW", "uW", "KW", "MW"};
	/**
	 * Held in base units after getInputs, where 0 means the field was not given.
	 */
	double current, voltage, resistance, power;
	String currentUnit, voltageUnit, resistanceUnit, powerUnit;
	AdView adView;
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	public void initComponents()
	{
		currentInput = (EditText) findViewById(R.id.current_textfield);
		voltageInput = (EditText) findViewById(R.id.voltage_textfield);
		resistanceInput = (EditText) findViewById(R.id.resistance_textfield);
		powerInput =(EditText) findViewById(R.id.power_textfield);
		currentList = (Spinner) findViewById(R.id.current_spinner);
		voltageList = (Spinner) findViewById(R.id.voltage_spinner);
		resistanceList = (Spinner) findViewById(R.id.resistance_spinner);
		powerList =(Spinner) findViewById(R.id.power_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage =(ImageView) findViewById(R.id.bottom_image);
		// The image is read from the app's assets and decoded into a Drawable, and the stream is
		// closed once decoding is done.
		try {
			InputStream ims = getAssets().open("images/ohm_law_circle.png");
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			bottomImage.setImageDrawable(d);
		} catch (IOException e) {
			return;
		}
		
		populateSpinners();
	}

	public void populateSpinners()
	{
		ArrayAdapter<String> currAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, currentUnitItems);
		currAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		currentList.setAdapter(currAdapter);
		// This activity listens to all four spinners, so any unit change reaches onItemSelected.
		currentList.setOnItemSelectedListener(this);

		ArrayAdapter<String> voltAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, voltageUnitItems);
		voltAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voltageList.setAdapter(voltAdapter);
		voltageList.setOnItemSelectedListener(this);

		ArrayAdapter<String> resistanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, resistanceUnitItems);
		resistanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceList.setAdapter(resistanceAdapter);
		resistanceList.setOnItemSelectedListener(this);

		ArrayAdapter<String> powerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, powerUnitItems);
		powerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		powerList.setAdapter(powerAdapter);
		powerList.setOnItemSelectedListener(this);
	}

	/**
	 * Converts every value to A, V, Ω and W. An empty field or a lone "-", or any other text that
	 * is no number, counts as 0, that is, as not given.
	 */
	public void getInputs()
	{
		currentUnit = currentList.getSelectedItem().toString();
		voltageUnit = voltageList.getSelectedItem().toString();
		resistanceUnit = resistanceList.getSelectedItem().toString();
		powerUnit = powerList.getSelectedItem().toString();
		voltage = 0; current = 0; resistance = 0; power = 0;
		if(!(voltageInput.getText().toString()).equals("") && !(voltageInput.getText().toString()).equals("-")){
			voltage = FieldNumber.parse(voltageInput.getText().toString());
		}
		if(!(currentInput.getText().toString()).equals("") && !(currentInput.getText().toString()).equals("-")){
			current = FieldNumber.parse(currentInput.getText().toString());
		}
		if(!(resistanceInput.getText().toString()).equals("") && !(resistanceInput.getText().toString()).equals("-")){
			resistance = FieldNumber.parse(resistanceInput.getText().toString());
		}
		if(!(powerInput.getText().toString()).equals("") && !(powerInput.getText().toString()).equals("-")){
			power = FieldNumber.parse(powerInput.getText().toString());
		}
		// Each value is divided or multiplied into its base unit, so 250 mA becomes 0.25 A and 4.7
		// KΩ becomes 4700 Ω.
		if(currentUnit.equals("mA")){
			current = current/1000;
		}
		if(currentUnit.equals("uA")){
			current = current/1000000;
		}
		if(voltageUnit.equals("mV")){
			voltage = voltage/1000;
		}
		if(voltageUnit.equals("uV")){
			voltage = voltage/1000000;
		}
		if(resistanceUnit.equals("K\u2126")){
			resistance = resistance*1000;
		}
		if(resistanceUnit.equals("M\u2126")){
			resistance = resistance*1000000;
		}
		// "Watt" matches no branch and is kept as typed; KW and MW multiply, while mW and uW
		// divide.
		if(powerUnit.equals("mW")){
			power = power/1000;
		}
		else if(powerUnit.equals("uW")){
			power = power/1000000;
		}
		else if(powerUnit.equals("KW")){
			power = power*1000;
		}
		else if(powerUnit.equals("MW")){
			power = power*1000000;
		}
		
	}

	/**
	 * Each branch needs exactly two values at 0 and the other two nonzero; anything else ends in
	 * the error dialog. That includes a second press once all four fields are filled. Computed
	 * values are turned back from base units into the unit picked on their spinner, the reverse of
	 * getInputs.
	 */
	public void runCalc()
	{
		// Computes V = sqrt(P·R), then I = V/R. The product must be positive, or the square root
		// would be NaN, so such input falls through to the error dialog. Example: 2 W and 8 Ω give
		// 4 V and 0.5 A, shown as 500 when mA is selected.
		if(voltage == 0 && current == 0 && resistance != 0 && power != 0 && power*resistance > 0){
			voltage = Math.sqrt(power*resistance);
			current = voltage/resistance;
			if(voltageUnit.equals("mV")){
				voltage = voltage*1000;
			}
			if(voltageUnit.equals("uV")){
				voltage = voltage*1000000;
			}
			if(currentUnit.equals("mA")){
				current = current*1000;
			}
			if(currentUnit.equals("uA")){
				current = current*1000000;
			}
			// toPlainString keeps small or large results free of an exponent, so 1.0E-6 is written
			// as 0.0000010.
			voltageInput.setText(BigDecimal.valueOf(voltage).toPlainString());
			currentInput.setText(BigDecimal.valueOf(current).toPlainString());
		}
		else if(voltage == 0 && resistance == 0 && current != 0 && power != 0){
			voltage = power/current;
			resistance = voltage/current;
			if(voltageUnit.equals("mV")){
				voltage = voltage*1000;
			}
			if(voltageUnit.equals("uV")){
				voltage = voltage*1000000;
			}
			if(resistanceUnit.equals("K\u2126")){
				resistance = resistance/1000;
			}
			if(resistanceUnit.equals("M\u2126")){
				resistance = resistance/1000000;
			}
			voltageInput.setText(BigDecimal.valueOf(voltage).toPlainString());
			resistanceInput.setText(BigDecimal.valueOf(resistance).toPlainString());
		}
		else if(voltage == 0 && power == 0 && resistance != 0 && current != 0){
			voltage = current*resistance;
			power = voltage*current;
			if(voltageUnit.equals("mV")){
				voltage = voltage*1000;
			}
			if(voltageUnit.equals("uV")){
				voltage = voltage*1000000;
			}
			if(powerUnit.equals("mW")){
				power = power*1000;
			}
			else if(powerUnit.equals("uW")){
				power = power*1000000;
			}
			else if(powerUnit.equals("KW")){
				power = power/1000;
			}
			else if(powerUnit.equals("MW")){
				power = power/1000000;
			}
			voltageInput.setText(BigDecimal.valueOf(voltage).toPlainString());
			powerInput.setText(BigDecimal.valueOf(power).toPlainString());
		}
		else if(current == 0 && resistance == 0 && voltage != 0 && power != 0){
			current = power/voltage;
			resistance = voltage/current;
			if(currentUnit.equals("mA")){
				current = current*1000;
			}
			if(currentUnit.equals("uA")){
				current = current*1000000;
			}
			if(resistanceUnit.equals("K\u2126")){
				resistance = resistance/1000;
			}
			if(resistanceUnit.equals("M\u2126")){
				resistance = resistance/1000000;
			}
			currentInput.setText(BigDecimal.valueOf(current).toPlainString());
			resistanceInput.setText(BigDecimal.valueOf(resistance).toPlainString());
		}
		else if(current == 0 && power == 0 && resistance != 0 && voltage != 0){
			current = voltage/resistance;
			power = voltage*current;
			if(currentUnit.equals("mA")){
				current = current*1000;
			}
			if(currentUnit.equals("uA")){
				current = current*1000000;
			}
			if(powerUnit.equals("mW")){
				power = power*1000;
			}
			else if(powerUnit.equals("uW")){
				power = power*1000000;
			}
			else if(powerUnit.equals("KW")){
				power = power/1000;
			}
			else if(powerUnit.equals("MW")){
				power = power/1000000;
			}
			currentInput.setText(BigDecimal.valueOf(current).toPlainString());
			powerInput.setText(BigDecimal.valueOf(power).toPlainString());
		}
		else if(resistance == 0 && power == 0 && voltage != 0 && current != 0){
			resistance = voltage/current;
			power = voltage*current;
			if(resistanceUnit.equals("K\u2126")){
				resistance = resistance/1000;
			}
			if(resistanceUnit.equals("M\u2126")){
				resistance = resistance/1000000;
			}
			if(powerUnit.equals("mW")){
				power = power*1000;
			}
			else if(powerUnit.equals("uW")){
				power = power*1000000;
			}
			else if(powerUnit.equals("KW")){
				power = power/1000;
			}
			else if(powerUnit.equals("MW")){
				power = power/1000000;
			}
			resistanceInput.setText(BigDecimal.valueOf(resistance).toPlainString());
			powerInput.setText(BigDecimal.valueOf(power).toPlainString());
		}
		else{
			// The OK listener is empty, so pressing it just closes the dialog and the fields stay
			// as typed.
			AlertDialog alertDialog = new AlertDialog.Builder(OhmLaw.this).create(); 
			alertDialog.setTitle("Error"); 
			alertDialog.setMessage("Please provide only two fields or reset for new calculation."); 
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
					//do nothing
			}
			});
			alertDialog.setIcon(R.drawable.warn); 
			alertDialog.show();
		}
		// Zeroing means at most one check in onItemSelected can fire.
		resistance = 0;
		power = 0;
		voltage = 0;
		current = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ohm_law_layout); //This is the UI.
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		initComponents();
		getInputs();
		resetButton.setOnClickListener(new OnClickListener() { //Reset button code
			
			public void onClick(View v) {
				// Only the text is cleared here; getInputs reads the blank fields as 0.
				voltageInput.setText("");
				currentInput.setText("");
				resistanceInput.setText("");
				powerInput.setText("");
			}
		});
		calculateButton.setOnClickListener(new OnClickListener() { //Calculate button code
			public void onClick(View v) {
				getInputs(); //Call this method to take inputs from the text fields and spinners.
				runCalc(); //Call this method to do the task.
			}
		});
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) { //text boxes updation on spinner click
		getInputs();
		if(voltage == 0 && current == 0 && resistance != 0 && power != 0 && power*resistance > 0){
			runCalc();
		}
		if(voltage == 0 && resistance == 0 && current != 0 && power != 0){
			runCalc();
		}
		if(voltage == 0 && power == 0 && resistance != 0 && current != 0){
			runCalc();
		}
		if(current == 0 && resistance == 0 && voltage != 0 && power != 0){
			runCalc();
		}
		if(current == 0 && power == 0 && resistance != 0 && voltage != 0){
			runCalc();
		}
		if(resistance == 0 && power == 0 && voltage != 0 && current != 0){
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) { //Empty methods required to be defined. Not used.
		
	}

	@Override
	public void onBackPressed() { //Finishes the current activity.
		this.finish();
	}
	
	@Override
	  protected void onResume() {
	    super.onResume();
	    // adView is set to null in onDestroy, which these checks allow for.
	    if (adView != null) {
	      adView.resume();
	    }
	 }

	  /** Pauses the ad view while the activity is paused. */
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
	      adView = null;
		
	    }
	  }
}
