/*
 * Collects a stripline's dielectric thickness H, trace thickness T, trace width W and relative
 * permittivity, checks them, and passes impedance, capacitance and delay to
 * StripLineImpedanceResult. onCreate inflates the layout, then initComponents binds the widgets
 * and fills the unit spinners. The calculate listener calls getInputs to load the numeric fields
 * in mil, runs four range checks in a fixed order, and calls runCalc only when all of them pass.
 * The input and result values live in instance fields shared by getImpedance, getPropagationDelay
 * and getCapacitance, so getInputs must run before any of them. Reset clears the text boxes and
 * the stored numbers but leaves the chosen units as they are.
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

public class StripLineImpedanceCalc extends Activity {
    /**
     * Text boxes for H, T, W and permittivity, read as text on each calculate click and never
     * checked as they are typed.
     */
    EditText dielectricThicknessInput, traceThicknessInput, traceWidthInput, relativePermitivityInput;
    /**
     * Units taken from the spinners at click time; only "mm" triggers a conversion, and any other
     * selection is treated as mil.
     */
    String dielectricThicknessUnit, traceThicknessUnit, traceWidthUnit;
    /**
     * Each length spinner has its own two-entry list; "mil" is at index 0, so it is the selection
     * before the user changes anything.
     */
    String[] dielectricThicknessUnitItems={"mil","mm"};
    String[] traceThicknessUnitItems={"mil","mm"};
    String[] traceWidthUnitItems={"mil","mm"};
    /**
     * One-entry list for the permittivity spinner; getInputs never reads that spinner's selection.
     */
    String[] emptyUnitItems={"."};
    Spinner dielectricThicknessList, traceThicknessList, traceWidthList, relPermList;
    /**
     * Inputs after conversion to mil; 0 stands for an empty or unparsed field, which the first
     * check rejects.
     */
    double dielectricThickness,traceThickness,traceWidth,relativePermitivity;
    /**
     * Outputs of the last calculation, written by runCalc and also by getCapacitance.
     */
    double characteristicImpedance, capacitancePerUnitLength, propagationDelay;
    Button calculateButton, resetButton;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout;
     * populateSpinners comes last because it needs the spinner fields bound here.
     */
    public void initComponents()
    {
        dielectricThicknessInput = (EditText) findViewById(R.id.dielectric_thickness_textfield);
        traceThicknessInput = (EditText) findViewById(R.id.trace_thickness_textfield);
        traceWidthInput = (EditText) findViewById(R.id.trace_width_textfield);
        relativePermitivityInput = (EditText) findViewById(R.id.relative_permittivity_textfield);

        dielectricThicknessList = (Spinner) findViewById(R.id.dielectric_thickness_spinner);
        traceThicknessList = (Spinner) findViewById(R.id.trace_thickness_spinner);
        traceWidthList = (Spinner) findViewById(R.id.trace_width_spinner);
        relPermList = (Spinner) findViewById(R.id.relative_permittivity_spinner);

        calculateButton = (Button) findViewById(R.id.calculate_button);
        resetButton = (Button) findViewById(R.id.reset_button);

        populateSpinners();

    }
    /**
     * Gives each spinner its own adapter over the matching array, using the platform's stock row
     * and drop-down layouts.
     */
    public void populateSpinners()
    {
        ArrayAdapter<String> dielectricThicknessUnitsList = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,dielectricThicknessUnitItems);
        dielectricThicknessUnitsList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dielectricThicknessList.setAdapter(dielectricThicknessUnitsList);

        ArrayAdapter<String> traceThicknessUnitsList = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,traceThicknessUnitItems);
        traceThicknessUnitsList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        traceThicknessList.setAdapter(traceThicknessUnitsList);

        ArrayAdapter<String> traceWidthUnitsList = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,traceWidthUnitItems);
        traceWidthUnitsList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        traceWidthList.setAdapter(traceWidthUnitsList);

        ArrayAdapter<String> permList = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,emptyUnitItems);
        permList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relPermList.setAdapter(permList);

    }
    /**
     * Reads all inputs and converts every length to mil, so the ratio checks and the formula
     * always see one unit. An empty field or a lone "-", or any other text that is no number, such
     * as ".", counts as 0.
     */
    public void getInputs()
    {
        dielectricThicknessUnit =dielectricThicknessList.getSelectedItem().toString();
        traceThicknessUnit =traceThicknessList.getSelectedItem().toString();
        traceWidthUnit =traceWidthList.getSelectedItem().toString();

        // Zeroing first means a field left empty gives 0 instead of the previous click's value, so
        // the positive-value check catches it.
        dielectricThickness=0; traceThickness=0; traceWidth=0; relativePermitivity=0;
        if(!dielectricThicknessInput.getText().toString().equals("")&&
                !dielectricThicknessInput.getText().toString().equals("-")) {
            dielectricThickness = FieldNumber.parse(dielectricThicknessInput.getText().toString());
        }
        if(!traceThicknessInput.getText().toString().equals("")&&
                !traceThicknessInput.getText().toString().equals("-")) {
            traceThickness = FieldNumber.parse(traceThicknessInput.getText().toString());
        }
        if(!traceWidthInput.getText().toString().equals("")&&
                !traceWidthInput.getText().toString().equals("-")) {
            traceWidth = FieldNumber.parse(traceWidthInput.getText().toString());
        }
        if(!relativePermitivityInput.getText().toString().equals("")&&
                !relativePermitivityInput.getText().toString().equals("-")) {
            relativePermitivity = FieldNumber.parse(relativePermitivityInput.getText().toString());
        }

        // Convert mm to mil
        if (dielectricThicknessUnit.equals("mm"))
            dielectricThickness=dielectricThickness*39.3700787;
        // Example: 0.5 mm becomes 0.5 × 39.3700787 ≈ 19.685 mil; each length is converted on its
        // own, so different fields may use different units.
        if (traceThicknessUnit.equals("mm"))
            traceThickness=traceThickness*39.3700787;
        if (traceWidthUnit.equals("mm"))
            traceWidth=traceWidth*39.3700787;
    }
    /**
     * Reads the fields set by getInputs. Numerator and denominator are both linear in the lengths,
     * so the mil unit cancels inside the log. Example: H=20, T=1.4, W=5, εr=4 gives
     * 4×41.4/(2.1048653×5.4) ≈ 14.57; ln ≈ 2.679; ×60 ≈ 160.7; ÷2 ≈ 80.4.
     */
    public double getImpedance()
    {
        // Once the checks pass, T<0.25H and W≤0.35(H−T) keep 0.8W+T under 0.53H while the
        // numerator is above 8H, so the log argument stays above about 7.2 and the result is
        // positive.
        double characteristicImp = 60*Math.log(4*(2*dielectricThickness+traceThickness)
                /(2.1048653*(0.8*traceWidth+traceThickness)))
                /Math.sqrt(relativePermitivity);

        return characteristicImp;
    }
    /**
     * Depends only on permittivity and grows with its square root; εr=4 gives 84.75×2 = 169.5.
     */
    public double getPropagationDelay()
    {
        double propDelay =(84.75)*Math.sqrt(relativePermitivity);

        return propDelay;
    }
    /**
     * Recomputes both delay and impedance and stores them in the fields, so its result does not
     * depend on earlier calls.
     */
    public double getCapacitance()
    {
        propagationDelay = getPropagationDelay();
        characteristicImpedance = getImpedance();

        // Impedance is positive after the checks, so the divisor is never zero; the example above
        // gives 169.5/80.4 ≈ 2.11.
        double capacitance=propagationDelay/characteristicImpedance;

        return capacitance;
    }
    /**
     * Runs only after every check has passed, and reuses the inputs that the last getInputs call
     * left in the fields.
     */
    public void runCalc()
    {
        characteristicImpedance = getImpedance();
        propagationDelay = getPropagationDelay();
        capacitancePerUnitLength = getCapacitance();

        // The extra keys below must match exactly the keys StripLineImpedanceResult reads, or that
        // screen shows 0 for the value.
        Intent microIntent = new Intent(StripLineImpedanceCalc.this, StripLineImpedanceResult.class);
        microIntent.putExtra("CharacteristicImpedance",characteristicImpedance);
        microIntent.putExtra("CapacitancePerUnitLength",capacitancePerUnitLength);
        microIntent.putExtra("PropagationDelay",propagationDelay);
        startActivity(microIntent);
    }
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.strip_line_impedance_calc_layout);
        initComponents();
        // Clears the text and zeroes the stored inputs; the unit spinners and the last results
        // keep their values.
        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dielectricThicknessInput.setText("");
                traceThicknessInput.setText("");
                traceWidthInput.setText("");
                relativePermitivityInput.setText("");

                dielectricThickness=0;
                traceThickness=0;
                traceWidth=0;
                relativePermitivity=0;
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in the order below, and only the first one that fails is
                // reported.
                getInputs();
                // Any value of 0 or below, including an empty field, stops here, so the later
                // division by H always has a positive divisor.
                if(!(dielectricThickness>0&&
                        traceThickness>0&&
                        traceWidth>0&&
                        relativePermitivity>0)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            StripLineImpedanceCalc.this).create();

                    // Setting Dialog Title
                    alertDialog.setTitle("Error");

                    // Setting Dialog Message
                    alertDialog.setMessage("Please fill all fields to proceed.");

                    // Setting OK Button
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        // Empty listener: the button only has to close the dialog, which
                        // AlertDialog does by itself.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Showing Alert Message
                    alertDialog.setIcon(R.drawable.warn);
                    alertDialog.show();
                }
                else if(traceWidth/(dielectricThickness-traceThickness)>0.35)
                {
                    // Reached when W/(H−T) exceeds 0.35. When T equals H the divisor is 0 and W/0
                    // is positive infinity, so that case lands here; when T is greater than H the
                    // ratio is negative and is left to the T/H check.
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            StripLineImpedanceCalc.this).create();

                    // Setting Dialog Title
                    alertDialog.setTitle("Error");

                    // Setting Dialog Message
                    alertDialog.setMessage("Value of W/(H-T) must be < 0.35");

                    // Setting OK Button
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.setIcon(R.drawable.warn);
                    // Showing Alert Message
                    alertDialog.show();
                }
                else if(relativePermitivity<1||relativePermitivity>15)
                {
                    // Reached when permittivity is below 1 or above 15; values of exactly 1 or 15
                    // pass.
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            StripLineImpedanceCalc.this).create();

                    // Setting Dialog Title
                    alertDialog.setTitle("Error");

                    // Setting Dialog Message
                    alertDialog.setMessage("Relative Permitivity must be in range 1 < εr < 15");

                    // Setting OK Button
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.setIcon(R.drawable.warn);
                    // Showing Alert Message
                    alertDialog.show();
                }
                else if(traceThickness/dielectricThickness>=0.25){
                    // Reached when T/H is 0.25 or more, which also catches a T at or above H that
                    // passed the ratio check.
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            StripLineImpedanceCalc.this).create();

                    // Setting Dialog Title
                    alertDialog.setTitle("Error");

                    // Setting Dialog Message
                    alertDialog.setMessage("Value of T/H must be < 0.25");

                    // Setting OK Button
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.setIcon(R.drawable.warn);
                    // Showing Alert Message
                    alertDialog.show();
                }
                else
                    runCalc();

            }
        });
    }

}
