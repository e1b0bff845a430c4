/*
 * Computes the resistance of a printed conductive-ink trace from its width, length, printed
 * thickness, reference thickness and sheet resistivity. onCreate sets the layout, binds the views
 * in initComponents and wires two buttons: Calculate runs getInputs and then runCalc, and Reset
 * clears every field along with the cached numbers. getInputs copies the text fields into double
 * fields. runCalc then either writes the result into the resistance field or shows an error dialog
 * when an input is not positive. A spinner change also recomputes, but only when every input is
 * already valid.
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

public class ConductiveInkTracesCalculator extends Activity implements
		AdapterView.OnItemSelectedListener {

	EditText widthInput;
	EditText lengthInput;
	EditText thicknessInput;
	EditText refThicknessInput;
	EditText sheetResistivityInput;
	EditText resistanceInput;
	Spinner widthList;
	Spinner lengthList;
	Spinner thicknessList;
	Spinner refThicknessList;
	Spinner sheetResistivityList;
	Spinner resistanceList;
	Button calculateButton;
	Button resetButton;

	/**
	 * Must run after setContentView, since each lookup reads the inflated layout. populateSpinners
	 * comes last because it needs the spinner fields set.
	 */
	public void initComponents() {

		widthInput = (EditText) findViewById(R.id.width_textfield);
		lengthInput = (EditText) findViewById(R.id.length_textfield);
		thicknessInput = (EditText) findViewById(R.id.thickness_textfield);
		refThicknessInput = (EditText) findViewById(R.id.ref_thickness_textfield);
		sheetResistivityInput = (EditText) findViewById(R.id.sheet_resistivity_textfield);
		resistanceInput = (EditText) findViewById(R.id.resistance_textfield);
		widthList = (Spinner) findViewById(R.id.width_spinner);
		lengthList = (Spinner) findViewById(R.id.length_spinner);
		thicknessList = (Spinner) findViewById(R.id.thickness_spinner);
		refThicknessList = (Spinner) findViewById(R.id.ref_thickness_spinner);
		sheetResistivityList = (Spinner) findViewById(R.id.sheet_resistivity_spinner);
		resistanceList = (Spinner) findViewById(R.id.resistance_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);

		populateSpinners();

	}

	/**
	 * Each spinner has a single unit; refThicknessList reuses thicknessUnitItems.
	 */
	String[] widthUnitItems = { "mil" };
	String[] lengthUnitItems = { "inch" };
	String[] thicknessUnitItems = { "um" };
	String[] sheetResistivityUnitItems = { "mOhm/Sq" };
	String[] resistanceUnitItems = { "Ohm" };

	public void populateSpinners() {

		ArrayAdapter<String> widthListAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, widthUnitItems);
		widthListAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		widthList.setAdapter(widthListAdapter);
		// The activity is the listener for all six spinners, so onItemSelected cannot tell which
		// one changed and rereads every input.
		widthList.setOnItemSelectedListener(this);

		ArrayAdapter<String> lengthListAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lengthUnitItems);
		lengthListAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		lengthList.setAdapter(lengthListAdapter);
		lengthList.setOnItemSelectedListener(this);

		ArrayAdapter<String> thicknessListAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, thicknessUnitItems);
		thicknessListAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		thicknessList.setAdapter(thicknessListAdapter);
		thicknessList.setOnItemSelectedListener(this);

		ArrayAdapter<String> refThicknessListAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, thicknessUnitItems);
		refThicknessListAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		refThicknessList.setAdapter(refThicknessListAdapter);
		refThicknessList.setOnItemSelectedListener(this);

		ArrayAdapter<String> sheetResistivityListAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				sheetResistivityUnitItems);
		sheetResistivityListAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sheetResistivityList.setAdapter(sheetResistivityListAdapter);
		sheetResistivityList.setOnItemSelectedListener(this);

		ArrayAdapter<String> resistanceListAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, resistanceUnitItems);
		resistanceListAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceList.setAdapter(resistanceListAdapter);
		resistanceList.setOnItemSelectedListener(this);

	}

	/**
	 * These hold the last parsed values. A blank field counts as 0, and reset sets them back to 0.
	 */
	double width;
	String widthUnit;
	double length;
	String lengthUnit;
	double thickness;
	String thicknessUnit;
	double refThickness;
	String refThicknessUnit;
	double sheetResistivity;
	String sheetResistivityUnit;
	/**
	 * resistance holds the last result; getInputs never reads the resistance field.
	 */
	double resistance;

	/**
	 * Empty or "-" text, or text that is no number yet, counts as 0.
	 */
	public void getInputs() {

		widthUnit = widthList.getSelectedItem().toString();
		lengthUnit = lengthList.getSelectedItem().toString();
		thicknessUnit = thicknessList.getSelectedItem().toString();
		refThicknessUnit = refThicknessList.getSelectedItem().toString();

		// Zeroed before parsing, so a field that was cleared since the last run does not keep its
		// old value.
		width = 0; length = 0; refThickness = 0; thickness = 0; sheetResistivity = 0;
		if (!widthInput.getText().toString().equals("")
				&& !widthInput.getText().toString().equals("-")) {
			width = FieldNumber
					.parse(widthInput.getText().toString());
		}
		
		if (!lengthInput.getText().toString().equals("")
				&& !lengthInput.getText().toString().equals("-")) {
			length = FieldNumber
					.parse(lengthInput.getText().toString());
		}
		
		if (!refThicknessInput.getText().toString().equals("")
				&& !refThicknessInput.getText().toString().equals("-")) {
			refThickness = FieldNumber
					.parse(refThicknessInput.getText().toString());
		}
		
		if (!thicknessInput.getText().toString().equals("")
				&& !thicknessInput.getText().toString().equals("-")) {
			thickness = FieldNumber
					.parse(thicknessInput.getText().toString());
		}
		
		if (!sheetResistivityInput.getText().toString().equals("")
				&& !sheetResistivityInput.getText().toString().equals("-")) {
			sheetResistivity = FieldNumber
					.parse(sheetResistivityInput.getText().toString());
		}

	}

	public void runCalc() {

		// All five must be positive, which also keeps zero width and thickness out of the
		// divisors. Example: sheet resistivity 20, length 2, width 10, ref thickness 25 and
		// thickness 50 give 20 × 0.2 × 0.5 = 2.
		if (width > 0 && length > 0 && thickness > 0 && refThickness > 0 && sheetResistivity > 0) {

			// Sheet resistivity times the number of squares, scaled by how the printed thickness
			// compares with the reference, so a thicker print lowers the result.
			resistance = sheetResistivity * (length / width) * (refThickness / thickness);
			
			// toPlainString avoids the exponent form that Double.toString uses for very small or
			// very large values; for example, 1.0E-4 is shown as 0.00010.
			resistanceInput.setText(BigDecimal.valueOf(resistance).toPlainString());

		} else {
			AlertDialog alertDialog;
			// The OK button's listener is empty because the dialog dismisses itself when a button
			// is pressed.
			alertDialog = new AlertDialog.Builder(ConductiveInkTracesCalculator.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Please provide width, length, thickness, ref thickness and sheet resistivity");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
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

		setContentView(R.layout.conductive_ink_traces_layout);

		initComponents();

		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Only the text and the cached numbers are cleared; the spinner selections stay as
				// they are.
				widthInput.setText("");
				lengthInput.setText("");
				thicknessInput.setText("");
				refThicknessInput.setText("");
				sheetResistivityInput.setText("");
				resistanceInput.setText("");
				
				// Zeroed so that runCalc rejects the inputs until they are entered again.
				width = 0;
				length = 0;
				thickness = 0;
				refThickness = 0;
				sheetResistivity = 0;
				resistance = 0;
			
			}
		});

		calculateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// getInputs must run first, since runCalc reads only the cached fields.
				getInputs();
				runCalc();
				
			}
		});

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		getInputs();
		
		// Guarded so that a selection event does not pop the error dialog while fields are still
		// empty. This includes the event Android sends when a spinner is first laid out.
		if (width > 0 && length > 0 && thickness > 0 && refThickness > 0 && sheetResistivity > 0) {
			runCalc();
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
	
	@Override
    public void onBackPressed(){
        
        this.finish();
    }

}
