/*
 * Drives the LED, voltage divider and parallel resistor screens through their fields, unit
 * spinners and calculate button, then reads the result fields. Each expected value is worked out
 * from the inputs and converted to the unit chosen for the output. The divider and parallel tests
 * also check what happens when a field is cleared between two taps.
 */
package com.zalvetro.pcbdesigncompanionfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Unit conversions of the LED, divider and parallel resistor calculators, and the parallel branches. */
public class ResistorCalculatorsTest extends AppTest {

    /**
     * With a 5 V supply, a 2 V LED and 0.02 A, the resistance is (5-2)/0.02 = 150 Ω and the power
     * is 3 × 0.02 = 0.06 W. Only the output units vary between calls.
     */
    private void led(String resistanceUnit, String powerUnit, double resistance, double power) {
        start(LedRes.class);
        pick(R.id.led_current_spinner, "Amp");
        pick(R.id.resistor_spinner, resistanceUnit);
        pick(R.id.power_spinner, powerUnit);
        type(R.id.supply_volt_textfield, "5");
        type(R.id.led_volt_textfield, "2");
        type(R.id.led_current_textfield, "0.02");
        tap(R.id.calculate_button);
        assertEquals(resistance, number(R.id.resistor_textfield), 1e-12);
        assertEquals(power, number(R.id.power_textfield), 1e-9);
    }

    @Test
    public void ledResistorConvertsCurrentAndResults() {
        led("K\u2126", "mW", 0.15, 60);
        // 150 Ω is 0.00015 MΩ, and 0.06 W is 60000 µW.
        led("M\u2126", "uW", 0.00015, 60000);
    }

    @Test
    public void voltageDividerConvertsInputsAndResult() {
        start(VoltDivider.class);
        pick(R.id.resistor1_spinner, "\u2126");
        pick(R.id.resistor2_spinner, "M\u2126");
        pick(R.id.source_volatge_spinner, "mV");
        pick(R.id.volatge2_spinner, "mV");
        // R1 is 1000000 Ω, which is 1 MΩ, the same as R2. The source is 10000 mV = 10 V, so the
        // output is half of it: 5 V, shown as 5000 mV.
        type(R.id.resistor1_textfield, "1000000");
        type(R.id.resistor2_textfield, "1");
        type(R.id.source_volatge_textfield, "10000");
        tap(R.id.calculate_button);
        assertEquals(5000, number(R.id.volatge2_textfield), 1e-9);
    }

    @Test
    public void voltageDividerTakesAClearedFieldAsNotGiven() {
        start(VoltDivider.class);
        type(R.id.resistor1_textfield, "1");
        type(R.id.resistor2_textfield, "1");
        tap(R.id.calculate_button);
        assertEquals("Please provide R1, R2 and Source Voltage", dialog());
        // The first tap had no source voltage. This second tap has one but R1 has been cleared, so
        // the empty field must count as missing rather than keep its old value.
        type(R.id.source_volatge_textfield, "10");
        type(R.id.resistor1_textfield, "");
        tap(R.id.calculate_button);
        assertEquals("Please provide R1, R2 and Source Voltage", dialog());
    }

    private void parallel(String one, String two, String three, String four) {
        start(ParallelResistance.class);
        type(R.id.resistance_one_textfield, one);
        type(R.id.resistance_two_textfield, two);
        type(R.id.resistance_three_textfield, three);
        type(R.id.resistance_four_textfield, four);
    }

    @Test
    public void parallelResistorsTakeTwoThreeOrFourValues() {
        // In kilohms, 1 KΩ in parallel with 1000 Ω is 0.5 KΩ.
        parallel("1", "1000", "", "");
        pick(R.id.resistance_one_spinner, "K\u2126");
        pick(R.id.total_resistance_spinner, "K\u2126");
        tap(R.id.calculate_button);
        assertEquals(0.5, number(R.id.total_resistance_textfield), 1e-12);

        // 1/(1/100 + 1/100 + 1/50) = 25.
        parallel("100", "100", "50", "");
        tap(R.id.calculate_button);
        assertEquals(25, number(R.id.total_resistance_textfield), 1e-9);

        parallel("100", "100", "100", "100");
        pick(R.id.total_resistance_spinner, "M\u2126");
        tap(R.id.calculate_button);
        // Four 100 Ω resistors in parallel give 25 Ω, which is 0.000025 MΩ.
        assertEquals(0.000025, number(R.id.total_resistance_textfield), 1e-15);

        parallel("100", "100", "", "100");
        tap(R.id.calculate_button);
        // A gap in the third field with the fourth filled matches no case, so no result is
        // written.
        assertEquals("", text(R.id.total_resistance_textfield));

        // values from a form that matched no branch are not kept for a field cleared since
        parallel("100", "", "50", "");
        tap(R.id.calculate_button);
        type(R.id.resistance_three_textfield, "");
        type(R.id.resistance_two_textfield, "100");
        tap(R.id.calculate_button);
        // After the change, only fields one and two are filled: 100 in parallel with 100 gives 50.
        assertEquals(50, number(R.id.total_resistance_textfield), 1e-9);
    }
}
