/*
 * Computes the characteristic impedance, propagation delay and capacitance per unit length of an
 * embedded trace. The inputs are dielectric thickness, height above the plane, trace thickness,
 * trace width and relative permittivity. The Calculate handler calls getInputs, which parses the
 * fields into mil, then checks that all values are positive, divides the lengths by 1000, and
 * checks the W/H and εr ranges, showing a dialog at the first failure. Only when every check
 * passes does runCalc compute the three values from the shared fields and start
 * EmbeddedImpedanceResult with them as Intent extras. The unit spinners have no listener, so a
 * unit change takes effect on the next Calculate press.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class EmbeddedImpedanceCalc extends Activity{
	EditText dielectricThicknessInput, heightFromPlaneInput, traceThicknessInput, traceWidthInput, relativePermitivityInput;
	Spinner dielectricThicknessList, heightFromPlaneList,traceThicknessList, traceWidthList, relativePermitivityList;
	Button calculateButton,resetButton;
	/**
	 * After getInputs the four lengths are in mil; the Calculate handler then divides them by 1000
	 * in place, and runCalc reads the divided values.
	 */
	double dielectricThickness, heightFromPlane, traceThickness 
	, traceWidth, relativePermitivity, characteristicImpedance, capacitancePerUnitLength, propagationDelay;
	String dielectricThicknessUnit, heightFromPlaneUnit, traceThicknessUnit, traceWidthUnit;
	/**
	 * Only "mm" triggers a conversion in getInputs; "mil", the first and default entry, leaves a
	 * value as typed.
	 */
	String[] dielectricThicknessUnitItems = new String[] {"mil","mm"}; 
	String[] heightFromPlaneUnitItems = new String[] {"mil","mm"}; 
	String[] traceThicknessUnitItems = new String[] {"mil","mm"};
	String[] traceWidthUnitItems = new String[] {"mil", "mm"};
	String[] emptyUnitItems = new String[] {"."};
	
	/**
	 * Needs setContentView to have run first; populateSpinners is called last because it uses the
	 * spinner fields.
	 */
	public void initComponents(){
		dielectricThicknessInput = (EditText)findViewById(R.id.dielectric_thickness_textfield);
		heightFromPlaneInput = (EditText)findViewById(R.id.hieght_from_ref_plane_textfield);
		traceThicknessInput = (EditText)findViewById(R.id.trace_thickness_textfield);
		traceWidthInput = (EditText)findViewById(R.id.trace_width_textfield);
		relativePermitivityInput = (EditText)findViewById(R.id.relative_permittivity_textfield);
		
		dielectricThicknessList = (Spinner)findViewById(R.id.dielectric_thickness_spinner);
		heightFromPlaneList = (Spinner)findViewById(R.id.hieght_from_ref_plane_spinner);
		traceThicknessList = (Spinner)findViewById(R.id.trace_thickness_spinner);
		traceWidthList = (Spinner)findViewById(R.id.trace_width_spinner);
		relativePermitivityList = (Spinner)findViewById(R.id.relative_permittivity_spinner);
		
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		
		populateSpinners();
		
	}
	public void populateSpinners(){
		
		 ArrayAdapter<String> dielectricThicknessSpinnerAdapter = new ArrayAdapter<String>(this, 
		        android.R.layout.simple_spinner_item, dielectricThicknessUnitItems);
		 dielectricThicknessSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 dielectricThicknessList.setAdapter(dielectricThicknessSpinnerAdapter); 
		 
		 ArrayAdapter<String> heightFromPlaneSpinnerAdapter = new ArrayAdapter<String>(this, 
		        android.R.layout.simple_spinner_item, heightFromPlaneUnitItems);
		 heightFromPlaneSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 heightFromPlaneList.setAdapter(heightFromPlaneSpinnerAdapter); 
		
		 ArrayAdapter<String> traceThicknessSpinnerAdapter = new ArrayAdapter<String>(this, 
			        android.R.layout.simple_spinner_item, traceThicknessUnitItems);
		 traceThicknessSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 traceThicknessList.setAdapter(traceThicknessSpinnerAdapter);
		 
		 ArrayAdapter<String> traceWidthSpinnerAdapter = new ArrayAdapter<String>(this, 
			        android.R.layout.simple_spinner_item, traceWidthUnitItems);
		 traceWidthSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 traceWidthList.setAdapter(traceWidthSpinnerAdapter); 
		 
		 ArrayAdapter<String> relPermSpinnerAdapter = new ArrayAdapter<String>(this, 
			        android.R.layout.simple_spinner_item, emptyUnitItems);
		 relPermSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 relativePermitivityList.setAdapter(relPermSpinnerAdapter); 
	}
	/**
	 * Empty or "-" fields, or text that is no number yet, count as 0. mm is converted to mil, e.g.
	 * 0.2 mm × 39.3700787 = 7.874 mil.
	 */
	public void getInputs(){
	  	dielectricThicknessUnit = dielectricThicknessList.getSelectedItem().toString();
	  	heightFromPlaneUnit = heightFromPlaneList.getSelectedItem().toString();
	  	traceThicknessUnit = traceThicknessList.getSelectedItem().toString();
		traceWidthUnit = traceWidthList.getSelectedItem().toString();
	 		   
	  	//reading inputs and converting them to mil
		dielectricThickness=0; heightFromPlane=0; traceThickness=0; traceWidth=0; relativePermitivity=0;
		// All five values are zeroed just before, so an empty field gives 0 rather than the value
		// from the previous press.
		if(!dielectricThicknessInput.getText().toString().equals("") && !dielectricThicknessInput.getText().toString().equals("-"))
			dielectricThickness=FieldNumber.parse(dielectricThicknessInput.getText().toString());
	  	 
	  	if(!heightFromPlaneInput.getText().toString().equals("") && !heightFromPlaneInput.getText().toString().equals("-"))
	  		heightFromPlane=FieldNumber.parse(heightFromPlaneInput.getText().toString());
	  	 
	  	if(!traceThicknessInput.getText().toString().equals("") && !traceThicknessInput.getText().toString().equals("-"))
	  		traceThickness=FieldNumber.parse(traceThicknessInput.getText().toString());    	 
	
	  	if(!traceWidthInput.getText().toString().equals("") && !traceWidthInput.getText().toString().equals("-"))
			traceWidth=FieldNumber.parse(traceWidthInput.getText().toString());
		
	  	if(!relativePermitivityInput.getText().toString().equals("") && !relativePermitivityInput.getText().toString().equals("-"))
			relativePermitivity=FieldNumber.parse(relativePermitivityInput.getText().toString());
	  
	    //unit conversions 
	   	 if(dielectricThicknessUnit.equals("mm"))
	   		 	dielectricThickness= dielectricThickness*(39.3700787);
	   	 
	   	 if(heightFromPlaneUnit.equals("mm"))
	   		 	heightFromPlane= heightFromPlane*(39.3700787);
	   	 
	   	 if(traceThicknessUnit.equals("mm"))
	   		 	traceThickness= traceThickness*(39.3700787);
		 
	   	 if(traceWidthUnit.equals("mm"))
	   		 	traceWidth= traceWidth*(39.3700787);		     
	}
	//get characteristic impedance method
	public double getImpedance(){
		// Z = 60/√(εr·(1−e^(−1.55·B/H))) · ln(5.98·H/(0.8·W+T)), with B the dielectric thickness,
		// H the height from the plane, W the width and T the thickness. Only ratios of lengths
		// occur, so mil or inch give the same Z. Example: B 10, H 5, W 5, T 1.4 and εr 4 give
		// 60/√(4·0.955) = 30.70, times ln(29.9/5.4) = 1.711, about 52.5 Ω.
		double z=(60/Math.sqrt(relativePermitivity*(1-Math.exp(-1.55*dielectricThickness/heightFromPlane))))
		*Math.log(5.98*heightFromPlane/(0.8*traceWidth+traceThickness));
		return z;
	}
	/**
	 * Recomputes delay and impedance itself and stores both in the fields, then returns delay
	 * divided by impedance, e.g. 138.0 / 52.54 ≈ 2.63 for the values traced in getImpedance. An
	 * impedance of 0, which occurs when 5.98·H equals 0.8·W+T, makes the quotient infinite.
	 */
	public double getCapacitance(){
		propagationDelay = getPropagationDelay();
		characteristicImpedance = getImpedance();
		return propagationDelay/characteristicImpedance;
	}
	/**
	 * Uses the same √(εr·(1−e^(−1.55·B/H))) term as getImpedance, times 2.78 and 0.0254·1000 =
	 * 25.4, so the result does not depend on W or T. The traced example gives 2.78 · 1.954 · 25.4
	 * ≈ 138.0.
	 */
	public double getPropagationDelay(){
		double propDelay = 2.78*Math.sqrt(relativePermitivity*(1-Math.exp(-1.55*dielectricThickness/heightFromPlane)))*(0.0254)*1000;
		return (propDelay);
		
	}
	public void runCalc(){

		// getCapacitance repeats the two calls above, so all three values come from the same field
		// state.
		characteristicImpedance = getImpedance();
		propagationDelay = getPropagationDelay();
		capacitancePerUnitLength = getCapacitance();
		// These keys must match the ones read in EmbeddedImpedanceResult, which shows 0 for a
		// missing key.
		Intent i = new Intent(EmbeddedImpedanceCalc.this, EmbeddedImpedanceResult.class);
		i.putExtra("CharacteristicImpedance", characteristicImpedance);
		i.putExtra("CapacitancePerUnitLength", capacitancePerUnitLength);
		i.putExtra("PropagationDelay", propagationDelay);
		startActivity(i);

		 
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.embedded_impedance_calc_layout);
	    
	    initComponents();
	    
	    resetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dielectricThicknessInput.setText("");
				heightFromPlaneInput.setText("");
				traceThicknessInput.setText("");
				traceWidthInput.setText("");
				relativePermitivityInput.setText("");
				
				// Zeroes the stored values as well as the text.
				dielectricThickness=0; heightFromPlane=0; traceThickness=0 ;
				traceWidth=0; relativePermitivity=0; 
				characteristicImpedance=0; capacitancePerUnitLength=0;propagationDelay=0;
					
			}
		});
	    
	    calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getInputs();
				// A field left empty or "-" reads as 0 here and leads to the "fill all fields"
				// dialog.
				if (dielectricThickness >0 && heightFromPlane>0 && traceThickness>0
						&& traceWidth>0 && relativePermitivity>0) {

					// Divides mil by 1000 to get inches. Every formula in this class uses only
					// ratios of these lengths, and W/H is also a ratio, so this step changes none
					// of the results or checks.
					dielectricThickness = dielectricThickness / 1000;
					heightFromPlane = heightFromPlane / 1000;
					traceThickness = traceThickness / 1000;
					traceWidth = traceWidth / 1000;

					// H is the height from the plane, as in getImpedance. Exactly 0.1 and 3.0
					// pass.
					if ((traceWidth / heightFromPlane) < 0.1
							|| (traceWidth / heightFromPlane) > 3.0) {
						AlertDialog alertDialog = new AlertDialog.Builder (EmbeddedImpedanceCalc.this)
								.create();
						alertDialog.setTitle("Error");
						alertDialog
								.setMessage("Value of W/H must be in range 0.1 < W/H < 3.0");
						alertDialog.setButton("OK",
								new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog,
									int which) {
								// do nothing
									}
								});
						alertDialog.setIcon(R.drawable.warn);
						alertDialog.show();
					} else {
						// Exactly 1 and exactly 15 pass this check.
						if ((relativePermitivity < 1)
								|| (relativePermitivity > 15)) {
							AlertDialog alertDialog = new AlertDialog.Builder(
									EmbeddedImpedanceCalc.this).create();
							alertDialog.setTitle("Error");
							alertDialog
									.setMessage("Relative Permitivity must be in range 1 < εr < 15");
							alertDialog.setButton("OK",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog, int which) {
											// do nothing
										}
									});
							alertDialog.setIcon(R.drawable.warn);
							alertDialog.show();
						} else {
							runCalc();
						}
					}

				}

				else {
					// Reached when any of the five values is zero, negative or empty; no lengths
					// are scaled on this path.
					AlertDialog alertDialog = new AlertDialog.Builder(EmbeddedImpedanceCalc.this).create();
  		  			alertDialog.setTitle("Error");
  		  			alertDialog.setMessage("Please fill all fields to proceed.");
  		  			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
  		  			//do nothing
  		  			} });
  		  			alertDialog.setIcon(R.drawable.warn);
  		  			alertDialog.show();
				}
			}
		});
	}


}
