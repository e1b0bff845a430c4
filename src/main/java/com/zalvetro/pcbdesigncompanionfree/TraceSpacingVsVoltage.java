/*
 * Looks up PCB conductor spacing for a voltage and shows it in three output fields, one per
 * spacing kind, each in the unit picked on its own spinner. Pressing calculate or changing any
 * spinner runs getInputs, which reads the four unit labels and the voltage into fields. It then
 * runs runCalc, which picks a band of fixed spacings by voltage, or a linear formula above 500 V,
 * and writes the results. The voltage, held in volts after scaling, is the state the two calls
 * share, so getInputs must run first. Reset blanks the text and zeroes the voltage, and a banner
 * ad follows the activity's pause, resume and destroy.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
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

/**
 * The activity is also the selection listener for all four unit spinners.
 */
public class TraceSpacingVsVoltage extends Activity implements AdapterView.OnItemSelectedListener{

	EditText voltageInput;
	EditText externalSpaceInput;
	EditText internalSpaceInput;
	EditText externalCoatedSpaceInput;
	double voltage;
	double externalSpace;
	double internalSpace;
	double externalCoatedSpace;
	Spinner voltageList;
	Spinner externalSpaceList;
	Spinner internalSpaceList;
	Spinner externalCoatedSpaceList;
	String voltageUnit;
	String externalSpaceUnit;
	String internalSpaceUnit;
	String externalCoatedSpaceUnit;
	/**
	 * These labels are compared verbatim in getInputs and runCalc ("KV", "mm", "inch"), so
	 * renaming an item here changes which branch runs.
	 */
	String[] voltageUnitItems = {"V", "KV"};
	String[] spacingUnitItems = {"mm", "inch"};
	Button calculateButton;
	Button resetButton;
	ImageView bottomImage;
	AdView adView;
	
