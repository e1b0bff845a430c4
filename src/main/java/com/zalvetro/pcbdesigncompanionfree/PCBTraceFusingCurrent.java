/*
 * Computes the current that fuses a copper PCB trace in a given time from its width and thickness,
 * each entered in a selectable unit, and writes the result in amperes. initComponents binds the
 * views and populateSpinners fills the unit lists and registers this activity as their listener.
 * The calculate button and every spinner selection call getInputs, which stores the values
 * converted to meters and seconds in the fields; runCalc then reads those fields. A selection
 * recalculates only when all three inputs are positive, while the button also shows the error
 * dialog when one is missing.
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

@SuppressWarnings("NullableProblems")
public class PCBTraceFusingCurrent extends Activity implements Spinner.OnItemSelectedListener {

    EditText widthInput, timeInput, crossSectionInput, currentInput;
    Spinner widthList, timeList, crossSectionList, currentList;
    Button calculateButton, resetButton;
    /**
     * The first entry is the unit a fresh spinner shows, so widths and thicknesses default to mil.
     */
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    String[] widthUnitItems = new String[]{"mil", "cm", "mm", "um", "inch"};
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    String[] timeUnitItems = new String[]{"s", "ms"};
    String[] currentUnitItems = new String[]{"A"};
    String[] crossSectionUnitItems = new String[]{""};
    String widthUnit, timeUnit, crossSectionUnit, currentUnit;
    /**
     * Values from the last getInputs call: width and crossSection in meters, time in seconds and
     * current in amperes. runCalc reads them, so getInputs must run first.
     */
    double width, time, crossSection, current;

    public void initComponents() {

        //trace_width_textfield
        widthInput = (EditText) findViewById(R.id.trace_width_textfield);
        //time_textfield
        timeInput = (EditText) findViewById(R.id.time_textfield);
        //cross_section_textfield
        crossSectionInput = (EditText) findViewById(R.id.cross_section_textfield);
        //current_textfield
        currentInput = (EditText) findViewById(R.id.current_textfield);

        //trace_width_spinner
        widthList = (Spinner) findViewById(R.id.trace_width_spinner);
        //time_spinner
        timeList = (Spinner) findViewById(R.id.time_spinner);
        //cross_section_spinner
        crossSectionList = (Spinner) findViewById(R.id.cross_section_spinner);
        //current_spinner
        currentList = (Spinner) findViewById(R.id.current_spinner);

        //calculate_button
        calculateButton = (Button) findViewById(R.id.calculate_button);
        //reset_button
        resetButton = (Button) findViewById(R.id.reset_button);

        // populateSpinners needs the spinner references set above, so it must stay after the
        // lookups.
        populateSpinners();
    }

    public void populateSpinners() {

        //Trace Width spinner
        ArrayAdapter<String> widthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, widthUnitItems);
        widthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        widthList.setAdapter(widthAdapter);
        // Registering this activity means each unit change, and the first selection the spinner
        // reports after layout, runs onItemSelected.
        widthList.setOnItemSelectedListener(this);

        //Time Spinner
        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, timeUnitItems);
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeList.setAdapter(timeAdapter);
        timeList.setOnItemSelectedListener(this);

        //Cross Section Spinner
        ArrayAdapter<String> crossSectionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, widthUnitItems);
        crossSectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crossSectionList.setAdapter(crossSectionAdapter);
        crossSectionList.setOnItemSelectedListener(this);

        //Current spinner
        ArrayAdapter<String> currentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, currentUnitItems);
        currentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currentList.setAdapter(currentAdapter);
        currentList.setOnItemSelectedListener(this);
    }

    /**
     * Reads the selected units and parses the width, time and cross section fields. An empty field
     * or a lone "-", or text that is no number yet, counts as 0.
     */
    public void getInputs() {

        // The conversions below compare these exact label strings, so renaming a label in the
        // arrays would silently skip its conversion.
        widthUnit = widthList.getSelectedItem().toString();
        timeUnit = timeList.getSelectedItem().toString();
        crossSectionUnit = crossSectionList.getSelectedItem().toString();
        currentUnit = currentList.getSelectedItem().toString();

        width = 0;
        time = 0;
        crossSection = 0;
        if (!widthInput.getText().toString().equals("") && !widthInput.getText().toString().equals("-"))
            width = FieldNumber.parse(widthInput.getText().toString());

        if (!timeInput.getText().toString().equals("") && !timeInput.getText().toString().equals("-"))
            time = FieldNumber.parse(timeInput.getText().toString());

        if (!crossSectionInput.getText().toString().equals("") && !crossSectionInput.getText().toString().equals("-"))
            crossSection = FieldNumber.parse(crossSectionInput.getText().toString());

        //convert mil to meters
        if (widthUnit.equals("mil"))
            width *= 0.0000254;

        // Only the branch whose label matches changes the value, and each scales to meters; for
        // example 35 um becomes 35 × 0.000001 = 3.5e-5 m.
        if (widthUnit.equals("cm"))
            width *= 0.01;

        if (widthUnit.equals("mm"))
            width *= 0.001;

        if (widthUnit.equals("um"))
            width *= 0.000001;

        if (widthUnit.equals("inch"))
            width *= 0.0254;

        // Time is taken in seconds.
        if (timeUnit.equals("ms"))
            time *= 0.001;

        // The thickness uses the same factors as the width, so both are in meters before runCalc
        // forms the area.
        if (crossSectionUnit.equals("mil"))
            crossSection *= 0.0000254;

        if (crossSectionUnit.equals("cm"))
            crossSection *= 0.01;

        if (crossSectionUnit.equals("mm"))
            crossSection *= 0.001;

        if (crossSectionUnit.equals("um"))
            crossSection *= 0.000001;

        if (crossSectionUnit.equals("inch"))
            crossSection *= 0.0254;
    }

    /**
     * Onderdonk's equation for the current that melts the copper in the given time, from an
     * ambient of 25 deg C. Shows the error dialog unless width, time and cross section are all
     * positive; a NaN fails the x > 0 tests too and counts as missing.
     */
    public void runCalc() {

        if (width > 0 && time > 0 && crossSection > 0) {

            // Area in circular mils (1 cmil = 5.067075e-10 m^2). Copper melts at 1083 deg C, so
            // 10 mil x 1.4 mil for 1 s gives 2.61 A.
            double area = width * crossSection / 5.067075e-10;
            // The factor under the root is about log10(5.085) / 33 ≈ 0.0214 per second, so the
            // current grows with area and falls with the square root of time: 1 mm by 0.035 mm is
            // about 69.1 cmil, and for 10 ms this gives 69.1 × sqrt(0.0214 / 0.01) ≈ 101 A.
            current = area * Math.sqrt(Math.log10(1 + (1083.0 - 25.0) / (234.0 + 25.0)) / (33 * time));
            // toPlainString keeps exponent notation out of the field, for example a small current
            // that Double.toString would show as 1.0E-4.
            currentInput.setText(BigDecimal.valueOf(current).toPlainString());
        } else {

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Error");
            alertDialog.setMessage("Please provide width, time and cross section");
            // The empty listener is enough because pressing an AlertDialog button dismisses the
            // dialog.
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
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pcb_trace_fusing_current_layout);
        // initComponents must follow setContentView, since findViewById looks in the inflated
        // layout.
        initComponents();

        resetButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                widthInput.setText("");
                timeInput.setText("");
                crossSectionInput.setText("");
                currentInput.setText("");

                // Reset clears the stored values as well as the text.
                width = 0;
                time = 0;
                crossSection = 0;
                current = 0;
            }
        });

        // A click reads fresh inputs before calculating, so runCalc never works from values left
        // by an earlier click or selection.
        calculateButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInputs();
                runCalc();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Every unit change rereads the fields, so the stored values follow the new unit even when
        // no result is computed.
        getInputs();

        // This check keeps a unit change made while fields are incomplete from opening the error
        // dialog that runCalc would show.
        if (width > 0 && time > 0 && crossSection > 0)
            runCalc();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {

        // finish closes this screen and returns to the activity below it in the back stack.
        finish();
    }
}
