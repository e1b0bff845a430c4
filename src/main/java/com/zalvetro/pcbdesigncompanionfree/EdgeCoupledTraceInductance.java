/*
 * Computes the inductance of a trace from its width, length, distance and relative permeability,
 * and shows it in a chosen unit. onCreate loads the layout, initComponents binds the views, and
 * populateSpinners fills the five unit spinners with this activity as their selection listener.
 * The Calculate button and a spinner change both run getInputs and then runCalc. getInputs parses
 * the fields into metres in the shared double fields, and runCalc reads only those fields, so
 * getInputs must come first. runCalc writes the result into the inductance text field, or shows an
 * error dialog when an input is not positive.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.math.BigDecimal;

/**
 * Acts as the item-selected listener for every spinner registered in populateSpinners, so a unit
 * change is handled by onItemSelected.
 */
public class EdgeCoupledTraceInductance extends Activity implements AdapterView.OnItemSelectedListener{
	EditText widthInput, lengthInput, distanceInput, relPermiabilityInput, inductanceInput;
	Button calculateButton, resetButton;
	Spinner widthList, lengthList, distanceList, relPermiabilityList, inductanceList;
	/**
	 * Working values shared by getInputs and runCalc. After getInputs the three lengths are in
	 * metres and relPermiability is unitless; after runCalc, inductance holds the result already
	 * scaled to the chosen unit.
	 */
	double width, length, distance, relPermiability, inductance;
	String widthUnit, lengthUnit, distanceUnit, relPermiabilityUnit, inductanceUnit; 
	
	/**
	 * Used by the width, length and distance spinners, so all three accept the same five units.
	 * Each string must match a branch in getInputs, and the first entry, mil, is what a new
	 * spinner shows as selected.
	 */
	String[] widthUnitItems = new String[] {"mil","cm","mm","um","inch"};
	/**
	 * These strings are matched in runCalc; the first entry, nH, is the default selection.
	 */
	String[] inductanceUnitItems = new String[] {"nH", "mH","uH","pH"};
	/**
	 * A single entry, since permeability is unitless and getInputs applies no conversion to it.
	 */
	String[] relPermiabilityUnitItems = new String[] {""};
	
	

