/*
 * Computes a characteristic impedance, a capacitance term and their product for a surface
 * microstrip trace from four entered values, then sends them to a result screen. The calculate
 * button's handler calls getInputs, which loads the text fields and unit spinners into the shared
 * double fields, with lengths in mil. It then checks three things before calling runCalc: all four
 * values are positive, trace width over dielectric thickness lies in 0.1 to 3.0, and εr lies in 1
 * to 15. The three formula methods only read those shared fields, so getInputs must run before any
 * of them.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class MicroStripImpedanceCalc extends Activity {

	EditText dielectricThicknessInput, traceThicknessInput, traceWidthInput, relativePermitivityInput;
	Spinner dielectricThicknessList, traceThicknessList, traceWidthList, relativePermitivityList;
	Button calculateButton, resetButton;
	/**
	 * After getInputs the three lengths are in mil and εr has no unit; the three result fields are
	 * written only by runCalc.
	 */
	double dielectricThickness, traceThickness, traceWidth, relativePermitivity, characteristicImpedance, capacitancePerUnitLength, propagationDelay;
	String dielectricThicknessUnit, traceThicknessUnit, traceWidthUnit;
	/**
	 * getInputs compares the selected label with "mm" to decide whether to convert, so that label
	 * must keep this exact spelling.
	 */
	String[] dielectricThicknessUnitItems = {"mil", "mm"};
	String[] traceThicknessUnitItems = {"mil", "mm"};
	String[] traceWidthUnitItems = {"mil", "mm"};
	/**
	 * The permittivity spinner holds one placeholder entry, and its selection is never read.
	 */
	String[] emptyUnitItems = {"."};
	
	/**
	 * Must run after setContentView, because findViewById looks the views up in the inflated
	 * layout; populateSpinners then needs the spinner fields set here.
	 */
	public void initComponents()
	{
		dielectricThicknessInput = (EditText) findViewById(R.id.dielectric_thickness_textfield);
		traceThicknessInput =(EditText) findViewById(R.id.trace_thickness_textfield);
		traceWidthInput = (EditText) findViewById(R.id.trace_width_textfield);
		relativePermitivityInput =(EditText) findViewById(R.id.relative_permittivity_textfield);
		dielectricThicknessList = (Spinner) findViewById(R.id.dielectric_thickness_spinner);
		traceThicknessList = (Spinner) findViewById(R.id.trace_thickness_spinner);
		traceWidthList =(Spinner) findViewById(R.id.trace_width_spinner);
		relativePermitivityList =(Spinner) findViewById(R.id.relative_permittivity_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		populateSpinners();
	}

	public void populateSpinners()
	{
		ArrayAdapter<String> dielectricThicknessAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dielectricThicknessUnitItems);
		dielectricThicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dielectricThicknessList.setAdapter(dielectricThicknessAdapter);

		ArrayAdapter<String> traceThicknessAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, traceThicknessUnitItems);
		traceThicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		traceThicknessList.setAdapter(traceThicknessAdapter);

		ArrayAdapter<String> traceWidthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, traceWidthUnitItems);
		traceWidthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		traceWidthList.setAdapter(traceWidthAdapter);
		
		ArrayAdapter<String> relPermiabilityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emptyUnitItems);
		relPermiabilityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		relativePermitivityList.setAdapter(relPermiabilityAdapter);
	}

	/**
	 * Converts every length to mil. An empty field or a lone "-", or any text that is no number,
	 * counts as 0.
	 */
	public void getInputs()
	{
		dielectricThicknessUnit = dielectricThicknessList.getSelectedItem().toString();
		traceThicknessUnit = traceThicknessList.getSelectedItem().toString();
		traceWidthUnit = traceWidthList.getSelectedItem().toString();
		// Zeroed first so that a blank field does not keep the value from the previous
		// calculation.
		dielectricThickness = 0; traceThickness = 0; traceWidth = 0; relativePermitivity = 0;
		if(!(dielectricThicknessInput.getText().toString()).equals("") && !(dielectricThicknessInput.getText().toString()).equals("-")){
			dielectricThickness = FieldNumber.parse(dielectricThicknessInput.getText().toString());
		}
		if(!(traceThicknessInput.getText().toString()).equals("") && !(traceThicknessInput.getText().toString()).equals("-")){
			traceThickness = FieldNumber.parse(traceThicknessInput.getText().toString());
		}
		if(!(traceWidthInput.getText().toString()).equals("") && !(traceWidthInput.getText().toString()).equals("-")){
			traceWidth = FieldNumber.parse(traceWidthInput.getText().toString());
		}
		if(!(relativePermitivityInput.getText().toString()).equals("") && !(relativePermitivityInput.getText().toString()).equals("-")){
			relativePermitivity = FieldNumber.parse(relativePermitivityInput.getText().toString());
		}
		if(dielectricThicknessUnit.equals("mm")){
			// 1 mm is 39.3700787 mil, so 0.2 mm becomes about 7.874 mil; with "mil" selected the
			// value stays as typed.
			dielectricThickness = dielectricThickness*39.3700787;
		}
		if(traceThicknessUnit.equals("mm")){
			traceThickness = traceThickness*39.3700787;
		}
		if(traceWidthUnit.equals("mm")){
			traceWidth = traceWidth*39.3700787;
		}
	}
	
	/**
	 * Z0 = 87 / sqrt(εr + 1.41) · ln(5.98·H / (T + 0.8·W)), with H, T and W in mil. Example: H =
	 * 10, W = 10, T = 1.4 and εr = 4.5 give 87 / 2.431 = 35.79 and ln(59.8 / 9.4) = ln 6.362 =
	 * 1.850, so about 66.2 Ω. The log is 0 when 5.98·H equals T + 0.8·W, and negative beyond that.
	 */
	public double getImpedance(){
		double permittivityFactor = relativePermitivity + 1.41;
		permittivityFactor = Math.sqrt(permittivityFactor);
		permittivityFactor = 87/permittivityFactor;
		double numerator = 5.98*dielectricThickness;
		double denominator = traceThickness + (0.8*traceWidth);
		double ln = Math.log(numerator/denominator);
		double characteristicImp = permittivityFactor*ln;
		return characteristicImp;
	}
	
	/**
	 * Uses the same log term as getImpedance, under 0.67·(εr + 1.41). For the example there, 0.67
	 * · 5.91 = 3.960, divided by 1.850, gives about 2.14. A log of exactly 0 yields an infinite
	 * double, not an exception.
	 */
	public double getCapacitance(){
		double cap1 = 0.67*(relativePermitivity + 1.41);
		double cap2 = (5.98)*dielectricThickness;
		double cap3 = traceThickness + (0.8*traceWidth);
		double ln = Math.log(cap2/cap3);
		double capacitance = cap1/ln;
		return capacitance;
	}
	
	/**
	 * Recomputes both terms instead of reading the stored results, so it depends only on the input
	 * fields; the example gives 2.14 · 66.2 ≈ 141.7.
	 */
	public double getPropagationDelay(){
		double cap = getCapacitance();
		double imp = getImpedance();
		double propDelay = cap*imp;
		return propDelay;
	}

	/**
	 * Stores the three results and passes them as double extras; the key strings must match the
	 * ones MicroStripResult reads.
	 */
	public void runCalc()
	{
		characteristicImpedance = getImpedance();
		capacitancePerUnitLength = getCapacitance();
		propagationDelay = getPropagationDelay();	
		
		Intent microIntent = new Intent(MicroStripImpedanceCalc.this, MicroStripResult.class);
		microIntent.putExtra("CharacteristicImpedance",characteristicImpedance);
		microIntent.putExtra("CapacitancePerUnitLength",capacitancePerUnitLength);
		microIntent.putExtra("PropagationDelay",propagationDelay);
		startActivity(microIntent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.micro_strip_impedance_calc_layout); //This is the UI.
		initComponents();
		
		// Clears both the text and the parsed values, but leaves the unit spinners as they are.
		resetButton.setOnClickListener(new OnClickListener() { //Reset button code
			
			public void onClick(View v) {
			
				dielectricThicknessInput.setText("");
				traceThicknessInput.setText("");
				traceWidthInput.setText("");
				relativePermitivityInput.setText("");
				dielectricThickness = 0.0;
				traceThickness = 0.0;
				traceWidth = 0.0;
				relativePermitivity = 0.0;
			}
		});
		
		calculateButton.setOnClickListener(new OnClickListener() { //Calculate button code
			
			public void onClick(View v) {
				getInputs(); //Call this method to take inputs from the text fields and spinners.
				// Stops here if any value is 0 or negative, including a blank or unparsed field.
				// This also keeps H and T + 0.8·W positive, so the ratio below and the logs never
				// divide by zero.
				if(!(dielectricThickness > 0 && traceThickness > 0 && traceWidth > 0 && relativePermitivity > 0)){
					//warn user to enter values
					AlertDialog alertDialog = new AlertDialog.Builder(MicroStripImpedanceCalc.this).create(); 
					alertDialog.setTitle("Error"); 
					alertDialog.setMessage("Please fill all fields to proceed."); 
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							//do nothing
					}
					});
					alertDialog.setIcon(R.drawable.warn); 
					alertDialog.show();
				}
				else{
					// Both lengths are already in mil, so the ratio does not depend on the chosen
					// units. The bounds themselves pass, so W = 3 with H = 1 is accepted.
					if(traceWidth/dielectricThickness < 0.1 || traceWidth/dielectricThickness > 3.0){
						AlertDialog alertDialog = new AlertDialog.Builder(MicroStripImpedanceCalc.this).create(); 
						alertDialog.setTitle("Error"); 
						alertDialog.setMessage("Value of W/H must be in range 0.1 < W/H < 3.0"); 
						alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								//do nothing
						}
						});
						alertDialog.setIcon(R.drawable.warn); 
						alertDialog.show();
					}
					else if(relativePermitivity < 1 || relativePermitivity > 15){
						AlertDialog alertDialog = new AlertDialog.Builder(MicroStripImpedanceCalc.this).create(); 
						alertDialog.setTitle("Error"); 
						alertDialog.setMessage("Relative Permitivity must be in range 1 < \u03B5r < 15"); 
						alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
								//do nothing
						}
						});
						alertDialog.setIcon(R.drawable.warn); 
						alertDialog.show();
					}
					else{
						runCalc(); //Call this method to do the task.
					}					
				}
			}
		});
	}
}
