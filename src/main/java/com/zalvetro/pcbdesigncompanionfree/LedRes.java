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

public class LedRes extends Activity
	implements AdapterView.OnItemSelectedListener
{
	EditText supplyVoltageInput, ledVoltageInput, currentInput, resistanceInput, powerInput;
	Spinner supplyVoltageList, ledVoltageList, currentList, resistanceList, powerList;
	Button calculateButton, resetButton;
	ImageView bottomImage;
	
	
	//Declaring the collectors.
	double supplyVoltage, ledVoltage, current, resistance, power;
	String currentUnit, resistanceUnit, powerUnit;
	
	
	//Declaring and initializing the arrays to fill the spinners.
	String [] currentUnitItems = {"mA", "Amp"};
	/**
	 * Volt is the only voltage unit, so the voltage inputs are never rescaled.
	 */
	String[]voltageUnitItems = {"Volt"};
	/**
	 * These unit strings are matched verbatim by equals() in getInputs and runCalc. Renaming an
	 * item here means changing the matching comparison too.
	 */
	String[] resistanceUnitItems = {"\u2126", "K\u2126", "M\u2126"};
	String [] powerUnitItems = {"Watt", "mW", "uW"}; 
	
	
	AdView adView;

	public void initComponents()
	{
		supplyVoltageInput = (EditText)findViewById(R.id.supply_volt_textfield);
		ledVoltageInput = (EditText)findViewById(R.id.led_volt_textfield);
		currentInput = (EditText)findViewById(R.id.led_current_textfield);
		resistanceInput = (EditText)findViewById(R.id.resistor_textfield);
		powerInput = (EditText)findViewById(R.id.power_textfield);
		
		
		
		supplyVoltageList = (Spinner)findViewById(R.id.supply_volt_spinner);
		ledVoltageList = (Spinner)findViewById(R.id.led_volt_spinner);
		currentList = (Spinner)findViewById(R.id.led_current_spinner);
		resistanceList = (Spinner)findViewById(R.id.resistor_spinner);
		powerList = (Spinner)findViewById(R.id.power_spinner);
		
		
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		
		
		//ImageView for the bottom image.
		bottomImage = (ImageView)findViewById(R.id.bottom_image);
		
		// If the asset cannot be opened, the method returns before populateSpinners, and the
		// spinners are left without adapters.
		try
		{
			//loads the image part of the file from the assets folder.
			InputStream ims = this.getAssets().open("images/led_res_calc_img.png");
			Drawable d = Drawable.createFromStream(ims,null);
			ims.close();
			
			bottomImage.setImageDrawable(d);
		} 
		catch (IOException e) 
		{
			return;
		}
		
		populateSpinners();
		
	}
	

	public void populateSpinners()
	{
		//Populating the Spinners using the string arrays designed for it and using
		//ArrayAdapters to fill the Spinners.
		
		ArrayAdapter<String> suppVoltAdapter = new ArrayAdapter<String>
		(this, android.R.layout.simple_spinner_item, voltageUnitItems);
		
		//Specifies what layout to use for the items in the list.
		suppVoltAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		supplyVoltageList.setAdapter(suppVoltAdapter);
		// Each spinner reports to this activity's onItemSelected, which recalculates when a unit
		// is changed.
		supplyVoltageList.setOnItemSelectedListener(this);
		
		
		
		ArrayAdapter<String> ledVoltAdapter = new ArrayAdapter<String>
		(this, android.R.layout.simple_spinner_item, voltageUnitItems);
		
		//Specifies what layout to use for the items in the list.
		ledVoltAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ledVoltageList.setAdapter(ledVoltAdapter);
		ledVoltageList.setOnItemSelectedListener(this);
		
		
		
		ArrayAdapter<String> currentAdapter = new ArrayAdapter<String>
		(this, android.R.layout.simple_spinner_item, currentUnitItems);
		
		//Specifies what layout to use for the items in the list.
		currentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		currentList.setAdapter(currentAdapter);
		currentList.setOnItemSelectedListener(this);
		
		
		
		
		ArrayAdapter<String> resistanceAdapter = new ArrayAdapter<String>
		(this, android.R.layout.simple_spinner_item, resistanceUnitItems);
		
		//Specifies what layout to use for the items in the list.
		resistanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceList.setAdapter(resistanceAdapter);
		resistanceList.setOnItemSelectedListener(this);
		
		
		
		
		
		ArrayAdapter<String> powerAdapter = new ArrayAdapter<String>
		(this, android.R.layout.simple_spinner_item, powerUnitItems);
		
		
		//Specifies what layout to use for the items in the list.
		powerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		powerList.setAdapter(powerAdapter);
		powerList.setOnItemSelectedListener(this);
		
	}
	
	
	/**
	 * Fields are parsed only when none is empty or a lone "-". Otherwise the held values stay as
	 * they are, which is zero after the last runCalc. Current is then converted to amps, so 20 mA
	 * becomes 0.02.
	 */
	public void getInputs()
	{
		//Obtaining the input values using the getSelectedItem of Spinners.
		//If statements are used accordingly to manipulate the values.
		currentUnit = currentList.getSelectedItem().toString();
		resistanceUnit = resistanceList.getSelectedItem().toString();
		powerUnit = powerList.getSelectedItem().toString();
		
		
		//Checks if any of the fields are empty before putting the values into the collectors.
		if(!(supplyVoltageInput.getText().toString()).equals("")&&
				!(supplyVoltageInput.getText().toString()).equals("-") &&
				!(ledVoltageInput.getText().toString()).equals("")&&
				!(ledVoltageInput.getText().toString()).equals("-") && 
				!(currentInput.getText().toString()).equals("")&&
				!(currentInput.getText().toString()).equals("-"))
		{
			supplyVoltage = FieldNumber.parse(supplyVoltageInput.getText().toString());
			 ledVoltage = FieldNumber.parse(ledVoltageInput.getText().toString());
			 current = FieldNumber.parse(currentInput.getText().toString());
			 
			 
		}
		
		
		//Manipulation the current according to the units.
		if(currentUnit.equals("mA"))
			current = current/1000;
		
		
	}
	
	/**
	 * Expects getInputs to have run first, since it reads the unit strings set there. Any input at
	 * zero or below shows an error dialog instead of a result.
	 */
	public void runCalc()
	{
		// Zero is also what the previous run leaves behind, so this check catches fields that were
		// empty or not parsed.
		if(supplyVoltage <= 0 || ledVoltage <= 0 || current <= 0)
		{
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Please provide Supply Voltage, LED Voltage and LED current.");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
			{
			      public void onClick(DialogInterface dialog, int which) 
			      {
			    	  
			      }
			});
			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
		
		}
		else
		{
			
			
			//Calculating the resistance and power.
			
			
			resistance = (supplyVoltage-ledVoltage)/current;
			
			// Power is computed in base units before any unit scaling. With 0.02 A and 150 ohm it
			// is 0.06 W.
			power = current *current * resistance ;
			
			//Obtaining the values for the results according to the units that
			//have been chosen from the spinners.
			
			if(resistanceUnit.equals("K\u2126")) //K(ohm) Kilo Ohms.
				resistance = resistance/1000;
			
			// Resistance is divided for display, so 150 ohm shows as 0.15 in KΩ and 0.00015 in MΩ.
			if(resistanceUnit.equals("M\u2126")) //M(ohm) Mega Ohms.
				resistance = resistance/1e6;
			
			// Power is multiplied for display, so 0.06 W shows as 60 in mW.
			if(powerUnit.equals("mW"))
				power = power* 1000;
			
			if(powerUnit.equals("uW")) //uW
				power = power* 1e6;
			
			
			// toPlainString keeps small or large results out of exponent notation, so 0.00015 is
			// not shown as 1.5E-4.
			resistanceInput.setText(BigDecimal.valueOf(resistance).toPlainString());
			powerInput.setText(BigDecimal.valueOf(power).toPlainString());
			

		}
		
		// All values are reset after every run, including the error path. The next calculation
		// therefore uses only what getInputs reads again, and onItemSelected depends on this zero
		// to skip empty forms.
		supplyVoltage = 0;
		 ledVoltage = 0;
		 current = 0;
		 resistance = 0;
		 power = 0;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //Removes title from the UI.
		setContentView(R.layout.led_res_layout);
		
		
		// The ad view exists only after setContentView has inflated the layout.
		adView = (AdView)findViewById(R.id.adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		adView.loadAd(adRequest);
		
		
		// Must run before the listeners below, because it assigns resetButton and calculateButton.
		initComponents();
		
		
		
		//Listener for the buttons.
		resetButton.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				supplyVoltageInput.setText("");
				ledVoltageInput.setText("");
				currentInput.setText("");
				resistanceInput.setText("");
				powerInput.setText("");
			}
		});
		
		
		calculateButton.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				getInputs();
				runCalc();
				
			}
		});
		
		
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// Spinners also report their first selection when laid out. The non-zero check keeps an
		// empty form from raising the error dialog then.
		getInputs();
		
		if(supplyVoltage != 0 && ledVoltage != 0 && current != 0)
		{
			runCalc();
		}
	}
	

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
	}
	
	
	@Override
	 public void onBackPressed() 
	 {
	
	  finish();
	 }
	
	//Functions to resume and pause the adView.
		@Override
		protected void onResume() 
		{
		    super.onResume();
		    
		    // adView is set to null in onDestroy, so this is checked before use.
		    if(adView != null)
		    	adView.resume();
		}

		@Override
		protected void onPause() 
		{
		    super.onPause();
		    
		    if(adView != null)
		    	adView.pause();
		}

		//Function that destroys the AdView.
		@Override
		protected void onDestroy() 
		{
		    super.onDestroy();
		    
		    if(adView != null)
		    {
		    	// The reference is dropped after destroy so that later lifecycle calls skip the ad
		    	// view.
		    	adView.destroy();
		    	adView = null;
		    }
		}

}
