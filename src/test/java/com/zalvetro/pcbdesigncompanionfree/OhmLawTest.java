/*
 * Checks the Ohm's law screen: any two of voltage, current, resistance and power, together with a
 * chosen unit, must give the other two. All four given at once must bring up a refusal dialog.
 * Changing a unit must recalculate the pair already typed.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Ohm's law solves each pair of given values into the chosen units, and refuses the rest. */
public class OhmLawTest extends AppTest {

    /** Picks a unit, gives two values, calculates, and checks the two results. */
    private void solves(int unitSpinner, String unit, int inA, String a, int inB, String b,
            int outC, double c, int outD, double d) {
        // Each case starts on a fresh screen, so no field is left over from an earlier case.
        start(OhmLaw.class);
        pick(unitSpinner, unit);
        type(inA, a);
        type(inB, b);
        tap(R.id.calculate_button);
        // The results are compared within 1e-9, so rounding in the unit conversion is allowed for.
        assertEquals(c, number(outC), 1e-9);
        assertEquals(d, number(outD), 1e-9);
    }

    @Test
    public void eachPairIsSolvedIntoTheChosenUnits() {
        // R = 8 Ω and P = 2 W give V = √(P·R) = 4 V and I = √(P/R) = 0.5 A, shown as 500 in mA.
        solves(R.id.current_spinner, "mA", R.id.resistance_textfield, "8", R.id.power_textfield, "2",
                R.id.voltage_textfield, 4, R.id.current_textfield, 500);
        // I = 2 A and P = 20 W give V = P/I = 10 V and R = P/I² = 5 Ω, shown as 0.005 in kΩ.
        solves(R.id.resistance_spinner, "K\u2126", R.id.current_textfield, "2", R.id.power_textfield, "20",
                R.id.voltage_textfield, 10, R.id.resistance_textfield, 0.005);
        solves(R.id.power_spinner, "mW", R.id.resistance_textfield, "5", R.id.current_textfield, "2",
                R.id.voltage_textfield, 10, R.id.power_textfield, 20000);
        // V = 10 V and P = 20 W give I = P/V = 2 A, which is 2000000 in uA, and R = V²/P = 5 Ω.
        solves(R.id.current_spinner, "uA", R.id.voltage_textfield, "10", R.id.power_textfield, "20",
                R.id.current_textfield, 2000000, R.id.resistance_textfield, 5);
        solves(R.id.power_spinner, "KW", R.id.voltage_textfield, "10", R.id.resistance_textfield, "5",
                R.id.current_textfield, 2, R.id.power_textfield, 0.02);
        // With the voltage unit set to mV, the typed 10000 is read as 10 V, so 2 A gives 5 Ω and
        // 20 W.
        solves(R.id.voltage_spinner, "mV", R.id.voltage_textfield, "10000", R.id.current_textfield, "2",
                R.id.resistance_textfield, 5, R.id.power_textfield, 20);
    }

    @Test
    public void allFourGivenIsRefused() {
        start(OhmLaw.class);
        for (int id : new int[] {R.id.voltage_textfield, R.id.current_textfield, R.id.resistance_textfield, R.id.power_textfield}) {
            // All four fields are filled, which is more than the two the solver takes.
            type(id, "1");
        }
        tap(R.id.calculate_button);
        assertEquals("Please provide only two fields or reset for new calculation.", dialog());
    }

    @Test
    public void aUnitChangeSolvesTheGivenPair() {
        start(OhmLaw.class);
        type(R.id.voltage_textfield, "10");
        type(R.id.current_textfield, "2");
        // No calculate tap follows: picking kΩ alone must solve V = 10 V and I = 2 A into R = 5 Ω,
        // shown as 0.005.
        pick(R.id.resistance_spinner, "K\u2126");
        assertEquals(0.005, number(R.id.resistance_textfield), 1e-9);
        assertEquals(20, number(R.id.power_textfield), 1e-9);
    }
}
