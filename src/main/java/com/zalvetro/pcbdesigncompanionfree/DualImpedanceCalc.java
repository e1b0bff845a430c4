/*
 * Computes the characteristic impedance, propagation delay and capacitance per unit length of a
 * dual stripline from five user inputs, and shows them on a separate result screen. onCreate
 * builds the views through initComponents, which also fills the unit spinners. A calculate click
 * runs getInputs to read the fields and convert every length to mils, scales the lengths by 1/1000
 * and checks the ratios and the permittivity; runCalc then computes the three values and sends
 * them to DualImpedanceResult. The numeric fields are state shared by these steps and are
 * rewritten on each calculation, and reset clears both the text fields and the stored values.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static java.lang.Math.log;
import static java.lang.Math.sqrt;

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

public class DualImpedanceCalc extends Activity {

    EditText dielectricThicknessInput, separationInput, traceThicknessInput, traceWidthInput, relativePermitivityInput;
    Button calculateButton, resetButton;

    Spinner dielectricThicknessList, separationList, traceThicknessList, traceWidthList, relativePermitivitylist;

    /**
     * Each unit spinner lists mil first, so mil is the default selection; getInputs converts only
     * the exact string "mm".
     */
    String dielectricThicknessUnitItems[] = {"mil", "mm"}, separationUnitItems[] = {"mil", "mm"}, traceThicknessUnitItems[] = {"mil", "mm"};
    /**
     * emptyUnitItems gives the permittivity spinner one placeholder entry because permittivity has
     * no unit; nothing reads that spinner's selection.
     */
    String traceWidthUnitItems[] = {"mil", "mm"}, emptyUnitItems[] = {"."};


    /**
     * These keep their values between clicks. getInputs sets each input again, to 0 for a blank
     * field.
     */
    double dielectricThickness, separation, traceThickness, traceWidth, relativePermitivity, characteristicImpedance, capacitancePerUnitLength, propagationDelay;
    String dielectricThicknessUnit, separationUnit, traceThicknessUnit, traceWidthUnit;
    
    /**
     * Must run after setContentView, since every lookup targets the calculator layout, and before
     * onCreate attaches the button listeners.
     */
    public void initComponents() {
        dielectricThicknessInput = (EditText) findViewById(R.id.dielectric_thickness_textfield);
        separationInput = (EditText) findViewById(R.id.separation_textfield);
        traceThicknessInput = (EditText) findViewById(R.id.trace_thickness_textfield);
        traceWidthInput = (EditText) findViewById(R.id.trace_width_textfield);
        relativePermitivityInput = (EditText) findViewById(R.id.relative_permittivity_textfield);

        dielectricThicknessList = (Spinner) findViewById(R.id.dielectric_thickness_spinner);
        separationList = (Spinner) findViewById(R.id.separation_spinner);
        traceThicknessList = (Spinner) findViewById(R.id.trace_thickness_spinner);
        traceWidthList = (Spinner) findViewById(R.id.trace_width_spinner);
        relativePermitivitylist = (Spinner) findViewById(R.id.relative_permittivity_spinner);

        calculateButton = (Button) findViewById(R.id.calculate_button);
        resetButton = (Button) findViewById(R.id.reset_button);
        populateSpinners();

    }

    public void populateSpinners() {
        ArrayAdapter<String> dielectricThicknessAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,dielectricThicknessUnitItems);
        dielectricThicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dielectricThicknessList.setAdapter(dielectricThicknessAdapter);

        ArrayAdapter<String> separationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,separationUnitItems);
        separationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        separationList.setAdapter(separationAdapter);

        ArrayAdapter<String> traceThicknessAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,traceThicknessUnitItems);
        traceThicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        traceThicknessList.setAdapter(traceThicknessAdapter);
        
         ArrayAdapter<String> traceWidthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,traceWidthUnitItems);
        traceWidthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        traceWidthList.setAdapter(traceWidthAdapter);
        
         ArrayAdapter<String> relPermAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,emptyUnitItems);
        relPermAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relativePermitivitylist.setAdapter(relPermAdapter);
        
        
    }
    /**
     * Reads the units from the spinners and then each text field. Every length given in mm is
     * converted to mil at 39.3700787 mil per mm, so 0.254 mm becomes about 10 mil; permittivity is
     * left unscaled.
     */
    public void getInputs(){
        
        dielectricThicknessUnit = dielectricThicknessList.getSelectedItem().toString();
        separationUnit = separationList.getSelectedItem().toString();
        traceThicknessUnit = traceThicknessList.getSelectedItem().toString();
        traceWidthUnit = traceWidthList.getSelectedItem().toString();
        
        // An empty string, a lone "-" or text that is no number yet counts as 0, not as the last,
        // already converted value.
        dielectricThickness = 0; separation = 0; traceThickness = 0; traceWidth = 0; relativePermitivity = 0;
        if(!dielectricThicknessInput.getText().toString().equals("") && !dielectricThicknessInput.getText().toString().equals("-")){
            dielectricThickness = FieldNumber.parse(dielectricThicknessInput.getText().toString());
        }
        if(!separationInput.getText().toString().equals("") && !separationInput.getText().toString().equals("-")){
        separation = FieldNumber.parse(separationInput.getText().toString());
        }
        if(!traceThicknessInput.getText().toString().equals("") && !traceThicknessInput.getText().toString().equals("-")){
        traceThickness = FieldNumber.parse(traceThicknessInput.getText().toString());
        }
        if(!traceWidthInput.getText().toString().equals("") && !traceWidthInput.getText().toString().equals("-")){
        traceWidth = FieldNumber.parse(traceWidthInput.getText().toString());
        }
        if(!relativePermitivityInput.getText().toString().equals("") && !relativePermitivityInput.getText().toString().equals("-")){
        relativePermitivity = FieldNumber.parse(relativePermitivityInput.getText().toString());
        }
        
        if(dielectricThicknessUnit.equals("mm")){
            dielectricThickness = dielectricThickness*39.3700787;
        }
        if(separationUnit.equals("mm")){
            separation = separation*39.3700787;
        }
        if(traceThicknessUnit.equals("mm")){
            traceThickness = traceThickness*39.3700787;
        }
        if(traceWidthUnit.equals("mm")){
            traceWidth = traceWidth*39.3700787;
        }
        
    }

    /**
     * Averages two log terms, one using the height H and one using H plus the separation, each of
     * the form 60·ln(8·height/(2.1048653·(0.8W+T)))/√εr. Only ratios of lengths appear, so the mil
     * or inch scale cancels out. Example with H 10, separation 10, T 1.4, W 2 and εr 4: 0.8·2+1.4
     * = 3, so the halves are 60·ln(80/6.3146)/2 ≈ 76.18 and 60·ln(160/6.3146)/2 ≈ 96.97, which sum
     * to about 173.15, giving an impedance of about 86.57.
     */
    public double getImpedance() {
        double imp = ((60*log(8*dielectricThickness/(2.1048653*(0.8*traceWidth+traceThickness)))/(sqrt(relativePermitivity)))+(60*log(8*(dielectricThickness+separation)/(2.1048653*(0.8*traceWidth+traceThickness)))/(sqrt(relativePermitivity))))/2;
        return imp;
    }

    /**
     * Depends only on εr: εr 4 gives 84.75·2 = 169.5.
     */
    public double getPropagationDelay() {
        double propDelay = 84.75 * sqrt(relativePermitivity);
        return propDelay;
    }

    /**
     * Recomputes the delay and the impedance into the shared fields before dividing, so it gives
     * the same result when called on its own; with the example above, 169.5/86.57 ≈ 1.958.
     */
    public double getCapacitance() {
        propagationDelay = getPropagationDelay();
        characteristicImpedance = getImpedance();
        double capacitance = propagationDelay / characteristicImpedance;
        return capacitance;
    }
    /**
     * Sends the values as double extras under the keys DualImpedanceResult reads; renaming a key
     * on only one side makes that value show as 0.
     */
    public void runCalc(){
        characteristicImpedance = getImpedance();
        propagationDelay = getPropagationDelay();
        capacitancePerUnitLength = getCapacitance();
        
        Intent dualIntent = new Intent(this, DualImpedanceResult.class);
        dualIntent.putExtra("CharacteristicImpedance", characteristicImpedance);
        dualIntent.putExtra("CapacitancePerUnitLength", capacitancePerUnitLength);
        dualIntent.putExtra("PropagationDelay", propagationDelay);
        
        startActivity(dualIntent);
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dual_impedance_calc_layout);
        initComponents();

        // Reset clears the text and zeroes every stored number; the next calculate would overwrite
        // these values anyway through getInputs.
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dielectricThicknessInput.setText("");
                separationInput.setText("");
                traceThicknessInput.setText("");
                traceWidthInput.setText("");
                relativePermitivityInput.setText("");
                
                dielectricThickness = 0;
                separation = 0;
                traceThickness = 0;
                traceWidth = 0;
                relativePermitivity = 0;
                characteristicImpedance = 0;
                capacitancePerUnitLength = 0;
                propagationDelay = 0;
            }
        });
        
        calculateButton.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                getInputs();
                // A field left blank, zero or negative fails this test and leads to the
                // fill-all-fields dialog.
                if(dielectricThickness>0&&separation>0&&traceThickness>0&&traceWidth>0&&relativePermitivity>0){
                   // Dividing mils by 1000 gives inches. The checks and formulas below use only
                   // ratios and εr, so this scaling does not change the outcome. The fields stay
                   // divided when a check fails, and getInputs resets them on the next click.
                   dielectricThickness = dielectricThickness/1000;
                   separation = separation/1000;
                   traceThickness = traceThickness/1000;
                   traceWidth = traceWidth/1000;
                    
                   // If H equals T the denominator is zero, the ratio is infinite and this error
                   // shows. If T exceeds H the ratio is negative and passes here, but the T/H
                   // check below rejects it. Example: W 2, H 10 and T 1.4 give 2/8.6 ≈ 0.23, which
                   // is accepted.
                   if((traceWidth/(dielectricThickness-traceThickness))>0.35){
                        AlertDialog alertDialog = new AlertDialog.Builder(DualImpedanceCalc.this).create();
                        alertDialog.setTitle("Error");
                        alertDialog.setMessage("Value of W/(H-T) must be < 0.35");
                        // The OK handler does nothing, so the dialog just closes and the inputs
                        // stay for editing.
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {  return;}});
                        alertDialog.setIcon(R.drawable.warn);
                        alertDialog.show();
                    }else if(relativePermitivity<1||relativePermitivity>15){
                        AlertDialog alertDialog = new AlertDialog.Builder(DualImpedanceCalc.this).create();
                        alertDialog.setTitle("Error");
                        alertDialog.setMessage("Relative Permitivity must be in range 1 < εr < 15");
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {  return;}});
                        alertDialog.setIcon(R.drawable.warn);
                        alertDialog.show();
                    }else if((traceThickness/dielectricThickness)>=0.25){
                        AlertDialog alertDialog = new AlertDialog.Builder(DualImpedanceCalc.this).create();
                        alertDialog.setTitle("Error");
                        alertDialog.setMessage("Value of T/H must be < 0.25");
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {  return;}});
                        alertDialog.setIcon(R.drawable.warn);
                        alertDialog.show();
                    }else{
                        runCalc();
                    }
                }else{
                    AlertDialog alertDialog = new AlertDialog.Builder(DualImpedanceCalc.this).create();
                        alertDialog.setTitle("Error");
                        alertDialog.setMessage("Please fill all fields to proceed.");
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {  return;}});
                        alertDialog.setIcon(R.drawable.warn);
                        alertDialog.show();
                }
            }
        });

    }

}