	public void initComponents(){
		
		voltageInput = (EditText) findViewById(R.id.voltage_textfield);
		externalSpaceInput = (EditText) findViewById(R.id.external_textfield);
		internalSpaceInput = (EditText) findViewById(R.id.internal_textfield);
		externalCoatedSpaceInput = (EditText) findViewById(R.id.coated_textfield);
		
		voltageList = (Spinner) findViewById(R.id.voltage_spinner);
		externalSpaceList = (Spinner) findViewById(R.id.external_spinner);
		internalSpaceList = (Spinner) findViewById(R.id.internal_spinner);
		externalCoatedSpaceList = (Spinner) findViewById(R.id.coated_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		
		// If opening the asset throws, the method returns before populateSpinners, so the spinners
		// are left with no adapter and no listener.
		try {
			
			InputStream ims = getAssets().open("images/pcb_trace_spacing_img.png");
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			bottomImage.setImageDrawable(d);
			
			}
		
		catch(IOException ex) {
			return;
		}
		
		
		populateSpinners();
	}
	
	public void populateSpinners(){
		
        // Each spinner registers this activity as its listener, so picking a unit recalculates
        // from whatever text is in the voltage field at that moment. The three spacing spinners
        // share spacingUnitItems but each gets its own adapter.
        ArrayAdapter<String> voltAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, voltageUnitItems);
        voltAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voltageList.setAdapter(voltAdapter);
        voltageList.setOnItemSelectedListener(this);
        
        ArrayAdapter<String> externalSpaceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spacingUnitItems);
        externalSpaceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        externalSpaceList.setAdapter(externalSpaceAdapter);
        externalSpaceList.setOnItemSelectedListener(this);
        
        
        ArrayAdapter<String> internalSpaceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spacingUnitItems);
        internalSpaceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        internalSpaceList.setAdapter(internalSpaceAdapter);
        internalSpaceList.setOnItemSelectedListener(this);
        
        ArrayAdapter<String> externalCoatedSpaceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spacingUnitItems);
        externalCoatedSpaceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        externalCoatedSpaceList.setAdapter(externalCoatedSpaceAdapter);
        externalCoatedSpaceList.setOnItemSelectedListener(this);
		
	}
	
	public void getInputs(){
			
		voltageUnit = voltageList.getSelectedItem().toString();
		externalSpaceUnit = externalSpaceList.getSelectedItem().toString();
		internalSpaceUnit = internalSpaceList.getSelectedItem().toString();
		externalCoatedSpaceUnit = externalCoatedSpaceList.getSelectedItem().toString();

		// An empty field or a lone minus sign, or text that is no number yet, gives a voltage of
		// 0, not the earlier one, which may be scaled already.
		voltage = 0;
		if(!voltageInput.getText().toString().equals("") && !voltageInput.getText().toString().equals("-")){
			voltage = FieldNumber.parse(voltageInput.getText().toString());}
			
        // Only "KV" scales the value, so 2.5 with KV becomes 2500 V before runCalc sees it.
        if(voltageUnit.equals("KV")){
        	
        	voltage = voltage * 1000;
        }
        
		}
	
	/**
	 * aMm/aInch fill the external field, bMm/bInch the internal field, and dMm/dInch the coated
	 * field. The Mil values are the Mm values divided by 25.4.
	 */
	public void runCalc(){
		
		double aMm=0, aInch=0, bMm=0, bInch=0, cMm=0, dMm=0, dInch=0;

		// No voltage given, as at start or after reset: the spacings are left blank, rather than
		// show the negative ones the formula above 500 V gives for 0.
		if(voltage==0){
			externalSpaceInput.setText("");
			internalSpaceInput.setText("");
			externalCoatedSpaceInput.setText("");
			return;
		}

		// A negative voltage matches this first band.
		if(voltage<15 && voltage!=0){

			aMm=0.10;
			aInch=0.0039;

			bMm=0.05;
			bInch=0.00197;

			dMm=0.05;
			dInch=0.00200; 

		}
		else if(voltage<30 && voltage!=0){

			// Voltages from 15 up to just below 30 get the same values as the band below 15.
			aMm=0.10;
			aInch=0.0039;

			bMm=0.05;
			bInch=0.00197;

			dMm=0.05;
			dInch=0.00200; 

		}

		else if(voltage==30){

			// Exactly 30 V still takes the low values, while 30.5 V falls into the next band.
			aMm=0.10;
			aInch=0.0039;

			bMm=0.05;
			bInch=0.00197;

			cMm=0.1+(voltage*0.01);
			dMm=0.05;
			dInch=0.00200; 

		}

		else if(voltage<100 && voltage!=0){

			// From just above 30 to below 100, for example 50 V, this gives external 0.60 mm,
			// internal 0.10 mm and coated 0.13 mm.
			aMm=0.60;
			aInch=0.0240;

			bMm=0.10;
			bInch=0.0039;

			cMm=0.1+(voltage*0.01);
			dMm=0.13;
			dInch=0.00512; 

		} 

		else if(voltage==100){

			// Exactly 100 V keeps the internal 0.10 and coated 0.13 of the band below. At 100.5 V
			// the internal spacing rises to 0.20 and the coated spacing to 0.4.
			aMm=0.60;
			aInch=0.0240;

			bMm=0.10;
			bInch=0.0039;

			cMm=0.6+(voltage*0.005);
			dMm=0.13;
			dInch=0.00512; 

		} 
		

		else if(voltage<=150 && voltage!=0){

			aMm=0.60;
			aInch=0.0240;

			bMm=0.20;
			bInch=0.0079;

			cMm=0.6+(voltage*0.005);
			dMm=0.4;
			dInch=0.0160; 

		}

        else if(voltage<=300 && voltage!=0){

        	// Above 150 up to 300 V, only the external spacing changes, from 0.60 to 1.25 mm.
        	aMm=1.25;
			aInch=0.0492;

			bMm=0.20;
			bInch=0.0079;

			cMm=0.6+(voltage*0.005);
			dMm=0.4;
			dInch=0.0160; 

		}
        
        else if(voltage<=500 && voltage!=0){
        	
        	// Above 300 up to 500 V, for example 400 V, this gives 2.5, 0.25 and 0.8 mm. Exactly
        	// 500 V still lands here, not in the formula branch.
        	aMm=2.5;
			aInch=0.0984;	
			
			bMm=0.25;
			bInch=0.00984;
			
			cMm=0.6+(voltage*0.005);
			dMm=0.8;
			dInch=0.031;
        	
        }


		else{

			// Above 500 V the spacings grow linearly. At 1000 V, aMm is 5.00, and 5.00/25.4
			// rounded to four places gives aInch 0.1969.
			aMm=Math.round(100*(0.005*voltage))/100.00;
			aInch=Math.round(10000*aMm/25.4)/10000.00;

			// At 1000 V, bMm = 2.5 - 1 = 1.5, and bInch = round(59.055)/1000 = 0.059.
			bMm=Math.round(1000*(0.0025*voltage-1))/1000.00;
			bInch=Math.round(1000*bMm/25.4)/1000.00;

			cMm=0.6+(voltage*0.005);

			// At 1000 V, 3.05 - 0.725 = 2.325. Math.round rounds the half up, so dMm = 2.33 and
			// dInch = 0.0917.
			dMm=Math.round(100*(0.00305*voltage-0.725))/100.00;
			dInch=Math.round(10000*dMm/25.4)/10000.00; 

		}

    
		// Each field is set only from its own spinner's unit. A unit matching neither label leaves
		// that field's earlier text in place.
		if(externalSpaceUnit.equals("mm")){//Check which units were selected to display the spacing in.
			externalSpaceInput.setText(BigDecimal.valueOf(aMm).toPlainString()); // To avoid displaying the number in scientific notation.
		}
		else if(externalSpaceUnit.equals("inch")){
			externalSpaceInput.setText(BigDecimal.valueOf(aInch).toPlainString()); 
		}
		
		
		if(internalSpaceUnit.equals("mm")){
			internalSpaceInput.setText(BigDecimal.valueOf(bMm).toPlainString()); 
		}
		else if(internalSpaceUnit.equals("inch")){
			internalSpaceInput.setText(BigDecimal.valueOf(bInch).toPlainString()); 
		}
		
		
		if(externalCoatedSpaceUnit.equals("mm")){
			externalCoatedSpaceInput.setText(BigDecimal.valueOf(dMm).toPlainString()); 
		}
		else if(externalCoatedSpaceUnit.equals("inch")){
			externalCoatedSpaceInput.setText(BigDecimal.valueOf(dInch).toPlainString()); 
		}
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //hide title bar
		setContentView(R.layout.trace_spac_vs_volt_layout);

		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
        
		// This must run before the listeners below, since it assigns the two buttons they attach
		// to.
		initComponents();

		
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v){
				
				// The voltage is zeroed along with the text, so the held value matches the empty
				// field. A later unit change re-reads the empty field as 0, and runCalc then
				// leaves the outputs blank.
				voltageInput.setText("");
			    externalSpaceInput.setText("");
			    internalSpaceInput.setText("");
			    externalCoatedSpaceInput.setText("");
			    
			    voltage=0.00;
			    externalSpace=0.00;
			    internalSpace=0.00;
			    externalCoatedSpace=0.00;
	
			}	

		});

		calculateButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v){

				// The order matters, because runCalc reads the voltage and unit fields that
				// getInputs stores.
				getInputs();
				runCalc();
			}

		});

	}
	
	@Override
	public void onBackPressed(){
		
		finish();
	
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // onDestroy sets adView to null, which is why this check and the one in onPause are
	    // needed.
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
	      // Clearing the reference after destroy lets onResume and onPause skip the ad.
	      adView = null;
	    }
	  }
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		
		// The parent is not checked, so a change on any of the four spinners recomputes all three
		// outputs.
		getInputs();
		runCalc();
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