	/**
	 * Must run after setContentView, because findViewById searches the loaded layout.
	 * populateSpinners is called last because it needs the spinner fields already set.
	 */
	public void initComponents(){
		widthInput = (EditText)findViewById(R.id.trace_width_textfield);
		lengthInput = (EditText)findViewById(R.id.trace_length_textfield);
		distanceInput = (EditText)findViewById(R.id.distance_textfield);
		relPermiabilityInput = (EditText)findViewById(R.id.rel_permeability_textfield);
		inductanceInput = (EditText)findViewById(R.id.inductance_textfield);
		
		widthList = (Spinner)findViewById(R.id.trace_width_spinner);
		lengthList = (Spinner)findViewById(R.id.trace_length_spinner);
		distanceList = (Spinner)findViewById(R.id.distance_spinner);
		relPermiabilityList = (Spinner)findViewById(R.id.rel_permeability_spinner);
		inductanceList = (Spinner)findViewById(R.id.inductance_spinner);
		
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		
		populateSpinners();
		
	}
	public void populateSpinners(){
		ArrayAdapter<String> widthSpinnerAdapter = new ArrayAdapter<String>(this, 
		        android.R.layout.simple_spinner_item, widthUnitItems);
		 widthSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 widthList.setAdapter(widthSpinnerAdapter); 
		 widthList.setOnItemSelectedListener(this);
		 
		
		 ArrayAdapter<String> lengthSpinnerAdapter = new ArrayAdapter<String>(this, 
				 android.R.layout.simple_spinner_item, widthUnitItems);
		 lengthSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 lengthList.setAdapter(lengthSpinnerAdapter); 
		 lengthList.setOnItemSelectedListener(this);

		 ArrayAdapter<String> distanceSpinnerAdapter = new ArrayAdapter<String>(this, 
				 android.R.layout.simple_spinner_item, widthUnitItems);
		 distanceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 distanceList.setAdapter(distanceSpinnerAdapter); 
		 distanceList.setOnItemSelectedListener(this);
		 
		 ArrayAdapter<String> relPermiabilitySpinnerAdapter = new ArrayAdapter<String>(this, 
				 android.R.layout.simple_spinner_item, relPermiabilityUnitItems);
		 relPermiabilitySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 relPermiabilityList.setAdapter(relPermiabilitySpinnerAdapter); 
		 relPermiabilityList.setOnItemSelectedListener(this);
		 
		 ArrayAdapter<String> inductanceSpinnerAdapter = new ArrayAdapter<String>(this, 
				 android.R.layout.simple_spinner_item, inductanceUnitItems);
		 inductanceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 inductanceList.setAdapter(inductanceSpinnerAdapter); 
		 inductanceList.setOnItemSelectedListener(this);
	}
    /**
     * A field that is empty or a lone "-", or text that is no number yet, counts as 0 and so fails
     * the >0 check.
     */
    public void getInputs(){
    	// getSelectedItem returns the String from the adapter's array, so the comparisons below
    	// rely on those exact strings.
    	widthUnit = widthList.getSelectedItem().toString();
    	lengthUnit = lengthList.getSelectedItem().toString();
    	distanceUnit = distanceList.getSelectedItem().toString();
    	inductanceUnit = inductanceList.getSelectedItem().toString();
		   
    	//reading and converting units in SI
    	width = 0; length = 0; relPermiability = 0; distance = 0;
    	// The values are zeroed just before these checks, so a field left empty or "-" gives 0
    	// rather than the value from an earlier calculation.
    	if(!widthInput.getText().toString().equals("") && !widthInput.getText().toString().equals("-"))
		width=FieldNumber.parse(widthInput.getText().toString());
    	 
    	if(!lengthInput.getText().toString().equals("") && !lengthInput.getText().toString().equals("-"))
		length=FieldNumber.parse(lengthInput.getText().toString());
    	 
    	if(!relPermiabilityInput.getText().toString().equals("") && !relPermiabilityInput.getText().toString().equals("-"))
		relPermiability=FieldNumber.parse(relPermiabilityInput.getText().toString());    	 
	
    	if(!distanceInput.getText().toString().equals("") && !distanceInput.getText().toString().equals("-"))
		distance=FieldNumber.parse(distanceInput.getText().toString());
  
      
        //unit conversions width
   	 if(widthUnit.equals("mil"))
		   width= width*2.54e-05;
	 // Each branch multiplies by the metres per unit, e.g. 10 mil becomes 10 × 2.54e-05 = 2.54e-04
	 // m and 1 cm becomes 0.01 m. A unit string that matches no branch leaves the number as typed.
	 if(widthUnit.equals("cm"))
		   width= width*0.01;
	 if(widthUnit.equals("mm"))
		   width= width*0.001;
	 if(widthUnit.equals("um"))
		   width= width*1e-06;
	 if(widthUnit.equals("inch"))
		   width= width*0.0254;
	 
	//unit conversions length
   	 if(lengthUnit.equals("mil"))
		   length= length*2.54e-05;
	 // Length is converted on its own, so mixed units work, e.g. a 1 cm length with a 10 mil width
	 // gives 0.01 m and 2.54e-04 m.
	 if(lengthUnit.equals("cm"))
		   length= length*0.01;
	 if(lengthUnit.equals("mm"))
		   length= length*0.001;
	 if(lengthUnit.equals("um"))
		   length= length*1e-06;
	 if(lengthUnit.equals("inch"))
		   length= length*0.0254;
	 
	//unit conversions distance
   	 if(distanceUnit.equals("mil"))
		   distance= distance*2.54e-05;
	 if(distanceUnit.equals("cm"))
		   distance= distance*0.01;
	 if(distanceUnit.equals("mm"))
		   distance= distance*0.001;
	 if(distanceUnit.equals("um"))
		   distance= distance*1e-06;
	 if(distanceUnit.equals("inch"))
		   distance= distance*0.0254;
	 
    }
    /**
     * The positivity check is repeated here because the Calculate button calls runCalc without
     * checking first.
     */
    public void runCalc(){
    	//validation of inputs
       	 if(width>0 && length>0 && distance>0 && relPermiability>0){
             /*
              * validation complete
              * calculations start here
              */
             //permeability of free space
        	 double uo = 1.2566370614359173e-06;
        	 // uo is μ0 = 4π×10⁻⁷ H/m, so L in henries = length × μr × μ0 × distance / width.
        	 // Example: length 0.01 m, μr 1, and distance and width both 2.54e-04 m give 0.01 ×
        	 // 1.2566e-06 × 1 = 1.2566e-08 H.
        	 inductance=length*(relPermiability*uo*distance/width);
             
        	 //unit conversion
        	 if(inductanceUnit.equals("mH"))
     			 	inductance =(inductance*1000);
     		 // These branches scale henries to the chosen unit, and the pH branch applies two
     		 // factors of 1e6, i.e. 1e12. The example above becomes 1.2566e-08 × 1e9 = 12.566 nH.
     		 if(inductanceUnit.equals("uH"))
     			 	inductance =(inductance*1000000);
     		 if(inductanceUnit.equals("nH"))
     			 	inductance =(inductance*1000000000);
     		 if(inductanceUnit.equals("pH"))
     			 	inductance =(inductance*1000000)*(1000000);
     		 
        	 // toPlainString prints without exponent notation, so a small result such as
        	 // 1.2566e-08 appears as 0.0000000125663... rather than in E notation.
        	 inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
            
    	}
    	else{
    		// Shown when any input is zero, negative or empty; the OK button only dismisses the
    		// dialog.
    		AlertDialog alertDialog = new AlertDialog.Builder(EdgeCoupledTraceInductance.this).create();
  		  alertDialog.setTitle("Error");
  		  alertDialog.setMessage("Please provide width, length, distance and relative permiability");
  		  alertDialog.setButton("OK", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
  		  //do nothing
 			    } });
  		  alertDialog.setIcon(R.drawable.warn);
  			alertDialog.show(); 
    	}   		    
	
    }
 
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edge_coupled_trace_inductance_calc_layout);
        
        initComponents();
        
        // Clears the text and stored values but leaves every spinner on its current unit.
        resetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				widthInput.setText("");
				lengthInput.setText("");
				distanceInput.setText("");
				relPermiabilityInput.setText("");
				inductanceInput.setText("");
				
				width = 0;length = 0;distance = 0;
				relPermiability = 0; inductance = 0;
			}
		});
        
        // getInputs must precede runCalc, since runCalc reads the stored fields and not the text.
        calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getInputs();
				runCalc();
			}
		});
    }
    
 /**
  * Called on a change to any of the five spinners. It re-reads every field and recomputes only
  * when all inputs are positive, so changing a unit before filling in the form shows no error
  * dialog.
  */
 public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
	 getInputs();
	 if(width>0 && length>0 && distance>0 && relPermiability>0)
	 runCalc();
 }
 public void onNothingSelected(AdapterView<?> arg0) {
	 
 }
    /**
     * Ends this activity directly with finish().
     */
    public void onBackPressed(){
    	EdgeCoupledTraceInductance.this.finish();
    }
}
