/*
 * Computes the equivalent resistance of two, three or four resistors in parallel, each entered
 * with an ohm, kilohm or megohm unit, and shows the total in the unit picked for it. onCreate
 * loads the banner ad, binds the views through initComponents and wires the buttons. Only the
 * calculate button triggers work, because the spinner callback is empty. getInputs stores every
 * resistance in ohms in the shared fields, and the click handler then picks runTwoResCalc,
 * runThreeResCalc or runFourResCalc by which inputs are positive. Each run method writes the
 * scaled total to the output field and zeroes the inputs it used, and the ad view is paused,
 * resumed and destroyed along with the activity.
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

public class ParallelResistance extends Activity implements Spinner.OnItemSelectedListener {

    EditText resistanceOneInput, resistanceTwoInput, resistanceThreeInput, resistanceFourInput, resistanceTotalInput;
    Spinner resistanceOneList, resistanceTwoList, resistanceThreeList, resistanceFourList, resistanceTotalList;
    Button calculateButton, resetButton;
    ImageView bottomImage;
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    String[] resistanceUnitItems = new String[]{"\u2126", "K\u2126", "M\u2126"};
    String resistanceOneUnit, resistanceTwoUnit, resistanceThreeUnit, resistanceFourUnit, resistanceTotalUnit;
    /**
     * The four inputs are in ohms after getInputs; resistanceTotal is in the chosen output unit
     * once a run method has scaled it.
     */
    double resistanceOne, resistanceTwo, resistanceThree, resistanceFour, resistanceTotal;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    AdView adView;

    public void initComponents(){

        //resistance_one_textfield
        resistanceOneInput = (EditText) findViewById(R.id.resistance_one_textfield);
        //resistance_two_textfield
        resistanceTwoInput = (EditText) findViewById(R.id.resistance_two_textfield);
        //resistance_three_textfield
        resistanceThreeInput = (EditText) findViewById(R.id.resistance_three_textfield);
        //resistance_four_textfield
        resistanceFourInput = (EditText) findViewById(R.id.resistance_four_textfield);
        //total_resistance_textfield
        resistanceTotalInput = (EditText) findViewById(R.id.total_resistance_textfield);

        //resistance_one_spinner
        resistanceOneList =(Spinner) findViewById(R.id.resistance_one_spinner);
        //resistance_two_spinner
        resistanceTwoList =(Spinner) findViewById(R.id.resistance_two_spinner);
        //resistance_three_spinner
        resistanceThreeList =(Spinner) findViewById(R.id.resistance_three_spinner);
        //resistance_four_spinner
        resistanceFourList =(Spinner) findViewById(R.id.resistance_four_spinner);
        //total_resistance_spinner
        resistanceTotalList =(Spinner) findViewById(R.id.total_resistance_spinner);

        //calculate_button
        calculateButton = (Button) findViewById(R.id.calculate_button);
        //reset_button
        resetButton = (Button) findViewById(R.id.reset_button);
        //bottom image
        bottomImage = (ImageView) findViewById(R.id.bottom_image);

        // The bottom image is loaded from the app's assets. An IOException returns from
        // initComponents at once, so populateSpinners below is reached only when the image has
        // loaded.
        try {
            InputStream inputStream = getAssets().open("images/parallel_res_img.png");

            Drawable d = Drawable.createFromStream(inputStream, null);
            // The stream can be closed here because createFromStream has already decoded the image
            // into the drawable.
            inputStream.close();

            bottomImage.setImageDrawable(d);
        } catch (IOException e) {
            return;
        }

        populateSpinners();
    }

    public void populateSpinners(){

        //resistance one
        ArrayAdapter<String> resOneAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resistanceUnitItems);
        resOneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resistanceOneList.setAdapter(resOneAdapter);
        // Each spinner starts at its first item, so every resistance and the total default to
        // plain ohms.
        resistanceOneList.setOnItemSelectedListener(this);

        //resistance two
        ArrayAdapter<String> resTwoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resistanceUnitItems);
        resTwoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resistanceTwoList.setAdapter(resTwoAdapter);
        resistanceTwoList.setOnItemSelectedListener(this);

        //resistance three
        ArrayAdapter<String> resThreeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resistanceUnitItems);
        resThreeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resistanceThreeList.setAdapter(resThreeAdapter);
        resistanceThreeList.setOnItemSelectedListener(this);

        //resistance four
        ArrayAdapter<String> resFourAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resistanceUnitItems);
        resFourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resistanceFourList.setAdapter(resFourAdapter);
        resistanceFourList.setOnItemSelectedListener(this);

        //total resistance
        ArrayAdapter<String> resTotalAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resistanceUnitItems);
        resTotalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resistanceTotalList.setAdapter(resTotalAdapter);
        resistanceTotalList.setOnItemSelectedListener(this);
    }

    public void getInputs(){

        // The output unit is read here as well, because the run methods scale by
        // resistanceTotalUnit and rely on getInputs having run first.
        resistanceOneUnit = resistanceOneList.getSelectedItem().toString();
        resistanceTwoUnit = resistanceTwoList.getSelectedItem().toString();
        resistanceThreeUnit = resistanceThreeList.getSelectedItem().toString();
        resistanceFourUnit = resistanceFourList.getSelectedItem().toString();
        resistanceTotalUnit = resistanceTotalList.getSelectedItem().toString();

        // A blank field counts as 0, not as the value it held before.
        resistanceOne = 0; resistanceTwo = 0; resistanceThree = 0; resistanceFour = 0;
        if(!resistanceOneInput.getText().toString().equals("") && !resistanceOneInput.getText().toString().equals("-"))
            resistanceOne = FieldNumber.parse(resistanceOneInput.getText().toString());

        if(!resistanceTwoInput.getText().toString().equals("") && !resistanceTwoInput.getText().toString().equals("-"))
            resistanceTwo= FieldNumber.parse(resistanceTwoInput.getText().toString());

        if(!resistanceThreeInput.getText().toString().equals("") && !resistanceThreeInput.getText().toString().equals("-"))
            resistanceThree= FieldNumber.parse(resistanceThreeInput.getText().toString());

        if(!resistanceFourInput.getText().toString().equals("") && !resistanceFourInput.getText().toString().equals("-"))
            resistanceFour= FieldNumber.parse(resistanceFourInput.getText().toString());

        // Kilo multiplies by 1000 and mega by 1000000, while a plain ohm value passes both tests
        // unchanged; for example 4.7 with the kilohm unit becomes 4700 ohms.
        if(resistanceOneUnit.equals("K\u2126"))
            resistanceOne *= 1000;

        if(resistanceOneUnit.equals("M\u2126"))
            resistanceOne *= 1000000;

        if(resistanceTwoUnit.equals("K\u2126"))
            resistanceTwo *= 1000;

        if(resistanceTwoUnit.equals("M\u2126"))
            resistanceTwo *= 1000000;

        if(resistanceThreeUnit.equals("K\u2126"))
            resistanceThree *= 1000;

        if(resistanceThreeUnit.equals("M\u2126"))
            resistanceThree *= 1000000;

        if(resistanceFourUnit.equals("K\u2126"))
            resistanceFour *= 1000;

        if(resistanceFourUnit.equals("M\u2126"))
            resistanceFour *= 1000000;
    }

    public void runTwoResCalc(){

        // Product over sum is the two-resistor form of the reciprocal rule: 1 kilohm and 1 kilohm
        // give 1,000,000 / 2000 = 500 ohms.
        double resTop = resistanceOne * resistanceTwo;
        double resBot = resistanceOne + resistanceTwo;
        resistanceTotal = (resTop/resBot);

        // The total is in ohms and is divided down to the display unit, so 500 ohms shown in
        // kilohms becomes 0.5.
        if(resistanceTotalUnit.equals("K\u2126"))
            resistanceTotal /= 1000;

        if(resistanceTotalUnit.equals("M\u2126"))
            resistanceTotal /= 1000000;

        resistanceTotalInput.setText(BigDecimal.valueOf(resistanceTotal).toPlainString());

        // The inputs are zeroed after use.
        resistanceOne = 0;
        resistanceTwo = 0;
    }

    public void runThreeResCalc(){

        // These lines overwrite the fields with conductances, so from here on they no longer hold
        // resistances. The caller has already checked that all three are positive, so none of
        // these divisions is by zero.
        resistanceOne = 1/resistanceOne;
        resistanceTwo = 1/resistanceTwo;
        resistanceThree = 1/resistanceThree;

        // Summing conductances and inverting gives the total: 100, 200 and 400 ohms give 0.01 +
        // 0.005 + 0.0025 = 0.0175 siemens, or about 57.14 ohms.
        resistanceTotal = resistanceOne + resistanceTwo + resistanceThree;
        resistanceTotal = 1/resistanceTotal;

        if(resistanceTotalUnit.equals("K\u2126"))
            resistanceTotal /= 1000;

        if(resistanceTotalUnit.equals("M\u2126"))
            resistanceTotal /= 1000000;

        resistanceTotalInput.setText(BigDecimal.valueOf(resistanceTotal).toPlainString());

        // Zeroing here also clears the conductances that the lines above left in the fields.
        resistanceOne = 0;
        resistanceTwo = 0;
        resistanceThree = 0;
    }

    public void runFourResCalc(){

        // This applies the same reciprocal rule with a fourth term: four 1 kilohm resistors give 4
        // × 0.001 = 0.004 siemens, or 250 ohms.
        resistanceOne = 1/resistanceOne;
        resistanceTwo = 1/resistanceTwo;
        resistanceThree = 1/resistanceThree;
        resistanceFour = 1/resistanceFour;

        resistanceTotal = resistanceOne + resistanceTwo + resistanceThree + resistanceFour;
        resistanceTotal = 1/resistanceTotal;

        if(resistanceTotalUnit.equals("K\u2126"))
            resistanceTotal /= 1000;

        if(resistanceTotalUnit.equals("M\u2126"))
            resistanceTotal /= 1000000;

        resistanceTotalInput.setText(BigDecimal.valueOf(resistanceTotal).toPlainString());

        resistanceOne = 0;
        resistanceTwo = 0;
        resistanceThree = 0;
        resistanceFour = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.parallel_resistors_layout);

        // Ad banner from the layout.
        adView = (AdView) findViewById(R.id.adView);

        // An AdRequest built with no options asks for a default ad, and loadAd fetches it into the
        // banner asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);

        // initComponents needs the layout set above, since it finds every view in it.
        initComponents();

        // Reset clears only the text fields; the stored numbers are replaced on the next getInputs
        // call, which zeroes them first.
        resetButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                resistanceOneInput.setText("");
                resistanceTwoInput.setText("");
                resistanceThreeInput.setText("");
                resistanceFourInput.setText("");
                resistanceTotalInput.setText("");
            }
        });

        calculateButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInputs();

                // Which branch runs depends on which fields are positive. The first two fields are
                // always required, a positive third alone selects three resistors, and all four
                // positive select four. Any other mix, such as a blank first field or a fourth
                // value without a third, matches no branch and leaves the output unchanged.
                if(resistanceOne > 0 && resistanceTwo > 0 && resistanceThree <=0 && resistanceFour <= 0){
                    runTwoResCalc();
                }

                else if(resistanceOne > 0 && resistanceTwo > 0 && resistanceThree > 0 && resistanceFour <= 0){
                    runThreeResCalc();
                }

                else if(resistanceOne > 0 && resistanceTwo > 0 && resistanceThree > 0 && resistanceFour > 0){
                    runFourResCalc();
                }
            }
        });
    }

    /**
     * A unit change does nothing by itself; the new unit takes effect only on the next calculate
     * click.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        // finish closes this screen, which leads to onDestroy releasing the ad view.
        finish();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the call after onDestroy has released the banner and cleared the
        // reference.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Called when the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // destroy releases the banner's resources, and clearing the reference makes the later
            // null checks skip it.
            adView.destroy();
            adView = null;
        }
    }
}
