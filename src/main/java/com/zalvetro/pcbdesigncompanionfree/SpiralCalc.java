/*
 * Screen that estimates the inductance of a planar spiral inductor from four entered values:
 * number of turns, turn spacing, turn width and outer diameter. onCreate loads the layout and
 * initComponents finds the views and fills the unit spinners. The calculate listener then runs
 * getInputs, which reads the fields into the shared double fields as microns, checks that all four
 * are positive, and calls runCalc. runCalc derives the winding width, inner and average diameter
 * and fill ratio, evaluates three formula families for square, hexagonal and octagonal shapes, and
 * hands the nine results to SpiralResult through Intent extras.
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

import java.io.IOException;
import java.io.InputStream;

public class SpiralCalc extends Activity {
	
	/**
	 * After getInputs the lengths are in microns and turns has no unit. A blank field counts as 0.
	 */
	double turns, turnSpacing, turnWidth, outerDia;                   //input values
	
	Spinner turnsList, turnSpacingList, turnWidthList, outerDiaList;
	EditText turnsInput, turnSpacingInput, turnWidthInput, outerDiaInput;
	Button calculateButton, resetButton;
	ImageView bottomImage;
	
	//Unit handlers
	String turnsUnit, turnSpacingUnit, turnWidthUnit, outerDiaUnit;
	
	/**
	 * The three unit arrays share the order um, mm, mil; getInputs only tests the selected string
	 * against "mm" and "mil", so any other entry is taken as microns.
	 */
	String [] turnSpacingUnitItems = {"um", "mm", "mil"};
	String [] turnWidthUnitItems = {"um", "mm", "mil"};
	String [] diaUnitItems = {"um", "mm", "mil"};
	/**
	 * Single entry for the turns spinner, which getInputs never reads because turns has no unit.
	 */
	String [] emptyUnitItems = {"."};
	
	public void initComponents(){
		turnsInput      = (EditText) findViewById(R.id.no_of_turns_textfield);
		turnSpacingInput  = (EditText) findViewById(R.id.turns_spacing_textfield);
		turnWidthInput = (EditText) findViewById(R.id.turn_width_textfield);
		outerDiaInput     = (EditText) findViewById(R.id.outer_dia_textfield);
		
		turnsList = (Spinner) findViewById(R.id.no_of_turns_spinner);
		turnSpacingList = (Spinner) findViewById(R.id.turns_spacing_spinner);
		turnWidthList = (Spinner) findViewById(R.id.turn_width_spinner);
		outerDiaList = (Spinner) findViewById(R.id.outer_dia_spinner);
		
		
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton     = (Button) findViewById(R.id.reset_button);
		bottomImage     = (ImageView) findViewById(R.id.bottom_image);
		
		// The picture is decoded from the assets folder; if opening or reading throws IOException,
		// the method returns here and populateSpinners is not reached.
		InputStream imageIS = null;
		try{
			imageIS = getAssets().open("images/"+ "spiral_inductor_calc_img.png");
			Drawable d = Drawable.createFromStream(imageIS, null);
			imageIS.close();
			bottomImage.setImageDrawable(d);
		}
		catch(IOException e){
			return;
		}
		
		// Runs last because it needs the spinner references found above.
		populateSpinners();
	}

	public void populateSpinners(){
		ArrayAdapter<String> turnSpacingAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, turnSpacingUnitItems);
		turnSpacingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		turnSpacingList.setAdapter(turnSpacingAdapter);
		
		ArrayAdapter<String> turnWidthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, turnWidthUnitItems);
		turnWidthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		turnWidthList.setAdapter(turnWidthAdapter);
		
		ArrayAdapter<String> outerDiaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		outerDiaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		outerDiaList.setAdapter(outerDiaAdapter);
		
		ArrayAdapter<String> turnsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emptyUnitItems);
		turnsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		turnsList.setAdapter(turnsAdapter);
	}	
	
	/**
	 * A field that is empty or just "-", or text that is no number yet, counts as 0. A typed "-5"
	 * passes through as a negative number.
	 */
	public void getInputs(){
		turnSpacingUnit = turnSpacingList.getSelectedItem().toString();
		turnWidthUnit = turnWidthList.getSelectedItem().toString();
		outerDiaUnit = outerDiaList.getSelectedItem().toString();
		
		// Resetting to 0 first means a blank or "-" field yields 0 rather than the previous
		// press's value, so the positivity check in onCreate rejects it.
		turns = 0; turnSpacing = 0; turnWidth = 0; outerDia = 0;
		if(!turnsInput.getText().toString().equals("") && !turnsInput.getText().toString().equals("-"))
		{turns = FieldNumber.parse(turnsInput.getText().toString());}
		
		if(!turnSpacingInput.getText().toString().equals("") && !turnSpacingInput.getText().toString().equals("-"))
		{turnSpacing = FieldNumber.parse(turnSpacingInput.getText().toString());}
		
		if(!turnWidthInput.getText().toString().equals("") && !turnWidthInput.getText().toString().equals("-"))
		{turnWidth = FieldNumber.parse(turnWidthInput.getText().toString());}
		
		if(!outerDiaInput.getText().toString().equals("") && !outerDiaInput.getText().toString().equals("-"))
		{outerDia = FieldNumber.parse(outerDiaInput.getText().toString());}
		
		
	//Convert to microns
	if(turnSpacingUnit.equals("mm"))
	{turnSpacing = turnSpacing * 1e3;}
	
	// One mil is 25.4 um, so 10 mil becomes 254 um; "um" matches neither test and the number is
	// kept as typed.
	if(turnSpacingUnit.equals("mil"))
	{turnSpacing = turnSpacing * 25.4;}
	
	if(turnWidthUnit.equals("mm"))
	{turnWidth = turnWidth * 1e3;}
	
	if(turnWidthUnit.equals("mil"))
	{turnWidth = turnWidth * 25.4;}
	
	if(outerDiaUnit.equals("mm"))
	{outerDia = outerDia * 1e3;}
	
	if(outerDiaUnit.equals("mil"))
	{outerDia = outerDia * 25.4;}
	
	
	}
	
	public void runCalc()
	{
		double u = 4 * Math.PI*1e-7;             //permeability of free space
		double d, dIn, dAvg, rho;                //define diameter and fill ratio                            
		// everything in um
		d = turns * (turnWidth + turnSpacing) - turnSpacing;
		// d is the radial width of the winding: turns strips of turnWidth with one fewer gap
		// between them. For 5 turns, 100 um width and 50 um spacing, d = 5*150 - 50 = 700 um; with
		// a 2000 um outer diameter the inner diameter is 2000 - 1400 = 600 um.
		dIn = outerDia - 2 * (d);
		
		// dAvg equals the mean of outer and inner diameters, (2000 + 600)/2 = 1300 um in the
		// example, and rho equals (outer - inner)/(outer + inner) = 700/1300, about 0.54.
		dAvg = outerDia - d;                    
		rho  = (outerDia - dAvg)/dAvg;
		
		// Showing the dialog does not stop the method: the formulas below still run and
		// SpiralResult is still started.
		if(dIn <= 0)
		{
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(SpiralCalc.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("There are too many turns for an inductor of this size, inner Dia ="+dIn+"um");	
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {}			
			});
			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
		}
		// Each family is evaluated with the square, hexagonal and octagonal coefficient sets in
		// that order; the coefficients exist only as these literals.
		double squareWheeler = wheeler                 (2.34, 2.75, rho, u, dAvg, turns);
		double hexagonalWheeler = wheeler            (2.33, 3.82, rho, u, dAvg, turns);
		double octagonalWheeler = wheeler            (2.25, 3.55, rho, u, dAvg, turns);
		double squareCurrentSheet = currentSheet    (1.27, 2.07, 0.18, 0.13, rho ,u , dAvg, turns);
		double hexagonalCurrentSheet = currentSheet (1.09, 2.23,    0,     0.17, rho, u, dAvg, turns);
		double octagonalCurrentSheet = currentSheet (1.07, 2.29, 0, 0.19, rho, u, dAvg, turns);
		// Unlike the other two families, the monomial fit takes the raw lengths in microns,
		// including width and spacing, rather than rho.
		double squareMonomialFit = monomialFit (0.00162, -1.21, -0.147, 2.40, 1.78, -0.03,
				                                                     outerDia, turnWidth, dAvg, turns, turnSpacing);
		double hexagonalMonomialFit = monomialFit(0.00128, -1.24, -0.174, 2.47, 1.77, -0.049, outerDia, turnWidth, dAvg, turns,
                turnSpacing);
		double octagonalMonomialFit = monomialFit(0.00133, -1.21, -0.163, 2.43, 1.75, -0.049, outerDia, turnWidth, dAvg, turns,
                turnSpacing);
		
		// These keys must match the names SpiralResult reads; a key that does not match shows
		// there as 0.
		Intent spiralIntent = new Intent(SpiralCalc.this, SpiralResult.class);
		spiralIntent.putExtra("SquareWheeler", squareWheeler);
		spiralIntent.putExtra("HexagonalWheeler", hexagonalWheeler);
		spiralIntent.putExtra("OctagonalWheeler", octagonalWheeler);
		spiralIntent.putExtra("SquareCurrentSheet", squareCurrentSheet);
		spiralIntent.putExtra("HexagonalCurrentSheet", hexagonalCurrentSheet);
		spiralIntent.putExtra("OctagonalCurrentSheet", octagonalCurrentSheet);
		spiralIntent.putExtra("SquareMonomialFit", squareMonomialFit);
		spiralIntent.putExtra("HexagonalMonomialFit", hexagonalMonomialFit);
		spiralIntent.putExtra("OctagonalMonomialFit", octagonalMonomialFit);
		startActivity(spiralIntent);
	
	}
	
	/**
	 * With u in H/m and dAvg in microns, K1*u*n*n*dAvg/(1+K2*rho) is the inductance in
	 * microhenries, and the trailing 1e3 turns it into nanohenries.
	 */
	private double wheeler(double K1, double K2, double  rho,
		    double u, double dAvg, double turns)
		{
		double wheelerResult = K1 * u * turns * turns * dAvg
				                         		/(1 + (K2 * rho)) * 1e3;
		return wheelerResult;
		}
	
	/**
	 * Same unit scaling as wheeler. Because c2/rho goes into Math.log, a rho of 0 gives infinity
	 * and a negative rho gives NaN.
	 */
	private double currentSheet( double c1, double c2, double c3, double c4,
                                 double rho ,double u, double dAvg, double turns)
{
double currentSheetResult = u * turns * turns * dAvg * c1 * 0.5 * 
      (Math.log(c2/rho)+ (c3 * rho) + (c4 * rho * rho)) * 1e3;
	return currentSheetResult;

}
	/**
	 * Product of powers of the micron lengths with no scale factor beyond beta. Math.pow returns
	 * NaN for a negative base with a non-integer exponent, so a negative dAvg makes the result
	 * NaN.
	 */
	private double monomialFit(double beta, double a1, double a2, double a3, double a4, double a5,
			      double outerDia, double turnWidth,double dAvg, double  turns, double  turnSpacing)
	{
		double monomialResult = Math.pow(outerDia, a1) * beta * Math.pow(turnWidth, a2) * 
		         Math.pow(dAvg, a3) * Math.pow(turns, a4) * Math.pow(turnSpacing, a5);
	
		return monomialResult;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView. initComponents has to come after
		// it, since findViewById searches the layout just set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.spiral_ind_calc_layout);
		initComponents();
		
		// Reset clears the text and the numeric fields but leaves the unit spinner choices as they
		// are.
		resetButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
			turnsInput.setText("");  turnSpacingInput.setText("");
			turnWidthInput.setText("");    outerDiaInput.setText("");
			turns = 0; turnSpacing = 0; turnWidth=0; outerDia=0;
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				// getInputs converts the units before this check, so the comparison is in microns.
				// A negative, zero or blank value in any field leads to the error dialog, while a
				// fractional turn count such as 2.5 passes.
				getInputs();
	//--------------Input Checking
			if(turns > 0 && turnSpacing > 0 && 
				    turnWidth > 0 && outerDia > 0)
			{
				runCalc();
			}
			else
			{
				AlertDialog alertDialog;
				alertDialog = new AlertDialog.Builder(SpiralCalc.this).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Please fill all fields to proceed.");	
				// The empty listener means OK only closes the dialog.
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {}			
				});
				alertDialog.setIcon(R.drawable.warn);
				alertDialog.show();
			}
			}
		});
		
	}

}
